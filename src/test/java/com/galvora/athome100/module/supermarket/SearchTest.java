/*
 * Tests the search screen and its results. A search for a word starts SearchResultActivity with
 * that word as "keyword"; the results list opens goods details; and the word then shows in the
 * user's history, where a tap searches it again. A word with no match shows the no-data panel in
 * place of the list. Each screen is started from the intent the previous one started, so the
 * extras follow the path the app takes.
 */
package com.galvora.athome100.module.supermarket;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.module.supermarket.activity.SearchMainActivity;
import com.galvora.athome100.module.supermarket.activity.SearchResultActivity;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Search (SearchMainActivity: history, hot words) and its results (SearchResultActivity). */
public class SearchTest extends ShopTestBase {

    /**
     * Each call starts a new SearchMainActivity with the home-search type, so history is reloaded
     * when it opens.
     */
    private SearchMainActivity openSearch() {
        return start(SearchMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)
                .putExtra("search_type", "首页搜索"));
    }

    /**
     * Each child of a TagFlowLayout wraps the adapter's view, so the word sits in that wrapper's
     * first child.
     */
    private static String tag(TagFlowLayout flow, int i) {
        return ((TextView) ((android.view.ViewGroup) flow.getChildAt(i)).getChildAt(0)).getText().toString();
    }

    @Test
    public void searchShowsResultsAndRemembersTheWord() {
        loginBound();
        SearchMainActivity search = openSearch();
        TagFlowLayout hot = search.findViewById(R.id.id_flowlayout_hot);
        // The hot words come from the server; exactly four are expected, with the first checked by
        // name.
        waitUntil(() -> hot.getChildCount() == 4);
        assertEquals("车厘子", tag(hot, 0));

        ((EditText) search.findViewById(R.id.ed_search_value)).setText("坚果");
        // Tapping search starts the results screen with the typed word. The test starts it from
        // that same intent to keep its extras.
        click(search.findViewById(R.id.tv_search));
        Intent next = nextStarted(search);
        assertEquals("坚果", next.getStringExtra("keyword"));
        SearchResultActivity result = start(SearchResultActivity.class, next);
        RecyclerView list = result.findViewById(R.id.rv_search_result);
        waitUntil(() -> list.getAdapter().getItemCount() >= 1);
        assertEquals("每日坚果", ((TextView) inRow(list, 0, R.id.tv_goods_name)).getText().toString());
        // Results rows use the touch-based item listener, so the tap goes through tapRow.
        tapRow(list, 0);
        Intent details = nextStarted(result);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G1002", details.getStringExtra("goods_code"));

        // The word is now in the user's history; a tap on it searches again.
        SearchMainActivity again = openSearch();
        TagFlowLayout history = again.findViewById(R.id.id_flowlayout_history);
        // Exactly one entry means the search above was stored once and no other word was in
        // history.
        waitUntil(() -> history.getChildCount() == 1);
        assertEquals("坚果", tag(history, 0));
        // The history tag's click starts a new search with the same keyword.
        click(history.getChildAt(0));
        assertEquals("坚果", nextStarted(again).getStringExtra("keyword"));
    }

    @Test
    public void aWordNothingMatchesShowsTheEmptyPanel() {
        loginBound();
        // Started directly with a keyword no goods match, skipping the search screen.
        SearchResultActivity result = start(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                        .putExtra("keyword", "榴莲").putExtra("search_type", "首页搜索"));
        View empty = result.findViewById(R.id.rl_nodata);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // The list is hidden, not just left empty, while the no-data panel shows.
        assertEquals(View.GONE, result.findViewById(R.id.rv_search_result).getVisibility());
    }
}

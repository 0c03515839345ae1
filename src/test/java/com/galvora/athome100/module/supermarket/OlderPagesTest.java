/*
 * Drives two shop pages outside the shop tab and checks what they load and start. Each test logs
 * in a user with a bound community, attaches the page to a bare activity, polls until the server
 * replies fill the page's lists, then taps a view and reads the intent of the activity started
 * next. AthomeFragment is added straight to the activity's content view. AthomeActivityVFragment
 * is added as a child of Host, the way a page sits under a parent.
 */
package com.galvora.athome100.module.supermarket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.module.supermarket.activity.OverSeaActivity;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.module.supermarket.fragment.AthomeActivityVFragment;
import com.galvora.athome100.module.supermarket.fragment.AthomeFragment;
import com.galvora.athome100.stub.Db;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;

import static org.junit.Assert.assertEquals;

/**
 * The shop tab's older pages, which nothing in the app opens: AthomeFragment and AthomeActivityVFragment,
 * each run in a plain host as a pager would hold them.
 */
public class OlderPagesTest extends ShopTestBase {

    /** A parent fragment with one container, as the shop tab's pager is for its pages. */
    public static class Host extends Fragment {
        /**
         * Id given to Host's frame, so the child transaction below has a container to add the page
         * into.
         */
        static final int CONTAINER = 0x7f0f0f0f;

        /**
         * The frame must carry CONTAINER as its id, because a child fragment manager finds its
         * container by id inside this view; with no id the child add would fail.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(CONTAINER);
            return frame;
        }
    }

    /**
     * A bare AppCompatActivity brought to the resumed state by setup(), so fragments added to it
     * create their views at once.
     */
    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The shop page's category row, recommendation blocks and cart badge all fill from server
     * replies, so each check waits before it reads.
     */
    @Test
    public void oldShopPageLoadsAndOpensTheOverseasLists() {
        // The page's requests go out as the logged-in user, and the badge counts that user's cart.
        loginBound();
        AppCompatActivity activity = host();
        AthomeFragment page = new AthomeFragment();
        // commitNow runs the add straight away, so getView() below already returns the page's
        // view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView categories = page.getView().findViewById(R.id.rv_categories);
        // Five top categories come back, and row 0 must show the first of them.
        waitUntil(() -> categories.getAdapter().getItemCount() == 5);
        assertEquals("休闲零食", ((TextView) inRow(categories, 0, R.id.tv_categories)).getText().toString());
        RecyclerView recommend = page.getView().findViewById(R.id.rv_recommend);
        waitUntil(() -> recommend.getAdapter().getItemCount() == 5);
        // Reads the private badgeView field's number by reflection; 2 is the pieces in the user's
        // seeded cart.
        waitUntil(() -> badge(page, "badgeView") == 2);

        // The first part card starts OverSeaActivity and passes its heading as the "title" extra.
        click(page.getView().findViewById(R.id.cv_part1));
        Intent next = nextStarted(activity);
        assertEquals(OverSeaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("超值折扣", next.getStringExtra("title"));
    }

    /**
     * The overseas list pages through the server ten rows at a time, so its second page starts at
     * offset 10.
     */
    @Test
    public void oldOverseasPageLoadsEveryPageAndOpensDetails() {
        // The 11 codes below are added to list 4 of the "oversea" activity. The asserts still
        // expect 12 rows, and row 0 holds G1401, which is not one of the 11, so list 4 already has
        // a row before the test.
        loginBound();
        // 12 goods in list 4 (精致有格): two pages, the second from offset 10.
        for (String code : new String[]{"G1001", "G1002", "G1003", "G1101", "G1102", "G1201", "G1202", "G1203",
                "G1301", "G1302", "G1402"}) {
            server.db.insert("activity_goods", Db.row("cata_code", "oversea", "type_code", 4, "goods_code", code));
        }
        // Host is added first, so its frame with the CONTAINER id is in place before the page is
        // added under it.
        AppCompatActivity activity = host();
        Host parent = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        AthomeActivityVFragment page = new AthomeActivityVFragment();
        parent.getChildFragmentManager().beginTransaction().add(Host.CONTAINER, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rv_oversea);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Each check scrolls to the last row, so the adapter's load-more requests the next page,
        // until 12 goods are held.
        waitUntil(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 12;
        });
        // Each goods once, in order: the row at offset 10 is not skipped.
        assertEquals(12, adapter.getData().size());
        // Adapter position 10 is the first row of the second page; seeing a name there shows that
        // offset 10 was requested and not skipped.
        assertEquals("基围虾", ((TextView) inRow(list, 10, R.id.tv_goods_name)).getText().toString());
        // Rows react to a touch listener, so tapRow sends a real down and up through the list.
        tapRow(list, 0);
        Intent next = nextStarted(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1401", next.getStringExtra("goods_code"));
    }
}

/*
 * Tests the zone and overseas screens opened from the shop tab. The 9.9 zone is checked for its
 * countdown, its add-to-cart button, closing itself when the end date passes, and paging.
 * OverSeaActiActivity is checked for replacing its list when a tab is picked and for showing the
 * spec picker on goods with two specs. OverSeaActivity is checked for picking its tab from the
 * "title" extra and for reloading through tab 0, with the list's row 0 as a header. Every test
 * logs in first and waits for server replies before it reads the rows.
 */
package com.galvora.athome100.module.supermarket;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.module.supermarket.activity.OverSeaActivity;
import com.galvora.athome100.module.supermarket.activity.activities.NinetyNineActivity;
import com.galvora.athome100.module.supermarket.activity.activities.OverSeaActiActivity;
import com.galvora.athome100.stub.Db;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 9.9 zone (NinetyNineActivity), overseas limited-time goods and the overseas lists. */
public class PromotionsTest extends ShopTestBase {

    /**
     * Name shown in a goods row, or "" when the row has no goods name view, such as a load-more
     * row.
     */
    private static String name(RecyclerView list, int row) {
        return rowText(list, row, R.id.tv_goods_name);
    }

    /** Scrolls down until the list holds this many rows. */
    private static void loadAll(RecyclerView list, int rows) {
        // Reaching the target size takes one load-more per page. Each check scrolls to the last
        // row to trigger the next one, so a list with fewer rows on the server makes the wait time
        // out.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= rows;
        });
    }

    /**
     * The zone's end date is moved to 60 seconds after the db clock's now, so the countdown starts
     * at one minute or just under it.
     */
    @Test
    public void ninetyNineZoneCountsDownAddsToCartAndClosesAtTheEnd() {
        loginBound();
        // The zone ends in a minute.
        server.db.find("activities", "cata_code", "100101app001").put("end_date",
                server.db.nowTime().plusSeconds(60).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        NinetyNineActivity zone = start(NinetyNineActivity.class);
        RecyclerView list = zone.findViewById(R.id.rv_goods);
        waitUntil(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("夹心饼干", name(list, 0));
        String timer = ((TextView) zone.findViewById(R.id.tv_timer)).getText().toString();
        // Zero days and zero hours, with minutes 00 or 01: for example 00分:59秒 once a second has
        // passed, or 01分:00秒 if none has.
        assertTrue(timer, timer.matches("00天:00时:0[01]分:\\d\\d秒"));

        click(inRow(list, 0, R.id.ll_add));
        // The add button writes one piece of G1001 in spec 388g to the user's cart on the server.
        waitUntil(() -> cartNum("G1001", "388g") == 1);

        assertFalse(zone.isFinishing());
        // Moves the main looper's clock 61 seconds, one past the end, so the countdown's delayed
        // steps run out and the zone finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(zone.isFinishing());
    }

    /**
     * The zone shows ten goods per page. With the eight goods added here it should hold 11, so the
     * last one needs a second page.
     */
    @Test
    public void ninetyNineZonePagesToItsLastGoods() {
        loginBound();
        // 11 goods in the zone: the 11th is on the second page.
        for (String code : new String[]{"G1002", "G1003", "G1101", "G1102", "G1201", "G1202", "G1301", "G1302"}) {
            server.db.insert("activity_goods", Db.row("cata_code", "100101app001", "type_code", 0, "goods_code", code));
        }
        NinetyNineActivity zone = start(NinetyNineActivity.class);
        RecyclerView list = zone.findViewById(R.id.rv_goods);
        // Position 10 holds the 11th goods, which arrives only after the load-more.
        loadAll(list, 11);
        assertEquals("基围虾", name(list, 10));
    }

    @Test
    public void overseasLimitedGoodsByTab() {
        loginBound();
        // Tab 0 is shown on open, and its first two goods fill the list.
        OverSeaActiActivity page = start(OverSeaActiActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_oversea);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("每日坚果", name(list, 0));
        assertEquals("精酿啤酒", name(list, 1));
        TabLayout tabs = page.findViewById(R.id.tab_oversea);
        // The page asks for tab 0 twice as it opens; both replies land before the user switches.
        pause(1000);
        // Tab 3's first goods differs from tab 0's, so a changed row 0 shows that tab 3's reply
        // has replaced the list.
        tabs.getTabAt(3).select();
        waitUntil(() -> "智利车厘子".equals(name(list, 0)));
        // 精酿啤酒 has two specs: the row offers the spec dialog.
        tabs.getTabAt(0).select();
        waitUntil(() -> "精酿啤酒".equals(name(list, 1)));
        // rl_muti_sku is the row's button for the spec dialog. It is visible for goods with more
        // than one spec, in place of a plain add.
        assertEquals(android.view.View.VISIBLE, inRow(list, 1, R.id.rl_muti_sku).getVisibility());
    }

    /**
     * In OverSeaActivity the list's row 0 is a header that shows the tab's recommended goods. The
     * goods list starts at adapter position 1.
     */
    @Test
    public void overseasListOpensOnItsTitleTabAndTabZeroReloads() {
        loginBound();
        OverSeaActivity page = start(OverSeaActivity.class, new Intent(RuntimeEnvironment.getApplication(), OverSeaActivity.class)
                .putExtra("title", "超值折扣"));
        TabLayout tabs = page.findViewById(R.id.tl_goods_tab);
        // The "title" extra picks the tab to open on; this title picks tab 1.
        assertEquals(1, tabs.getSelectedTabPosition());
        RecyclerView list = page.findViewById(R.id.rv_oversea);
        // The first goods of the list is the recommended one in the header.
        TextView headerName = (TextView) row(list, 0).findViewById(R.id.tv_goods_name);
        // The header view found above is reused, because the header row stays while the list
        // reloads.
        waitText(headerName, "每日坚果");
        tabs.getTabAt(0).select();
        waitText(headerName, "精酿啤酒");
        // At least two items means the header plus one goods row, and row 1 is the first goods of
        // tab 0's list.
        waitUntil(() -> list.getAdapter().getItemCount() >= 2 && "智利车厘子".equals(name(list, 1)));
        assertEquals("为您挑选精致好物", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
        // Tapping the recommended goods opens its details.
        click(page.findViewById(R.id.ll_recommend));
        // The recommended goods on tab 0 is G1102, so the details page opens with that code.
        assertEquals("G1102", nextStarted(page).getStringExtra("goods_code"));
    }
}

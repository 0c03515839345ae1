/*
 * Checks the points screens against a stub server: signing in, exchanging a points product, and
 * the paged lists of points goods, points records and sign-ins. pointsScreen logs in, opens the
 * main points screen and waits until it shows a given balance, so one call both syncs on the load
 * and asserts the balance. exchange walks from the goods list through the detail page, the address
 * picker and the confirm dialog. Tests seed rows through server.db, either before a screen opens
 * or between its load and a tap, to make the server refuse.
 */
package com.galvora.athome100.module.user;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvora.athome100.R;
import com.galvora.athome100.model.user.IntegralRecordingInfo;
import com.galvora.athome100.module.user.activity.integral.IntegralGoodsDetailActivity;
import com.galvora.athome100.module.user.activity.integral.IntegralMainActivity;
import com.galvora.athome100.module.user.activity.integral.IntegralRecordingActivity;
import com.galvora.athome100.module.user.activity.tool.SignActivity;
import com.galvora.athome100.stub.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.format.DateTimeFormatter;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points (sign-in, exchanging a points product, points records, sign-in records). */
public class PointsTest extends UserTestBase {

    private IntegralMainActivity pointsScreen(int score) {
        loginUser();
        IntegralMainActivity activity = start(IntegralMainActivity.class);
        // The wait doubles as the balance check: a screen showing any other score never satisfies
        // it, and the wait fails.
        waitUntil(() -> String.valueOf(score).equals(text(activity.getWindow().getDecorView(), R.id.tv_integral)));
        return activity;
    }

    /** A day's timestamp, days before the stand-in's today. */
    private String daysAgo(int days) {
        // The date is built from the server's clock, not the device's, so streaks and today's
        // sign-in are judged on the same day the server uses.
        return server.db.nowTime().minusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Opens the product's detail from the points list and exchanges it for the first address. */
    private IntegralGoodsDetailActivity exchange(IntegralMainActivity main, int position) {
        RecyclerView goods = main.findViewById(R.id.rv_goods);
        // The list is waited on until it has three rows before a position is tapped, so position 0
        // or 1 is already bound.
        waitRows(goods, 3);
        click(row(goods, position));
        IntegralGoodsDetailActivity detail = start(IntegralGoodsDetailActivity.class, nextStarted(main));
        // The page loads the addresses as it opens: until they are there the picker is empty, and
        // the user closes it and taps again.
        RecyclerView[] addresses = new RecyclerView[1];
        // Each try taps exchange and reads the newest dialog. An empty picker is closed with its
        // back control so that the next tap opens a fresh one.
        waitUntil(() -> {
            click(detail.findViewById(R.id.btn_submit));
            Dialog picker = ShadowDialog.getLatestDialog();
            addresses[0] = picker.findViewById(R.id.rv_address);
            if (addresses[0].getAdapter().getItemCount() > 0) {
                return true;
            }
            click(picker.findViewById(R.id.ll_back));
            return false;
        });
        // The first address is chosen, and the confirm dialog that follows is accepted, which
        // sends the exchange.
        click(row(addresses[0], 0).findViewById(R.id.ll_address));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.ll_submit));
        return detail;
    }

    @Test
    public void signsInAndExchangesProduct() {
        IntegralMainActivity main = pointsScreen(85);
        assertEquals("签到", text(main.getWindow().getDecorView(), R.id.tv_is_sign));
        click(main.findViewById(R.id.ll_sign));
        waitToast("签到成功，获得5积分");
        waitUntil(() -> "已签到".equals(text(main.getWindow().getDecorView(), R.id.tv_is_sign)));
        // Signing in adds 5 points to the seeded 85, making 90, and starts a one-day streak.
        assertEquals("90", text(main.getWindow().getDecorView(), R.id.tv_integral));
        assertEquals("1 天", text(main.getWindow().getDecorView(), R.id.tv_signday));
        // After signing in, the sign row stops taking taps.
        assertFalse(main.findViewById(R.id.ll_sign).isClickable());

        // Position 0 is product S1001, which costs 50 points, within the 90 held.
        IntegralGoodsDetailActivity detail = exchange(main, 0);
        waitToast("兑换成功");
        // A successful exchange closes the detail page.
        assertTrue(detail.isFinishing());
        Map<String, Object> order = server.db.find("score_orders", "goods_code", "S1001");
        assertEquals(50, order.get("score"));
        assertTrue(order.get("cus_address").toString().length() > 0);
        // 85 + 5 for signing in - 50 for the product
        pointsScreen(40);
    }

    @Test
    public void secondSignInOfTheDayRefused() {
        // Signed in yesterday and the day before: a streak of 2 that today's sign-in makes 3.
        server.db.insert("signs", Db.row("openid", USER_ID, "createdate", daysAgo(1)));
        server.db.insert("signs", Db.row("openid", USER_ID, "createdate", daysAgo(2)));
        IntegralMainActivity main = pointsScreen(85);
        assertEquals("2 天", text(main.getWindow().getDecorView(), R.id.tv_signday));
        // Signed in on another phone after this screen loaded: the stand-in refuses the second one.
        server.db.insert("signs", Db.row("openid", USER_ID, "createdate", daysAgo(0)));
        click(main.findViewById(R.id.ll_sign));
        waitToast("今天已经签到过了");
        // Three score records exist after the refusal, and reopening still shows 85, so the
        // refused sign-in added no points.
        assertEquals(3, server.db.filter("score_records", "openid", USER_ID).size());
        IntegralMainActivity again = pointsScreen(85);
        assertEquals("已签到", text(again.getWindow().getDecorView(), R.id.tv_is_sign));
        // The reopened screen counts today's sign-in that was inserted directly, giving a streak
        // of 3.
        assertEquals("3 天", text(again.getWindow().getDecorView(), R.id.tv_signday));
    }

    @Test
    public void exchangeBeyondPointsRefused() {
        IntegralMainActivity main = pointsScreen(85);
        // Position 1 costs more than the 85 points held, so the server refuses the exchange.
        IntegralGoodsDetailActivity detail = exchange(main, 1);
        waitToast("积分不足");
        // On refusal the detail page stays open and no score order is written.
        assertFalse(detail.isFinishing());
        assertTrue(server.db.table("score_orders").isEmpty());
    }

    @Test
    public void goodsPageByStart() {
        // This adds nine products, S1014 to S1022, with scores from 40 to 120. With the three
        // seeded ones that makes 12.
        for (int i = 4; i <= 12; i++) {
            server.db.insert("score_goods", Db.row("goods_code", "S10" + (10 + i), "goods_name", "积分商品" + i,
                    "goods_score", 10 * i, "goods_price", "1.00", "com_code", COM_CODE));
        }
        IntegralMainActivity main = pointsScreen(85);
        RecyclerView rv = main.findViewById(R.id.rv_goods);
        // The first page shows 10 rows. Scrolling to the end loads the remaining 2.
        waitRows(rv, 10);
        scrollToEnd(rv);
        waitRows(rv, 12);
    }

    @Test
    public void recordsFilterAndPageByStart() {
        loginUser();
        // Eleven signing rewards are added to the user's seeded records, 14 in all, so the list
        // needs two pages.
        for (int i = 1; i <= 11; i++) {
            server.db.insert("score_records", Db.row("openid", USER_ID, "type", 0, "score", 5, "descs", "每日签到",
                    "createdate", String.format("2024-07-%02d 08:00:00", i)));
        }
        IntegralMainActivity main = start(IntegralMainActivity.class);
        click(main.findViewById(R.id.tv_integral_detail));
        IntegralRecordingActivity activity = start(IntegralRecordingActivity.class, nextStarted(main));
        RecyclerView rv = activity.findViewById(R.id.rv_recording);
        waitRows(rv, 10);
        // The next page is appended after the first (14 records, newest first).
        scrollToEnd(rv);
        waitRows(rv, 14);
        // Index 13, the last row, is the oldest record, the registration reward, which shows that
        // newest-first order holds across pages.
        assertEquals("新用户注册奖励", ((IntegralRecordingInfo.RowsBean) data(rv).get(13)).getDescs());
        ViewGroup tags = activity.findViewById(R.id.fl_type);
        // The third type tag filters the list down to one seeded record, shown as a 20-point
        // spend.
        click(tags.getChildAt(2));
        waitRows(rv, 1);
        assertEquals("-20 积分", text(row(rv, 0), R.id.tv_integral));
    }

    @Test
    public void signRecordsPageByStart() {
        loginUser();
        for (int i = 1; i <= 11; i++) {
            // Eleven sign-ins are added, so the list needs a second page.
            server.db.insert("signs", Db.row("openid", USER_ID, "createdate", String.format("2024-07-%02d 08:00:00", i)));
        }
        SignActivity activity = start(SignActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_sign);
        waitRows(rv, 10);
        // Row 0 shows the eleventh inserted timestamp, the newest one.
        assertEquals("2024-07-11 08:00:00", text(row(rv, 0), R.id.tv_time));
        scrollToEnd(rv);
        waitRows(rv, 12);
    }
}

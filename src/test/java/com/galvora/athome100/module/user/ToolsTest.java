/*
 * Checks the coupon, review and collection lists against rows seeded in a stub server. holdCoupon
 * and reviewed insert rows straight into server.db. heldCoupons counts the coupons the list is
 * expected to show, so the coupon tests wait for a count derived from the data rather than a
 * hard-coded one. The review test also checks that the picture viewer opens at the tapped picture
 * and that the same dialog is reused across reviews.
 */
package com.galvora.athome100.module.user;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.module.user.activity.tool.CouponInfoActivity;
import com.galvora.athome100.module.user.activity.tool.MyEvaluationActivity;
import com.galvora.athome100.stub.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coupons, my reviews (ImageViewPagerDialog), my collection. */
public class ToolsTest extends UserTestBase {

    /** A coupon the user holds (table coupon_cus, as picking one leaves it), taken at the given time. */
    private void holdCoupon(String descs, String money, String minMoney, int global, int status, String last, String taken) {
        // The coupon code is "C" followed by the description, so each description in a test must
        // differ to give distinct codes.
        server.db.insert("coupon_cus", Db.row("openid", USER_ID, "com_code", COM_CODE, "coupon_code", "C" + descs,
                "descs", descs, "money", money, "min_money", minMoney, "end_date", 30, "end_date_str", last,
                "is_goods_global", global, "is_global", 1, "status", status, "createdate", taken));
    }

    private int heldCoupons() {
        // A coupon is counted if it belongs to the user, has status 0 and ends no earlier than the
        // server's today, compared as strings. This works because end_date_str uses a fixed-width
        // year-month-day form.
        return server.db.where("coupon_cus", c -> Db.eq(c.get("openid"), USER_ID) && Db.num(c.get("status")) == 0
                && Db.str(c.get("end_date_str")).compareTo(server.db.today()) >= 0).size();
    }

    @Test
    public void couponsListed() {
        loginUser();
        holdCoupon("满29减5", "5", "29", 1, 0, "2099-06-25", "2099-01-01 10:00:00");
        holdCoupon("水果专享券", "3", "0", 0, 0, "2099-06-30", "2099-01-02 10:00:00");
        holdCoupon("已使用", "8", "50", 1, 1, "2099-06-30", "2099-01-03 10:00:00");
        // The last two coupons are one that is used (status 1) and one that has expired. Neither
        // is counted, so two of the four are listed.
        holdCoupon("已过期", "8", "50", 1, 0, "2000-06-30", "2099-01-04 10:00:00");
        CouponInfoActivity activity = start(CouponInfoActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_coupon);
        waitRows(rv, heldCoupons());
        // Newest first; the used and the expired ones are not listed.
        assertEquals("水果专享券", text(row(rv, 0), R.id.tv_coupon_name));
        // The row for a minimum of 0 shows a no-threshold label instead of an amount.
        assertEquals("无门槛", text(row(rv, 0), R.id.tv_min_money));
        assertEquals("满29", text(row(rv, 1), R.id.tv_min_money));
        assertEquals("满29减5,5元,有效期至2099-06-25,全场均可使用,每次仅可使用一张.", text(row(rv, 1), R.id.tv_desc));
    }

    @Test
    public void couponsPageByStart() {
        loginUser();
        for (int i = 1; i <= 11; i++) {
            holdCoupon("券" + i, "1", "0", 1, 0, "2099-07-31", String.format("2099-07-%02d 10:00:00", i));
        }
        CouponInfoActivity activity = start(CouponInfoActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_coupon);
        waitRows(rv, 10);
        scrollToEnd(rv);
        // After one scroll, up to two pages of ten are expected, so the wait is capped at 20 even
        // if more coupons are held.
        waitRows(rv, Math.min(20, heldCoupons()));
    }

    /** A review of the user (table evaluations, as publishing one leaves it). */
    private void reviewed(String goodsName, int score, String descs, String created, String... pictures) {
        Map<String, Object> row = Db.row("openid", USER_ID, "order_code", "D2099", "goods_code", "G1201",
                "goods_name", goodsName, "goods_score", score, "descs", descs, "createdate", created);
        // Slots 1 to 3 are filled from pictures in order, and any slot beyond their count is an
        // empty string. For example, one picture sets img_url_1 and leaves 2 and 3 blank.
        for (int i = 1; i <= 3; i++) {
            row.put("img_url_" + i, i <= pictures.length ? server.base() + "img/acc/" + pictures[i - 1] : "");
        }
        server.db.insert("evaluations", row);
    }

    @Test
    public void reviewPicturesOpenAtTheTappedOne() {
        loginUser();
        reviewed("智利车厘子", 5, "很新鲜，个头大", "2099-06-03 18:00:00", "1_1.png", "1_2.png", "1_3.png");
        // This review is created later with empty text, so it is row 0 and shows the default
        // good-review text.
        reviewed("夹心饼干", 4, "", "2099-06-03 18:05:00", "2_1.png");
        MyEvaluationActivity activity = start(MyEvaluationActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_evaluation);
        waitRows(rv, server.db.filter("evaluations", "openid", USER_ID).size());
        assertEquals("用户没有写评论默认好评", text(row(rv, 0), R.id.tv_desc));
        assertEquals("很新鲜，个头大", text(row(rv, 1), R.id.tv_desc));

        // Tapping the third of three pictures opens the viewer at index 2, shown as 3/3.
        click(row(rv, 1).findViewById(R.id.iv_img3));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertEquals("3/3", text(viewer.getWindow().getDecorView(), R.id.pagination));
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.image_pager)).getCurrentItem());
        click(viewer.findViewById(R.id.back));
        assertFalse(viewer.isShowing());
        // The same viewer then shows another review's single picture.
        click(row(rv, 0).findViewById(R.id.iv_img1));
        // The viewer is the same Dialog object, shown again with the other review's single picture
        // at index 0.
        assertTrue(viewer.isShowing());
        assertEquals("1/1", text(viewer.getWindow().getDecorView(), R.id.pagination));
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.image_pager)).getCurrentItem());
    }

    @Test
    public void collectionListedAndOpensGoods() {
        loginUser();
        MyCollectionActivity activity = start(MyCollectionActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_collection);
        waitRows(rv, 2);
        // Newest collected first.
        NewGoodsInfo.RowsBean first = (NewGoodsInfo.RowsBean) data(rv).get(0);
        assertEquals("G1002", first.getGoods_code());
        assertEquals("每日坚果", text(row(rv, 0), R.id.tv_goods_name));
        // Opening the second row starts the goods page with that row's goods code.
        tap(rv, 1);
        Intent next = nextStarted(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1201", next.getStringExtra("goods_code"));
    }
}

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J36 coupons, J37 my reviews (ImageViewPagerDialog), J38 my collection. */
public class ToolsTest extends UserTestBase {

    @Test
    public void couponsListed() {
        loginUser();
        server.db.insert("coupon_cus", Db.row("openid", USER_ID, "descs", "已使用", "money", "8", "min_money", "50",
                "end_date", "2024-06-30", "is_goods_global", 1, "status", 1, "createdate", "2024-06-15 10:00:00"));
        CouponInfoActivity activity = start(CouponInfoActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_coupon);
        waitRows(rv, 2);
        assertEquals("水果专享券", text(row(rv, 0), R.id.tv_coupon_name));
        assertEquals("无门槛", text(row(rv, 0), R.id.tv_min_money));
        assertEquals("满29", text(row(rv, 1), R.id.tv_min_money));
        assertEquals("满29减5,5元,有效期至2024-06-25,全场均可使用,每次仅可使用一张.", text(row(rv, 1), R.id.tv_desc));
    }

    @Test
    public void couponsPageByStart() {
        loginUser();
        for (int i = 1; i <= 10; i++) {
            server.db.insert("coupon_cus", Db.row("openid", USER_ID, "descs", "券" + i, "money", "1", "min_money", "0",
                    "end_date", "2024-07-31", "is_goods_global", 1, "status", 0, "createdate", String.format("2024-07-%02d 10:00:00", i)));
        }
        CouponInfoActivity activity = start(CouponInfoActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_coupon);
        waitRows(rv, 10);
        scrollToEnd(rv);
        waitRows(rv, 12);
    }

    @Test
    public void reviewPicturesOpenAtTheTappedOne() {
        loginUser();
        MyEvaluationActivity activity = start(MyEvaluationActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_evaluation);
        waitRows(rv, 2);
        assertEquals("用户没有写评论默认好评", text(row(rv, 0), R.id.tv_desc));
        assertEquals("很新鲜，个头大", text(row(rv, 1), R.id.tv_desc));

        click(row(rv, 1).findViewById(R.id.iv_img3));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertEquals("3/3", text(viewer.getWindow().getDecorView(), R.id.pagination));
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.image_pager)).getCurrentItem());
        click(viewer.findViewById(R.id.back));
        assertFalse(viewer.isShowing());
        // The same viewer then shows another review's single picture.
        click(row(rv, 0).findViewById(R.id.iv_img1));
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
        tap(rv, 1);
        Intent next = nextStarted(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1201", next.getStringExtra("goods_code"));
    }
}

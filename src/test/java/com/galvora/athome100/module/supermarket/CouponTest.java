/*
 * Tests the coupon code page and the coupon pack purchase against the test server. A @Before hook
 * empties coupon_cus so each test starts with no coupons. enter resets toasts, types a code and
 * taps the pick button. The results are checked in toasts, the coupon_cus and coupon_orders rows
 * and the is_pickcoupon preference.
 */
package com.galvora.athome100.module.supermarket;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.module.supermarket.activity.PickCouponActivity;
import com.galvora.athome100.module.supermarket.activity.activities.BuyCouponActivity;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The coupon code page (PickCouponActivity) and the coupon pack (BuyCouponActivity). */
public class CouponTest extends ShopTestBase {

    /** The user starts with no coupons (the seed gives the order screens some). */
    @Before
    public void noCouponsYet() {
        server.db.table("coupon_cus").clear();
    }


    private PickCouponActivity pick;

    private void enter(String code) {
        // The reset clears earlier toasts so each waitToast can only be satisfied by a toast shown
        // after this entry.
        ShadowToast.reset();
        ((EditText) pick.findViewById(R.id.ed_code)).setText(code);
        click(pick.findViewById(R.id.btn_pick));
    }

    @Test
    public void aCouponCodeGivesTheCouponOnce() {
        loginBound();
        pick = start(PickCouponActivity.class);
        RecyclerView rules = pick.findViewById(R.id.rv_rule);
        // The rules list loads after the activity starts, so the test waits for all three rows
        // before reading row 1.
        waitUntil(() -> rules.getAdapter().getItemCount() == 3);
        assertEquals("满39元可用", ((TextView) inRow(rules, 1, R.id.tv_content)).getText().toString());

        enter("XR2024");
        waitToast("领取成功");
        Map<String, Object> coupon = server.db.find("coupon_cus", "openid", USER_ID);
        assertEquals("address_1000004", coupon.get("coupon_code"));
        assertEquals("10", coupon.get("money"));
        assertTrue(SharedPreferencesUtil.getBoolean(RuntimeEnvironment.getApplication(), "is_pickcoupon", false));

        // The same code entered a second time is refused, and the user still has exactly one
        // coupon row.
        enter("XR2024");
        waitToast("您已领取过该优惠券");
        assertEquals(1, server.db.filter("coupon_cus", "openid", USER_ID).size());
    }

    @Test
    public void aWrongOrEmptyCodeGivesNothing() {
        loginBound();
        pick = start(PickCouponActivity.class);
        // Input made only of spaces gets the empty-code toast, not the invalid-code one.
        enter("   ");
        waitToast("请输入兑换码");
        enter("NOPE");
        waitToast("兑换码无效");
        assertNull(server.db.find("coupon_cus", "openid", USER_ID));
    }

    @Test
    public void buyingThePackMakesAnUnpaidOrderAndWeChatLeavesItUnpaid() {
        loginBound();
        BuyCouponActivity buy = start(BuyCouponActivity.class);
        RecyclerView intro = buy.findViewById(R.id.rv_intro);
        waitUntil(() -> intro.getAdapter().getItemCount() == 3);
        TextView button = buy.findViewById(R.id.btn_buy);
        waitText(button, "¥9.90 立即购买");

        // The server creates the order with a prepay id starting with "wx". With WeChat not
        // installed the payment never starts, so the order stays at pay_state 0 and no coupon is
        // granted.
        click(button);
        waitToast("未安装微信，礼包未支付");
        Map<String, Object> order = server.db.find("coupon_orders", "openid", USER_ID);
        assertEquals("coupon_pack_3", order.get("coupon_code"));
        assertEquals(0, Db.num(order.get("pay_state")));
        assertTrue(String.valueOf(order.get("prepayid")).startsWith("wx"));
        assertNull(server.db.find("coupon_cus", "openid", USER_ID));
    }
}

/*
 * Exercises the order submit screen against the stub server. It covers the address and its dialog,
 * coupon choice, the delivery time wheels, pickup or delivery, the totals these produce and the
 * order row written on submit. Each test logs in and opens the screen through open(), which waits
 * for the total. It then taps views directly and reads their text. collect and turn reach the
 * NumberPicker wheels inside the time dialog. turn fires the change listener by hand, because
 * NumberPicker.setValue does not notify it.
 */
package com.galvora.athome100.module.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.galvora.athome100.R;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.widget.SelectAddressDialog;
import com.galvora.athome100.widget.SelectedCouponDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submit order: address, coupon, delivery time, send way, totals, then the pay screen. */
public class OrderSubmitsActivityTest extends OrderTestBase {

    @Before
    public void login() {
        loginBound();
    }

    private OrderSubmitsActivity open(String code) {
        OrderSubmitsActivity a = start(OrderSubmitsActivity.class, submitIntent(code));
        // The total stays empty until the price has loaded, so every check on totals comes after
        // this wait.
        waitUntil(() -> a.tvPriseTotal.getText().length() > 0);
        return a;
    }

    private void pickCoupon(OrderSubmitsActivity a, String descs) {
        click(a.llCoupon);
        tapCoupon(descs);
    }

    /**
     * The row is found by the coupon name it shows rather than a fixed position, and its content
     * area is tapped; positionOf fails the test when no row shows that name.
     */
    private static void tapCoupon(String descs) {
        RecyclerView rv = dialog(SelectedCouponDialog.class).findViewById(R.id.rv_coupon);
        click(row(rv, positionOf(rv, R.id.tv_coupon_name, descs), R.id.ll_content));
    }

    /**
     * Returns the intent the submit tap started; tests that only check the stored order ignore it.
     */
    private Intent submit(OrderSubmitsActivity a) {
        click(a.btnOrderSubmit);
        return nextStarted(a);
    }

    @Test
    public void submitsWithAddressCouponAndTime() {
        OrderSubmitsActivity a = open(NEW_ORDER);
        assertEquals("幸福家园1栋101", text(a.tvAddress));
        assertEquals("张三", text(a.tvName));
        assertEquals("32.70", text(a.tvPriseAll));
        assertEquals("免邮", text(a.tvPriseSend));
        assertEquals("¥32.70", text(a.tvPriseTotal));
        click(a.llPull);
        // After the llPull tap the goods list holds both of NEW_ORDER's goods.
        assertEquals(2, a.rvGoodList.getAdapter().getItemCount());

        // the address picked again from the dialog
        click(a.llAddressSend);
        SelectAddressDialog ad = dialog(SelectAddressDialog.class);
        click(row(ad.findViewById(R.id.rv_address), 0, R.id.ll_address));
        // An address inside the community closes the dialog; in
        // addressOutsideTheCommunityCannotBeChosen the dialog stays open.
        assertFalse(ad.isShowing());
        assertEquals("幸福家园1栋101", text(a.tvAddress));

        // 新人专享券 (满39) can't be used on 32.70: tapping it changes nothing; 满29减5 can
        pickCoupon(a, "新人专享券");
        // The dialog is still open after the unusable coupon, so the next tap lands in the same
        // list.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals("暂无可用优惠券", text(a.tvSelectCoupon));
        tapCoupon("满29减5");
        assertEquals("-¥5", text(a.tvSelectCoupon));
        // 32.70 − 5 = 27.70; this order has no delivery fee to add.
        assertEquals("¥27.70", text(a.tvPriseTotal));

        // delivery time: tomorrow, 10时, 30分
        click(a.llSendTime);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The wheels are set by index, not by value: 1, 10 and 6 give 明天, 10时 and 30分, as the text
        // checked below shows.
        turn(wheels.get(0), 1);
        turn(wheels.get(1), 10);
        turn(wheels.get(2), 6);
        click(withText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("预计明天10时30分送达", text(a.tvTimeSend));

        a.edAttention.setText("放门口");
        Intent pay = submit(a);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the order at its price after the coupon, 27.70, and the submit
        // screen closes.
        assertEquals(1, pay.getIntExtra("type", -1));
        OrderInfo.OrderObjBeanX.OrderObjBean paid = (OrderInfo.OrderObjBeanX.OrderObjBean) pay.getSerializableExtra("orderinfo");
        assertEquals("27.70", paid.getPrice_real());
        assertTrue(a.isFinishing());

        Map<String, Object> o = order(NEW_ORDER);
        assertEquals("幸福家园1栋101", o.get("cus_address"));
        // The note and the picked time are joined into exp_descs, and price_duce keeps the
        // coupon's 5.00.
        assertEquals("放门口,配送时间:明天10时30分", o.get("exp_descs"));
        assertEquals("5.00", o.get("price_duce"));
        // The coupon used here has status 1 on the server, which keeps it from later orders.
        assertEquals(1, Db.num(server.db.find("coupon_cus", "descs", "满29减5").get("status")));
    }

    /** Below 29 delivery costs 3; a coupon comes off it; pickup drops the fee and delivery brings it back. */
    @Test
    public void totalsWithDeliveryFeeCouponAndPickup() {
        OrderSubmitsActivity a = open(SMALL_ORDER);
        // 12.80 + 3 = 15.80; with 满10减2 that is 13.80, and pickup drops the 3 for 10.80.
        assertEquals("¥ 3", text(a.tvPriseSend));
        assertEquals("¥15.80", text(a.tvPriseTotal));
        pickCoupon(a, "满10减2");
        assertEquals("¥13.80", text(a.tvPriseTotal));
        click(a.ivWayPick);
        assertEquals("免邮", text(a.tvPriseSend));
        assertEquals("¥10.80", text(a.tvPriseTotal));
        click(a.ivWaySend);
        assertEquals("¥ 3", text(a.tvPriseSend));
        assertEquals("¥13.80", text(a.tvPriseTotal));

        submit(a);
        // The server stores the same total the screen showed, with the 2.00 coupon in price_duce.
        assertEquals("13.80", order(SMALL_ORDER).get("price_real"));
        assertEquals("2.00", order(SMALL_ORDER).get("price_duce"));
        // no time picked: delivered at once
        assertEquals(",配送时间:立即配送", order(SMALL_ORDER).get("exp_descs"));
    }

    /** Pickup never pays delivery, on the server too; without a coupon nothing comes off. */
    @Test
    public void pickupWithoutCouponPaysTheGoods() {
        OrderSubmitsActivity a = open(SMALL_ORDER);
        click(a.ivWayPick);
        // 12.80 is the goods alone, and the stored exp_type is 0 after pickup.
        assertEquals("¥12.80", text(a.tvPriseTotal));
        submit(a);
        assertEquals("12.80", order(SMALL_ORDER).get("price_real"));
        assertEquals(0, Db.num(order(SMALL_ORDER).get("exp_type")));
    }

    /** A coupon picked once pickup is chosen comes off the goods alone, with no delivery fee. */
    @Test
    public void couponPickedForPickupAddsNoFee() {
        OrderSubmitsActivity a = open(SMALL_ORDER);
        click(a.ivWayPick);
        pickCoupon(a, "满10减2");
        assertEquals("免邮", text(a.tvPriseSend));
        // 12.80 − 2 = 10.80: the recalculation after the coupon must not bring back the fee that
        // pickup dropped.
        assertEquals("¥10.80", text(a.tvPriseTotal));
    }

    /** Without a house to deliver to the price never loads: the send way can still be tapped. */
    @Test
    public void sendWayTapsWithoutAPrice() {
        // The user's realname row is removed, so there is no bound house and the price load ends
        // in the toast below.
        server.db.delete("realname", "openid", USER_ID);
        OrderSubmitsActivity a = start(OrderSubmitsActivity.class, submitIntent(SMALL_ORDER));
        waitToast("请先绑定小区房屋");
        click(a.ivWayPick);
        click(a.ivWaySend);
        // Both taps go through without a loaded price, and the total stays empty.
        assertEquals("", text(a.tvPriseTotal));
    }

    /** A coupon an order has used is not offered to the next one; none usable says so. */
    @Test
    public void usedCouponIsNotOfferedAgain() {
        OrderSubmitsActivity first = open(SMALL_ORDER);
        // This first submit marks 满10减2 as used.
        pickCoupon(first, "满10减2");
        submit(first);

        // 25.60: 满29 and 满39 can't be used, 满10减2 is gone
        OrderSubmitsActivity a = open(UNPAID);
        click(a.llCoupon);
        RecyclerView rv = dialog(SelectedCouponDialog.class).findViewById(R.id.rv_coupon);
        // Two coupons are still listed, but neither fits 25.60, so none is selected.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("暂无可用优惠券", text(a.tvSelectCoupon));
    }

    /** A house bound in another community can't receive this shop's order. */
    @Test
    public void addressOutsideTheCommunityCannotBeChosen() {
        // A second house for the same user in another community; it is row 1 in the address
        // dialog.
        server.db.insert("realname", Db.row("openid", USER_ID, "com_code", "100202", "com_name", "阳光小区",
                "hul_no", "5栋", "house_no", "502", "name", "张三", "phone", PHONE, "status", 1));
        OrderSubmitsActivity a = open(NEW_ORDER);
        assertEquals("幸福家园1栋101", text(a.tvAddress));
        click(a.llAddressSend);
        SelectAddressDialog ad = dialog(SelectAddressDialog.class);
        RecyclerView rv = ad.findViewById(R.id.rv_address);
        // The outside row shows ll_false, and tapping it neither closes the dialog nor changes the
        // address.
        assertEquals(View.VISIBLE, row(rv, 1, R.id.ll_false).getVisibility());
        click(row(rv, 1, R.id.ll_address));
        assertTrue(ad.isShowing());
        assertEquals("幸福家园1栋101", text(a.tvAddress));
    }

    /**
     * Walks the view tree depth first and gathers every NumberPicker in layout order, so indexes
     * 0, 1 and 2 are the wheels the test turns for day, hour and minute.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A wheel turned to this index, as a swipe leaves it. */
    private static void turn(NumberPicker wheel, int index) {
        // The old value is read first because the listener receives both the old and the new
        // value.
        int old = wheel.getValue();
        wheel.setValue(index);
        // The listener is fetched through the Robolectric shadow and called by hand; a wheel
        // without one is only set.
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
        }
    }
}

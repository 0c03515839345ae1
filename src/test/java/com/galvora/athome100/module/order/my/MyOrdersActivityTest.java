/*
 * Runs the my-orders screen over the four seeded, submitted orders and follows each row action
 * into the screen it opens. The @Before method logs in, starts MyOrdersActivity and waits for four
 * orders, then pauses before the tests act. codes() reads the order codes from the adapter's data
 * in list order. tab() switches the status tab and waits for the expected list, and act() checks a
 * row button's label, taps it and returns the intent it started. Stored results are checked
 * through the stub server's order and coupon rows.
 */
package com.galvora.athome100.module.order.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.adapter.order.my.MyOrderListAdapter;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.model.order.OrderListInfo;
import com.galvora.athome100.module.order.EvaluationActivity;
import com.galvora.athome100.module.order.OrderDetailActivity;
import com.galvora.athome100.module.order.OrderPayActivity;
import com.galvora.athome100.module.order.OrderSubmitsActivity;
import com.galvora.athome100.module.order.OrderTestBase;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.widget.DoSubmitDialog;
import com.galvora.athome100.widget.SelectDialog;
import com.galvora.athome100.widget.SelectedCouponDialog;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** My orders: status tabs, detail, delete, buy again, pay or cancel a pending order, review. */
public class MyOrdersActivityTest extends OrderTestBase {

    private MyOrdersActivity a;

    @Before
    public void open() {
        loginBound();
        a = start(MyOrdersActivity.class);
        // Four orders are listed: UNPAID, ON_WAY, TO_REVIEW and FINISHED; NEW_ORDER and
        // SMALL_ORDER aren't submitted yet and don't appear.
        waitUntil(() -> codes().size() == 4);
        // The first tab is asked for twice as the screen opens (its tab selected, then onResume).
        pause(500);
    }

    private List<String> codes() {
        List<String> codes = new ArrayList<>();
        // The adapter's data holds plain objects; each is cast to OrderListInfo.Orderinfos to read
        // its code.
        for (Object o : ((MyOrderListAdapter) a.rvOrder.getAdapter()).getData()) {
            codes.add(((OrderListInfo.Orderinfos) o).getOrder_obj().getOrder_code());
        }
        return codes;
    }

    /** Selects the status tab and waits until it lists these orders. */
    private void tab(int index, String... orders) {
        // Tab 0 lists every order, and tabs 1 to 4 list 待付款, 待收货, 待评价 and 已完结, as
        // tabsListOrdersByStatus shows.
        a.tlOrderType.getTabAt(index).select();
        // The whole list is compared in order, so a stale list left from the previous tab never
        // ends the wait.
        waitUntil(() -> codes().equals(Arrays.asList(orders)));
    }

    /** The row's button (去支付 / 去评价 / 再来一单) tapped; returns what it started. */
    private Intent act(String code, String label) {
        RecyclerView rv = a.rvOrder;
        // The row is found by the order's place in the current list, not a fixed index, so it
        // still works when orders are added or removed.
        TextView button = (TextView) row(rv, codes().indexOf(code), R.id.tv_dosomething);
        // The label is checked before the tap, so tapping the wrong action fails at once.
        assertEquals(label, text(button));
        click(button);
        return nextStarted(a);
    }

    @Test
    public void tabsListOrdersByStatus() {
        assertEquals(Arrays.asList(UNPAID, ON_WAY, TO_REVIEW, FINISHED), codes());
        assertEquals("待付款", text(row(a.rvOrder, 0, R.id.tv_order_status)));
        // UNPAID's 25.60 of goods plus 3 delivery, shown with a space after ¥.
        assertEquals("¥ 28.60", text(row(a.rvOrder, 0, R.id.tv_price)));
        tab(1, UNPAID);
        tab(2, ON_WAY);
        tab(3, TO_REVIEW);
        tab(4, FINISHED);
        assertEquals("已完结", text(row(a.rvOrder, 0, R.id.tv_order_status)));
    }

    @Test
    public void rowOpensTheOrderDetail() {
        // Rows open through a touch listener, so tapRow sends a down and up pair instead of a
        // click.
        tapRow(a.rvOrder, codes().indexOf(TO_REVIEW));
        Intent next = nextStarted(a);
        OrderDetailActivity d = start(OrderDetailActivity.class, next);
        assertEquals(TO_REVIEW, text(d.findViewById(R.id.tv_order_id)));
        assertEquals("待评价", text(d.findViewById(R.id.tv_order_type)));
        assertEquals("幸福家园1栋101", text(d.findViewById(R.id.tv_order_address)));
        assertEquals("118.90", text(d.findViewById(R.id.tv_price_real)));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_good_list)).getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesAClosedOrderButNotOneOnItsWay() {
        click(row(a.rvOrder, codes().indexOf(ON_WAY), R.id.ll_delete));
        click(dialog(SelectDialog.class).findViewById(R.id.ll_submit));
        waitToast("订单配送中，无法删除");

        click(row(a.rvOrder, codes().indexOf(FINISHED), R.id.ll_delete));
        click(dialog(SelectDialog.class).findViewById(R.id.ll_submit));
        waitToast("删除成功");
        assertEquals(3, codes().size());
        assertTrue(!codes().contains(FINISHED));
        // Deleting only sets is_del on the row; the order can still be found in the stub db.
        assertEquals(1, Db.num(order(FINISHED).get("is_del")));
    }

    @Test
    public void buyAgainMakesANewOrderOfTheSameGoods() {
        Intent next = act(FINISHED, "再来一单");
        assertEquals(OrderSubmitsActivity.class.getName(), next.getComponent().getClassName());
        OrderInfo info = (OrderInfo) next.getSerializableExtra("orderinfo");
        assertNotEquals(FINISHED, info.getOrder_code());
        // FINISHED's 2 × 49.90 = 99.80, copied with the quantity into an order with a new code.
        assertEquals("99.80", info.getOrder_obj().getOrder_obj().getPrice_orl());
        assertEquals(2, info.getOrder_obj().getList_arr().get(0).getGoods_num());
        // The new order is stored on the server under its new code.
        assertEquals("99.80", order(info.getOrder_code()).get("price_orl"));
    }

    /** A goods price changed since: the user is asked first, and the new order has today's price. */
    @Test
    public void buyAgainAfterAPriceChangeAsksFirst() {
        // After this goods price changes, the buy-again tap shows a DoSubmitDialog before any
        // order is made; its submit goes ahead.
        server.db.find("goods_price", "goods_code", "G1202").put("price", "45.90");
        RecyclerView rv = a.rvOrder;
        click(row(rv, codes().indexOf(FINISHED), R.id.tv_dosomething));
        click(dialog(DoSubmitDialog.class).findViewById(R.id.ll_submit));
        OrderInfo info = (OrderInfo) nextStarted(a).getSerializableExtra("orderinfo");
        // 2 × 45.90 = 91.80, today's price rather than the old 49.90.
        assertEquals("91.80", info.getOrder_obj().getOrder_obj().getPrice_orl());
        assertEquals("45.90", info.getOrder_obj().getList_arr().get(0).getGoods_price_dis());
    }

    @Test
    public void pendingOrderIsPaidFromItsPage() {
        // The pending order's page shows UNPAID's total with delivery, 25.60 + 3 = 28.60.
        OrderReSubmitActivity pending = start(OrderReSubmitActivity.class, act(UNPAID, "去支付"));
        assertEquals("¥28.60", text(pending.findViewById(R.id.tv_price_real)));
        click(pending.findViewById(R.id.tv_pay_order));
        Intent pay = nextStarted(pending);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        OrderPayActivity payScreen = start(OrderPayActivity.class, pay);
        click(payScreen.findViewById(R.id.rl_nosend));
        click(payScreen.findViewById(R.id.rl_pay));
        nextStarted(payScreen);
        // Paying from the pending page stores cash on delivery on the order, as on the first pay.
        assertEquals("货到付款", order(UNPAID).get("pay_type"));
    }

    /** Cancelling a pending order gives its coupon back and lists it as 已取消 under 已完结. */
    @Test
    public void cancelledOrderGivesItsCouponBack() {
        // A second pending order is made with a coupon first, so there is a coupon to give back.
        OrderSubmitsActivity submit = start(OrderSubmitsActivity.class, submitIntent(SMALL_ORDER));
        waitUntil(() -> submit.findViewById(R.id.tv_address) != null && text(submit.findViewById(R.id.tv_prise_total)).length() > 0);
        click(submit.findViewById(R.id.ll_coupon));
        RecyclerView coupons = dialog(SelectedCouponDialog.class).findViewById(R.id.rv_coupon);
        click(row(coupons, positionOf(coupons, R.id.tv_coupon_name, "满10减2"), R.id.ll_content));
        click(submit.findViewById(R.id.btn_order_submit));
        nextStarted(submit);
        assertEquals(1, Db.num(server.db.find("coupon_cus", "descs", "满10减2").get("status")));

        // The new pending order lists first, ahead of UNPAID.
        tab(1, SMALL_ORDER, UNPAID);
        OrderReSubmitActivity pending = start(OrderReSubmitActivity.class, act(SMALL_ORDER, "去支付"));
        click(pending.findViewById(R.id.tv_cancel_order));
        click(dialog(SelectDialog.class).findViewById(R.id.ll_submit));
        waitToast("订单已取消");
        assertTrue(pending.isFinishing());
        // The cancel sets the coupon's status back from 1 to 0, so it can be offered again.
        assertEquals(0, Db.num(server.db.find("coupon_cus", "descs", "满10减2").get("status")));
        tab(4, SMALL_ORDER, FINISHED);
        // The cancelled order lists first under the 已完结 tab but shows its own 已取消 status.
        assertEquals("已取消", text(row(a.rvOrder, 0, R.id.tv_order_status)));
    }

    @Test
    public void orderToReviewOpensTheReviewPage() {
        Intent next = act(TO_REVIEW, "去评价");
        assertEquals(EvaluationActivity.class.getName(), next.getComponent().getClassName());
        // The review page receives the whole list item under "orderinfos", not just its code.
        assertEquals(TO_REVIEW, ((OrderListInfo.Orderinfos) next.getSerializableExtra("orderinfos")).getOrder_obj().getOrder_code());
    }
}

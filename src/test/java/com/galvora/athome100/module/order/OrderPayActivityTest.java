/*
 * Drives the pay screen reached by submitting NEW_ORDER and checks three things for each pay way:
 * the screen it opens, what it leaves in shared preferences and what the stub server's order row
 * records. The @Before method logs in and opens the submit screen. It waits for the total to load,
 * taps submit, then starts OrderPayActivity from the intent that tap launched, so every test
 * begins on a live pay screen. The WeChat tests start WXPayEntryActivity themselves and call its
 * onResp directly with a PayResp whose errCode picks the outcome.
 */
package com.galvora.athome100.module.order;

import android.content.Intent;

import com.galvora.athome100.R;
import com.galvora.athome100.module.order.my.MyOrdersActivity;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.widget.PaymentSelectDialog;
import com.galvora.athome100.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Pay: cash on delivery to the success page; WeChat, Alipay and union stay unpaid; WeChat's results. */
public class OrderPayActivityTest extends OrderTestBase {

    /**
     * Set fresh before every test from the intent the submit tap started, so it always shows
     * NEW_ORDER at 32.70.
     */
    private OrderPayActivity pay;

    /** The pay screen as submitting NEW_ORDER (32.70, free delivery, no coupon) opens it. */
    @Before
    public void submitted() {
        loginBound();
        OrderSubmitsActivity submit = start(OrderSubmitsActivity.class, submitIntent(NEW_ORDER));
        // An empty total means the price hasn't loaded yet, so the submit tap waits for it.
        waitUntil(() -> submit.tvPriseTotal.getText().length() > 0);
        click(submit.btnOrderSubmit);
        pay = start(OrderPayActivity.class, nextStarted(submit));
    }

    /**
     * Reads a value the app wrote to shared preferences, with null as the default when the key was
     * never written.
     */
    private static String pref(String key) {
        return SharedPreferencesUtil.getString(RuntimeEnvironment.getApplication(), key, null);
    }

    @Test
    public void cashOnDeliveryReachesTheSuccessPage() {
        assertEquals("订单号：" + NEW_ORDER, text(pay.tvOrderId));
        assertEquals("¥32.70", text(pay.tvPrice));
        // Only the selected way matters to rlPay, so the way is tapped before pay.
        click(pay.rlNosend);
        click(pay.rlPay);
        Intent next = nextStarted(pay);
        assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        // The success page reads this "pay_type" key to pick its text and links, as
        // OrderPaySuccessActivityTest shows.
        assertEquals("2", pref("pay_type"));
        assertEquals("货到付款", order(NEW_ORDER).get("pay_type"));

        OrderPaySuccessActivity success = start(OrderPaySuccessActivity.class, next);
        assertEquals("提交成功啦", text(success.tvHintRed));
    }

    @Test
    public void weChatAlipayAndUnionStayUnpaid() {
        click(pay.rlWechat);
        click(pay.rlPay);
        // The pay stops at this toast, yet the preferences and the order's prepay_id show the
        // request was still prepared.
        waitToast("未安装微信，订单未支付");
        assertEquals("0", pref("wxpay"));
        assertEquals("1", pref("pay_type"));
        assertNotNull(order(NEW_ORDER).get("prepay_id"));

        click(pay.rlAlipay);
        click(pay.rlPay);
        waitToast("未安装支付宝，订单未支付");
        click(pay.rlUnion);
        click(pay.rlPay);
        waitToast("暂不支持银联支付，订单未支付");

        // None of the three ways marks the order paid: pay_state stays 0 and no pay_type is
        // stored.
        assertEquals(0, Db.num(order(NEW_ORDER).get("pay_state")));
        assertNull(order(NEW_ORDER).get("pay_type"));
    }

    /** Only WeChat's own answer (a test's) reports paid: the success page opens, the pay screen closes. */
    @Test
    public void weChatPaidOpensTheSuccessPage() {
        click(pay.rlWechat);
        click(pay.rlPay);
        waitToast("未安装微信，订单未支付");
        // Started with no intent; errCode 0 is the SDK's success code.
        WXPayEntryActivity wx = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        wx.onResp(resp);
        assertEquals(OrderPaySuccessActivity.class.getName(), nextStarted(wx).getComponent().getClassName());
        assertTrue(wx.isFinishing());
        // The pay screen opened in submitted() is finished as well, though the test never touched
        // it after the WeChat attempt.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void weChatCancelledOffersMyOrdersAndFailedSaysSo() {
        // No WeChat pay is tried first here; the cancel answer alone is enough to close the pay
        // screen from submitted().
        WXPayEntryActivity wx = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        // -2 is the SDK's user-cancel code; it brings up a PaymentSelectDialog whose submit button
        // leads to my orders.
        resp.errCode = -2;
        wx.onResp(resp);
        click(dialog(PaymentSelectDialog.class).findViewById(R.id.ll_submit));
        assertEquals(MyOrdersActivity.class.getName(), nextStarted(wx).getComponent().getClassName());
        assertTrue(pay.isFinishing());

        WXPayEntryActivity failed = start(WXPayEntryActivity.class);
        // The same PayResp is reused with -1, the SDK's general error code, on a new entry
        // activity that closes after its toast.
        resp.errCode = -1;
        failed.onResp(resp);
        waitToast("支付失败");
        assertTrue(failed.isFinishing());
    }
}

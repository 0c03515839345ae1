/*
 * Starts payment for one order through the method the user picks. initData2 reads the order and
 * its kind from the intent, fills the order number, price and discount labels, and preselects
 * WeChat. onViewClicked either changes payType through changePayType or runs doPay, which branches
 * on payType. WeChat asks the server for signing data, using a shop or a mutual-help request
 * depending on type, and passes it to the static doWeChatPay, which other screens reuse. Cash on
 * delivery asks the server to accept the order and then opens the success page. doPay leaves flags
 * in SharedPreferences before paying.
 */
package com.galvora.athome100.module.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.model.order.Wxmsg;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 订单支付：微信、支付宝、银联、货到付款
 */
public class OrderPayActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_duce)
    TextView tvDuce;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_subprice)
    TextView tvSubprice;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechar)
    ImageView ivWechar;
    @BindView(R.id.iv_union)
    ImageView ivUnion;
    @BindView(R.id.rl_union)
    RelativeLayout rlUnion;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.iv_nosend)
    ImageView ivNosend;
    @BindView(R.id.rl_nosend)
    RelativeLayout rlNosend;

    /**
     * 微信支付结果页(WXPayEntryActivity)支付完成或取消后关闭本页
     */
    public static OrderPayActivity instance;

    /**
     * Values for payType. They only need to differ from each other, because they are compared only
     * with == and in switch cases.
     */
    private static final int PAY_ALIPAY = 0;
    private static final int PAY_WECHAT = 1;
    private static final int PAY_UNION = 2;
    private static final int PAY_NOSEND = 3;

    private OrderInfo.OrderObjBeanX.OrderObjBean orderInfo;
    private int type;//1：商城订单 0：互帮订单
    /**
     * Starts as WeChat, matching the preselection that initData2 makes through
     * changePayType(PAY_WECHAT).
     */
    private int payType = PAY_WECHAT;
    /**
     * userid and comcode are read once in initData2 and then reused by the request methods.
     */
    private String userid;
    private String comcode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        instance = this;
        // The orderinfo extra must be present, because every label below and every request reads
        // from orderInfo.
        orderInfo = (OrderInfo.OrderObjBeanX.OrderObjBean) getIntent().getSerializableExtra("orderinfo");
        // A missing extra defaults to 1, so callers that leave out type are treated as shop
        // orders.
        type = getIntent().getIntExtra("type", 1);
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        tvOrderId.setText("订单号：" + orderInfo.getOrder_code());
        // Both price labels show the same getPrice_real value. getPrice_duce is only displayed as
        // the discount line, and nothing here subtracts it.
        tvPrice.setText("¥" + orderInfo.getPrice_real());
        tvDuce.setText("-¥" + orderInfo.getPrice_duce());
        tvSubprice.setText("¥" + orderInfo.getPrice_real());
        // 货到付款只用于商城订单
        if (type != 1) {
            rlNosend.setVisibility(View.GONE);
        }
        // Runs after the views are bound, so all four check icons start in a consistent state.
        changePayType(PAY_WECHAT);
    }

    /**
     * @param type 1：商城下单 0：互帮任务
     */
    public static void show(Activity activity, OrderInfo.OrderObjBeanX.OrderObjBean orderInfo, int type) {
        Intent intent = new Intent(activity, OrderPayActivity.class);
        intent.putExtra("orderinfo", orderInfo);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.rl_alipay, R.id.rl_wechat, R.id.rl_union, R.id.rl_pay, R.id.rl_nosend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_alipay:
                changePayType(PAY_ALIPAY);
                break;
            case R.id.rl_wechat:
                changePayType(PAY_WECHAT);
                break;
            case R.id.rl_union:
                changePayType(PAY_UNION);
                break;
            case R.id.rl_nosend:
                changePayType(PAY_NOSEND);
                break;
            case R.id.rl_pay:
                doPay();
                break;
        }
    }

    /**
     * Sets payType and redraws all four icons so exactly one shows icon_pitch_on. For example, p =
     * PAY_UNION turns on only ivUnion and turns off the other three.
     */
    private void changePayType(int p) {
        payType = p;
        ivAlipay.setBackgroundResource(p == PAY_ALIPAY ? R.mipmap.icon_pitch_on : R.mipmap.icon_pitch_off);
        ivWechar.setBackgroundResource(p == PAY_WECHAT ? R.mipmap.icon_pitch_on : R.mipmap.icon_pitch_off);
        ivUnion.setBackgroundResource(p == PAY_UNION ? R.mipmap.icon_pitch_on : R.mipmap.icon_pitch_off);
        ivNosend.setBackgroundResource(p == PAY_NOSEND ? R.mipmap.icon_pitch_on : R.mipmap.icon_pitch_off);
    }

    private void doPay() {
        // payType picks the branch. PAY_UNION only shows a toast, so no request is made and the
        // order stays unpaid.
        switch (payType) {
            case PAY_WECHAT:
                // 支付结果页根据这两个值决定去向
                SharedPreferencesUtil.putString(this, "wxpay", "0");
                // Writes "1" for a shop order and "0" for any other type, which mirrors the
                // request branch just below.
                SharedPreferencesUtil.putString(this, "pay_type", type == 1 ? "1" : "0");
                if (type == 1) {
                    getWeChatPayInfo();
                } else {
                    getWeCharPayInfoByHelp();
                }
                break;
            case PAY_ALIPAY:
                getAlipayInfo();
                break;
            case PAY_UNION:
                ToastUtils.showToast("暂不支持银联支付，订单未支付");
                break;
            case PAY_NOSEND:
                doNoSendOrder();
                break;
        }
    }

    //微信支付信息：商城订单和互帮订单都由它调起支付
    private final ObserverOnNextListener<BaseHttpResult<Wxmsg>> wxPayListener = result -> {
        // Shared by both WeChat requests. Code 200 passes the returned signing data to
        // doWeChatPay, 500 shows the server message, and any other code is silently ignored.
        switch (result.getCode()) {
            case 200:
                doWeChatPay(this, result.getData(), "订单未支付");
                break;
            case 500:
                ToastUtils.showToast(result.getMessage());
                break;
        }
    };

    //商城订单微信支付信息
    private void getWeChatPayInfo() {
        ApiMethods.getWeChatPayInfo(new ProgressObserver<>(this, wxPayListener), "daojia100", orderInfo.getOrder_code());
    }

    //互帮订单微信支付信息
    private void getWeCharPayInfoByHelp() {
        // Unlike the shop request, the mutual-help request also sends the user id, the real price
        // and the community code along with the order code.
        ApiMethods.getWeCharPayInfoByHelp(new ProgressObserver<>(this, wxPayListener), userid, "daojia100",
                orderInfo.getOrder_code(), orderInfo.getPrice_real(), "100000", comcode);
    }

    //支付宝订单信息；项目中没有支付宝SDK，订单保持未支付
    private void getAlipayInfo() {
        // Even a 200 result only shows a toast here; the returned DataBean is never read.
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast("未安装支付宝，订单未支付");
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getOrderInfo(new ProgressObserver<>(this, listener), "100000", comcode,
                orderInfo.getOrder_code(), orderInfo.getPrice_real(), "daojia100");
    }

    /**
     * 调起微信支付；没有微信时保持未支付 (unpaid: "订单未支付" or "礼包未支付"). The store and coupon-pack
     * screens pay through it too.
     */
    public static void doWeChatPay(Context context, Wxmsg wxmsg, String unpaid) {
        // Creates the API without an app id and then registers the one carried in the server
        // response, so the id always comes from wxmsg.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(wxmsg.getAppid());
        // When WeChat is not installed, no request is built, and the toast ends with the unpaid
        // text supplied by the caller.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("未安装微信，" + unpaid);
            return;
        }
        // Every PayReq field, including the sign, is copied unchanged from the server response, so
        // nothing is signed on the device.
        PayReq req = new PayReq();
        req.appId = wxmsg.getAppid();
        req.partnerId = wxmsg.getPartnerid();
        req.prepayId = wxmsg.getPrepayid();
        req.packageValue = wxmsg.getPackageX();
        req.nonceStr = wxmsg.getNoncestr();
        req.timeStamp = wxmsg.getTimestamp();
        req.sign = wxmsg.getSign();
        // sendReq only reports whether the request was handed to WeChat. The payment result
        // arrives later through WeChat's own callback, not in this method.
        if (!api.sendReq(req)) {
            ToastUtils.showToast("微信支付未能调起，" + unpaid);
        }
    }

    //货到付款
    private void doNoSendOrder() {
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // Cash on delivery stores "2" as pay_type, where the WeChat branch writes "1"
                    // or "0", and only then opens the success page and closes this screen.
                    SharedPreferencesUtil.putString(this, "pay_type", "2");
                    OrderPaySuccessActivity.show(this);
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doNoSendOrder(new ProgressObserver<>(this, listener), userid, orderInfo.getOrder_code(), "daojia100");
    }
}

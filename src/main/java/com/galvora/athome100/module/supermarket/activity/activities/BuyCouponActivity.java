/*
 * Shows a coupon pack's description lines and price, and lets a logged-in user buy it through
 * WeChat pay. initData2 reads the user id and login flag from shared preferences, sets up the
 * list, registers a receiver for the "wxpay" broadcast and requests the pack info. A buy tap runs
 * a chain of requests: doBuyCoupon creates an order, its order code feeds getCouponWeChatPayInfo,
 * and that result is handed to OrderPayActivity.doWeChatPay. When the "wxpay" broadcast arrives
 * the page closes; onDestroy unregisters the receiver that initData2 registered.
 */
package com.galvora.athome100.module.supermarket.activity.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.module.order.OrderPayActivity;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.Wxmsg;
import com.galvora.athome100.model.property.PaymentOrderInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买优惠券礼包
 */
public class BuyCouponActivity extends BaseActivity {

    @BindView(R.id.rv_intro)
    RecyclerView rvIntro;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    //优惠券礼包编码
    private static final String COUPON_CODE = "coupon_pack_3";

    /**
     * Created in initData2; getCouponInfo replaces its whole list on each successful response.
     */
    private IntroAdapter mAdapter;
    /**
     * Empty string when no user id has been stored.
     */
    private String userid;
    /**
     * Defaults to true, so buying stays blocked when the preference was never written.
     */
    private boolean needLogin;

    /**
     * 微信支付成功后 WXPayEntryActivity 发出 "wxpay" 广播
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's content is not inspected; any broadcast with the "wxpay" action counts
            // as a successful purchase and closes the page.
            ToastUtils.showToast("购买成功");
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_coupon;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        needLogin = SharedPreferencesUtil.getBoolean(this, "need_login", true);
        rvIntro.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new IntroAdapter();
        rvIntro.setAdapter(mAdapter);
        // Must be paired with the unregisterReceiver in onDestroy; registering the same receiver
        // twice or never unregistering it would break that pairing.
        registerReceiver(payReceiver, new IntentFilter("wxpay"));
        getCouponInfo();
    }

    /**
     * Starts this page and then applies the shared transition animation to the calling activity.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, BuyCouponActivity.class));
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.btn_buy, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_buy:
                // The login check happens before any request, so a logged-out user never creates
                // an order.
                if (needLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                    return;
                }
                doBuyCoupon();
                break;
        }
    }

    /**
     * 礼包说明，text 用 "@" 分隔成多行
     */
    private void getCouponInfo() {
        // Only codes 200 and 500 are handled; any other code leaves the list and button unchanged
        // with no message.
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    List<String> list = new ArrayList<>();
                    // Empty or null text gives an empty list, which clears the adapter; for
                    // example "a@b@c" gives three rows "a", "b", "c".
                    if (!TextUtils.isEmpty(result.getData().getText())) {
                        for (String s : result.getData().getText().split("@")) {
                            list.add(s);
                        }
                    }
                    mAdapter.setNewData(list);
                    // The button label carries the server price, for example price 99 gives "¥99
                    // 立即购买".
                    btnBuy.setText("¥" + result.getData().getPrice() + " 立即购买");
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getCouponinfo(new MyObserver<>(this, listener), COUPON_CODE, userid, "100000", "daojia100");
    }

    //生成礼包订单
    private void doBuyCoupon() {
        // On 200 the new order code is passed straight on to fetch payment data, so the two
        // requests always run in this order.
        ObserverOnNextListener<BaseHttpResult<PaymentOrderInfo>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    getCouponWeChatPayInfo(result.getData().getOrder_code());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doBuyCoupon(new ProgressObserver<>(this, listener), userid, "100000", COUPON_CODE, "daojia100");
    }

    //礼包订单的微信支付信息
    private void getCouponWeChatPayInfo(String orderCode) {
        ObserverOnNextListener<BaseHttpResult<Wxmsg>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // The stored "wxpay" flag is set to "1" before the payment screen is launched.
                    SharedPreferencesUtil.putString(this, "wxpay", "1");
                    OrderPayActivity.doWeChatPay(this, result.getData(), "礼包未支付");
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // The order code from doBuyCoupon is the only value from an earlier step used here.
        ApiMethods.getcouponWeCharPayInfo(new ProgressObserver<>(this, listener), orderCode, "daojia100", "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(); the receiver registered in initData2 must be removed
        // before the activity goes away.
        unregisterReceiver(payReceiver);
    }

    /**
     * One row per description string, written into tv_content of the rule item layout.
     */
    class IntroAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public IntroAdapter() {
            super(R.layout.layout_rule_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);
        }
    }
}

/*
 * Receives WeChat SDK payment results and decides where the user goes next, based on a "wxpay"
 * flag read from shared preferences. onCreate and onNewIntent hand each launch intent to the API,
 * which calls back onResp. On success, flag "1" resets the flag and broadcasts "wxpay", "5"
 * notifies ProFeePayDialog, "6" closes StoreOrderPayActivity, and any other value opens the order
 * success screen. A code of -1 shows a failure toast and closes. Every other code is treated as a
 * cancel and shows a PaymentSelectDialog unless the flag is "5" or "6".
 */
package com.galvora.athome100.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.module.order.OrderPayActivity;
import com.galvora.athome100.module.order.OrderPaySuccessActivity;
import com.galvora.athome100.module.order.my.MyOrdersActivity;
import com.galvora.athome100.module.store.activity.socialstore.StoreOrderPayActivity;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.widget.PaymentSelectDialog;
import com.galvora.athome100.widget.ProFeePayDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXPayEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    //微信支付的有关类
    //------------------------------------------
    private IWXAPI api; //微信支付API
    //------------------------------------------
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wxchat);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the launch intent and calls back onReq or onResp on this activity.
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest launch when the existing activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("====weixin=====","onPayFinish,errCode"+resp.errCode);
        if (resp.errCode == 0) { // 支付成功
            // An unset flag reads as "0" and falls through to the final else. Only the "1" branch
            // writes the flag back, so "5" and "6" stay stored after this call.
            if (SharedPreferencesUtil.getString(this, "wxpay", "0").equals("1")) {
                SharedPreferencesUtil.putString(this, "wxpay", "0");
                // The broadcast is sent before finish, so listeners hear about it while this
                // screen is still closing.
                sendbrod();
                finish();
            }else if (SharedPreferencesUtil.getString(this, "wxpay", "0").equals("5")){
                finish();
                ProFeePayDialog.paySuccess();
            }else if (SharedPreferencesUtil.getString(this, "wxpay", "0").equals("6")){
                finish();
                // Closes the store payment screen through its static instance field.
                StoreOrderPayActivity.instance.finish();
                ToastUtils.showToast("支付成功");
            } else {
                showPaySuccess();
                OrderPayActivity.instance.finish();
            }
        } else if (resp.errCode == -1) { // 支付失败
            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            finish();
        } else { // 支付取消
            // Flags "5" and "6" just close on cancel and skip the retry dialog below.
            if (SharedPreferencesUtil.getString(this, "wxpay", "0").equals("5")){
                finish();
                return;
            }
            if (SharedPreferencesUtil.getString(this, "wxpay", "0").equals("6")){
                finish();
                return;
            }
            // This activity stays open as the dialog's context and only finishes once a button is
            // clicked.
            PaymentSelectDialog dialog = new PaymentSelectDialog(this);
            dialog.show();
            // Both buttons close OrderPayActivity, the dialog and then this activity. ll_cancel
            // opens home with argument 1, ll_submit opens the order list, and any other view id
            // does nothing.
            dialog.setOnclick(v -> {
                switch (v.getId()) {
                    case R.id.ll_cancel:
                        OrderPayActivity.instance.finish();
                        HomeActivity.show(this, 1);
                        dialog.dismiss();
                        finish();
                        break;
                    case R.id.ll_submit:
                        OrderPayActivity.instance.finish();
                        MyOrdersActivity.show(this);
                        dialog.dismiss();
                        finish();
                        break;
                }
            });
        }
    }

    /**
     * Called from the fallback success branch; the caller then closes OrderPayActivity after the
     * success screen has been started.
     */
    private void showPaySuccess() {
        OrderPaySuccessActivity.show(this);
        finish();
    }

    /**
     * Sends a broadcast with action "wxpay", limited by setPackage to receivers in this app.
     */
    private void sendbrod() {
        Intent intent = new Intent();
        intent.setAction("wxpay");
        intent.setPackage(getPackageName());
        this.sendBroadcast(intent);
    }
}

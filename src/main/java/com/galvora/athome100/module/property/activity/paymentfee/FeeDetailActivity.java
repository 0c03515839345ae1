/*
 * Shows one utility account after it has been bound. The type icon and label come from the type
 * extra. The mechanism, account number, balance and amount due are filled from a server query
 * started in initData2, whose callback writes straight into the bound text views. Clicks on the
 * two payment rows keep PAY_TYPE in step with which selection icon is lit; the third row only
 * shows a toast.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.property.payment.AccountDetailInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;

public class FeeDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_payment_type)
    ImageView ivPaymentType;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_mechanism_name)
    TextView tvMechanismName;
    @BindView(R.id.tv_account_id)
    TextView tvAccountId;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_wechar)
    ImageView ivWechar;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_union)
    ImageView ivUnion;
    @BindView(R.id.rl_union)
    RelativeLayout rlUnion;
    /**
     * Account number from the intent; it is only used for the detail query.
     */
    private String account;
    /**
     * Selected payment method: 0 at start and after the alipay row is tapped, 1 after the wechat
     * row.
     */
    private int PAY_TYPE = 0;
    private int type;
    private String userid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fee_detail;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // 400 is the fallback when no type extra exists, and that case finishes the screen.
        type = getIntent().getIntExtra("type", 400);
        account = getIntent().getStringExtra("account");
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        // The query is sent before the type is checked, so it is also issued in the 400 case.
        getAccountDetail(userid, account, "daojia100");
        switch (type) {
            case 100:  //水
                ivPaymentType.setBackgroundResource(R.mipmap.water_rate);
                tvPaymentType.setText("水费");
                break;
            case 200:  //电
                ivPaymentType.setBackgroundResource(R.mipmap.electric);
                tvPaymentType.setText("电费");
                break;
            case 300:  //燃气
                ivPaymentType.setBackgroundResource(R.mipmap.icon_fire);
                tvPaymentType.setText("煤气费");
                break;
            case 400:
                finish();
                break;
        }
    }

    /**
     * 查询户号详情
     */
    private void getAccountDetail(String userid, String account, String token) {
        // Codes other than 200 and 500 change nothing on screen.
        ObserverOnNextListener<BaseHttpResult<AccountDetailInfo>> onNextListener = result -> {
            switch (result.getCode()) {
                case 200:
                    tvMechanismName.setText(result.getData().getPicoid());
                    tvAccountId.setText(result.getData().getAccount());
                    // The sign of money decides which field shows it. A value of -30 shows 0.00 as
                    // the balance and 30 as the amount to pay, while 30 shows 30 as the balance
                    // and 0.00 to pay. Zero takes the second branch.
                    if (result.getData().getMoney() < 0) {
                        tvMoney.setText("0.00");
                        tvPay.setText(String.valueOf(Math.abs(result.getData().getMoney())));
                    } else {
                        tvMoney.setText(String.valueOf(Math.abs(result.getData().getMoney())));
                        tvPay.setText("0.00");
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getAccountDetail(new MyObserver<>(this, onNextListener), userid, account, token);
    }

    /**
     * Static launcher called by FeeAccountCreateActivity after a successful bind, with the type
     * and account it submitted.
     */
    public static void show(Activity activity, int type, String account) {
        Intent intent = new Intent(activity, FeeDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("account", account);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.btn_submit, R.id.rl_alipay, R.id.rl_wechat, R.id.rl_union})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_alipay:
                // Each payment row sets its own PAY_TYPE and lights only its own icon, so exactly
                // one of the two icons shows as selected.
                PAY_TYPE = 0;
                ivAlipay.setBackgroundResource(R.mipmap.icon_pitch_on);
                ivWechar.setBackgroundResource(R.mipmap.icon_pitch_off);
                ivUnion.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            case R.id.rl_wechat:
                PAY_TYPE = 1;
                ivAlipay.setBackgroundResource(R.mipmap.icon_pitch_off);
                ivWechar.setBackgroundResource(R.mipmap.icon_pitch_on);
                ivUnion.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            case R.id.rl_union:
                // The union row only shows a toast and leaves PAY_TYPE and the icons unchanged.
                ToastUtils.showToast("银联暂未开放");
                break;
        }
    }
}

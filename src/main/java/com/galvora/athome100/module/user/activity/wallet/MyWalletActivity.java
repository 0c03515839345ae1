/*
 * Shows the stored user's balance and links to the record history, withdrawal and a help page.
 * initUserBalance fetches the balance in initData2 and again in every onResume, so returning from
 * another screen, such as withdrawal, reloads it. A successful reply both shows the balance and
 * stores the text in balance, and the submit button passes that field to WithdrawActivity.
 */
package com.galvora.athome100.module.user.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.module.web.WebAtHomeActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_view_history)
    LinearLayout llViewHistory;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_problem)
    LinearLayout llProblem;
    private String userid;
    /**
     * Last balance string from the server; null until the first successful reply, and this is the
     * value handed to WithdrawActivity.
     */
    private String balance;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        initUserBalance(userid,"100000","sampleapp");
    }

    /**
     * 获取用户账号余额
     *
     */
    private void initUserBalance(String userid, String wxcode, String token) {
        // Code 200 copies the balance into the field and the text view; code 500 toasts the server
        // message; other codes change nothing.
        ObserverOnNextListener<BaseHttpResult<DataBean>> onNextListener = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> bean) {
                switch (bean.getCode()) {
                    case 200:
                        balance = bean.getData().getBalance();
                        tvMoney.setText(bean.getData().getBalance());
                        break;
                    case 500:
                        ToastUtils.showToast(bean.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getUserBalance(new MyObserver<BaseHttpResult<DataBean>>(this, onNextListener),userid,wxcode,token);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    public static void show(Activity activity){
        activity.startActivity(new Intent(activity,MyWalletActivity.class));
        UIUtils.startAnim(activity);
    }

    /**
     * One handler serves all five clickable ids. The help row and its text both open the same help
     * page, with the user id appended as a query parameter.
     */
    @OnClick({R.id.ll_back, R.id.ll_view_history, R.id.tv_problem,R.id.btn_submit,R.id.ll_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_view_history:
                AccountRecordingActivity.show(this);
                break;
            case R.id.btn_submit:
                // Passes the cached balance, which is still null if no reply has arrived yet.
                WithdrawActivity.show(this,balance);
                break;
            case R.id.tv_problem:
            case R.id.ll_problem:
                WebAtHomeActivity.show(this," http://www.service.example/h5/question/help_question.html?openid="+userid);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUserBalance(userid,"100000","sampleapp");
    }
}

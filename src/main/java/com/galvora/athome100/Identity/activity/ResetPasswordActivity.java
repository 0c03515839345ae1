/*
 * Password reset screen where the user enters a phone number, a new password twice and a six-digit
 * code. The code can be requested through tvObtain, which then counts down for 60 seconds.
 * onViewClicked checks the input and then calls obtainCode or updatePwd. Both send their request
 * through ApiMethods, wrapped in a ProgressObserver, and react to the result code in a listener.
 * On a 200 reset result the server message is shown and the screen closes; the phone number and
 * the new password are both sent as MD5 hashes.
 */
package com.galvora.athome100.Identity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.CountDownTimerUtils;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_obtain)
    TextView tvObtain;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_validate)
    EditText edValidate;

    private CountDownTimerUtils mCountDownTimerUtils;
    private String title;
    private String phoneNum, pwd, pwdSubmit, validatecode;
    @BindView(R.id.ed_pwd_subnmit)
    EditText edPwdSubnmit;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // A countdown of 60000 ms with 1000 ms ticks runs on tvObtain after a code request
        // succeeds.
        mCountDownTimerUtils = new CountDownTimerUtils(tvObtain, 60000, 1000);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(R.string.text_resetpwd_go);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    /**
     * Starts this screen with a title extra and applies the UIUtils transition after
     * startActivity.
     */
    public static void show(Activity activity, String title) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.tv_obtain, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_obtain:
                phoneNum = edPhone.getText().toString().trim();
                if (CommonUtils.isMobile(phoneNum)) {
                    // Disabled until the request finishes; the listener enables it again in every
                    // branch, and onError does the same when the request fails.
                    tvObtain.setEnabled(false);
                    obtainCode(phoneNum);
                } else {
                    ToastUtils.showToast("请输入正确的电话号码");
                }
                break;
            case R.id.btn_submit:
                phoneNum = edPhone.getText().toString().trim();
                pwd = edPwd.getText().toString().trim();
                pwdSubmit = edPwdSubnmit.getText().toString().trim();
                validatecode = edValidate.getText().toString().trim();

                if (CommonUtils.isMobile(phoneNum)) {
                    // Both password entries must be non-empty and identical. For example, "abc"
                    // and "abd" fail here with the complete-password toast, even when the code is
                    // valid.
                    if (!TextUtils.isEmpty(pwd) && pwd.equals(pwdSubmit)) {
                        if (!TextUtils.isEmpty(validatecode) && validatecode.length() == 6) {
                            // The phone number is hashed here as well as the password. The code is
                            // parsed to an int, so "001234" goes out as 1234.
                            updatePwd(CommonUtils.md5(phoneNum), Integer.parseInt(validatecode), CommonUtils.md5(pwd));
                        } else {
                            ToastUtils.showToast("请输入正确的验证码");
                        }
                    } else {

                        ToastUtils.showToast("请完善密码");

                    }
                } else {
                    ToastUtils.showToast("请输入正确的电话号码");
                }
                break;
        }
    }

    private void updatePwd(String phone, int code, String password) {
        // Receives the typed BaseHttpResult<DataBean>; only codes 200 and 500 produce a toast, and
        // only 200 closes the screen.
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> result) {
                int i = result.getCode();
                if (i == 200) {
                    ToastUtils.showToast(result.getMessage());
                    finish();
                } else if (i == 500) {
                    ToastUtils.showToast(result.getMessage());

                }
            }
        };
        // The ProgressObserver is tied to this activity and passes results to the listener.
        ApiMethods.doUpdatePwd(new ProgressObserver<>(ResetPasswordActivity.this, listener), phone, code, password, "100000", "exampleapp");

    }

    private void obtainCode(String phonenum) {
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> result) {
                int code = result.getCode();
                // Every branch enables tvObtain again. A 200 result also starts the countdown, a
                // 500 result shows a fixed rate-limit toast instead of the server message, and
                // other codes stay silent.
                if (code == 200) {
                    //开始倒计时
                    mCountDownTimerUtils.start();
                    tvObtain.setEnabled(true);
                    ToastUtils.showToast(result.getMessage());
                } else if (code == 500) {
                    tvObtain.setEnabled(true);
                    ToastUtils.showToast("请勿频繁获取验证码，请稍后再试");
                } else {
                    tvObtain.setEnabled(true);
                }
            }
        };
        // Enables tvObtain again when the request fails, after the ProgressObserver's own onError
        // handling, so the user can retry.
        ApiMethods.sendIndetifyCode(new ProgressObserver<BaseHttpResult<DataBean>>(ResetPasswordActivity.this, listener) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvObtain.setEnabled(true);
            }
        }, phonenum, "100000", "exampleapp");

    }
}

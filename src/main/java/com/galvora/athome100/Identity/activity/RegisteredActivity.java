/*
 * Registration screen where the user enters a phone number, a password, a six-digit code and an
 * optional reference number. The submit button can be clicked only after the user ticks the
 * agreement toggle. Requesting a code starts a 60-second countdown on the obtain view. Every bound
 * click reaches onViewClicked, which checks the input and then calls obtainCode or registered.
 * Each of these sends a request through ApiMethods, wrapped in a ProgressObserver, and reacts to
 * the result code in a listener; the password is sent as its MD5 hash, and a 200 registration
 * result closes the screen.
 */
package com.galvora.athome100.Identity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.module.web.WebAtHomeActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.CountDownTimerUtils;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;

public class RegisteredActivity extends BaseActivity {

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
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_view_agree)
    TextView tvViewAgree;
    @BindView(R.id.ed_floor_no)
    EditText edFloorNo;
    /**
     * Agreement state. It starts false, so submit begins grey and unclickable until the agreement
     * row is tapped.
     */
    private boolean isagree = false;
    private String title;
    /**
     * Read again from the edit texts on each click that needs them, so they always hold the latest
     * trimmed input; referenceno is sent unchecked, even when empty.
     */
    private String phoneNum, pwd, validatecode, referenceno;

    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // 60000 ms in total with 1000 ms ticks, which gives a 60-step countdown shown on tvObtain.
        mCountDownTimerUtils = new CountDownTimerUtils(tvObtain, 60000, 1000);

        // The title comes from the extra that show() puts on the intent.
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // Applies the look that matches isagree; the agreement-row case in onViewClicked switches
        // between the same two styles.
        if (isagree) {
            btnSubmit.setBackgroundResource(R.drawable.shape_primary_oval_big);
            btnSubmit.setTextColor(getResources().getColor(R.color.colorMainFontBlack));
            ivAgree.setBackgroundResource(R.mipmap.icon_submit_do);
            btnSubmit.setClickable(true);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.shape_grey_oval_big);
            btnSubmit.setTextColor(getResources().getColor(R.color.colorFontGrey));
            btnSubmit.setClickable(false);
            ivAgree.setBackgroundResource(R.mipmap.icon_submit);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    /**
     * Entry point for callers: it passes the title as an intent extra, then applies the UIUtils
     * transition once the activity has been started.
     */
    public static void show(Activity context, String title) {
        Intent intent = new Intent(context, RegisteredActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }

    @OnClick({R.id.ll_back, R.id.tv_obtain, R.id.btn_submit, R.id.ll_agree, R.id.tv_view_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_obtain:
                phoneNum = edPhone.getText().toString().trim();
                if (CommonUtils.isMobile(phoneNum)) {
                    // Disabled before the request so further taps can't send more requests;
                    // obtainCode's listener, or its onError, enables the view again.
                    tvObtain.setEnabled(false);
                    obtainCode(phoneNum);
                } else {
                    ToastUtils.showToast("请输入正确的电话号码");
                }

                break;
            case R.id.btn_submit:

                phoneNum = edPhone.getText().toString().trim();
                pwd = edPwd.getText().toString().trim();
                validatecode = edValidate.getText().toString().trim();
                referenceno = edFloorNo.getText().toString().trim();
                // The checks run in a fixed order: phone, then password, then code, and only the
                // first one that fails shows a toast. Example: a valid phone with password "abc"
                // and code "12345" stops at the code check, because its length is 5 and not 6.
                if (CommonUtils.isMobile(phoneNum)) {
                    if (!TextUtils.isEmpty(pwd)) {
                        if (!TextUtils.isEmpty(validatecode) && validatecode.length() == 6) {
                            // The password is hashed before it is sent. The code is sent as an
                            // int, so "012345" goes out as 12345.
                            registered(phoneNum, CommonUtils.md5(pwd), Integer.parseInt(validatecode), referenceno);
                        } else {
                            ToastUtils.showToast("请输入正确的验证码");
                        }
                    } else {

                        ToastUtils.showToast("请输入密码");

                    }
                } else {
                    ToastUtils.showToast("请输入正确的电话号码");
                }
                break;
            case R.id.ll_agree:
                // Flips isagree and switches submit between grey and unclickable and highlighted
                // and clickable, with the matching check icon.
                if (isagree) {
                    btnSubmit.setBackgroundResource(R.drawable.shape_grey_oval_big);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorFontGrey));

                    ivAgree.setBackgroundResource(R.mipmap.icon_submit);
                    btnSubmit.setClickable(false);
                    isagree = false;
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.shape_primary_oval_big);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorMainFontBlack));

                    ivAgree.setBackgroundResource(R.mipmap.icon_submit_do);
                    btnSubmit.setClickable(true);
                    isagree = true;
                }
                break;
            case R.id.tv_view_agree:
                WebAtHomeActivity.show(this, " http://www.homeservice.example/ath_h5/agreement/user_agreement.html");
                break;
        }
    }


    private void registered(String phonenum, String password, int code, String referenceno) {
        // Only codes 200 and 500 are handled; any other code leaves the screen open and shows no
        // message.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            int i = result.getCode();
            if (i == 200) {
                ToastUtils.showToast(result.getMessage());
                finish();
            }else if (i==500){
                ToastUtils.showToast(result.getMessage());

            }
        };

        // The ProgressObserver is built with this activity and passes each result on to the
        // listener.
        ApiMethods.doRegister(new ProgressObserver<>(RegisteredActivity.this, listener), phonenum, password, code, "100000", "exampleapp", referenceno);

    }

    private void obtainCode(String phonenum) {
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            int i = result.getCode();
            // On success the countdown starts on tvObtain and the server message is shown.
            if (i == 200) {
                //开始倒计时
                mCountDownTimerUtils.start();
                tvObtain.setEnabled(true);
                ToastUtils.showToast(result.getMessage());
            } else if (i == 500) {
                tvObtain.setEnabled(true);
                ToastUtils.showToast("请勿频繁获取验证码，请稍后再试");
            } else {
                tvObtain.setEnabled(true);
            }
        };

        // onError is overridden so that a failed request enables tvObtain again; calling
        // super.onError first keeps the ProgressObserver's own error handling.
        ApiMethods.sendIndetifyCode(new ProgressObserver<BaseHttpResult>(RegisteredActivity.this, listener) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvObtain.setEnabled(true);
            }
        }, phonenum, "100000", "exampleapp");

    }

}

/*
 * Runs the login screen: it animates the background, logo and form into view, then sends either a
 * password login, with phone and password passed through CommonUtils.md5, or an SMS-code login, as
 * loginwat chooses. A successful response is written to shared preferences and starts two things
 * side by side: the IM registration or login, and a button-shrink animation chained into a
 * progress-bar animation. When that chain ends, the push alias is set from the hashed phone and
 * the user is sent on according to isCerified, which the response callback stored earlier.
 */
package com.galvora.athome100.Identity.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.LoginInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.PengkaiInterpolator;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.utils.jpush.TagAliasOperatorHelper;
import com.galvora.athome100.widget.CountDownTime;

/**
 * 登录界面
 */

public class LoginActivity extends AppCompatActivity {


    /**
     * Fields in this block are filled by the generated binding during ButterKnife.bind in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.tv_resetpwd_jump)
    TextView tvResetpwdJump;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.cv_login_box)
    CardView cvLoginBox;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_login_way)
    TextView tvLoginWay;
    @BindView(R.id.ed_validate)
    EditText edValidate;
    @BindView(R.id.ll_validate)
    LinearLayout llValidate;
    @BindView(R.id.btn_validate)
    Button btnValidate;

    /**
     * One fade from transparent to opaque over 1000 ms, shared by the background and logo images.
     */
    private AlphaAnimation alphaAnimation;

    private float mWidth, mHeight;//获取按钮的高度和宽度

    private String phone;//用户手机号
    private String pwd;//用户密码
    private String validatecode;//验证码
    /**
     * Real-name flag copied from the login response; besides choosing the stored neeed_cerified
     * value it is read again when the progress animation ends to pick the next screen, so it is
     * set before inputAnimator starts.
     */
    private int isCerified;//用户是否实名认证
    /**
     * Caller tag from the "type" extra, default 1; the back row uses it to decide where to return.
     */
    private int type;
    private String title;
    /**
     * Sixty-second countdown on the send-code button, ticking once a second; it is started only
     * when the code request answers 200.
     */
    private CountDownTime count;

    /**
     * The login button treats any value but 0 as code login, while the toggle only ever writes 0
     * or 1.
     */
    private int loginwat = 0;//登录方式，0：密码登录，1：验证码登录

    /**
     * Binding has to come first because the countdown and every animation below use bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        count = new CountDownTime(60 * 1000, 1000, btnValidate);
        cvLoginBox.setAlpha(0.7f);
        type = getIntent().getIntExtra("type", 1);
        alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(1000);
        // Fill-after keeps both images fully opaque after the fade instead of dropping back.
        alphaAnimation.setFillAfter(true);
        ivBg.setAlpha(1.0f);
        ivLogo.setAlpha(1.0f);
        ivBg.setAnimation(alphaAnimation);
        ivLogo.setAnimation(alphaAnimation);
        alphaAnimation.start();
        // The card drops in from above while the login row and the reset link rise from below, all
        // running 1000 ms at once.
        showAnim(cvLoginBox);
        showAnimOther(rlLogin);
        showAnimOther(tvResetpwdJump);
    }

    //从下方滑入的动画
    private void showAnimOther(View view) {
        // Starts 1500 px below and ends at the view's current translationY, so any offset the view
        // already has stays its resting place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 1500, view.getTranslationY());
        animator.setDuration(1000);
        animator.start();
    }

    //登录框动画
    private void showAnim(View view) {
        // Keyframes -500, 80, 20, 0: the card falls from 500 px above, overshoots 80 px below its
        // place, comes back to 20 and settles at 0, spread over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -500, 80, 20, 0);
        animator.setDuration(1000);
        animator.start();
    }


    /**
     * Starts this screen with the title and type extras, then runs UIUtils.startAnim2 on the
     * calling activity; type 1 or 3 makes the back row return to LoginMainACtivity, type 2 to
     * HomeActivity.
     */
    public static void show(Activity context, String title, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
        UIUtils.startAnim2(context);
    }

    /**
     * One handler for all five clickable views, dispatched on view id; the generated binding
     * forwards each of their clicks here.
     */
    @OnClick({R.id.ll_back, R.id.tv_resetpwd_jump, R.id.btn_login, R.id.tv_login_way, R.id.btn_validate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回上一页
                // A type other than 1, 2 or 3 leaves the back row doing nothing.
                switch (type) {
                    case 1://登录页面
                        LoginMainACtivity.show(LoginActivity.this);
                        finish();
                        break;
                    case 2:
                        // Type 2 returns to HomeActivity with argument 3 rather than to the login
                        // start page.
                        HomeActivity.show(LoginActivity.this, 3);
                        finish();
                        break;
                    case 3:
                        LoginMainACtivity.show(LoginActivity.this);
                        finish();
                        break;
                }
                break;
            case R.id.tv_resetpwd_jump://找回密码
                ResetPasswordActivity.show(this, getString(R.string.text_resetpwd_go));
                break;
            case R.id.btn_login:
                // The phone field is read again on each press, so the later push alias uses the
                // number last read here or by the send-code button.
                phone = edPhone.getText().toString().trim();//获取用户手机号
                if (loginwat == 0) {//使用密码登录
                    pwd = edPwd.getText().toString().trim();//获取用户密码
                    // Both phone and password go to the server as md5 digests; the same hashed
                    // phone is later stored as user_id.
                    doLogin(CommonUtils.md5(phone), CommonUtils.md5(pwd));
                } else {//使用验证码登录
                    validatecode = edValidate.getText().toString().trim();
                    // Example: "12345" is refused with a toast, while "123456" or anything longer
                    // is sent; on this path the phone goes unhashed.
                    if (!TextUtils.isEmpty(validatecode) && validatecode.length() >= 6) {
                        doLoginByCode(phone, validatecode);
                    } else {
                        ToastUtils.showToast("请填写正确的验证码");
                    }
                }
                break;
            case R.id.tv_login_way:
                // Switching hides one input row and shows the other, and the link text then names
                // the mode the next tap switches to.
                if (loginwat == 0) {
                    llPwd.setVisibility(View.GONE);
                    llValidate.setVisibility(View.VISIBLE);
                    loginwat = 1;
                    tvLoginWay.setText("使用手机号码登录");
                } else {
                    llPwd.setVisibility(View.VISIBLE);
                    llValidate.setVisibility(View.GONE);
                    loginwat = 0;
                    tvLoginWay.setText("使用手机验证码登录");
                }
                break;
            case R.id.btn_validate:
                phone = edPhone.getText().toString().trim();
                // The code request is sent only if CommonUtils.isMobile accepts the trimmed phone;
                // otherwise a toast asks for a correct number.
                if (CommonUtils.isMobile(phone)) {
                    obtainCode(phone);
                } else {
                    ToastUtils.showToast("请输入正确的电话号码");

                }
                break;
        }
    }

    /**
     * Asks the server to send a code to phone through a ProgressObserver; on 200 the countdown
     * starts and the server message is shown, on 500 a "too frequent" toast appears, and any other
     * code is ignored.
     */
    private void obtainCode(String phone) {
        //发送验证码
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    count.start();
                    ToastUtils.showToast(result.getMessage());
                    break;
                case 500:
                    ToastUtils.showToast("请勿频繁获取验证码，请稍后再试");
                    break;
            }
        };
        ApiMethods.sendIndetifyCode(new ProgressObserver<BaseHttpResult>(this, listener), phone, "100000", "daojia100");
    }

    /**
     * Returns true for the back key so it never reaches the default handling; the back row in
     * onViewClicked is the screen's own way back, and every other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //这里重写返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 验证码登录接口调用方法
     *
     * @param phone
     * @param code
     */
    private void doLoginByCode(String phone, String code) {
        //接口回调
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            // Only 200 and 500 are handled; any other code leaves the screen as it is with no
            // message.
            switch (result.getCode()) {
                case 200:
                    //成功
                    isCerified = ((LoginInfo) result.getData()).getIs_realname();
                    // Each profile value from the response is stored under its own key, and the IM
                    // account and token keys are overwritten with empty strings on every login.
                    SharedPreferencesUtil.putString(LoginActivity.this, "img_url", ((LoginInfo) result.getData()).getHeader_imgurl());
                    SharedPreferencesUtil.putInt(LoginActivity.this, "realname_cnt", ((LoginInfo) result.getData()).getRealname_cnt());
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_phone", ((LoginInfo) result.getData()).getTel());
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_name", ((LoginInfo) result.getData()).getName());
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_sex", ((LoginInfo) result.getData()).getSex());
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_pwd", ((LoginInfo) result.getData()).getPassword());
                    SharedPreferencesUtil.putString(LoginActivity.this, "im_account", "");
                    SharedPreferencesUtil.putString(LoginActivity.this, "im_token", "");

                    // A real-name value other than 0 or 1 keeps whatever neeed_cerified was stored
                    // before.
                    switch (isCerified) {
                        case 0://未实名认证
                            SharedPreferencesUtil.putBoolean(LoginActivity.this, "neeed_cerified", true);
                            break;
                        case 1://已认证
                            SharedPreferencesUtil.putBoolean(LoginActivity.this, "neeed_cerified", false);
                            break;
                    }
                    // The phone is hashed here so that user_id is md5(phone) on both login paths,
                    // matching the account that doLogin stores.
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_id", CommonUtils.md5(phone));//保存用户id
                    SharedPreferencesUtil.putBoolean(LoginActivity.this, "need_login", false);
                    // The measured width drives the shrink animation; for a 600 px wide button
                    // both side margins end at 600 px.
                    mWidth = btnLogin.getMeasuredWidth();
                    mHeight = btnLogin.getMeasuredHeight();
                    inputAnimator(btnLogin, mWidth, mHeight);
                    //注册或登录极光IM
                    if (!SharedPreferencesUtil.getBoolean(this, "is_register_jpush", false)) {
                        // The IM username is the phone from the response with a fixed password
                        // string; registration is attempted on each login until is_register_jpush
                        // is stored as true.
                        doRegisterJpush(((LoginInfo) result.getData()).getTel(), "123456");
                    } else {
                        doLoginJpush(((LoginInfo) result.getData()).getTel(), "123456");
                    }
                    break;
                case 500:
                    //服务器失败
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // Sent through MyObserver with the raw phone and code plus three fixed string arguments.
        ApiMethods.doLoginByCode(new MyObserver<BaseHttpResult>(this, listener), phone, code, "100000", "daojia100", "100100");
    }

    /**
     * 登录接口调用函数
     *
     * @param account  手机号
     * @param password 密码
     */
    private void doLogin(String account, String password) {
        //接口回调
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            // Same handling as doLoginByCode except for how user_id is produced.
            switch (result.getCode()) {
                case 200:
                    //成功
                    isCerified = ((LoginInfo) result.getData()).getIs_realname();
                    SharedPreferencesUtil.putString(LoginActivity.this, "img_url", ((LoginInfo) result.getData()).getHeader_imgurl());
                    SharedPreferencesUtil.putInt(LoginActivity.this, "realname_cnt", ((LoginInfo) result.getData()).getRealname_cnt());
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_phone", ((LoginInfo) result.getData()).getTel());
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_name", ((LoginInfo) result.getData()).getName());
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_sex", ((LoginInfo) result.getData()).getSex());
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_pwd", ((LoginInfo) result.getData()).getPassword());
                    SharedPreferencesUtil.putString(LoginActivity.this, "im_account", "");
                    SharedPreferencesUtil.putString(LoginActivity.this, "im_token", "");

                    switch (isCerified) {
                        case 0://未实名认证
                            SharedPreferencesUtil.putBoolean(LoginActivity.this, "neeed_cerified", true);
                            break;
                        case 1://已认证
                            SharedPreferencesUtil.putBoolean(LoginActivity.this, "neeed_cerified", false);
                            break;
                    }
                    // account is already md5(phone) from the button handler, so it is stored
                    // without further hashing.
                    SharedPreferencesUtil.putString(LoginActivity.this, "user_id", account);//保存用户id
                    SharedPreferencesUtil.putBoolean(LoginActivity.this, "need_login", false);
                    mWidth = btnLogin.getMeasuredWidth();
                    mHeight = btnLogin.getMeasuredHeight();
                    inputAnimator(btnLogin, mWidth, mHeight);
                    //注册或登录极光IM
                    if (!SharedPreferencesUtil.getBoolean(this, "is_register_jpush", false)) {
                        doRegisterJpush(((LoginInfo) result.getData()).getTel(), "123456");
                    } else {
                        doLoginJpush(((LoginInfo) result.getData()).getTel(), "123456");
                    }
                    break;
                case 500:
                    //服务器失败
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doLogin(new MyObserver<>(this, listener), account, password, "100000", "daojia100", "100100");

    }


    /**
     * 极光im账号注册
     *
     * @param phone
     * @param pwd
     */
    private void doRegisterJpush(String phone, String pwd) {
        // Response 0 marks registration done and logs in; 898001 also goes on to log in but leaves
        // the flag unset, so the next login tries registering again; any other code stops without
        // logging in.
        JMessageClient.register(phone, pwd, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    SharedPreferencesUtil.putBoolean(LoginActivity.this, "is_register_jpush", true);
                    doLoginJpush(phone, pwd);
                } else if (responseCode == 898001) {
                    doLoginJpush(phone, pwd);
                }
            }
        });
    }

    /**
     * 极光ID登录
     *
     * @param phone
     * @param pwd
     */
    private void doLoginJpush(String phone, String pwd) {
        //用户登录
        JMessageClient.login(phone, pwd, new BasicCallback() {
            // The IM login result is ignored, so a failure here does not stop the screen from
            // moving on.
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
    }

    /**
     * 登录按钮收缩动画
     *
     * @param view
     * @param mWidth
     * @param mHeight
     */
    private void inputAnimator(final View view, float mWidth, float mHeight) {
        // Margins and scaleX change together over 500 ms with ease-in-out timing, squeezing the
        // button toward a narrow shape.
        AnimatorSet set = new AnimatorSet();
        ValueAnimator animator = ValueAnimator.ofFloat(0, mWidth);
        animator.addUpdateListener(valueAnimator -> {
            // Each frame sets both side margins to the current value and reapplies the params;
            // with mWidth 600 the margins are 300 each at the midpoint. The cast needs the parent
            // layout to give the button margin layout params.
            float currtnetValue = (float) valueAnimator.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            //左右边距随动画值增大，控件随之收窄
            params.rightMargin = params.leftMargin = (int) currtnetValue;
            view.setLayoutParams(params);
        });
        // Targets the btnLogin field directly, whatever view is passed in.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(btnLogin, "scaleX", 1f, 0.5f);
        set.setDuration(500);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.playTogether(animator, animator2);
        set.start();
        // A listener added right after start still gets the end callback, since the set cannot
        // finish before this UI-thread call returns.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the progress bar takes over while the button becomes invisible but
                // keeps its layout space.
                progressBar.setVisibility(View.VISIBLE);
                progressAnimator(progressBar);
                btnLogin.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void progressAnimator(View view) {
        // The progress bar grows from half to full size in both axes over 2000 ms with
        // PengkaiInterpolator, so navigation comes about 2.5 s after the success response.
        PropertyValuesHolder animator = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f);
        PropertyValuesHolder animator2 = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f);

        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(view, animator, animator2);
        animator3.setDuration(2000);
        animator3.setInterpolator(new PengkaiInterpolator());
        animator3.start();
        animator3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Push alias action 2 with the md5 of the phone field, the same digest stored as
                // user_id; the sequence comes from the helper's static field.
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBean.action = 2;
                tagAliasBean.alias = CommonUtils.md5(phone);
                tagAliasBean.isAliasAction = true;
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);

                ToastUtils.showToast("登录成功");
                // Real-name flag 0 opens AddAddressActivity and 1 opens HomeActivity with 1; any
                // other value shows the toast but stays on this screen.
                switch (isCerified) {
                    case 0://未实名认证
                        AddAddressActivity.show(LoginActivity.this);
                        finish();
                        break;
                    case 1://已实名认证
                        HomeActivity.show(LoginActivity.this, 1);
                        finish();
                        break;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}

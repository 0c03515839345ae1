/*
 * Shows the entry screen before login: the background and logo fade in over 1000 ms, and three
 * links lead to password login, to HomeActivity without logging in, or to registration.
 */
package com.galvora.athome100.Identity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.utils.UIUtils;

/**
 * 登录页面
 */

public class LoginMainACtivity extends Activity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.btn_login_jump)
    Button btnLoginJump;
    @BindView(R.id.tv_registered_jump)
    TextView tvRegisteredJump;
    @BindView(R.id.tv_jumpintomain)
    TextView tvJumpintomain;

    private AlphaAnimation alphaAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main_activity);
        ButterKnife.bind(this);
        alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(1000);
        // Fill-after keeps both images fully shown once the shared fade ends.
        alphaAnimation.setFillAfter(true);
        ivBg.setAlpha(1.0f);
        ivLogo.setAlpha(1.0f);
        ivBg.setAnimation(alphaAnimation);
        ivLogo.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    /**
     * Starts this screen, then runs UIUtils.startAnim on the caller; LoginActivity's back row
     * returns here for type 1 or 3.
     */
    public static void show(Activity context) {
        context.startActivity(new Intent(context, LoginMainACtivity.class));
        UIUtils.startAnim(context);
    }

    @OnClick({R.id.btn_login_jump, R.id.tv_jumpintomain, R.id.tv_registered_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens LoginActivity with type 1 so its back row comes back here, then finishes this
            // screen.
            case R.id.btn_login_jump://登录
                LoginActivity.show(this, getString(R.string.text_login),1);
                finish();
                break;
            // Enters HomeActivity with argument 1 without any login and finishes this screen.
            case R.id.tv_jumpintomain://游客先看看
                HomeActivity.show(this,1);
                finish();
                break;
            // Registration opens without finishing this screen, so going back from it returns
            // here.
            case R.id.tv_registered_jump://注册
                RegisteredActivity.show(this, getString(R.string.text_registered_go));
                break;
        }
    }
}

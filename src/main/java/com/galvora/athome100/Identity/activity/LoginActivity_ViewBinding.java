/*
 * Connects LoginActivity to its layout: the constructor looks up each required view by id, casts
 * it to the field's type and assigns it to the activity. For the five clickable views it also
 * attaches a debouncing listener that forwards to onViewClicked. It keeps those five views so
 * unbind can detach their listeners, and unbind clears the activity's fields; it can run only
 * once, after which target is null.
 */
package com.galvora.athome100.Identity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View llBackClickView;
  private View tvResetpwdJumpClickView;
  private View btnLoginClickView;
  private View tvLoginWayClickView;
  private View btnValidateClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a click arriving before the
    // previous one has been handled and reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are looked up and cast in one call.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resetpwd_jump, "field 'tvResetpwdJump' and method 'onViewClicked'");
    target.tvResetpwdJump = Utils.castView(view, R.id.tv_resetpwd_jump, "field 'tvResetpwdJump'", TextView.class);
    tvResetpwdJumpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.cvLoginBox = Utils.findRequiredViewAsType(source, R.id.cv_login_box, "field 'cvLoginBox'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_way, "field 'tvLoginWay' and method 'onViewClicked'");
    target.tvLoginWay = Utils.castView(view, R.id.tv_login_way, "field 'tvLoginWay'", TextView.class);
    tvLoginWayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edValidate = Utils.findRequiredViewAsType(source, R.id.ed_validate, "field 'edValidate'", EditText.class);
    target.llValidate = Utils.findRequiredViewAsType(source, R.id.ll_validate, "field 'llValidate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_validate, "field 'btnValidate' and method 'onViewClicked'");
    target.btnValidate = Utils.castView(view, R.id.btn_validate, "field 'btnValidate'", Button.class);
    btnValidateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; any of them read after
    // unbind is null.
    target.llBack = null;
    target.ivLogo = null;
    target.edPhone = null;
    target.edPwd = null;
    target.tvResetpwdJump = null;
    target.btnLogin = null;
    target.ivBg = null;
    target.cvLoginBox = null;
    target.progressBar = null;
    target.rlLogin = null;
    target.llPwd = null;
    target.tvLoginWay = null;
    target.edValidate = null;
    target.llValidate = null;
    target.btnValidate = null;

    // Listeners are removed from the kept views so they stop calling into the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvResetpwdJumpClickView.setOnClickListener(null);
    tvResetpwdJumpClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvLoginWayClickView.setOnClickListener(null);
    tvLoginWayClickView = null;
    btnValidateClickView.setOnClickListener(null);
    btnValidateClickView = null;
  }
}

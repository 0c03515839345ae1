/*
 * Connects UserInfoActivity's fields to the views of its layout and routes clicks on seven rows to
 * onViewClicked. The constructor finds each view by id in the source view, casts it to the field's
 * type and, for clickable rows, keeps the view in a field of its own. unbind then clears the
 * target's fields, removes those listeners, and may run only once.
 */
package com.galvora.athome100.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null.
   */
  private UserInfoActivity target;

  /**
   * Kept, like the other view fields below, only so unbind can remove the click listener.
   */
  private View llBackView;

  private View rlCertifiedView;

  private View rlSexView;

  private View rlQrView;

  private View rlLogoutView;

  private View rlAwatarView;

  private View rlNubindView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and goes into the error if the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounces repeated clicks and passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certified, "field 'rlCertified' and method 'onViewClicked'");
    target.rlCertified = Utils.castView(view, R.id.rl_certified, "field 'rlCertified'", RelativeLayout.class);
    rlCertifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image is only bound; taps are handled by the rl_awatar row around it.
    target.ivAwatar = Utils.findRequiredViewAsType(source, R.id.iv_awatar, "field 'ivAwatar'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qr, "field 'rlQr' and method 'onViewClicked'");
    target.rlQr = Utils.castView(view, R.id.rl_qr, "field 'rlQr'", RelativeLayout.class);
    rlQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row is bound without a click handler.
    target.rlTel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_awatar, "field 'rlAwatar' and method 'onViewClicked'");
    target.rlAwatar = Utils.castView(view, R.id.rl_awatar, "field 'rlAwatar'", RelativeLayout.class);
    rlAwatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click handler.
    target.rlUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_nubind, "field 'rlNubind' and method 'onViewClicked'");
    target.rlNubind = Utils.castView(view, R.id.rl_nubind, "field 'rlNubind'", RelativeLayout.class);
    rlNubindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.llBack = null;
    target.rlCertified = null;
    target.ivAwatar = null;
    target.rlSex = null;
    target.rlQr = null;
    target.rlTel = null;
    target.rlLogout = null;
    target.tvSex = null;
    target.tvTel = null;
    target.rlAwatar = null;
    target.rlUserinfo = null;
    target.rlNubind = null;
    target.tvCode = null;

    // Each listener is removed before its view reference is cleared.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlCertifiedView.setOnClickListener(null);
    rlCertifiedView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlQrView.setOnClickListener(null);
    rlQrView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    rlAwatarView.setOnClickListener(null);
    rlAwatarView = null;
    rlNubindView.setOnClickListener(null);
    rlNubindView = null;
  }
}

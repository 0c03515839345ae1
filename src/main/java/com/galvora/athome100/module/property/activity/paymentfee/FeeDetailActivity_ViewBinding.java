/*
 * Binds the detail screen's views to the package-private fields of FeeDetailActivity. It forwards
 * clicks on the back area, the submit button and the three payment rows to the activity's
 * onViewClicked. The constructor does the lookups in layout order and keeps each clickable view.
 * unbind clears the fields and the listeners once, and a second unbind throws.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class FeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private FeeDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners of these five views.
   */
  private View llBackClick;
  private View btnSubmitClick;
  private View rlAlipayClick;
  private View rlWechatClick;
  private View rlUnionClick;

  @UiThread
  public FeeDetailActivity_ViewBinding(FeeDetailActivity target) {
    // Lookups start from the window's decor view, covering the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeDetailActivity_ViewBinding(final FeeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, or, for castView and
    // findRequiredViewAsType, if the view is not of the given class; the string is used in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    // All five listeners call the same onViewClicked, which tells them apart by view id.
    // Debouncing ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPaymentType = Utils.findRequiredViewAsType(source, R.id.iv_payment_type, "field 'ivPaymentType'", ImageView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_name, "field 'tvMechanismName'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    // The submit button gets a listener too, so its clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon views are plain fields without listeners; only their enclosing rows react to
    // clicks.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWechar = Utils.findRequiredViewAsType(source, R.id.iv_wechar, "field 'ivWechar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUnion = Utils.findRequiredViewAsType(source, R.id.iv_union, "field 'ivUnion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_union, "field 'rlUnion' and method 'onViewClicked'");
    target.rlUnion = Utils.castView(view, R.id.rl_union, "field 'rlUnion'", RelativeLayout.class);
    rlUnionClick = view;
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
    FeeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the guard even while the fields below are
    // still being reset.
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.llBack = null;
    target.ivPaymentType = null;
    target.tvPaymentType = null;
    target.tvMechanismName = null;
    target.tvAccountId = null;
    target.tvMoney = null;
    target.tvPay = null;
    target.edMoney = null;
    target.btnSubmit = null;
    target.ivAlipay = null;
    target.rlAlipay = null;
    target.ivWechar = null;
    target.rlWechat = null;
    target.ivUnion = null;
    target.rlUnion = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already null.
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
    rlAlipayClick.setOnClickListener(null);
    rlAlipayClick = null;
    rlWechatClick.setOnClickListener(null);
    rlWechatClick = null;
    rlUnionClick.setOnClickListener(null);
    rlUnionClick = null;
  }
}

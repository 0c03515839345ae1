/*
 * Connects PeersActivity's annotated fields and click handler to the views in the inflated layout,
 * then clears them again when the view is unbound. Each required view is looked up by id and cast
 * to its field type. The four clickable views get a debouncing listener that forwards to
 * onViewClicked, and unbind removes those listeners and nulls every field.
 */
package com.galvora.athome100.module.help.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class PeersActivity_ViewBinding implements Unbinder {
  private PeersActivity target;

  /**
   * References to the four clickable views are kept so unbind can detach their listeners.
   */
  private View llBackView;

  private View rlTimeSelecterView;

  private View rlCustomerView;

  private View submitView;

  @UiThread
  public PeersActivity_ViewBinding(PeersActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeersActivity_ViewBinding(final PeersActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here with an exception whose text names the
    // field, instead of failing later at first use.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener lets rapid repeated taps through only once, so one fast double tap
    // on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlPeersType = Utils.findRequiredViewAsType(source, R.id.tl_peers_type, "field 'tlPeersType'", TabLayout.class);
    target.edDestination = Utils.findRequiredViewAsType(source, R.id.ed_destination, "field 'edDestination'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time_selecter, "field 'rlTimeSelecter' and method 'onViewClicked'");
    target.rlTimeSelecter = Utils.castView(view, R.id.rl_time_selecter, "field 'rlTimeSelecter'", RelativeLayout.class);
    rlTimeSelecterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer, "field 'rlCustomer' and method 'onViewClicked'");
    target.rlCustomer = Utils.castView(view, R.id.rl_customer, "field 'rlCustomer'", RelativeLayout.class);
    rlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edRequire = Utils.findRequiredViewAsType(source, R.id.ed_require, "field 'edRequire'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPaymentHint = Utils.findRequiredViewAsType(source, R.id.tv_payment_hint, "field 'tvPaymentHint'", TextView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws, and the activity's view
   * fields and the click listeners are released after that.
   */
  @Override
  @CallSuper
  public void unbind() {
    PeersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tlPeersType = null;
    target.edDestination = null;
    target.tvTime = null;
    target.rlTimeSelecter = null;
    target.edNum = null;
    target.llDriver = null;
    target.tvNum = null;
    target.rlCustomer = null;
    target.edRequire = null;
    target.btnSubmit = null;
    target.tvPaymentHint = null;
    target.edPrice = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    rlTimeSelecterView.setOnClickListener(null);
    rlTimeSelecterView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

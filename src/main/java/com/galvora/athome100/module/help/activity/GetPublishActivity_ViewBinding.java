/*
 * Connects GetPublishActivity to its layout: each annotated field is found by id under a source
 * view and cast to its type, and the back row, time row and submit button are wired to
 * onViewClicked. The three clickable views are kept so unbind can detach their listeners after
 * nulling the activity's fields, and unbind may run only once.
 */
package com.galvora.athome100.module.help.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class GetPublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private GetPublishActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View llBackView;
  private View llTimeSelecterView;
  private View btnSubmitView;

  @UiThread
  public GetPublishActivity_ViewBinding(GetPublishActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPublishActivity_ViewBinding(final GetPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout missing
    // one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener passes a tap to onViewClicked but ignores taps that arrive before
    // that one is handled, so a quick double tap on submit yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edPayment = Utils.findRequiredViewAsType(source, R.id.ed_payment, "field 'edPayment'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_selecter, "field 'llTimeSelecter' and method 'onViewClicked'");
    target.llTimeSelecter = Utils.castView(view, R.id.ll_time_selecter, "field 'llTimeSelecter'", LinearLayout.class);
    llTimeSelecterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idFlowlayoutType = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_type, "field 'idFlowlayoutType'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPaymentPre = Utils.findRequiredViewAsType(source, R.id.ed_payment_pre, "field 'edPaymentPre'", EditText.class);
    target.rlPaymentPre = Utils.findRequiredViewAsType(source, R.id.rl_payment_pre, "field 'rlPaymentPre'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.edContent = null;
    target.edAddress = null;
    target.edPayment = null;
    target.tvTime = null;
    target.llTimeSelecter = null;
    target.idFlowlayoutType = null;
    target.btnSubmit = null;
    target.edName = null;
    target.edPhone = null;
    target.edPaymentPre = null;
    target.rlPaymentPre = null;

    // The kept views are still reachable after the fields are nulled, so their listeners are
    // removed here.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llTimeSelecterView.setOnClickListener(null);
    llTimeSelecterView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

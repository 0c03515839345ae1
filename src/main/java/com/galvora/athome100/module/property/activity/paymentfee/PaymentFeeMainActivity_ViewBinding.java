/*
 * Butterknife binder for PaymentFeeMainActivity. It finds the five bound views under the given
 * root, assigns them to the activity's fields, and sends clicks on ll_back, ll_payment_history and
 * rl_new_payment to onViewClicked. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind clears everything and throws if it is called a second time.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class PaymentFeeMainActivity_ViewBinding implements Unbinder {
  private PaymentFeeMainActivity target;

  private View view2131296652;

  private View view2131296737;

  private View view2131296906;

  @UiThread
  public PaymentFeeMainActivity_ViewBinding(PaymentFeeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentFeeMainActivity_ViewBinding(final PaymentFeeMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from the layout, with a message naming the
    // field, and the method too if clicks are bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296652 = view;
    // Debounced, so a burst of rapid taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title and rv_payment get no click handler, so they are not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_payment_history, "field 'llPaymentHistory' and method 'onViewClicked'");
    target.llPaymentHistory = Utils.castView(view, R.id.ll_payment_history, "field 'llPaymentHistory'", LinearLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rv_payment, "field 'rvPayment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_payment, "field 'rlNewPayment' and method 'onViewClicked'");
    target.rlNewPayment = Utils.castView(view, R.id.rl_new_payment, "field 'rlNewPayment'", RelativeLayout.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFeeMainActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.llPaymentHistory = null;
    target.rvPayment = null;
    target.rlNewPayment = null;

    // The listeners capture the activity, so they are cleared before the view references are
    // dropped.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
  }
}

/*
 * Connects PaymentListActivity's view fields to views found under a source view, and later undoes
 * that link. The one-argument constructor uses the window's decor view as the source. ll_back is
 * found, cast to LinearLayout, stored, and given a debouncing listener that calls
 * target.onViewClicked(). The tab, refresh and list views are looked up by id and type. unbind may
 * run only once: it clears the fields and the back listener, and a second call throws.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class PaymentListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null as its already-cleared
   * marker.
   */
  private PaymentListActivity target;

  /**
   * Kept so unbind can still remove the click listener after target.llBack has been set to null.
   */
  private View llBackView;

  @UiThread
  public PaymentListActivity_ViewBinding(PaymentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentListActivity_ViewBinding(final PaymentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tlPaymentType = Utils.findRequiredViewAsType(source, R.id.tl_payment_type, "field 'tlPaymentType'", TabLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rv_payment, "field 'rvPayment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tlPaymentType = null;
    target.srlRefresh = null;
    target.rvPayment = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

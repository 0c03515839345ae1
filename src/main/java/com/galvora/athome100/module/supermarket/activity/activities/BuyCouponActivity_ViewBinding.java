/*
 * Binds BuyCouponActivity's intro list, buy button and back row from a root view. Clicks on the
 * button and on the back row both go to the activity's onViewClicked(View), which has to branch on
 * the clicked view's id. unbind clears the three fields and detaches both listeners, and it may
 * run only once.
 */
package com.galvora.athome100.module.supermarket.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class BuyCouponActivity_ViewBinding implements Unbinder {
  private BuyCouponActivity target;

  private View btnBuyView;
  private View llBackView;

  @UiThread
  public BuyCouponActivity_ViewBinding(BuyCouponActivity target) {
    // The search starts at the window's decor view, so the activity's content must already be set
    // or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCouponActivity_ViewBinding(final BuyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.rvIntro = Utils.findRequiredViewAsType(source, R.id.rv_intro, "field 'rvIntro'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every lookup here, this throws if the id is missing from the layout or the view is not
    // the expected type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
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
    BuyCouponActivity target = this.target;
    // This guards against a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntro = null;
    target.btnBuy = null;
    target.llBack = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

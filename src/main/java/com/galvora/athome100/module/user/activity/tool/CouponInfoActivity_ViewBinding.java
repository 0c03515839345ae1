/*
 * Finds CouponInfoActivity's back view, list and swipe layout by id, assigns them to its fields,
 * and routes back-button clicks to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and detaches the click listener. The back view is
 * kept in a field so that unbind can reach it.
 */
package com.galvora.athome100.module.user.activity.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class CouponInfoActivity_ViewBinding implements Unbinder {
  private CouponInfoActivity target;

  /**
   * Holds the back view so that unbind can remove its listener.
   */
  private View view2131296652;

  @UiThread
  public CouponInfoActivity_ViewBinding(CouponInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponInfoActivity_ViewBinding(final CouponInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296652 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponInfoActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rvCoupon = null;
    target.srlRefresh = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}

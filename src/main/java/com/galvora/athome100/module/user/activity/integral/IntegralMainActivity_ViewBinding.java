/*
 * Connects IntegralMainActivity's annotated fields to the views in its layout and routes clicks on
 * the back row, sign row and record link to its onViewClicked. The one-argument constructor binds
 * against the window's decor view. The two-argument constructor performs each lookup and fails if
 * a required id is absent from the layout. unbind() undoes the binding once, nulling the
 * activity's nine view fields and detaching the three click listeners.
 */
package com.galvora.athome100.module.user.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class IntegralMainActivity_ViewBinding implements Unbinder {
  private IntegralMainActivity target;

  /**
   * Held only so unbind() can detach the three click listeners; the plain view fields need no
   * listener cleanup.
   */
  private View llBackView;
  private View llSignView;
  private View tvIntegralDetailView;

  @UiThread
  public IntegralMainActivity_ViewBinding(IntegralMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMainActivity_ViewBinding(final IntegralMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView, then castView, splits the lookup from the type check so the raw view can
    // also receive a listener; the string names the field and method in the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced forwarding: quick repeat taps are dropped before reaching onViewClicked, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIsSign = Utils.findRequiredViewAsType(source, R.id.tv_is_sign, "field 'tvIsSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_detail, "field 'tvIntegralDetail' and method 'onViewClicked'");
    target.tvIntegralDetail = Utils.castView(view, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
    tvIntegralDetailView = view;
    // The record link gets the same debounced forwarding, so all three clickable views share the
    // single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSignday = Utils.findRequiredViewAsType(source, R.id.tv_signday, "field 'tvSignday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMainActivity target = this.target;
    // Nulling target before clearing the fields makes any second call throw here instead of
    // touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvIntegral = null;
    target.tvIsSign = null;
    target.llSign = null;
    target.appBar = null;
    target.rvGoods = null;
    target.srlRefresh = null;
    target.tvIntegralDetail = null;
    target.tvSignday = null;

    // Listeners are removed from the held views after the activity's fields are nulled, so no
    // click can reach onViewClicked once unbinding finishes.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    tvIntegralDetailView.setOnClickListener(null);
    tvIntegralDetailView = null;
  }
}

/*
 * Binds CommunityRepairListActivity's list, refresh layout, back button and title fields to views
 * under a source view; the one-argument constructor uses the window's decor view. Only ll_back
 * gets a listener, which forwards taps to target.onViewClicked() through a debouncing wrapper.
 * unbind works once: it nulls the four fields, detaches the listener, and throws
 * IllegalStateException if called again.
 */
package com.galvora.athome100.module.property.activity.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class CommunityRepairListActivity_ViewBinding implements Unbinder {
  private CommunityRepairListActivity target;

  /**
   * Held separately so unbind can detach the listener after target.llBack has already been
   * cleared.
   */
  private View llBackView;

  @UiThread
  public CommunityRepairListActivity_ViewBinding(CommunityRepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityRepairListActivity_ViewBinding(final CommunityRepairListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a missing id or a view of the wrong class
    // fails at bind time rather than later.
    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityRepairListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that any later unbind call hits the check above instead of
    // touching the views again.
    this.target = null;

    target.rvRepair = null;
    target.srlRefresh = null;
    target.llBack = null;
    target.tvTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

/*
 * Connects a MyOrdersActivity to its order-list screen. The constructor finds the back button, tab
 * bar, list and refresh layout by id under a root view and stores them in the activity's fields,
 * throwing if any view is missing or of another type. Only the back button gets a click listener,
 * which calls the activity's onViewClicked(). unbind clears those fields and that listener, and
 * throws if called a second time.
 */
package com.galvora.athome100.module.order.my;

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

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  private View viewLlBack;

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // Clicks that arrive before the runnable posted by the previous handled click has run are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tlOrderType = Utils.findRequiredViewAsType(source, R.id.tl_order_type, "field 'tlOrderType'", TabLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersActivity target = this.target;
    // The target is nulled first, so a repeated unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tlOrderType = null;
    target.rvOrder = null;
    target.srlRefresh = null;

    // Removed so the back view no longer calls into the activity after unbind.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

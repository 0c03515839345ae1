/*
 * Binds the goods list, the countdown text and the back row of NinetyNineActivity from a root
 * view, and sends back-row clicks to the activity's no-argument onViewClicked, which closes the
 * screen. unbind, allowed only once, nulls these fields and removes the click listener.
 */
package com.galvora.athome100.module.supermarket.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class NinetyNineActivity_ViewBinding implements Unbinder {
  private NinetyNineActivity target;

  private View llBackView;

  @UiThread
  public NinetyNineActivity_ViewBinding(NinetyNineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NinetyNineActivity_ViewBinding(final NinetyNineActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView, so the activity's list and
    // timer fields are non-null after a successful bind.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped, because the bound method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NinetyNineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.tvTimer = null;
    target.llBack = null;

    // Detaching the listener removes the view's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

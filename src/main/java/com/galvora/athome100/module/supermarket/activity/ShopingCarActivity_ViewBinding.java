/*
 * Wires the shopping-cart screen's views into ShopingCarActivity's fields and routes their clicks
 * back to it, then undoes both on unbind. The constructor finds each view by id under a root view,
 * casts it to the field's type and stores it on the target. Five of the views (back, manager
 * toggle, select row, submit and delete) also get a click listener, and all five call the same
 * onViewClicked(View), so that method has to tell them apart by view id. unbind may run only once,
 * and after it the activity's view fields are null.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class ShopingCarActivity_ViewBinding implements Unbinder {
  private ShopingCarActivity target;

  /**
   * These are kept apart from the activity's fields so unbind can still detach each click listener
   * after those fields have been cleared.
   */
  private View llBackView;
  private View llShopingCardManagerView;
  private View llSelectedView;
  private View btnSubmitView;
  private View btnDeleteView;

  @UiThread
  public ShopingCarActivity_ViewBinding(ShopingCarActivity target) {
    // The window's decor view is the search root, so every id below must be somewhere in the
    // activity's content and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopingCarActivity_ViewBinding(final ShopingCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent, so a layout missing this view fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are only looked up and type-checked, and the call throws if the
    // view is missing or has another type.
    target.rvShopingcard = Utils.findRequiredViewAsType(source, R.id.rv_shopingcard, "field 'rvShopingcard'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shoping_car_manager, "field 'llShopingCardManager' and method 'onViewClicked'");
    target.llShopingCardManager = Utils.castView(view, R.id.ll_shoping_car_manager, "field 'llShopingCardManager'", LinearLayout.class);
    llShopingCardManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_selected, "field 'llSelected' and method 'onViewClicked'");
    target.llSelected = Utils.castView(view, R.id.ll_selected, "field 'llSelected'", LinearLayout.class);
    llSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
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
    ShopingCarActivity target = this.target;
    // A second unbind fails fast here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.llBack = null;
    target.rvShopingcard = null;
    target.srlRefresh = null;
    target.llShopingCardManager = null;
    target.ivSelected = null;
    target.llSelected = null;
    target.tvPriceCount = null;
    target.btnSubmit = null;
    target.tvSelected = null;
    target.rlNormal = null;
    target.btnDelete = null;

    // Removing the listeners drops their references to the activity, which the views would
    // otherwise keep reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llShopingCardManagerView.setOnClickListener(null);
    llShopingCardManagerView = null;
    llSelectedView.setOnClickListener(null);
    llSelectedView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}

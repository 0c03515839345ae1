/*
 * Binds OrderDetailActivity's views through ButterKnife. The constructor finds each required view
 * by id, casts it to the field's declared type and assigns it to the activity. It also sends the
 * back view's clicks to the activity's no-argument onViewClicked. unbind sets every bound field to
 * null, detaches the click listener, and may run only once.
 */
package com.galvora.athome100.module.order;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener; this is the only view whose listener this
   * binding sets.
   */
  private View llBackView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field. A layout change that drops or retypes one of these views therefore fails
    // when binding.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceDuce = Utils.findRequiredViewAsType(source, R.id.tv_price_duce, "field 'tvPriceDuce'", TextView.class);
    target.tvPriceReal = Utils.findRequiredViewAsType(source, R.id.tv_price_real, "field 'tvPriceReal'", TextView.class);
    target.tvPriceDefault = Utils.findRequiredViewAsType(source, R.id.tv_price_default, "field 'tvPriceDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debounced listener drops repeat clicks that arrive before the first one is handled, so a
    // double tap does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target also serves as the bound flag, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvTel = null;
    target.tvOrderAddress = null;
    target.llAddress = null;
    target.tvOrderId = null;
    target.tvOrderType = null;
    target.rvGoodList = null;
    target.tvPrice = null;
    target.tvPriceDuce = null;
    target.tvPriceReal = null;
    target.tvPriceDefault = null;
    target.llBack = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

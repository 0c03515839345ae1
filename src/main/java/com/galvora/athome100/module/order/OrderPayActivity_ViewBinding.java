/*
 * Binds OrderPayActivity's views through ButterKnife. The constructor finds each required view by
 * id and assigns it to the matching activity field. For six views (back, alipay, wechat, union,
 * pay and nosend) it installs a debounced listener that passes the clicked view to the activity's
 * onViewClicked(View). That handler must tell the views apart by their id. unbind sets every bound
 * field to null, removes those six listeners, and may be called only once.
 */
package com.galvora.athome100.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Each of these six fields holds a clickable view so unbind can detach its listener. The
   * display-only views need no such handle.
   */
  private View llBackView;
  private View rlAlipayView;
  private View rlWechatView;
  private View rlUnionView;
  private View rlPayView;
  private View rlNosendView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Defaults the search root to the window's decor view, so the activity's layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found untyped and kept, then cast, because the same View is needed
    // both for the field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one step. A missing id or wrong type
    // throws, and the message names the field.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDuce = Utils.findRequiredViewAsType(source, R.id.tv_duce, "field 'tvDuce'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    // All six listeners call the same handler, and the clicked view is its only clue to which row
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubprice = Utils.findRequiredViewAsType(source, R.id.tv_subprice, "field 'tvSubprice'", TextView.class);
    // These image views are bound without listeners, so the listener cleanup in unbind does not
    // touch them.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWechar = Utils.findRequiredViewAsType(source, R.id.iv_wechar, "field 'ivWechar'", ImageView.class);
    target.ivUnion = Utils.findRequiredViewAsType(source, R.id.iv_union, "field 'ivUnion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_union, "field 'rlUnion' and method 'onViewClicked'");
    target.rlUnion = Utils.castView(view, R.id.rl_union, "field 'rlUnion'", RelativeLayout.class);
    rlUnionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNosend = Utils.findRequiredViewAsType(source, R.id.iv_nosend, "field 'ivNosend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_nosend, "field 'rlNosend' and method 'onViewClicked'");
    target.rlNosend = Utils.castView(view, R.id.rl_nosend, "field 'rlNosend'", RelativeLayout.class);
    rlNosendView = view;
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
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as cleared, so a repeated call throws above
    // instead of touching the views twice.
    this.target = null;

    target.llBack = null;
    target.tvPrice = null;
    target.tvDuce = null;
    target.tvOrderId = null;
    target.rlAlipay = null;
    target.rlWechat = null;
    target.tvSubprice = null;
    target.ivAlipay = null;
    target.ivWechar = null;
    target.ivUnion = null;
    target.rlUnion = null;
    target.rlPay = null;
    target.ivNosend = null;
    target.rlNosend = null;

    // Removing each listener drops its hold on the activity, which the anonymous listener keeps
    // through the captured target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlUnionView.setOnClickListener(null);
    rlUnionView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    rlNosendView.setOnClickListener(null);
    rlNosendView = null;
  }
}

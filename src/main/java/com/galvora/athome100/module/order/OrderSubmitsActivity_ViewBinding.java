/*
 * Connects an OrderSubmitsActivity to the views of its order-submit screen. The constructor looks
 * up each required view by id under a root view and stores it in the matching field of the
 * activity. It also attaches a click listener to nine of those views, and each listener forwards
 * to the activity's single onViewClicked(View). The nine clickable views are also kept here so
 * that unbind can detach their listeners. unbind may run only once: it clears every activity field
 * the constructor set and removes each listener.
 */
package com.galvora.athome100.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class OrderSubmitsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, which is how a second unbind call is detected.
   */
  private OrderSubmitsActivity target;

  /**
   * Each view* field holds a view that received a click listener and is kept only so unbind can
   * remove it. There are nine, one for each listener set in the constructor.
   */
  private View viewLlBack;
  private View viewIvWaySend;
  private View viewIvWayPick;
  private View viewLlAddressSend;
  private View viewLlSendTime;
  private View viewLlPull;
  private View viewLlCoupon;
  private View viewRlSendWay;
  private View viewBtnOrderSubmit;

  @UiThread
  public OrderSubmitsActivity_ViewBinding(OrderSubmitsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set as its
    // content, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitsActivity_ViewBinding(final OrderSubmitsActivity target, View source) {
    this.target = target;

    // findRequiredView throws, with the given description in its message, if the id is missing
    // under source, and castView throws if the view is not of the stated class. A layout change
    // that drops or retypes any of these ids therefore breaks binding here, at construction,
    // rather than at first use.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // After one click is handled, further clicks are ignored until a runnable it posts on the main
    // thread runs, so clicks already queued behind it do not reach onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views call this same method with the clicked view, so the activity
        // must tell them apart by view id. A new clickable view needs its id handled there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_way_send, "field 'ivWaySend' and method 'onViewClicked'");
    // ivWaySend and ivWayPick are cast to TextView, so the layout views with these ids must be
    // TextViews or subclasses of it.
    target.ivWaySend = Utils.castView(view, R.id.iv_way_send, "field 'ivWaySend'", TextView.class);
    viewIvWaySend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_way_pick, "field 'ivWayPick' and method 'onViewClicked'");
    target.ivWayPick = Utils.castView(view, R.id.iv_way_pick, "field 'ivWayPick'", TextView.class);
    viewIvWayPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one call, which still fails if the view
    // is missing or of the wrong type.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_send, "field 'llAddressSend' and method 'onViewClicked'");
    target.llAddressSend = Utils.castView(view, R.id.ll_address_send, "field 'llAddressSend'", LinearLayout.class);
    viewLlAddressSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeSend = Utils.findRequiredViewAsType(source, R.id.tv_time_send, "field 'tvTimeSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_time, "field 'llSendTime' and method 'onViewClicked'");
    target.llSendTime = Utils.castView(view, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
    viewLlSendTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWaySend = Utils.findRequiredViewAsType(source, R.id.ll_way_send, "field 'llWaySend'", LinearLayout.class);
    target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
    target.tvPull = Utils.findRequiredViewAsType(source, R.id.tv_pull, "field 'tvPull'", TextView.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pull, "field 'llPull' and method 'onViewClicked'");
    target.llPull = Utils.castView(view, R.id.ll_pull, "field 'llPull'", LinearLayout.class);
    viewLlPull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSendContent = Utils.findRequiredViewAsType(source, R.id.ll_send_content, "field 'llSendContent'", LinearLayout.class);
    target.tvSelectCoupon = Utils.findRequiredViewAsType(source, R.id.tv_select_coupon, "field 'tvSelectCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edAttention = Utils.findRequiredViewAsType(source, R.id.ed_attention, "field 'edAttention'", EditText.class);
    target.tvSendWay = Utils.findRequiredViewAsType(source, R.id.tv_send_way, "field 'tvSendWay'", TextView.class);
    // rlSendWay is cast to RelativeLayout, unlike the LinearLayout click targets, so the layout
    // must declare it with that class or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_send_way, "field 'rlSendWay' and method 'onViewClicked'");
    target.rlSendWay = Utils.castView(view, R.id.rl_send_way, "field 'rlSendWay'", RelativeLayout.class);
    viewRlSendWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPriseAll = Utils.findRequiredViewAsType(source, R.id.tv_prise_all, "field 'tvPriseAll'", TextView.class);
    target.tvPriseSend = Utils.findRequiredViewAsType(source, R.id.tv_prise_send, "field 'tvPriseSend'", TextView.class);
    target.tvPriseTotal = Utils.findRequiredViewAsType(source, R.id.tv_prise_total, "field 'tvPriseTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_submit, "field 'btnOrderSubmit' and method 'onViewClicked'");
    target.btnOrderSubmit = Utils.castView(view, R.id.btn_order_submit, "field 'btnOrderSubmit'", Button.class);
    viewBtnOrderSubmit = view;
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
    // The field is copied to a local and nulled before anything else, so a second unbind throws
    // IllegalStateException instead of clearing references that are already gone.
    OrderSubmitsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views. Code that uses these fields after unbind
    // will find null.
    target.llBack = null;
    target.ivWaySend = null;
    target.ivWayPick = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvTel = null;
    target.llAddressSend = null;
    target.tvTimeSend = null;
    target.llSendTime = null;
    target.llWaySend = null;
    target.rvGoodList = null;
    target.tvPull = null;
    target.ivPull = null;
    target.llPull = null;
    target.llSendContent = null;
    target.tvSelectCoupon = null;
    target.llCoupon = null;
    target.edAttention = null;
    target.tvSendWay = null;
    target.rlSendWay = null;
    target.tvPriseAll = null;
    target.tvPriseSend = null;
    target.tvPriseTotal = null;
    target.btnOrderSubmit = null;

    // Listeners are removed because each one captures target and would otherwise keep calling
    // onViewClicked on it after unbind.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewIvWaySend.setOnClickListener(null);
    viewIvWaySend = null;
    viewIvWayPick.setOnClickListener(null);
    viewIvWayPick = null;
    viewLlAddressSend.setOnClickListener(null);
    viewLlAddressSend = null;
    viewLlSendTime.setOnClickListener(null);
    viewLlSendTime = null;
    viewLlPull.setOnClickListener(null);
    viewLlPull = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewRlSendWay.setOnClickListener(null);
    viewRlSendWay = null;
    viewBtnOrderSubmit.setOnClickListener(null);
    viewBtnOrderSubmit = null;
  }
}

/*
 * Connects HelpMissionActivity's annotated fields to views found under a given root, which
 * defaults to the activity window's decor view. Taps on the back area, the new-mission button and
 * the four category icons all go to one onViewClicked(View) handler. The six clickable views are
 * also kept in fields of their own, so unbind can still remove their listeners after the
 * activity's fields are cleared. The other five views are only looked up and cast. Every lookup is
 * required, so the constructor fails if the layout lacks any of these IDs, and it must run after
 * the layout is set.
 */
package com.galvora.athome100.module.help.activity.mission.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class HelpMissionActivity_ViewBinding implements Unbinder {
  private HelpMissionActivity target;

  /**
   * Listeners are removed later through these saved references rather than through the activity
   * fields, which unbind nulls first.
   */
  private View llBackView;

  private View llNewMissionView;

  private View ivGetView;

  private View ivBuyView;

  private View ivSendView;

  private View ivOtherView;

  @UiThread
  public HelpMissionActivity_ViewBinding(HelpMissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpMissionActivity_ViewBinding(final HelpMissionActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast for its field and given a debouncing listener that
    // passes on the tapped view, so the shared handler can switch on its ID. Rapid repeat taps are
    // dropped by that listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_mission, "field 'llNewMission' and method 'onViewClicked'");
    target.llNewMission = Utils.castView(view, R.id.ll_new_mission, "field 'llNewMission'", LinearLayout.class);
    llNewMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get, "field 'ivGet' and method 'onViewClicked'");
    target.ivGet = Utils.castView(view, R.id.iv_get, "field 'ivGet'", ImageView.class);
    ivGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
    ivBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClicked'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'ivOther' and method 'onViewClicked'");
    target.ivOther = Utils.castView(view, R.id.iv_other, "field 'ivOther'", ImageView.class);
    ivOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one step, and nothing else is
    // stored for them.
    target.tvMissionNum = Utils.findRequiredViewAsType(source, R.id.tv_mission_num, "field 'tvMissionNum'", TextView.class);
    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llMissionHead = Utils.findRequiredViewAsType(source, R.id.ll_mission_head, "field 'llMissionHead'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMissionActivity target = this.target;
    // Only one unbind is allowed: the target is cleared before the fields, so a second call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llNewMission = null;
    target.ivGet = null;
    target.ivBuy = null;
    target.ivSend = null;
    target.ivOther = null;
    target.tvMissionNum = null;
    target.rvMission = null;
    target.srlRefresh = null;
    target.llMissionHead = null;
    target.ivEmpty = null;

    // Detaching the listeners means the views no longer hold the anonymous listener objects, each
    // of which refers to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llNewMissionView.setOnClickListener(null);
    llNewMissionView = null;
    ivGetView.setOnClickListener(null);
    ivGetView = null;
    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    ivOtherView.setOnClickListener(null);
    ivOtherView = null;
  }
}

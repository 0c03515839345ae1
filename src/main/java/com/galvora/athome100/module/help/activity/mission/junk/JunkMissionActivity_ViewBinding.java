/*
 * Connects JunkMissionActivity's annotated fields to its layout views and sends taps on the back
 * row, new-mission row and buy and sale icons to the activity's single onViewClicked(View), which
 * tells them apart by id. The clickable views are also kept in fields so unbind can detach their
 * listeners after clearing the activity's references. Binding fails at once if any required id is
 * missing from the layout.
 */
package com.galvora.athome100.module.help.activity.mission.junk;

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

public class JunkMissionActivity_ViewBinding implements Unbinder {
  private JunkMissionActivity target;

  /**
   * Each of these four fields holds a view that received a click listener, so unbind can remove it
   * later.
   */
  private View llBackView;

  private View llNewMissionView;

  private View ivBuyView;

  private View ivSaleView;

  @UiThread
  public JunkMissionActivity_ViewBinding(JunkMissionActivity target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JunkMissionActivity_ViewBinding(final JunkMissionActivity target, View source) {
    this.target = target;

    View view;
    // Lookup by id; the description text appears in the error raised if the view is missing, so a
    // renamed id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The tapped view is passed on so the activity's switch can read its id; the debouncing base
    // class drops rapid repeat taps.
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
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
    ivBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sale, "field 'ivSale' and method 'onViewClicked'");
    target.ivSale = Utils.castView(view, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    ivSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read or updated by the activity, so no listener is attached to them.
    target.llMissionHead = Utils.findRequiredViewAsType(source, R.id.ll_mission_head, "field 'llMissionHead'", LinearLayout.class);
    target.tvMissionNum = Utils.findRequiredViewAsType(source, R.id.tv_mission_num, "field 'tvMissionNum'", TextView.class);
    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkMissionActivity target = this.target;
    // The first call nulls target, so a second unbind throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llNewMission = null;
    target.ivBuy = null;
    target.ivSale = null;
    target.llMissionHead = null;
    target.tvMissionNum = null;
    target.rvMission = null;
    target.srlRefresh = null;

    // Listeners are removed so the views no longer hold handlers that call into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llNewMissionView.setOnClickListener(null);
    llNewMissionView = null;
    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
    ivSaleView.setOnClickListener(null);
    ivSaleView = null;
  }
}

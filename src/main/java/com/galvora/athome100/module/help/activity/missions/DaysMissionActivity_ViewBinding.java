/*
 * Binds DaysMissionActivity's annotated fields to views found by resource id under a root view,
 * and wires the back view's click to onViewClicked. unbind reverses this: it clears every field
 * and the click listener, and it can run only once. Each lookup fails at bind time, with the
 * quoted field description, when a view is missing or has the wrong type.
 */
package com.galvora.athome100.module.help.activity.missions;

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

public class DaysMissionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the binding as already cleared.
   */
  private DaysMissionActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the back view.
   */
  private View view2131296652;

  @UiThread
  public DaysMissionActivity_ViewBinding(DaysMissionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaysMissionActivity_ViewBinding(final DaysMissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and the method when no
    // view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296652 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap calls
    // onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType both finds and casts; if the layout declares a different view class
    // for this id, binding stops with an exception that quotes the field.
    target.tvMissionNum = Utils.findRequiredViewAsType(source, R.id.tv_mission_num, "field 'tvMissionNum'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    target.tvTue = Utils.findRequiredViewAsType(source, R.id.tv_tue, "field 'tvTue'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    target.tvWed = Utils.findRequiredViewAsType(source, R.id.tv_wed, "field 'tvWed'", TextView.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    target.tvTuh = Utils.findRequiredViewAsType(source, R.id.tv_tuh, "field 'tvTuh'", TextView.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    target.tvFri = Utils.findRequiredViewAsType(source, R.id.tv_fri, "field 'tvFri'", TextView.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", TextView.class);
    target.tvSat = Utils.findRequiredViewAsType(source, R.id.tv_sat, "field 'tvSat'", TextView.class);
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", TextView.class);
    target.tvSun = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'tvSun'", TextView.class);
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysMissionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvMissionNum = null;
    target.tvMon = null;
    target.tvDay1 = null;
    target.tvTue = null;
    target.tvDay2 = null;
    target.tvWed = null;
    target.tvDay3 = null;
    target.tvTuh = null;
    target.tvDay4 = null;
    target.tvFri = null;
    target.tvDay5 = null;
    target.tvSat = null;
    target.tvDay6 = null;
    target.tvSun = null;
    target.tvDay7 = null;
    target.tvDate = null;
    target.rvMission = null;
    target.srlRefresh = null;
    target.rvWeek = null;

    // Removing the listener drops the anonymous class's reference to the activity, which is still
    // held through its final target parameter.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}

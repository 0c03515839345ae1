/*
 * Binds HelpEachOtherFragment's annotated fields to views under the fragment's inflated root and
 * routes the clicks of six views to the fragment's onViewClicked with the clicked view. unbind
 * clears every field and all six listeners, and it may be called only once. The only constructor
 * needs an explicit source view, which the fragment supplies through ButterKnife.bind(this, view).
 */
package com.galvora.athome100.module.help.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class HelpEachOtherFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private HelpEachOtherFragment target;

  /**
   * This field and the five below keep the clickable views so unbind can detach their listeners.
   */
  private View view2131296734;

  private View view2131296727;

  private View view2131296724;

  private View view2131296725;

  private View view2131296728;

  private View view2131296567;

  @UiThread
  public HelpEachOtherFragment_ViewBinding(final HelpEachOtherFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and the method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view2131296734 = view;
    // The clicked view is passed on so onViewClicked can branch on its id; the debouncing wrapper
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mission_help, "field 'llMissionHelp' and method 'onViewClicked'");
    target.llMissionHelp = Utils.castView(view, R.id.ll_mission_help, "field 'llMissionHelp'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mission_athome, "field 'llMissionAthome' and method 'onViewClicked'");
    target.llMissionAthome = Utils.castView(view, R.id.ll_mission_athome, "field 'llMissionAthome'", LinearLayout.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mission_days, "field 'llMissionDays' and method 'onViewClicked'");
    target.llMissionDays = Utils.castView(view, R.id.ll_mission_days, "field 'llMissionDays'", LinearLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mission_me, "field 'llMissionMe' and method 'onViewClicked'");
    target.llMissionMe = Utils.castView(view, R.id.ll_mission_me, "field 'llMissionMe'", LinearLayout.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are only assigned to fields and get no click handling here.
    target.rvMissionList = Utils.findRequiredViewAsType(source, R.id.rv_mission_list, "field 'rvMissionList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing empty image or a wrong view type stops binding with an exception quoting this
    // field.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpEachOtherFragment target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotice = null;
    target.llMissionHelp = null;
    target.llMissionAthome = null;
    target.llMissionDays = null;
    target.llMissionMe = null;
    target.rvMissionList = null;
    target.srlRefresh = null;
    target.ivPublish = null;
    target.ivEmpty = null;

    // Each removal drops a listener that still references the fragment through the final target
    // parameter.
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}

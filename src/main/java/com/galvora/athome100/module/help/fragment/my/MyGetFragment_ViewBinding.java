/*
 * Butter Knife binding for MyGetFragment: the constructor finds each annotated view in the
 * inflated layout, stores it on the fragment and routes taps on both cards to onViewClicked, and
 * unbind undoes all of this. The two card views are also kept here so that their click listeners
 * can still be removed after the fragment's fields are cleared.
 */
package com.galvora.athome100.module.help.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class MyGetFragment_ViewBinding implements Unbinder {
  private MyGetFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can detach the listener after those fields are
   * nulled.
   */
  private View viewCvHelp;

  private View viewCvPeers;

  @UiThread
  public MyGetFragment_ViewBinding(MyGetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string goes into
    // the error message.
    view = Utils.findRequiredView(source, R.id.cv_help, "field 'cvHelp' and method 'onViewClicked'");
    target.cvHelp = Utils.castView(view, R.id.cv_help, "field 'cvHelp'", CardView.class);
    viewCvHelp = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap on a card triggers only one list switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_peers, "field 'cvPeers' and method 'onViewClicked'");
    target.cvPeers = Utils.castView(view, R.id.cv_peers, "field 'cvPeers'", CardView.class);
    viewCvPeers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no listener, so each is looked up and cast in one step.
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.ctl_content, "field 'ctlContent'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.nsvMissionContent = Utils.findRequiredViewAsType(source, R.id.nsv_mission_content, "field 'nsvMissionContent'", NestedScrollView.class);
    target.tlHelpmissionTabs = Utils.findRequiredViewAsType(source, R.id.tl_helpmission_tabs, "field 'tlHelpmissionTabs'", TabLayout.class);
    target.tlPeersmissionTabs = Utils.findRequiredViewAsType(source, R.id.tl_peersmission_tabs, "field 'tlPeersmissionTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGetFragment target = this.target;
    // target doubles as the bound flag, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvHelp = null;
    target.cvPeers = null;
    target.ctlContent = null;
    target.appBar = null;
    target.rvMission = null;
    target.srlRefresh = null;
    target.nsvMissionContent = null;
    target.tlHelpmissionTabs = null;
    target.tlPeersmissionTabs = null;

    // Removing the listeners drops their references to target, so the card views no longer keep
    // the fragment reachable.
    viewCvHelp.setOnClickListener(null);
    viewCvHelp = null;
    viewCvPeers.setOnClickListener(null);
    viewCvPeers = null;
  }
}

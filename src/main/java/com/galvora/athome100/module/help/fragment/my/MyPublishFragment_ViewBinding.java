/*
 * Connects MyPublishFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's field, and routes clicks on the three cards to onViewClicked
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once.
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
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class MyPublishFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already gone.
   */
  private MyPublishFragment target;

  /**
   * The card views are kept separately so that unbind can still remove their click listeners after
   * the fragment's fields are nulled.
   */
  private View cvHelpView;
  private View cvJunkView;
  private View cvPeersView;

  @UiThread
  public MyPublishFragment_ViewBinding(final MyPublishFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is missing from the
    // layout, so binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.cv_help, "field 'cvHelp' and method 'onViewClicked'");
    target.cvHelp = Utils.castView(view, R.id.cv_help, "field 'cvHelp'", CardView.class);
    cvHelpView = view;
    // Collapses rapid repeated clicks into one onViewClicked call, so a double tap on a card
    // triggers one switch and one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_junk, "field 'cvJunk' and method 'onViewClicked'");
    target.cvJunk = Utils.castView(view, R.id.cv_junk, "field 'cvJunk'", CardView.class);
    cvJunkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_peers, "field 'cvPeers' and method 'onViewClicked'");
    target.cvPeers = Utils.castView(view, R.id.cv_peers, "field 'cvPeers'", CardView.class);
    cvPeersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are typed lookups with no listeners, and each one must exist in the
    // layout and match its class.
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.ctl_content, "field 'ctlContent'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.nsvMissionContent = Utils.findRequiredViewAsType(source, R.id.nsv_mission_content, "field 'nsvMissionContent'", NestedScrollView.class);
    target.tlHelpmissionTabs = Utils.findRequiredViewAsType(source, R.id.tl_helpmission_tabs, "field 'tlHelpmissionTabs'", TabLayout.class);
    target.tlJunkmissionTabs = Utils.findRequiredViewAsType(source, R.id.tl_junkmission_tabs, "field 'tlJunkmissionTabs'", TabLayout.class);
    target.tlPeersmissionTabs = Utils.findRequiredViewAsType(source, R.id.tl_peersmission_tabs, "field 'tlPeersmissionTabs'", TabLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishFragment target = this.target;
    // A second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvHelp = null;
    target.cvJunk = null;
    target.cvPeers = null;
    target.ctlContent = null;
    target.appBar = null;
    target.rvMission = null;
    target.srlRefresh = null;
    target.nsvMissionContent = null;
    target.tlHelpmissionTabs = null;
    target.tlJunkmissionTabs = null;
    target.tlPeersmissionTabs = null;
    target.ivEmpty = null;

    // Detaching the listeners also releases their captured reference to the fragment.
    cvHelpView.setOnClickListener(null);
    cvHelpView = null;
    cvJunkView.setOnClickListener(null);
    cvJunkView = null;
    cvPeersView.setOnClickListener(null);
    cvPeersView = null;
  }
}

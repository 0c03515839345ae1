/*
 * Connects PeersMissionSonActivity's back button, title, list and refresh layout fields to the
 * views of its layout. Back-button clicks go to onViewClicked() with no argument. unbind clears
 * those fields and the listener, and it may run only once.
 */
package com.galvora.athome100.module.help.activity.mission.peers;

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

public class PeersMissionSonActivity_ViewBinding implements Unbinder {
  private PeersMissionSonActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View llBackView;

  @UiThread
  public PeersMissionSonActivity_ViewBinding(PeersMissionSonActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeersMissionSonActivity_ViewBinding(final PeersMissionSonActivity target, View source) {
    this.target = target;

    View view;
    // A missing ll_back, or a view of another type, ends construction with an exception that names
    // the field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeersMissionSonActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.rvMission = null;
    target.srlRefresh = null;

    // Detaching the listener stops the back view from referencing the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

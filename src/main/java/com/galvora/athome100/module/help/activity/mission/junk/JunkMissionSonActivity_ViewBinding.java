/*
 * Connects JunkMissionSonActivity's four annotated fields to the views with matching ids,
 * searching the decor view or a given root. Only the back view gets a click listener, which is
 * debounced and calls the no-argument onViewClicked. unbind clears the fields and detaches that
 * listener, and a second call throws.
 */
package com.galvora.athome100.module.help.activity.mission.junk;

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

public class JunkMissionSonActivity_ViewBinding implements Unbinder {
  private JunkMissionSonActivity target;

  private View viewLlBack;

  @UiThread
  public JunkMissionSonActivity_ViewBinding(JunkMissionSonActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JunkMissionSonActivity_ViewBinding(final JunkMissionSonActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the string describes the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    JunkMissionSonActivity target = this.target;
    // Only the first unbind finds a target; a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.rvMission = null;
    target.srlRefresh = null;

    // Detaches the back listener so it can no longer call into the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

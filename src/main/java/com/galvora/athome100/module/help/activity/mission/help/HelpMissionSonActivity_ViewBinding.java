/*
 * Connects HelpMissionSonActivity's annotated view fields to the views in its layout and routes
 * clicks on the back row to its onViewClicked method; unbind reverses both steps.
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

public class HelpMissionSonActivity_ViewBinding implements Unbinder {
  private HelpMissionSonActivity target;

  private View llBackView;

  @UiThread
  public HelpMissionSonActivity_ViewBinding(HelpMissionSonActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the whole
    // content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpMissionSonActivity_ViewBinding(final HelpMissionSonActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view by id; the quoted text names the field and method in the error raised when
    // the view is absent. The view is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMissionSonActivity target = this.target;
    // The first call nulls target, so a second unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rvMission = null;
    target.srlRefresh = null;
    target.tvTitle = null;
    target.ivEmpty = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

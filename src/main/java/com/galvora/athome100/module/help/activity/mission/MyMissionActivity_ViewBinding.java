/*
 * Connects MyMissionActivity's annotated fields to views found under a given root, which defaults
 * to the window's decor view, and routes taps on the back area to onViewClicked. The constructor
 * must run after the activity's layout is set, because each lookup requires the view to exist.
 * unbind reverses all of this by nulling the fields and the saved click view, and it may be called
 * only once.
 */
package com.galvora.athome100.module.help.activity.mission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.galvora.athome100.widget.NoScrollViewPager;

public class MyMissionActivity_ViewBinding implements Unbinder {
  private MyMissionActivity target;

  private View llBackView;

  @UiThread
  public MyMissionActivity_ViewBinding(MyMissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMissionActivity_ViewBinding(final MyMissionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a tap that follows another too quickly, so rapid repeat taps
    // on back call finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tlMissionTabs = Utils.findRequiredViewAsType(source, R.id.tl_mission_tabs, "field 'tlMissionTabs'", TabLayout.class);
    target.vpMission = Utils.findRequiredViewAsType(source, R.id.vp_mission, "field 'vpMission'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMissionActivity target = this.target;
    // A second unbind finds the target already cleared and fails here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tlMissionTabs = null;
    target.vpMission = null;

    // The listener is removed through the saved view because the activity's own field was nulled
    // just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

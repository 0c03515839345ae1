/*
 * Butter Knife binding for HomeActivity. The constructors find vp_main and tl_main_tabs in the
 * source view, which defaults to the window's decor view, and assign them to the activity's
 * fields. They fail if a view is missing or has the wrong type. unbind clears the fields and can
 * run only once.
 */
package com.galvora.athome100;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvora.athome100.widget.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.tlMainTabs = Utils.findRequiredViewAsType(source, R.id.tl_main_tabs, "field 'tlMainTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.tlMainTabs = null;
  }
}

/*
 * Wires NewAthomeFragment's bound fields and click handler to views in its inflated layout. The
 * constructor looks up each required id in the source view, casts it to the field's type and
 * assigns it. For ll_scan, tv_search and ll_menu it also installs a DebouncingOnClickListener that
 * forwards the click to onViewClicked. unbind reverses this by clearing the fragment's fields and
 * removing the three listeners, and it may run only once.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class NewAthomeFragment_ViewBinding implements Unbinder {
  private NewAthomeFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
   */
  private View llScanView;
  private View tvSearchView;
  private View llMenuView;

  @UiThread
  public NewAthomeFragment_ViewBinding(final NewAthomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    // The debouncing listener drops repeat clicks that come in before the previous one is handled,
    // then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'llMenu' and method 'onViewClicked'");
    target.llMenu = Utils.castView(view, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    llMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llHeadBg = Utils.findRequiredViewAsType(source, R.id.ll_head_bg, "field 'llHeadBg'", LinearLayout.class);
    target.tabAthome = Utils.findRequiredViewAsType(source, R.id.tab_athome, "field 'tabAthome'", TabLayout.class);
    target.vpAthome = Utils.findRequiredViewAsType(source, R.id.vp_athome, "field 'vpAthome'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAthomeFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llScan = null;
    target.tvSearch = null;
    target.ivMenu = null;
    target.llMenu = null;
    target.llHeadBg = null;
    target.tabAthome = null;
    target.vpAthome = null;

    // Removing the listeners stops the views from holding a reference back to the fragment through
    // the anonymous classes.
    llScanView.setOnClickListener(null);
    llScanView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llMenuView.setOnClickListener(null);
    llMenuView = null;
  }
}

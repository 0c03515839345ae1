/*
 * Wires the fragment's layout to the fragment by looking up each view by resource id inside a root
 * view and storing it in the matching field on the fragment. Twelve of those views also get a
 * click listener, and every listener forwards to the fragment's single onViewClicked method. The
 * binder keeps its own references to those twelve views so unbind can detach the listeners later.
 * Construction and unbind are meant to be paired: bind once, and call unbind exactly once.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding through one
 * unbind call.
 */
public class AthomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is what marks the
   * bindings as already released.
   */
  private AthomeFragment target;

  /**
   * Each of these twelve fields holds a clickable view only so that unbind can remove its
   * listener; views without listeners are not kept here.
   */
  private View viewLlZoomAthhome;

  private View viewTvSearch;

  private View viewLlMenu;

  private View viewIvAdvertI;

  private View viewCvMain;

  private View viewCvPart1;

  private View viewCvPart2;

  private View viewCvPart3;

  private View viewCvPart4;

  private View viewLlSeaBuy;

  private View viewIvAdvertIi;

  private View viewLlCoupon;

  /**
   * Must run on the main thread. Any missing id or view of the wrong class throws during
   * construction, so a layout change that drops or retypes one of these views fails at bind time
   * rather than later.
   */
  @UiThread
  public AthomeFragment_ViewBinding(final AthomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted description only
    // feeds the exception message when the view is absent or has the wrong type.
    target.tvZoomName = Utils.findRequiredViewAsType(source, R.id.tv_zoom_name, "field 'tvZoomName'", TextView.class);
    // Clickable views take two steps: find the plain View first so it can be kept for unbind, then
    // cast it for the fragment field.
    view = Utils.findRequiredView(source, R.id.ll_zoom_athhome, "field 'llZoomAthhome' and method 'onViewClicked'");
    target.llZoomAthhome = Utils.castView(view, R.id.ll_zoom_athhome, "field 'llZoomAthhome'", LinearLayout.class);
    viewLlZoomAthhome = view;
    // The debouncing listener ignores further clicks until a re-enable message posted to the main
    // thread has run, so a double tap delivers one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method with the clicked view, so the fragment must
        // tell them apart by that view, for example by its id; a new clickable view needs a
        // matching case there.
        target.onViewClicked(v);
      }
    });
    // These collapsing-toolbar, app bar and scroll views are bound without listeners; the fragment
    // reads them but this class never touches them again after binding.
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.ctl_content, "field 'ctlContent'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.toolbarAthome = Utils.findRequiredViewAsType(source, R.id.toolbar_athome, "field 'toolbarAthome'", Toolbar.class);
    target.ivLoca = Utils.findRequiredViewAsType(source, R.id.iv_loca, "field 'ivLoca'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'llMenu' and method 'onViewClicked'");
    target.llMenu = Utils.castView(view, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    viewLlMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHeadBg = Utils.findRequiredViewAsType(source, R.id.ll_head_bg, "field 'llHeadBg'", LinearLayout.class);
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_advert_i, "field 'ivAdvertI' and method 'onViewClicked'");
    target.ivAdvertI = Utils.castView(view, R.id.iv_advert_i, "field 'ivAdvertI'", ImageView.class);
    viewIvAdvertI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSupTitle = Utils.findRequiredViewAsType(source, R.id.tv_sup_title, "field 'tvSupTitle'", TextView.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_main, "field 'cvMain' and method 'onViewClicked'");
    target.cvMain = Utils.castView(view, R.id.cv_main, "field 'cvMain'", CardView.class);
    viewCvMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPart1 = Utils.findRequiredViewAsType(source, R.id.iv_part1, "field 'ivPart1'", ImageView.class);
    target.tvPart1 = Utils.findRequiredViewAsType(source, R.id.tv_part1, "field 'tvPart1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_part1, "field 'cvPart1' and method 'onViewClicked'");
    target.cvPart1 = Utils.castView(view, R.id.cv_part1, "field 'cvPart1'", CardView.class);
    viewCvPart1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPart2 = Utils.findRequiredViewAsType(source, R.id.iv_part2, "field 'ivPart2'", ImageView.class);
    target.tvPart2 = Utils.findRequiredViewAsType(source, R.id.tv_part2, "field 'tvPart2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_part2, "field 'cvPart2' and method 'onViewClicked'");
    target.cvPart2 = Utils.castView(view, R.id.cv_part2, "field 'cvPart2'", CardView.class);
    viewCvPart2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPart3 = Utils.findRequiredViewAsType(source, R.id.iv_part3, "field 'ivPart3'", ImageView.class);
    target.tvPart3 = Utils.findRequiredViewAsType(source, R.id.tv_part3, "field 'tvPart3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_part3, "field 'cvPart3' and method 'onViewClicked'");
    target.cvPart3 = Utils.castView(view, R.id.cv_part3, "field 'cvPart3'", CardView.class);
    viewCvPart3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPart4 = Utils.findRequiredViewAsType(source, R.id.iv_part4, "field 'ivPart4'", ImageView.class);
    target.tbPart4 = Utils.findRequiredViewAsType(source, R.id.tb_part4, "field 'tbPart4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_part4, "field 'cvPart4' and method 'onViewClicked'");
    target.cvPart4 = Utils.castView(view, R.id.cv_part4, "field 'cvPart4'", CardView.class);
    viewCvPart4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMomth = Utils.findRequiredViewAsType(source, R.id.tv_momth, "field 'tvMomth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sea_buy, "field 'llSeaBuy' and method 'onViewClicked'");
    target.llSeaBuy = Utils.castView(view, R.id.ll_sea_buy, "field 'llSeaBuy'", LinearLayout.class);
    viewLlSeaBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivAdvertIi follows the same two-step pattern as ivAdvertI above, with its own id and its own
    // kept reference.
    view = Utils.findRequiredView(source, R.id.iv_advert_ii, "field 'ivAdvertIi' and method 'onViewClicked'");
    target.ivAdvertIi = Utils.castView(view, R.id.iv_advert_ii, "field 'ivAdvertIi'", ImageView.class);
    viewIvAdvertIi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvRecommend is bound like rvCategories, with no listener; any adapter setup belongs to the
    // fragment.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be cleared before the fragment fields are reset.
    AthomeFragment target = this.target;
    // A second call finds the field already null and throws, so unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the other steps means even an exception later in unbind leaves the
    // binder marked as released.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding on to
    // destroyed views; the fragment must not use these fields after unbind.
    target.tvZoomName = null;
    target.llZoomAthhome = null;
    target.ctlContent = null;
    target.appBar = null;
    target.nsvContent = null;
    target.toolbarAthome = null;
    target.ivLoca = null;
    target.tvSearch = null;
    target.ivMenu = null;
    target.llMenu = null;
    target.llHeadBg = null;
    target.rvCategories = null;
    target.ivAdvertI = null;
    target.tvSupTitle = null;
    target.ivMain = null;
    target.cvMain = null;
    target.ivPart1 = null;
    target.tvPart1 = null;
    target.cvPart1 = null;
    target.ivPart2 = null;
    target.tvPart2 = null;
    target.cvPart2 = null;
    target.ivPart3 = null;
    target.tvPart3 = null;
    target.cvPart3 = null;
    target.ivPart4 = null;
    target.tbPart4 = null;
    target.cvPart4 = null;
    target.tvDay = null;
    target.tvMomth = null;
    target.llSeaBuy = null;
    target.ivAdvertIi = null;
    target.rvRecommend = null;
    target.llCoupon = null;

    // Each listener captured the fragment, so removing it is what breaks the link from the views
    // back to the fragment; nulling the stored view afterward drops the binder's own reference.
    viewLlZoomAthhome.setOnClickListener(null);
    viewLlZoomAthhome = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLlMenu.setOnClickListener(null);
    viewLlMenu = null;
    viewIvAdvertI.setOnClickListener(null);
    viewIvAdvertI = null;
    viewCvMain.setOnClickListener(null);
    viewCvMain = null;
    viewCvPart1.setOnClickListener(null);
    viewCvPart1 = null;
    viewCvPart2.setOnClickListener(null);
    viewCvPart2 = null;
    viewCvPart3.setOnClickListener(null);
    viewCvPart3 = null;
    viewCvPart4.setOnClickListener(null);
    viewCvPart4 = null;
    viewLlSeaBuy.setOnClickListener(null);
    viewLlSeaBuy = null;
    viewIvAdvertIi.setOnClickListener(null);
    viewIvAdvertIi = null;
    // The last kept view is released here; every clickable view set up in the constructor has a
    // matching pair of lines in this block.
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
  }
}

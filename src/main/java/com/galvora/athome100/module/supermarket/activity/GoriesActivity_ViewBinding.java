/*
 * Binds the activity's view fields to views found under a root view and sends clicks on nine of
 * them to one handler, target.onViewClicked(View). The constructor must run after the activity's
 * layout is in place: each lookup throws if its id is missing or the view has the wrong type.
 * unbind() reverses the work once, nulling the 28 view fields on the activity and detaching every
 * click listener it added. A second unbind() call throws rather than silently doing nothing.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoriesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); unbind() sets it to null, and that null is how a
   * second call is detected.
   */
  private GoriesActivity target;

  /**
   * Each *Click field keeps a view that received a click listener, so unbind() can still reach
   * that view after the matching field on the activity is nulled.
   */
  private View llBackClick;
  private View tvTitleClick;
  private View llSearchClick;
  private View ivAdvertBannerClick;
  private View llPickClick;
  private View tvCancelClick;
  private View tvSubmitClick;
  private View llCarClick;
  private View tvShopingcarClick;

  @UiThread
  public GoriesActivity_ViewBinding(GoriesActivity target) {
    // Searches from the window's decor view, so each required id may sit anywhere in the
    // activity's content, as long as the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoriesActivity_ViewBinding(final GoriesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if ll_back is absent, and castView throws if
    // it is not a LinearLayout; the quoted field and method names only make those messages
    // readable.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    // DebouncingOnClickListener lets a click through only after the reset posted by the previous
    // click has run, so a quick double tap calls onViewClicked once; the clicked view is passed on
    // so the one handler can tell its sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in a single findRequiredViewAsType
    // call, and no listener is kept for them.
    target.ivNavi = Utils.findRequiredViewAsType(source, R.id.iv_navi, "field 'ivNavi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_advert_banner, "field 'ivAdvertBanner' and method 'onViewClicked'");
    target.ivAdvertBanner = Utils.castView(view, R.id.iv_advert_banner, "field 'ivAdvertBanner'", ImageView.class);
    ivAdvertBannerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collHeadContent = Utils.findRequiredViewAsType(source, R.id.coll_head_content, "field 'collHeadContent'", CollapsingToolbarLayout.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pick, "field 'llPick' and method 'onViewClicked'");
    target.llPick = Utils.castView(view, R.id.ll_pick, "field 'llPick'", LinearLayout.class);
    llPickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.nsvMainContent = Utils.findRequiredViewAsType(source, R.id.nsv_main_content, "field 'nsvMainContent'", NestedScrollView.class);
    target.tfSorting = Utils.findRequiredViewAsType(source, R.id.tf_sorting, "field 'tfSorting'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.menuLayoutRight = Utils.findRequiredViewAsType(source, R.id.menu_layout_right, "field 'menuLayoutRight'", LinearLayout.class);
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    target.tfSortingRecommend = Utils.findRequiredViewAsType(source, R.id.tf_sorting_recommend, "field 'tfSortingRecommend'", TagFlowLayout.class);
    target.tfSortingGoods = Utils.findRequiredViewAsType(source, R.id.tf_sorting_goods, "field 'tfSortingGoods'", TagFlowLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.ivShopcar = Utils.findRequiredViewAsType(source, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llShopingcar = Utils.findRequiredViewAsType(source, R.id.ll_shopingcar, "field 'llShopingcar'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    llCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopingcar, "field 'tvShopingcar' and method 'onViewClicked'");
    target.tvShopingcar = Utils.castView(view, R.id.tv_shopingcar, "field 'tvShopingcar'", TextView.class);
    tvShopingcarClick = view;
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
    // Copying the field to a local and nulling it before the rest of the work means a repeated
    // call reaches the throw instead of clearing twice.
    GoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all bound views, including the ones without listeners.
    target.llBack = null;
    target.tvTitle = null;
    target.ivNavi = null;
    target.llSearch = null;
    target.rvGoodsType = null;
    target.ivAdvertBanner = null;
    target.collHeadContent = null;
    target.tvGoodsType = null;
    target.llPick = null;
    target.appbar = null;
    target.rvGoodsList = null;
    target.srlRefresh = null;
    target.nsvMainContent = null;
    target.tfSorting = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.menuLayoutRight = null;
    target.dlMain = null;
    target.tfSortingRecommend = null;
    target.tfSortingGoods = null;
    target.llHead = null;
    target.ivShopcar = null;
    target.tvPrice = null;
    target.llShopingcar = null;
    target.llMain = null;
    target.llCar = null;
    target.ivEmpty = null;
    target.tvShopingcar = null;

    // Listeners are detached through the saved views because the activity's fields are already
    // null here; each anonymous listener captures target, so a listener left attached would keep
    // the activity reachable from its view.
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    tvTitleClick.setOnClickListener(null);
    tvTitleClick = null;
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    ivAdvertBannerClick.setOnClickListener(null);
    ivAdvertBannerClick = null;
    llPickClick.setOnClickListener(null);
    llPickClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    llCarClick.setOnClickListener(null);
    llCarClick = null;
    tvShopingcarClick.setOnClickListener(null);
    tvShopingcarClick = null;
  }
}

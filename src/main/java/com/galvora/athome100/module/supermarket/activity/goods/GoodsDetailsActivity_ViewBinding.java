/*
 * Wires the goods details screen's views into the activity's fields and sends their taps to one
 * handler. The constructor looks up each view by id in the source view, which is the window's
 * decor view by default. It casts each view and stores it on the activity. For nine clickable
 * views it also keeps its own reference and installs a debouncing listener that calls
 * onViewClicked. unbind clears the activity's fields and those listeners, and a second unbind call
 * throws.
 */
package com.galvora.athome100.module.supermarket.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.donkingliang.banner.CustomBanner;

/**
 * Each instance binds exactly one activity. Its own View fields exist only so unbind can detach
 * the listeners it installed.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks a binding that has already
     * been released.
     */
    private GoodsDetailsActivity target;

    /**
     * These nine fields hold the views that got click listeners here. They are kept apart from the
     * activity's typed fields, so unbind can still reach them after it has nulled those.
     */
    private View llBackView;
    private View llShareView;
    private View tvShowSkuView;
    private View tvEvaluationView;
    private View llServiceView;
    private View llShopingcarView;
    private View llCollectView;
    private View ivAddShopingcarView;
    private View ivPaysoonView;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Needs the content view to be set already: otherwise the ids are not in the decor view's
        // tree and the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views take two steps: findRequiredView returns the plain View, castView
        // narrows it for the activity field, and the same View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // All nine clickable views call the same onViewClicked, so the activity must tell them
        // apart by v.getId(). DebouncingOnClickListener passes a click on to doClick only when its
        // debounce check allows it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and cast
        // in one call and keeps no extra reference.
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // banner is bound as the third-party CustomBanner type, so any other view class under this
        // id fails the cast.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPriceDefault = Utils.findRequiredViewAsType(source, R.id.tv_price_default, "field 'tvPriceDefault'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPermonth = Utils.findRequiredViewAsType(source, R.id.tv_permonth, "field 'tvPermonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_show_sku, "field 'tvShowSku' and method 'onViewClicked'");
        target.tvShowSku = Utils.castView(view, R.id.tv_show_sku, "field 'tvShowSku'", TextView.class);
        tvShowSkuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
        target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
        tvEvaluationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ctlContent = Utils.findRequiredViewAsType(source, R.id.ctl_content, "field 'ctlContent'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.wvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.wv_goods_detail, "field 'wvGoodsDetail'", WebView.class);
        target.nsvMainContent = Utils.findRequiredViewAsType(source, R.id.nsv_main_content, "field 'nsvMainContent'", NestedScrollView.class);
        target.clGoodsMain = Utils.findRequiredViewAsType(source, R.id.cl_goods_main, "field 'clGoodsMain'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        llServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shopingcar, "field 'llShopingcar' and method 'onViewClicked'");
        target.llShopingcar = Utils.castView(view, R.id.ll_shopingcar, "field 'llShopingcar'", LinearLayout.class);
        llShopingcarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_shopingcar, "field 'ivAddShopingcar' and method 'onViewClicked'");
        target.ivAddShopingcar = Utils.castView(view, R.id.iv_add_shopingcar, "field 'ivAddShopingcar'", ImageView.class);
        ivAddShopingcarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_paysoon, "field 'ivPaysoon' and method 'onViewClicked'");
        target.ivPaysoon = Utils.castView(view, R.id.iv_paysoon, "field 'ivPaysoon'", ImageView.class);
        ivPaysoonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivCollect gets no listener of its own, unlike llCollect above.
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout; activity code
        // that reads them after this sees null.
        target.llBack = null;
        target.tlTab = null;
        target.llShare = null;
        target.banner = null;
        target.tvIndex = null;
        target.tvCount = null;
        target.tvGoodsName = null;
        target.tvPriceDefault = null;
        target.tvPrice = null;
        target.tvPermonth = null;
        target.tvShowSku = null;
        target.tvEvaluation = null;
        target.ctlContent = null;
        target.appBar = null;
        target.wvGoodsDetail = null;
        target.nsvMainContent = null;
        target.clGoodsMain = null;
        target.llService = null;
        target.llShopingcar = null;
        target.llCollect = null;
        target.ivAddShopingcar = null;
        target.ivPaysoon = null;
        target.ivCollect = null;
        target.tvTimer = null;
        target.llTimer = null;

        // Each listener is detached before the reference is dropped, so the released views no
        // longer hold a listener pointing back to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        tvShowSkuView.setOnClickListener(null);
        tvShowSkuView = null;
        tvEvaluationView.setOnClickListener(null);
        tvEvaluationView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
        llShopingcarView.setOnClickListener(null);
        llShopingcarView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        ivAddShopingcarView.setOnClickListener(null);
        ivAddShopingcarView = null;
        ivPaysoonView.setOnClickListener(null);
        ivPaysoonView = null;
    }
}

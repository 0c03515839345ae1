/*
 * Connects AthomeMainFragment's annotated view fields and its click method to the views of an
 * inflated layout, and undoes that link. The constructor looks up each required view by id in
 * source, casts it and stores it in the target's field. For the coupon entry and the three advert
 * images it also installs a listener that forwards the click to onViewClicked. unbind nulls those
 * fields and listeners, and a second call throws.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.donkingliang.banner.CustomBanner;

public class AthomeMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AthomeMainFragment target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners.
     */
    private View view2131296512;
    private View view2131296513;
    private View view2131296514;
    private View view2131296678;

    @UiThread
    public AthomeMainFragment_ViewBinding(final AthomeMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the layout lacks the id or
        // the view has a different type.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        view2131296678 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_advert_i, "field 'ivAdvertI' and method 'onViewClicked'");
        target.ivAdvertI = Utils.castView(view, R.id.iv_advert_i, "field 'ivAdvertI'", ImageView.class);
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_advert_ii, "field 'ivAdvertIi' and method 'onViewClicked'");
        target.ivAdvertIi = Utils.castView(view, R.id.iv_advert_ii, "field 'ivAdvertIi'", ImageView.class);
        view2131296513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_advert_iii, "field 'ivAdvertIii' and method 'onViewClicked'");
        target.ivAdvertIii = Utils.castView(view, R.id.iv_advert_iii, "field 'ivAdvertIii'", ImageView.class);
        view2131296514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AthomeMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.llCoupon = null;
        target.rvCategories = null;
        target.ivAdvertI = null;
        target.ivAdvertIi = null;
        target.ivAdvertIii = null;
        target.rvRecommend = null;

        // Listeners are removed from the stored views, not just the fields cleared, so those views
        // no longer reach back to the fragment.
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296513.setOnClickListener(null);
        view2131296513 = null;
        view2131296514.setOnClickListener(null);
        view2131296514 = null;
    }
}

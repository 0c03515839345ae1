/*
 * Connects ImageViewPagerDialog to its views. The constructor finds the pager, counter and title
 * views in the given root and assigns them to the dialog's fields. It then attaches click
 * listeners to the content area and the back button that route to onViewClicked. unbind reverses
 * all of this and may be called once; a second call throws IllegalStateException.
 */
package com.galvora.athome100.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class ImageViewPagerDialog_ViewBinding implements Unbinder {
    private ImageViewPagerDialog target;

    private View layoutContentView;
    private View backView;

    @UiThread
    public ImageViewPagerDialog_ViewBinding(ImageViewPagerDialog target) {
        // This form searches the dialog window's decor view, so setContentView must already have
        // run, as it has inside onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageViewPagerDialog_ViewBinding(final ImageViewPagerDialog target, View source) {
        this.target = target;

        target.pagination = Utils.findRequiredViewAsType(source, R.id.pagination, "field 'pagination'", TextView.class);
        target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePager'", ViewPager.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_content, "method 'onViewClicked'");
        layoutContentView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageViewPagerDialog target = this.target;
        // Clearing target first makes a repeated call fail at once instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagination = null;
        target.imagePager = null;
        target.titleTv = null;

        layoutContentView.setOnClickListener(null);
        layoutContentView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

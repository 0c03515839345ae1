/*
 * Connects AllServiceActivity's bound fields and its back-button click to views in its layout, and
 * undoes both on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one looks up each id and fails if a required view is missing or has the wrong type.
 */
package com.galvora.athome100.module.property.activity.housekeeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class AllServiceActivity_ViewBinding implements Unbinder {
    private AllServiceActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    private View llBackView;

    @UiThread
    public AllServiceActivity_ViewBinding(AllServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllServiceActivity_ViewBinding(final AllServiceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // Forwards taps to onViewClicked; the debouncing listener ignores further clicks until the
        // main thread has handled the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
        target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllServiceActivity target = this.target;
        // target doubles as the bound flag: unbind may run only once, and a second call finds it
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.rvType = null;
        target.rvService = null;
        target.tvServiceType = null;

        // The listener is removed through the kept view, since target.llBack was just set to null.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}

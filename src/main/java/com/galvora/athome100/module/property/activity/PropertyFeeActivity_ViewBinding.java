/*
 * Binds PropertyFeeActivity's back row and releases it later. The constructor finds ll_btn_back in
 * the source view, casts it to LinearLayout for the llBtnBack field, and sets a debouncing click
 * listener that forwards to onViewClicked. unbind drops the field and the listener, and a repeat
 * call fails.
 */
package com.galvora.athome100.module.property.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class PropertyFeeActivity_ViewBinding implements Unbinder {
    private PropertyFeeActivity target;

    /**
     * Holds the clicked view on its own so the listener can be removed in unbind after the
     * activity's field is nulled.
     */
    private View llBtnBackClickView;

    @UiThread
    public PropertyFeeActivity_ViewBinding(PropertyFeeActivity target) {
        // Uses the decor view as the search root, so binding only works once the activity's
        // content view exists.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyFeeActivity_ViewBinding(final PropertyFeeActivity target, View source) {
        this.target = target;

        View view;
        // Throws when ll_btn_back is missing; the description names both the field and the click
        // method that need it.
        view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'llBtnBack' and method 'onViewClicked'");
        target.llBtnBack = Utils.castView(view, R.id.ll_btn_back, "field 'llBtnBack'", LinearLayout.class);
        llBtnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyFeeActivity target = this.target;
        // A null target means unbind already ran, so this second call throws instead of clearing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBtnBack = null;

        llBtnBackClickView.setOnClickListener(null);
        llBtnBackClickView = null;
    }
}

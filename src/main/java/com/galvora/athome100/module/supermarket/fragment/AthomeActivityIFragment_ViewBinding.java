/*
 * Binds the fragment's goods list, the cart-animation target text view and the refresh layout from
 * its inflated view. Each is a required view of the given class, so a missing or mistyped id
 * throws at bind time. unbind clears the three fields, and a second call throws.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class AthomeActivityIFragment_ViewBinding implements Unbinder {
    private AthomeActivityIFragment target;

    @UiThread
    public AthomeActivityIFragment_ViewBinding(AthomeActivityIFragment target, View source) {
        this.target = target;

        target.rvOversea = Utils.findRequiredViewAsType(source, R.id.rv_oversea, "field 'rvOversea'", RecyclerView.class);
        target.tvEndview = Utils.findRequiredViewAsType(source, R.id.tv_endview, "field 'tvEndview'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a repeated call fails the null check.
        AthomeActivityIFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOversea = null;
        target.tvEndview = null;
        target.srlRefresh = null;
    }
}

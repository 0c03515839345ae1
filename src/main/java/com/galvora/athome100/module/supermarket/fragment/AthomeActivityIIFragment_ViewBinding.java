/*
 * Fills the fragment's three bound view fields from the inflated layout and sets them to null on
 * unbind. findRequiredViewAsType fails when an id is missing or has the wrong view type.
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

public class AthomeActivityIIFragment_ViewBinding implements Unbinder {
    private AthomeActivityIIFragment target;

    @UiThread
    public AthomeActivityIIFragment_ViewBinding(AthomeActivityIIFragment target, View source) {
        this.target = target;

        target.rvOversea = Utils.findRequiredViewAsType(source, R.id.rv_oversea, "field 'rvOversea'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.tvEndview = Utils.findRequiredViewAsType(source, R.id.tv_endview, "field 'tvEndview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AthomeActivityIIFragment target = this.target;
        // A second unbind throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOversea = null;
        target.srlRefresh = null;
        target.tvEndview = null;
    }
}

/*
 * Connects the fragment's three view fields to views in its inflated layout and later disconnects
 * them. The constructor looks up each view by id and assigns it. unbind sets the fields and the
 * stored target to null, and a second call to unbind throws IllegalStateException.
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

public class AthomeActivityIIIFragment_ViewBinding implements Unbinder {
  private AthomeActivityIIIFragment target;

  @UiThread
  public AthomeActivityIIIFragment_ViewBinding(AthomeActivityIIIFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type; the quoted field
    // name goes into its error message.
    target.rvOversea = Utils.findRequiredViewAsType(source, R.id.rv_oversea, "field 'rvOversea'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvEndview = Utils.findRequiredViewAsType(source, R.id.tv_endview, "field 'tvEndview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AthomeActivityIIIFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.rvOversea = null;
    target.srlRefresh = null;
    target.tvEndview = null;
  }
}

/*
 * Assigns the fragment's three bound view fields from the inflated root, failing if any id is
 * missing, and sets them back to null on unbind.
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

public class AthomeActivityIVFragment_ViewBinding implements Unbinder {
  private AthomeActivityIVFragment target;

  @UiThread
  public AthomeActivityIVFragment_ViewBinding(AthomeActivityIVFragment target, View source) {
    this.target = target;

    target.rvOversea = Utils.findRequiredViewAsType(source, R.id.rv_oversea, "field 'rvOversea'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvEndview = Utils.findRequiredViewAsType(source, R.id.tv_endview, "field 'tvEndview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AthomeActivityIVFragment target = this.target;
    // target is cleared first, so a second unbind throws; afterwards the fragment's rvOversea
    // check sees null and drops late responses.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOversea = null;
    target.srlRefresh = null;
    target.tvEndview = null;
  }
}

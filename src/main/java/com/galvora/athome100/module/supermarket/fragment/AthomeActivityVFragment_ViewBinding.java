/*
 * Assigns the fragment's bound list view from the inflated root, failing if the id is missing, and
 * sets it back to null on unbind.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class AthomeActivityVFragment_ViewBinding implements Unbinder {
  private AthomeActivityVFragment target;

  @UiThread
  public AthomeActivityVFragment_ViewBinding(AthomeActivityVFragment target, View source) {
    this.target = target;

    target.rvOversea = Utils.findRequiredViewAsType(source, R.id.rv_oversea, "field 'rvOversea'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AthomeActivityVFragment target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOversea = null;
  }
}

/*
 * Connects AccountRecordingActivity's annotated view fields to the views in its layout and sends
 * taps on the back row to onViewClicked. The constructor looks up each required id and fails with
 * a message naming the field if one is missing. unbind undoes every assignment and detaches the
 * listener.
 */
package com.galvora.athome100.module.user.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class AccountRecordingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AccountRecordingActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View llBackView;

  @UiThread
  public AccountRecordingActivity_ViewBinding(AccountRecordingActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRecordingActivity_ViewBinding(final AccountRecordingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a click that arrives too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvRecording = Utils.findRequiredViewAsType(source, R.id.rv_recording, "field 'rvRecording'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tlRecordTab = Utils.findRequiredViewAsType(source, R.id.tl_record_tab, "field 'tlRecordTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRecordingActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rvRecording = null;
    target.srlRefresh = null;
    target.tlRecordTab = null;

    // Removing the listener drops its captured reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

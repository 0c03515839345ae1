/*
 * Connects WithdrawActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, requiring it to exist and to have the declared type. For
 * the five clickable views it installs a debouncing listener that forwards to onViewClicked, and
 * keeps each of those views in a field so unbind can detach its listener. unbind clears the
 * activity's view fields and those listeners. A second call to unbind throws.
 */
package com.galvora.athome100.module.user.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the cleared flag: unbind sets it to null, and a null value makes the next unbind
   * call throw.
   */
  private WithdrawActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listeners after it has
   * nulled those fields.
   */
  private View llBackView;
  private View llViewHistoryView;
  private View llAddAccountView;
  private View tvWithdrawAllView;
  private View btnSubmitView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity activity) {
    // Uses the window's decor view as the root, so the ids can only be found once the activity's
    // layout has been set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity activity, View source) {
    target = activity;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description if the id is
    // absent; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    activity.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that arrives while a previous click is still pending,
    // so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_history, "field 'llViewHistory' and method 'onViewClicked'");
    activity.llViewHistory = Utils.castView(view, R.id.ll_view_history, "field 'llViewHistory'", LinearLayout.class);
    llViewHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_account, "field 'llAddAccount' and method 'onViewClicked'");
    activity.llAddAccount = Utils.castView(view, R.id.ll_add_account, "field 'llAddAccount'", LinearLayout.class);
    llAddAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no extra reference.
    activity.edMony = Utils.findRequiredViewAsType(source, R.id.ed_mony, "field 'edMony'", EditText.class);
    activity.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
    activity.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    activity.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.rlNobind = Utils.findRequiredViewAsType(source, R.id.rl_nobind, "field 'rlNobind'", RelativeLayout.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    activity.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // Guards against a second call, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llViewHistory = null;
    target.llAddAccount = null;
    target.edMony = null;
    target.tvBalance = null;
    target.tvWithdrawAll = null;
    target.btnSubmit = null;
    target.rlNobind = null;
    target.tvName = null;
    target.tvAccount = null;
    target.llBind = null;

    // Each stored view has its listener removed before the reference is dropped, so the listener
    // no longer holds the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llViewHistoryView.setOnClickListener(null);
    llViewHistoryView = null;
    llAddAccountView.setOnClickListener(null);
    llAddAccountView = null;
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

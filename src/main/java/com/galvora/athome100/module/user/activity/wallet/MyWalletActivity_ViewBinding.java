/*
 * Binds MyWalletActivity's six annotated view fields to their layout ids and routes taps on five
 * of them to the single onViewClicked(View) handler. Each listener passes the tapped view, so the
 * handler can switch on its id. Each clickable view is kept in its own field so unbind can clear
 * its listener; tvMoney is only looked up. unbind nulls the activity's fields and the stored
 * views, and may only be called once.
 */
package com.galvora.athome100.module.user.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MyWalletActivity target;

  /**
   * These five fields hold the clickable views, one per listener set, so unbind can remove each
   * listener.
   */
  private View llBackView;

  private View llViewHistoryView;

  private View tvProblemView;

  private View btnSubmitView;

  private View llProblemView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here at once, with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The listener forwards the view itself, which onViewClicked uses to tell the five sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_history, "field 'llViewHistory' and method 'onViewClicked'");
    target.llViewHistory = Utils.castView(view, R.id.ll_view_history, "field 'llViewHistory'", LinearLayout.class);
    llViewHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only, so only a typed lookup is needed and nothing is stored for unbind.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onViewClicked'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    tvProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem, "field 'llProblem' and method 'onViewClicked'");
    target.llProblem = Utils.castView(view, R.id.ll_problem, "field 'llProblem'", LinearLayout.class);
    llProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.llBack = null;
    target.llViewHistory = null;
    target.tvMoney = null;
    target.tvProblem = null;
    target.btnSubmit = null;
    target.llProblem = null;

    // Each listener captures the activity, so removing it also drops that reference from the view.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llViewHistoryView.setOnClickListener(null);
    llViewHistoryView = null;
    tvProblemView.setOnClickListener(null);
    tvProblemView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llProblemView.setOnClickListener(null);
    llProblemView = null;
  }
}

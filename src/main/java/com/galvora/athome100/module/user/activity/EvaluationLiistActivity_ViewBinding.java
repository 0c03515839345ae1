/*
 * Binds the activity's four view fields to their views under source and routes clicks on the back
 * button to onViewClicked; unbind reverses this by clearing those fields and the click listener.
 * Utils.findRequiredView and findRequiredViewAsType look up each id, checking the type for the
 * typed lookups, and use the given field description in their error.
 */
package com.galvora.athome100.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class EvaluationLiistActivity_ViewBinding implements Unbinder {
  private EvaluationLiistActivity target;

  private View llBackView;

  @UiThread
  public EvaluationLiistActivity_ViewBinding(EvaluationLiistActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationLiistActivity_ViewBinding(final EvaluationLiistActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rvEvaluation'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationLiistActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rvEvaluation = null;
    target.srlRefresh = null;
    target.ivEmpty = null;

    // llBackView keeps a reference to the back view so its listener can still be removed after the
    // activity's field has been cleared.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

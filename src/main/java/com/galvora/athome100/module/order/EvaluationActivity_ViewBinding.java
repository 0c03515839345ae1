/*
 * Connects EvaluationActivity to its layout through ButterKnife. The constructor finds each
 * required view by id and stores it in the activity's fields. Clicks on the back view and the
 * publish view both go to the activity's single onViewClicked(View) handler. unbind reverses this
 * work and may run only once per binding.
 */
package com.galvora.athome100.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.galvora.athome100.widget.RatingBar;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as cleared.
   */
  private EvaluationActivity target;

  private View llBackView;
  private View llEvluPublicView;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evlu_public, "field 'llEvluPublic' and method 'onViewClicked'");
    target.llEvluPublic = Utils.castView(view, R.id.ll_evlu_public, "field 'llEvluPublic'", LinearLayout.class);
    llEvluPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEvlu = Utils.findRequiredViewAsType(source, R.id.rv_evlu, "field 'rvEvlu'", RecyclerView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind call fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llEvluPublic = null;
    target.rvEvlu = null;
    target.ratingbar = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    llEvluPublicView.setOnClickListener(null);
    llEvluPublicView = null;
  }
}

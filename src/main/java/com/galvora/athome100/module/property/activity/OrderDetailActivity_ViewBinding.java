/*
 * Connects OrderDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each view by id and casts it to the field's type; for the six clickable
 * views it also keeps a reference and installs a listener that forwards to onViewClicked. unbind
 * reverses this: it nulls every view field on the activity, removes those six listeners and drops
 * its own references, and it may run only once per instance.
 */
package com.galvora.athome100.module.property.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.galvora.athome100.widget.RatingBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks an instance that has already been
   * unbound.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View llBackClick;
  private View ivImg1Click;
  private View ivImg2Click;
  private View ivImg3Click;
  private View ivImg4Click;
  private View ivWorkerTelClick;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an error naming the field
    // and method instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a rapid double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click bindings are found and cast in one step, with no reference kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onViewClicked'");
    target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    ivImg1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    ivImg2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img3, "field 'ivImg3' and method 'onViewClicked'");
    target.ivImg3 = Utils.castView(view, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    ivImg3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img4, "field 'ivImg4' and method 'onViewClicked'");
    target.ivImg4 = Utils.castView(view, R.id.iv_img4, "field 'ivImg4'", ImageView.class);
    ivImg4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tvWorkerName'", TextView.class);
    target.cvWorker = Utils.findRequiredViewAsType(source, R.id.cv_worker, "field 'cvWorker'", CardView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tvWorkerTel = Utils.findRequiredViewAsType(source, R.id.tv_worker_tel, "field 'tvWorkerTel'", TextView.class);
    // The phone icon is the last of the six views whose clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_worker_tel, "field 'ivWorkerTel' and method 'onViewClicked'");
    target.ivWorkerTel = Utils.castView(view, R.id.iv_worker_tel, "field 'ivWorkerTel'", ImageView.class);
    ivWorkerTelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws rather than repeating the cleanup on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the cleanup leaves the binding marked as unbound even if
    // a later step fails.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvPublishTime = null;
    target.tvBookTime = null;
    target.tvAddress = null;
    target.tvDesc = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivImg4 = null;
    target.llImage = null;
    target.tvWorkerName = null;
    target.cvWorker = null;
    target.tv_state = null;
    target.tvWorkerTel = null;
    target.ivWorkerTel = null;
    target.ratingbar = null;
    target.llEvaluation = null;

    // Listeners are removed from the views themselves so the views no longer hold the activity
    // through them after unbinding.
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    ivImg1Click.setOnClickListener(null);
    ivImg1Click = null;
    ivImg2Click.setOnClickListener(null);
    ivImg2Click = null;
    ivImg3Click.setOnClickListener(null);
    ivImg3Click = null;
    ivImg4Click.setOnClickListener(null);
    ivImg4Click = null;
    ivWorkerTelClick.setOnClickListener(null);
    ivWorkerTelClick = null;
  }
}

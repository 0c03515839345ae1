/*
 * Looks up each view that CommunityAddRepairActivity needs by id under a root view and stores it
 * into the activity's fields. Clicks on six of those views go to the activity's single
 * onViewClicked handler. The constructor must run after the layout is set, because every lookup is
 * required and fails when the id is absent or the view has the wrong type. The clickable views are
 * also kept here so that unbind can detach their listeners; unbind then clears the activity's
 * fields and may run only once.
 */
package com.galvora.athome100.module.property.activity.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class CommunityAddRepairActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is how a second unbind is
   * detected.
   */
  private CommunityAddRepairActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the other view
   * fields below.
   */
  private View viewLlBack;

  private View viewLlPrivate;

  private View viewLlPublish;

  private View viewTvSelectTime;

  private View viewBtnSubmit;

  private View viewAddPhoto;

  @UiThread
  public CommunityAddRepairActivity_ViewBinding(CommunityAddRepairActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityAddRepairActivity_ViewBinding(final CommunityAddRepairActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is not
    // in the tree. A layout missing ll_back therefore fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The debouncing listener filters a burst of clicks, so a double tap does not reach
    // onViewClicked twice. Every clickable view here forwards to the same method, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step for views that need no
    // click listener.
    target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_private, "field 'llPrivate' and method 'onViewClicked'");
    target.llPrivate = Utils.castView(view, R.id.ll_private, "field 'llPrivate'", LinearLayout.class);
    viewLlPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_publish, "field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    viewLlPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    viewTvSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.photosLayout, "field 'photosLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addPhoto, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.addPhoto, "field 'addPhoto'", ImageView.class);
    viewAddPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, but like the rest it is required: a layout without cv_selected_time makes
    // construction fail.
    target.cvSelectedTime = Utils.findRequiredViewAsType(source, R.id.cv_selected_time, "field 'cvSelectedTime'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared before the views are released, so a later call
    // sees null.
    CommunityAddRepairActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they can be collected
    // with the view tree.
    target.llBack = null;
    target.tvPrivate = null;
    target.llPrivate = null;
    target.tvPublish = null;
    target.llPublish = null;
    target.edName = null;
    target.edPhone = null;
    target.edAddress = null;
    target.edDesc = null;
    target.tvTime = null;
    target.tvSelectTime = null;
    target.btnSubmit = null;
    target.photosLayout = null;
    target.addPhoto = null;
    target.cvSelectedTime = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlPrivate.setOnClickListener(null);
    viewLlPrivate = null;
    viewLlPublish.setOnClickListener(null);
    viewLlPublish = null;
    viewTvSelectTime.setOnClickListener(null);
    viewTvSelectTime = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewAddPhoto.setOnClickListener(null);
    viewAddPhoto = null;
  }
}

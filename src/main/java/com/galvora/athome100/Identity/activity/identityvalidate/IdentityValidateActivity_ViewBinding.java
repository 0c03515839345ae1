/*
 * Connects the activity's annotated fields and its click handler to the views in its layout. Each
 * field's view is looked up by id under a root view, cast to the field's type, and stored on the
 * activity. Five views also get a debouncing click listener that forwards to `onViewClicked`.
 * `unbind` reverses this: it nulls the fields, detaches the listeners, and refuses a second call.
 */
package com.galvora.athome100.Identity.activity.identityvalidate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class IdentityValidateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a repeated `unbind` is detected.
   */
  private IdentityValidateActivity target;

  /**
   * Clickable views are kept here so `unbind` can detach their listeners.
   */
  private View llBackView;
  private View tvStoriedView;
  private View tvZoomView;
  private View ivAddImgView;
  private View llSubmitView;

  @UiThread
  public IdentityValidateActivity_ViewBinding(IdentityValidateActivity target) {
    // With only the activity given, the whole window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityValidateActivity_ViewBinding(final IdentityValidateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under the root; the description names the field and the method,
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap does not run `onViewClicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Lookup and cast in one call, for a field with no click handler.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdencard = Utils.findRequiredViewAsType(source, R.id.ed_idencard, "field 'edIdencard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zoom, "field 'tvZoom' and method 'onViewClicked'");
    target.tvZoom = Utils.castView(view, R.id.tv_zoom, "field 'tvZoom'", TextView.class);
    tvZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_storied, "field 'tvStoried' and method 'onViewClicked'");
    target.tvStoried = Utils.castView(view, R.id.tv_storied, "field 'tvStoried'", TextView.class);
    tvStoriedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edDoorNo = Utils.findRequiredViewAsType(source, R.id.ed_door_no, "field 'edDoorNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onViewClicked'");
    target.ivAddImg = Utils.castView(view, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
    ivAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.photosLayout, "field 'photosLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityValidateActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.edName = null;
    target.edIdencard = null;
    target.tvZoom = null;
    target.tvStoried = null;
    target.edDoorNo = null;
    target.ivAddImg = null;
    target.llMain = null;
    target.photosLayout = null;
    target.llSubmit = null;
    target.tvHint = null;

    // Listeners are cleared so the views no longer hold a reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvStoriedView.setOnClickListener(null);
    tvStoriedView = null;
    tvZoomView.setOnClickListener(null);
    tvZoomView = null;
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}

/*
 * Connects the certificate screen's twelve views to the activity's fields. Clicks on the back
 * area, the next button, both card views and the submit button go to the activity's single
 * onViewClicked, which branches on view ID. Each required view is found under the source root and
 * cast to the field's type. The five clickable views are also kept here so unbind can remove their
 * listeners. unbind nulls every bound field and works only once.
 */
package com.galvora.athome100.Identity.activity.identityvalidate;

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

public class AddCiredficateActivity_ViewBinding implements Unbinder {
  private AddCiredficateActivity target;

  private View viewLlBack;

  private View viewBtnNext;

  private View viewCvIdencardA;

  private View viewCvIdencardB;

  private View viewBtnSubmit;

  @UiThread
  public AddCiredficateActivity_ViewBinding(AddCiredficateActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCiredficateActivity_ViewBinding(final AddCiredficateActivity target, View source) {
    this.target = target;

    View view;
    // tvPrivious gets no listener; the activity only shows and hides it as the step changes.
    target.tvPrivious = Utils.findRequiredViewAsType(source, R.id.tv_privious, "field 'tvPrivious'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdentitycard = Utils.findRequiredViewAsType(source, R.id.ed_identitycard, "field 'edIdentitycard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStepOne = Utils.findRequiredViewAsType(source, R.id.ll_step_one, "field 'llStepOne'", LinearLayout.class);
    // Both card views share onViewClicked; the activity tells front from back by ID and sets photo
    // to 1 or 2.
    view = Utils.findRequiredView(source, R.id.cv_idencard_a, "field 'cvIdencardA' and method 'onViewClicked'");
    target.cvIdencardA = Utils.castView(view, R.id.cv_idencard_a, "field 'cvIdencardA'", CardView.class);
    viewCvIdencardA = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap is handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_idencard_b, "field 'cvIdencardB' and method 'onViewClicked'");
    target.cvIdencardB = Utils.castView(view, R.id.cv_idencard_b, "field 'cvIdencardB'", CardView.class);
    viewCvIdencardB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStepTwo = Utils.findRequiredViewAsType(source, R.id.ll_step_two, "field 'llStepTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCiredficateActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivious = null;
    target.llBack = null;
    target.edName = null;
    target.edIdentitycard = null;
    target.btnNext = null;
    target.llStepOne = null;
    target.cvIdencardA = null;
    target.cvIdencardB = null;
    target.llStepTwo = null;
    target.btnSubmit = null;
    target.ivImg1 = null;
    target.ivImg2 = null;

    // Listeners are detached as well, so views that are still held elsewhere no longer call into
    // the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewCvIdencardA.setOnClickListener(null);
    viewCvIdencardA = null;
    viewCvIdencardB.setOnClickListener(null);
    viewCvIdencardB = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

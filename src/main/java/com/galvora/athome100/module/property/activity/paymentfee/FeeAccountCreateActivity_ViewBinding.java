/*
 * Binds the form's views to the matching package-private fields of FeeAccountCreateActivity and
 * routes clicks on the back area, the mechanism row and the next button to its onViewClicked;
 * unbind undoes all of this once.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class FeeAccountCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FeeAccountCreateActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View llBackClick;
  private View rlChangeMechClick;
  private View btnNextClick;

  @UiThread
  public FeeAccountCreateActivity_ViewBinding(FeeAccountCreateActivity target) {
    // Uses the activity's decor view as the root, so the ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeAccountCreateActivity_ViewBinding(final FeeAccountCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap on next does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPaymentType = Utils.findRequiredViewAsType(source, R.id.iv_payment_type, "field 'ivPaymentType'", ImageView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_name, "field 'tvMechanismName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_mech, "field 'rlChangeMech' and method 'onViewClicked'");
    target.rlChangeMech = Utils.castView(view, R.id.rl_change_mech, "field 'rlChangeMech'", RelativeLayout.class);
    rlChangeMechClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edAccountId = Utils.findRequiredViewAsType(source, R.id.ed_account_id, "field 'edAccountId'", EditText.class);
    target.tvHowCheck = Utils.findRequiredViewAsType(source, R.id.tv_how_check, "field 'tvHowCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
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
    FeeAccountCreateActivity target = this.target;
    // A second call fails with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivPaymentType = null;
    target.tvPaymentType = null;
    target.tvMechanismName = null;
    target.rlChangeMech = null;
    target.edAccountId = null;
    target.tvHowCheck = null;
    target.btnNext = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    rlChangeMechClick.setOnClickListener(null);
    rlChangeMechClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}

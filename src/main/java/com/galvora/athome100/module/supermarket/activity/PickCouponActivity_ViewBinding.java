/*
 * Connects PickCouponActivity's layout to its fields and click handler, and undoes this in unbind.
 * The constructor looks up each view by id under the source view and casts it to the field's type.
 * It attaches a DebouncingOnClickListener to the pick button and to the back layout, and each
 * listener forwards the clicked view to onViewClicked, which switches on its id. unbind nulls the
 * fields, removes both listeners, and may run only once per binding.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class PickCouponActivity_ViewBinding implements Unbinder {
  private PickCouponActivity target;

  /**
   * Both listener-holding views are kept so that unbind can detach their listeners after the
   * activity fields are cleared.
   */
  private View btnPickView;

  private View llBackView;

  @UiThread
  public PickCouponActivity_ViewBinding(PickCouponActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickCouponActivity_ViewBinding(final PickCouponActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has a different type, naming the
    // field in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pick, "field 'btnPick' and method 'onViewClicked'");
    target.btnPick = Utils.castView(view, R.id.btn_pick, "field 'btnPick'", Button.class);
    btnPickView = view;
    // Debounced so that rapid repeat taps do not trigger onViewClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRule = Utils.findRequiredViewAsType(source, R.id.rv_rule, "field 'rvRule'", RecyclerView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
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
    PickCouponActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.btnPick = null;
    target.rvRule = null;
    target.edCode = null;
    target.llBack = null;

    btnPickView.setOnClickListener(null);
    btnPickView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

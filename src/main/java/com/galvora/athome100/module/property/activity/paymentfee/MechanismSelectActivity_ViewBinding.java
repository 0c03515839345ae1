/*
 * Butterknife binder for MechanismSelectActivity. It finds the four bound views in the activity's
 * layout, stores them in the activity's fields, and routes clicks on ll_back and ll_location to
 * onViewClicked. It keeps the two clickable views so that unbind can remove their listeners, and
 * unbind may run only once: a second call throws.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class MechanismSelectActivity_ViewBinding implements Unbinder {
  private MechanismSelectActivity target;

  private View view2131296652;

  private View view2131296715;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public MechanismSelectActivity_ViewBinding(MechanismSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismSelectActivity_ViewBinding(final MechanismSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id. The message names the field and the bound
    // method for that case.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296652 = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMechanism = Utils.findRequiredViewAsType(source, R.id.rv_mechanism, "field 'rvMechanism'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call hit the null check and throw, and it releases the
    // activity from this binder.
    MechanismSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.rvMechanism = null;

    // The anonymous listeners capture the activity through target, so they are removed from the
    // views as well.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}

/*
 * Binds UnBindAccountActivity's three view fields to their layout ids and routes taps on the back
 * row and the unbind button to onViewClicked(View), which switches on the tapped view's id. unbind
 * clears those fields, detaches both listeners and throws if called again.
 */
package com.galvora.athome100.module.user.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class UnBindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private UnBindAccountActivity target;

  private View llBackView;

  private View btnUnbindView;

  @UiThread
  public UnBindAccountActivity_ViewBinding(UnBindAccountActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindAccountActivity_ViewBinding(final UnBindAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password field is only looked up and gets no listener; its text is read when the unbind
    // button is tapped.
    target.edPassowrd = Utils.findRequiredViewAsType(source, R.id.ed_passowrd, "field 'edPassowrd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onViewClicked'");
    target.btnUnbind = Utils.castView(view, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
    btnUnbindView = view;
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
    UnBindAccountActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.edPassowrd = null;
    target.btnUnbind = null;

    // Both listeners capture the activity, so removing them drops those references from the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnUnbindView.setOnClickListener(null);
    btnUnbindView = null;
  }
}

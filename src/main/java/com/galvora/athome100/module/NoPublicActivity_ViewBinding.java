/*
 * Connects NoPublicActivity's fields and its back handler to views in its layout. The constructor
 * looks up ll_back and tv_title, assigns them to the target's fields and routes ll_back clicks to
 * onViewClicked; unbind() undoes all of this. unbind works once per binding, and a second call
 * throws.
 */
package com.galvora.athome100.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class NoPublicActivity_ViewBinding implements Unbinder {
  private NoPublicActivity target;

  private View llBackView;

  @UiThread
  public NoPublicActivity_ViewBinding(NoPublicActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoPublicActivity_ViewBinding(final NoPublicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_back is absent; the description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so that unbind can detach the click listener later.
    llBackView = view;
    // Debouncing drops repeated rapid clicks, so quick double taps do not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPublicActivity target = this.target;
    // A null target means unbind already ran; a second call fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;

    // Removing the listener releases the anonymous class's reference to the activity, which it
    // captured through target.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

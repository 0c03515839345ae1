/*
 * Connects UserIdentityActivity's annotated fields to views found by id and sends clicks on the
 * two containers to the activity's onViewClicked. The constructor fills the fields and keeps the
 * clickable views, so that unbind() can later null the fields and remove the listeners; unbind()
 * may run only once.
 */
package com.galvora.athome100.Identity.activity.identityvalidate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and that is how a second unbind() call is detected.
   */
  private UserIdentityActivity target;

  private View llBackView;

  private View llIdentityTwiceView;

  @UiThread
  public UserIdentityActivity_ViewBinding(UserIdentityActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIdentityActivity_ViewBinding(final UserIdentityActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message built from the description string if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so unbind() can remove the listener from this exact view.
    llBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRealname = Utils.findRequiredViewAsType(source, R.id.iv_realname, "field 'ivRealname'", ImageView.class);
    target.ivAwatar = Utils.findRequiredViewAsType(source, R.id.iv_awatar, "field 'ivAwatar'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIdentity = Utils.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'tvUserIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_identity_twice, "field 'llIdentityTwice' and method 'onViewClicked'");
    target.llIdentityTwice = Utils.castView(view, R.id.ll_identity_twice, "field 'llIdentityTwice'", LinearLayout.class);
    llIdentityTwiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIdentityActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity while fields are being reset.
    this.target = null;

    target.llBack = null;
    target.ivRealname = null;
    target.ivAwatar = null;
    target.tvUserName = null;
    target.tvUserIdentity = null;
    target.llIdentityTwice = null;

    // Removing the listeners ends the link from the views back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llIdentityTwiceView.setOnClickListener(null);
    llIdentityTwiceView = null;
  }
}

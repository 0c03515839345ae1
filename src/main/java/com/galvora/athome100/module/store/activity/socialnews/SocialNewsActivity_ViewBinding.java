/*
 * Butter Knife binder for SocialNewsActivity. The constructor looks up the four views in the given
 * root, writes them into the activity's fields, and attaches one click handler to ll_back that
 * calls onViewClicked. unbind clears those fields and the click listener. It can run only once per
 * binder, and a second call throws.
 */
package com.galvora.athome100.module.store.activity.socialnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class SocialNewsActivity_ViewBinding implements Unbinder {
  private SocialNewsActivity target;

  private View llBackView;

  @UiThread
  public SocialNewsActivity_ViewBinding(SocialNewsActivity target) {
    // With no root given, it searches the window's decor view, which covers the whole content set
    // by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialNewsActivity_ViewBinding(final SocialNewsActivity target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.wvNews = Utils.findRequiredViewAsType(source, R.id.wv_news, "field 'wvNews'", WebView.class);
    // ll_back is kept both as a typed field and as a plain View. The plain reference lets unbind
    // remove the listener after the field has been cleared.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The click goes through Butter Knife's debouncing listener, which drops repeated taps that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialNewsActivity target = this.target;
    // A cleared target marks a binder that is already unbound. Calling unbind again throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.wvNews = null;
    target.llBack = null;
    target.tvTitile = null;

    // The listener holds a reference to the activity, so clearing it lets the activity be
    // released.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

/*
 * Connects SearchMainActivity's layout to its fields and its search click handler, and undoes this
 * in unbind. The constructor looks up the toolbar, app bar, search field, search text, the two tag
 * flow layouts and the two section layouts by id, casting each to its field type. It attaches a
 * debounced click listener only to the search text, and that listener calls the activity's
 * no-argument onViewClicked. unbind may run only once: it nulls every bound field and removes that
 * listener.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchMainActivity_ViewBinding implements Unbinder {
  private SearchMainActivity target;

  /**
   * Only tv_search has a listener, so its view is the only one kept for unbind.
   */
  private View tvSearchView;

  @UiThread
  public SearchMainActivity_ViewBinding(SearchMainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMainActivity_ViewBinding(final SearchMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view cannot be cast to the field's
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.edSearchValue = Utils.findRequiredViewAsType(source, R.id.ed_search_value, "field 'edSearchValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, because the activity's search click method does not take
        // the clicked view.
        target.onViewClicked();
      }
    });
    target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
    target.idFlowlayoutHot = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_hot, "field 'idFlowlayoutHot'", TagFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.edSearchValue = null;
    target.tvSearch = null;
    target.idFlowlayoutHistory = null;
    target.idFlowlayoutHot = null;
    target.llHistory = null;
    target.llHot = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

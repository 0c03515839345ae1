/*
 * Binds four view fields and the back button of OverSeaActivity to views under a root view, and
 * makes a click on the back button call onViewClicked(), which finishes the activity. unbind()
 * nulls the five fields and removes that listener. It throws if called a second time.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class OverSeaActivity_ViewBinding implements Unbinder {
  private OverSeaActivity target;

  private View llBackClick;

  @UiThread
  public OverSeaActivity_ViewBinding(OverSeaActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverSeaActivity_ViewBinding(final OverSeaActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlGoodsTab = Utils.findRequiredViewAsType(source, R.id.tl_goods_tab, "field 'tlGoodsTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    // The debounced listener passes a rapid double tap to onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvOversea = Utils.findRequiredViewAsType(source, R.id.rv_oversea, "field 'rvOversea'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverSeaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlGoodsTab = null;
    target.llBack = null;
    target.rvOversea = null;
    target.tvDesc = null;

    // The listener is removed through the saved view because target.llBack is already null; it
    // captures target, so leaving it attached would keep the activity reachable.
    llBackClick.setOnClickListener(null);
    llBackClick = null;
  }
}

/*
 * Binds CommunityRepairActivity's list, refresh container, four clickable rows and empty-state
 * image to their layout ids. Clicks on the rows go to the activity's onViewClicked. Each lookup is
 * required, so a missing id or a wrong view type stops construction. The clickable rows are kept
 * so that unbind can remove their listeners after clearing the activity's fields, and unbind may
 * be called only once.
 */
package com.galvora.athome100.module.property.activity.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class CommunityRepairActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to reject a second call.
   */
  private CommunityRepairActivity target;

  /**
   * Held only so unbind can detach the listener set in the constructor; the same applies to the
   * next four fields.
   */
  private View viewLlBack;

  private View viewLlPublish;

  private View viewLlStateOne;

  private View viewLlStateTwo;

  private View viewLlStateThree;

  @UiThread
  public CommunityRepairActivity_ViewBinding(CommunityRepairActivity target) {
    // Searching from the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityRepairActivity_ViewBinding(final CommunityRepairActivity target, View source) {
    this.target = target;

    View view;
    // The recycler and refresh views get no listener here; the activity attaches its own adapter
    // and refresh listener later.
    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    viewLlPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three state rows differ only in id; onViewClicked maps each id to a status list.
    view = Utils.findRequiredView(source, R.id.ll_state_one, "field 'llStateOne' and method 'onViewClicked'");
    target.llStateOne = Utils.castView(view, R.id.ll_state_one, "field 'llStateOne'", LinearLayout.class);
    viewLlStateOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_state_two, "field 'llStateTwo' and method 'onViewClicked'");
    target.llStateTwo = Utils.castView(view, R.id.ll_state_two, "field 'llStateTwo'", LinearLayout.class);
    viewLlStateTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_state_three, "field 'llStateThree' and method 'onViewClicked'");
    target.llStateThree = Utils.castView(view, R.id.ll_state_three, "field 'llStateThree'", LinearLayout.class);
    viewLlStateThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required like the rest: without iv_empty in the layout, construction fails.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityRepairActivity target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRepair = null;
    target.srlRefresh = null;
    target.llBack = null;
    target.llPublish = null;
    target.llStateOne = null;
    target.llStateTwo = null;
    target.llStateThree = null;
    target.ivEmpty = null;

    // Clearing the listeners removes each anonymous listener's reference to the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlPublish.setOnClickListener(null);
    viewLlPublish = null;
    viewLlStateOne.setOnClickListener(null);
    viewLlStateOne = null;
    viewLlStateTwo.setOnClickListener(null);
    viewLlStateTwo = null;
    viewLlStateThree.setOnClickListener(null);
    viewLlStateThree = null;
  }
}

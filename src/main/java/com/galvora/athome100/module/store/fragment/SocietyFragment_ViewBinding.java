/*
 * Wires the fragment's view fields to views found by id under a root view, and clears them again.
 * The constructor looks up each required view and assigns it to the matching field on the
 * fragment. unbind() then nulls those same fields so the fragment no longer holds the views. The
 * held target doubles as the bound/unbound state, so unbind() can run only once per binding.
 */
package com.galvora.athome100.module.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class SocietyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() sets it to null and uses that to detect a second call.
   */
  private SocietyFragment target;

  @UiThread
  public SocietyFragment_ViewBinding(SocietyFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is missing under source
    // or the view is of another type, so the layout must contain every id below.
    target.rvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'rvTools'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tlSocial = Utils.findRequiredViewAsType(source, R.id.tl_Social, "field 'tlSocial'", TabLayout.class);
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    target.rvSocial = Utils.findRequiredViewAsType(source, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llSocial = Utils.findRequiredViewAsType(source, R.id.ll_social, "field 'llSocial'", LinearLayout.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyFragment target = this.target;
    // Calling unbind() twice throws here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call already sees the
    // binding as cleared.
    this.target = null;

    target.rvTools = null;
    target.appBar = null;
    target.tlSocial = null;
    target.rvHelp = null;
    target.rvStore = null;
    target.rvSocial = null;
    target.srlRefresh = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.llSocial = null;
    target.nsvContent = null;
  }
}

/*
 * Butter Knife binder for AddressManagerActivity. The constructor finds each required view in the
 * given root, casts it into the matching activity field, and wires ll_back, tv_btn_add and tv_save
 * to the single onViewClicked(View). That method receives the tapped view and chooses the action
 * by its id. Each clickable view is also held here as a plain View, so that unbind can clear its
 * listener after the activity fields are nulled. The lookups are marked as required, and unbind
 * works only once: a second call throws IllegalStateException because the target is already
 * cleared.
 */
package com.galvora.athome100.module.store.activity.socialstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

/**
 * The binder keeps the activity until unbind. The three extra View fields hold the views that got
 * click listeners.
 */
public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View llBackView;

  private View tvBtnAddView;

  private View tvSaveView;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // With no root given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and then cast. The same View object becomes the typed
    // field, the stored reference, and the listener's owner.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the switch in onViewClicked can tell ll_back,
        // tv_btn_add and tv_save apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_add, "field 'tvBtnAdd' and method 'onViewClicked'");
    target.tvBtnAdd = Utils.castView(view, R.id.tv_btn_add, "field 'tvBtnAdd'", TextView.class);
    tvBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edTel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'edTel'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // The target is read into a local variable and then cleared, so a repeated unbind is caught
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rvAddress = null;
    target.tvBtnAdd = null;
    target.edName = null;
    target.edTel = null;
    target.edAddress = null;
    target.tvSave = null;
    target.llAdd = null;
    target.tvTitle = null;

    // Listeners are cleared through the stored Views, because the activity's fields were already
    // set to null above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBtnAddView.setOnClickListener(null);
    tvBtnAddView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

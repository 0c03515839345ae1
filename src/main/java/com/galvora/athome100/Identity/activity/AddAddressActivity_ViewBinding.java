/*
 * Connects AddAddressActivity's annotated fields and its onViewClicked handler to the views in the
 * layout, and later detaches them. The constructors look up every view by id and store it in the
 * activity's fields. Four clickable views get a debouncing listener that forwards to
 * onViewClicked, and their references are kept here so unbind can remove the listeners. unbind may
 * run only once.
 */
package com.galvora.athome100.Identity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View llBackView;
  private View llChooseCommunityView;
  private View llChooseAddressView;
  private View btnSaveView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without any bound id fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released. This keeps a double tap from, for example, submitting Save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.flSex = Utils.findRequiredViewAsType(source, R.id.fl_sex, "field 'flSex'", TagFlowLayout.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_community, "field 'llChooseCommunity' and method 'onViewClicked'");
    target.llChooseCommunity = Utils.castView(view, R.id.ll_choose_community, "field 'llChooseCommunity'", LinearLayout.class);
    llChooseCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBulDoor = Utils.findRequiredViewAsType(source, R.id.tv_bul_door, "field 'tvBulDoor'", TextView.class);
    target.edTel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'edTel'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call throws, so owners must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.edName = null;
    target.flSex = null;
    target.tvCommunityName = null;
    target.llChooseCommunity = null;
    target.llChooseAddress = null;
    target.flType = null;
    target.btnSave = null;
    target.tvBulDoor = null;
    target.edTel = null;

    // Removing the listeners drops their references to the activity, and the views are released
    // afterwards.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llChooseCommunityView.setOnClickListener(null);
    llChooseCommunityView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

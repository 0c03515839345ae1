/*
 * Connects JunkSaleActivity's views and click handlers by resource id. The constructor looks up
 * each required view, casts it to its field type and assigns it. For the back, add-photo and
 * submit views it also installs a listener that forwards to onViewClicked. unbind clears every
 * field and listener it set and can run only once.
 */
package com.galvora.athome100.module.help.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class JunkSaleActivity_ViewBinding implements Unbinder {
  private JunkSaleActivity target;

  private View llBackView;

  private View ivAddImgView;

  private View btnSubmitView;

  @UiThread
  public JunkSaleActivity_ViewBinding(JunkSaleActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JunkSaleActivity_ViewBinding(final JunkSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.photosLayout, "field 'photosLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onViewClicked'");
    target.ivAddImg = Utils.castView(view, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
    ivAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddPhotos = Utils.findRequiredViewAsType(source, R.id.ll_add_photos, "field 'llAddPhotos'", LinearLayout.class);
    target.edGoodsName = Utils.findRequiredViewAsType(source, R.id.ed_goods_name, "field 'edGoodsName'", EditText.class);
    target.edPayment = Utils.findRequiredViewAsType(source, R.id.ed_payment, "field 'edPayment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlRoleType = Utils.findRequiredViewAsType(source, R.id.tl_role_type, "field 'tlRoleType'", TabLayout.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkSaleActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.edContent = null;
    target.photosLayout = null;
    target.ivAddImg = null;
    target.llAddPhotos = null;
    target.edGoodsName = null;
    target.edPayment = null;
    target.btnSubmit = null;
    target.tlRoleType = null;
    target.tvGoodsTitle = null;

    // Detaching the listeners breaks the link from the views back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

/*
 * Connects JunkMissionDetailActivity's annotated fields to the views with matching ids, searching
 * either the activity's decor view or a given root. Seven of those views get a debounced click
 * listener that passes the clicked view to onViewClicked, whose switch then dispatches on the view
 * id. unbind undoes this by clearing the activity's fields and detaching every listener, and a
 * second call throws.
 */
package com.galvora.athome100.module.help.activity.mission.junk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class JunkMissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second unbind.
   */
  private JunkMissionDetailActivity target;

  /**
   * This field and the six below keep the clickable views so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View viewLlBack;

  private View viewIvImg1;

  private View viewIvImg2;

  private View viewIvImg3;

  private View viewTvTel;

  private View viewTvTalk;

  private View viewRlCancel;

  @UiThread
  public JunkMissionDetailActivity_ViewBinding(JunkMissionDetailActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JunkMissionDetailActivity_ViewBinding(final JunkMissionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The clicked view itself is forwarded, because onViewClicked tells the seven sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step; a view of the wrong type
    // fails here instead of later.
    target.ivUserAwatar = Utils.findRequiredViewAsType(source, R.id.iv_user_awatar, "field 'ivUserAwatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHelpType = Utils.findRequiredViewAsType(source, R.id.tv_help_type, "field 'tvHelpType'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onViewClicked'");
    target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    viewIvImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    viewIvImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img3, "field 'ivImg3' and method 'onViewClicked'");
    target.ivImg3 = Utils.castView(view, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    viewIvImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    viewTvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
    target.tvTalk = Utils.castView(view, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    viewTvTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJunkName = Utils.findRequiredViewAsType(source, R.id.tv_junk_name, "field 'tvJunkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    viewRlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // After this every annotated field in the activity is non-null until unbind runs.
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkMissionDetailActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views once bindings are released.
    target.llBack = null;
    target.ivUserAwatar = null;
    target.tvName = null;
    target.tvHelpType = null;
    target.tvPayment = null;
    target.tvContent = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.tvTel = null;
    target.tvTalk = null;
    target.tvJunkName = null;
    target.rlCancel = null;
    target.llContact = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewIvImg1.setOnClickListener(null);
    viewIvImg1 = null;
    viewIvImg2.setOnClickListener(null);
    viewIvImg2 = null;
    viewIvImg3.setOnClickListener(null);
    viewIvImg3 = null;
    viewTvTel.setOnClickListener(null);
    viewTvTel = null;
    viewTvTalk.setOnClickListener(null);
    viewTvTalk = null;
    viewRlCancel.setOnClickListener(null);
    viewRlCancel = null;
  }
}

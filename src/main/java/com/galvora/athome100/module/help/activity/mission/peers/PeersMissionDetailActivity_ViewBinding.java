/*
 * Connects PeersMissionDetailActivity's view fields to the views of its layout and sends clicks on
 * four of them back to the activity. The constructor looks up each view by id under a root view,
 * casts it to the field's type and stores it on the activity. The four clickable views are also
 * kept here so that unbind can detach their listeners. unbind undoes all of this once, clearing
 * the activity's fields and the listeners and leaving the binding unusable.
 */
package com.galvora.athome100.module.help.activity.mission.peers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PeersMissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private PeersMissionDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three view fields below.
   */
  private View llBackView;

  private View ivGetView;

  private View tvTelView;

  private View tvTalkView;

  @UiThread
  public PeersMissionDetailActivity_ViewBinding(PeersMissionDetailActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole activity
    // window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeersMissionDetailActivity_ViewBinding(final PeersMissionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description string if the id is absent, so a
    // layout missing any of these views stops construction rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks, on any view using it, until a task it
    // posts re-enables them, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same onViewClicked(View), so the activity must tell
        // them apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and cast in one call. A view of a different class
    // causes an exception here instead of a bad cast later.
    target.ivUserAwatar = Utils.findRequiredViewAsType(source, R.id.iv_user_awatar, "field 'ivUserAwatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHelpType = Utils.findRequiredViewAsType(source, R.id.tv_help_type, "field 'tvHelpType'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDestin = Utils.findRequiredViewAsType(source, R.id.tv_destin, "field 'tvDestin'", TextView.class);
    target.tvGoTime = Utils.findRequiredViewAsType(source, R.id.tv_go_time, "field 'tvGoTime'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
    target.tvBaby = Utils.findRequiredViewAsType(source, R.id.tv_baby, "field 'tvBaby'", TextView.class);
    target.llDriverCustom = Utils.findRequiredViewAsType(source, R.id.ll_driver_custom, "field 'llDriverCustom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_get, "field 'ivGet' and method 'onViewClicked'");
    target.ivGet = Utils.castView(view, R.id.iv_get, "field 'ivGet'", ImageView.class);
    ivGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
    target.tvTalk = Utils.castView(view, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    tvTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGravida = Utils.findRequiredViewAsType(source, R.id.tv_gravida, "field 'tvGravida'", TextView.class);
    target.edCustomNum = Utils.findRequiredViewAsType(source, R.id.ed_custom_num, "field 'edCustomNum'", EditText.class);
    target.llCustom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'llCustom'", LinearLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.rvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'rvCustom'", RecyclerView.class);
    target.llCustomContact = Utils.findRequiredViewAsType(source, R.id.ll_custom_contact, "field 'llCustomContact'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeersMissionDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the view tree; the activity
    // must not use these fields after unbinding.
    target.llBack = null;
    target.ivUserAwatar = null;
    target.tvName = null;
    target.tvHelpType = null;
    target.tvPayment = null;
    target.tvContent = null;
    target.tvDestin = null;
    target.tvGoTime = null;
    target.tvAll = null;
    target.tvPerson = null;
    target.tvChild = null;
    target.tvBaby = null;
    target.llDriverCustom = null;
    target.ivGet = null;
    target.tvTel = null;
    target.tvTalk = null;
    target.tvGravida = null;
    target.edCustomNum = null;
    target.llCustom = null;
    target.llContact = null;
    target.rvCustom = null;
    target.llCustomContact = null;

    // Removing the listeners cuts the link from each view back to the activity, which the
    // anonymous listeners hold through target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivGetView.setOnClickListener(null);
    ivGetView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    tvTalkView.setOnClickListener(null);
    tvTalkView = null;
  }
}

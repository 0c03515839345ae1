/*
 * Connects HelpFragment's annotated fields to the views in its inflated layout and wires six
 * clickable views to onViewClicked. The constructor looks up each id in source, casts the view to
 * the field type and assigns it to the target. The clickable views are also kept in fields of this
 * class so their listeners can be removed later. unbind reverses all of this: it sets every target
 * field to null, detaches the six listeners and drops its own references, and it may run only once
 * per instance.
 */
package com.galvora.athome100.module.help.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind call is detected.
   */
  private HelpFragment target;

  /**
   * Kept here because unbind nulls the target's fields before it detaches listeners, so these
   * fields are its only remaining handles to the views.
   */
  private View ivSubmitView;
  private View llFocusView;
  private View rlHelpView;
  private View rlJunkView;
  private View rlPeersView;
  private View rlMymissionView;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // One local is reused for every clickable view: found, cast into the target field, saved, then
    // given a listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    // The debouncing listener ignores taps that come in quick succession and forwards the rest to
    // onViewClicked with the tapped view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cv_main, "field 'cvMain'", CardView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_junk, "field 'rlJunk' and method 'onViewClicked'");
    target.rlJunk = Utils.castView(view, R.id.rl_junk, "field 'rlJunk'", RelativeLayout.class);
    rlJunkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_peers, "field 'rlPeers' and method 'onViewClicked'");
    target.rlPeers = Utils.castView(view, R.id.rl_peers, "field 'rlPeers'", RelativeLayout.class);
    rlPeersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_help_num, "field 'tvHelpNum'", TextView.class);
    target.tvJunkNum = Utils.findRequiredViewAsType(source, R.id.tv_junk_num, "field 'tvJunkNum'", TextView.class);
    target.tvPeersNum = Utils.findRequiredViewAsType(source, R.id.tv_peers_num, "field 'tvPeersNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mymission, "field 'rlMymission' and method 'onViewClicked'");
    target.rlMymission = Utils.castView(view, R.id.rl_mymission, "field 'rlMymission'", RelativeLayout.class);
    rlMymissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJunkTitle = Utils.findRequiredViewAsType(source, R.id.tv_junk_title, "field 'tvJunkTitle'", TextView.class);
    target.tvPeersTitle = Utils.findRequiredViewAsType(source, R.id.tv_peers_title, "field 'tvPeersTitle'", TextView.class);
    target.tvMissionNum = Utils.findRequiredViewAsType(source, R.id.tv_mission_num, "field 'tvMissionNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
    target.edContent = null;
    target.ivSubmit = null;
    target.cvMain = null;
    target.rlMain = null;
    target.llFocus = null;
    target.rlHelp = null;
    target.rlJunk = null;
    target.rlPeers = null;
    target.tvHelpNum = null;
    target.tvJunkNum = null;
    target.tvPeersNum = null;
    target.rlMymission = null;
    target.tvJunkTitle = null;
    target.tvPeersTitle = null;
    target.tvMissionNum = null;

    // Setting the listener to null releases the anonymous listener, which holds a reference to the
    // fragment.
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlJunkView.setOnClickListener(null);
    rlJunkView = null;
    rlPeersView.setOnClickListener(null);
    rlPeersView = null;
    rlMymissionView.setOnClickListener(null);
    rlMymissionView = null;
  }
}

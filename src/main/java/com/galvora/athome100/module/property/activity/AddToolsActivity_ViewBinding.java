/*
 * Connects AddToolsActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's matching field. It gives the ten clickable views a debounced listener that
 * forwards to onViewClicked. References to those clickable views are kept so that unbind can
 * detach the listeners and null every field again. The binding holds the activity until unbind,
 * which may run only once.
 */
package com.galvora.athome100.module.property.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class AddToolsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where null also marks the binding as already unbound.
   */
  private AddToolsActivity target;

  /**
   * Fields like this exist only for clickable views, so that unbind can remove their listeners;
   * the image views get no listener and need no such field.
   */
  private View viewLlBack;

  private View viewRlRepair;

  private View viewRlSuggestion;

  private View viewRlWaterFee;

  private View viewRlElectricFee;

  private View viewRlCommunityFee;

  private View viewRlHouseRunman;

  private View viewRlHouseService;

  private View viewRlFireFee;

  private View viewLlSubmit;

  @UiThread
  public AddToolsActivity_ViewBinding(AddToolsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // it does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToolsActivity_ViewBinding(final AddToolsActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both stored in llBack and given a listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one, on any such
    // listener, has been handled and re-enabled. A quick double tap on submit therefore does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The activity only changes the background of the image views, so they are looked up with a
    // type check and get no listener.
    target.ivRepairPitch = Utils.findRequiredViewAsType(source, R.id.iv_repair_pitch, "field 'ivRepairPitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_repair, "field 'rlRepair' and method 'onViewClicked'");
    target.rlRepair = Utils.castView(view, R.id.rl_repair, "field 'rlRepair'", RelativeLayout.class);
    viewRlRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSuggestionPitch = Utils.findRequiredViewAsType(source, R.id.iv_suggestion_pitch, "field 'ivSuggestionPitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "field 'rlSuggestion' and method 'onViewClicked'");
    target.rlSuggestion = Utils.castView(view, R.id.rl_suggestion, "field 'rlSuggestion'", RelativeLayout.class);
    viewRlSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivWaterPitch = Utils.findRequiredViewAsType(source, R.id.iv_water_pitch, "field 'ivWaterPitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_water_fee, "field 'rlWaterFee' and method 'onViewClicked'");
    target.rlWaterFee = Utils.castView(view, R.id.rl_water_fee, "field 'rlWaterFee'", RelativeLayout.class);
    viewRlWaterFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivElectricPitch = Utils.findRequiredViewAsType(source, R.id.iv_electric_pitch, "field 'ivElectricPitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_electric_fee, "field 'rlElectricFee' and method 'onViewClicked'");
    target.rlElectricFee = Utils.castView(view, R.id.rl_electric_fee, "field 'rlElectricFee'", RelativeLayout.class);
    viewRlElectricFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCommunityPitch = Utils.findRequiredViewAsType(source, R.id.iv_community_pitch, "field 'ivCommunityPitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_community_fee, "field 'rlCommunityFee' and method 'onViewClicked'");
    target.rlCommunityFee = Utils.castView(view, R.id.rl_community_fee, "field 'rlCommunityFee'", RelativeLayout.class);
    viewRlCommunityFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivRunPitch = Utils.findRequiredViewAsType(source, R.id.iv_run_pitch, "field 'ivRunPitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_runman, "field 'rlHouseRunman' and method 'onViewClicked'");
    target.rlHouseRunman = Utils.castView(view, R.id.rl_house_runman, "field 'rlHouseRunman'", RelativeLayout.class);
    viewRlHouseRunman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHousePitch = Utils.findRequiredViewAsType(source, R.id.iv_house_pitch, "field 'ivHousePitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_service, "field 'rlHouseService' and method 'onViewClicked'");
    target.rlHouseService = Utils.castView(view, R.id.rl_house_service, "field 'rlHouseService'", RelativeLayout.class);
    viewRlHouseService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivFirePitch = Utils.findRequiredViewAsType(source, R.id.iv_fire_pitch, "field 'ivFirePitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_fire_fee, "field 'rlFireFee' and method 'onViewClicked'");
    target.rlFireFee = Utils.castView(view, R.id.rl_fire_fee, "field 'rlFireFee'", RelativeLayout.class);
    viewRlFireFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Submit is bound last, and its clicks go through the same onViewClicked switch as the rows.
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    viewLlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * May be called at most once: a second call throws because target is already null. It clears the
   * activity's view fields first and then detaches each stored listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivRepairPitch = null;
    target.rlRepair = null;
    target.ivSuggestionPitch = null;
    target.rlSuggestion = null;
    target.ivWaterPitch = null;
    target.rlWaterFee = null;
    target.ivElectricPitch = null;
    target.rlElectricFee = null;
    target.ivCommunityPitch = null;
    target.rlCommunityFee = null;
    target.ivRunPitch = null;
    target.rlHouseRunman = null;
    target.ivHousePitch = null;
    target.rlHouseService = null;
    target.ivFirePitch = null;
    target.rlFireFee = null;
    target.llSubmit = null;

    // Removing the listener matters because each anonymous listener captures target, which would
    // otherwise keep the activity reachable from its views.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlRepair.setOnClickListener(null);
    viewRlRepair = null;
    viewRlSuggestion.setOnClickListener(null);
    viewRlSuggestion = null;
    viewRlWaterFee.setOnClickListener(null);
    viewRlWaterFee = null;
    viewRlElectricFee.setOnClickListener(null);
    viewRlElectricFee = null;
    viewRlCommunityFee.setOnClickListener(null);
    viewRlCommunityFee = null;
    viewRlHouseRunman.setOnClickListener(null);
    viewRlHouseRunman = null;
    viewRlHouseService.setOnClickListener(null);
    viewRlHouseService = null;
    viewRlFireFee.setOnClickListener(null);
    viewRlFireFee = null;
    viewLlSubmit.setOnClickListener(null);
    viewLlSubmit = null;
  }
}

/*
 * Finds the views of PeersMissionActivity in its window and routes taps on four of them to its
 * onViewClicked, using ButterKnife helpers. The constructors must run on the UI thread after the
 * layout has been set, because each lookup throws when an id is missing or has the wrong view
 * type. unbind reverses every assignment and may be called only once.
 */
package com.galvora.athome100.module.help.activity.mission.peers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class PeersMissionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value means the bindings are already gone.
     */
    private PeersMissionActivity target;

    /**
     * The four clickable views are kept apart from the target's fields so that unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View viewLlBack;
    private View viewLlNewMission;
    private View viewIvCustom;
    private View viewIvDriver;

    @UiThread
    public PeersMissionActivity_ViewBinding(PeersMissionActivity target) {
        // Binds against the window's decor view, so lookups search the whole inflated content of
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeersMissionActivity_ViewBinding(final PeersMissionActivity target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the exception message if the view is absent or cannot
        // be cast.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // DebouncingOnClickListener swallows a second tap that arrives while one is still being
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_mission, "field 'llNewMission' and method 'onViewClicked'");
        target.llNewMission = Utils.castView(view, R.id.ll_new_mission, "field 'llNewMission'", LinearLayout.class);
        viewLlNewMission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_custom, "field 'ivCustom' and method 'onViewClicked'");
        target.ivCustom = Utils.castView(view, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
        viewIvCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver, "field 'ivDriver' and method 'onViewClicked'");
        target.ivDriver = Utils.castView(view, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
        viewIvDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are only assigned; they get no listener.
        target.llMissionHead = Utils.findRequiredViewAsType(source, R.id.ll_mission_head, "field 'llMissionHead'", LinearLayout.class);
        target.tvMissionNum = Utils.findRequiredViewAsType(source, R.id.tv_mission_num, "field 'tvMissionNum'", TextView.class);
        target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PeersMissionActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.llNewMission = null;
        target.ivCustom = null;
        target.ivDriver = null;
        target.llMissionHead = null;
        target.tvMissionNum = null;
        target.rvMission = null;
        target.srlRefresh = null;

        // Detaching the listeners stops the views from keeping a reference to the unbound
        // activity.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewLlNewMission.setOnClickListener(null);
        viewLlNewMission = null;
        viewIvCustom.setOnClickListener(null);
        viewIvCustom = null;
        viewIvDriver.setOnClickListener(null);
        viewIvDriver = null;
    }
}

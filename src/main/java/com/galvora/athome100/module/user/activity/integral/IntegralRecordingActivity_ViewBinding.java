/*
 * Connects IntegralRecordingActivity's bound fields to their views and sends back-button taps to
 * onViewClicked; unbind reverses this. The one-argument constructor searches the window's decor
 * view, the other any given root, and each lookup throws if its id is missing or the view has the
 * wrong type.
 */
package com.galvora.athome100.module.user.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class IntegralRecordingActivity_ViewBinding implements Unbinder {
	private IntegralRecordingActivity target;

	/**
	 * Kept so unbind can remove the click listener set on it.
	 */
	private View viewLlBack;

	@UiThread
	public IntegralRecordingActivity_ViewBinding(IntegralRecordingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IntegralRecordingActivity_ViewBinding(final IntegralRecordingActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
		target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
		viewLlBack = view;
		// The listener passes the tapped view to onViewClicked and drops repeat taps that come in
		// quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
		target.rvRecording = Utils.findRequiredViewAsType(source, R.id.rv_recording, "field 'rvRecording'", RecyclerView.class);
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
		target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", TagFlowLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IntegralRecordingActivity target = this.target;
		// A second unbind throws; target is nulled before the fields so any later call reaches
		// this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llBack = null;
		target.tvType = null;
		target.rvRecording = null;
		target.srlRefresh = null;
		target.flType = null;

		// Clearing the listener releases the anonymous class that holds target.
		viewLlBack.setOnClickListener(null);
		viewLlBack = null;
	}
}

/*
 * Fills OverSeaActiActivity's view fields from a root view and sends back-button clicks to
 * onViewClicked. unbind later clears those fields and detaches the click listener, and it can run
 * only once per binding.
 */
package com.galvora.athome100.module.supermarket.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class OverSeaActiActivity_ViewBinding implements Unbinder {
	private OverSeaActiActivity target;

	private View viewLlBack;

	@UiThread
	public OverSeaActiActivity_ViewBinding(OverSeaActiActivity target) {
		// Uses the window's decor view as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OverSeaActiActivity_ViewBinding(final OverSeaActiActivity target, View source) {
		this.target = target;

		View view;
		target.tabOversea = Utils.findRequiredViewAsType(source, R.id.tab_oversea, "field 'tabOversea'", TabLayout.class);
		target.rvOversea = Utils.findRequiredViewAsType(source, R.id.rv_oversea, "field 'rvOversea'", RecyclerView.class);
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
		// The message string names both the field and the method, and it is used in the error
		// raised when R.id.ll_back is missing from the layout.
		view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
		target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
		// Kept so that unbind can detach the listener after the target's field is nulled.
		viewLlBack = view;
		// The debouncing listener drops repeated taps that arrive in quick succession, so a double
		// tap calls finish only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		OverSeaActiActivity target = this.target;
		// target is nulled below, so a second unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabOversea = null;
		target.rvOversea = null;
		target.srlRefresh = null;
		target.llBack = null;

		viewLlBack.setOnClickListener(null);
		viewLlBack = null;
	}
}

/*
 * Binds MessageMainActivity's five clickable views and sends each tap to onViewClicked with the
 * tapped view, whose id the handler switches on. Each view is looked up, cast to its field type
 * and given its own listener in turn, with a reference kept so unbind can detach it. unbind nulls
 * the fields, clears the listeners and may run only once.
 */
package com.galvora.athome100.module.user.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class MessageMainActivity_ViewBinding implements Unbinder {
	private MessageMainActivity target;

	/**
	 * One reference per view that carries a listener; unbind needs each one to clear that listener
	 * after the target's fields are already nulled.
	 */
	private View viewLlBack;

	private View viewTvCommunity;

	private View viewTvAthome;

	private View viewTvHelp;

	private View viewTvActivity;

	@UiThread
	public MessageMainActivity_ViewBinding(MessageMainActivity target) {
		// Uses the activity window's decor view as the root in which every id is searched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MessageMainActivity_ViewBinding(final MessageMainActivity target, View source) {
		this.target = target;

		// The view variable is reused for each lookup, so each listener is attached to the view
		// just found before the variable is reassigned.
		View view;
		view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
		target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
		viewLlBack = view;
		// Every listener passes the clicked view through, letting the single handler tell the five
		// sources apart by id; repeat taps in quick succession are dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity' and method 'onViewClicked'");
		target.tvCommunity = Utils.castView(view, R.id.tv_community, "field 'tvCommunity'", TextView.class);
		viewTvCommunity = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_athome, "field 'tvAthome' and method 'onViewClicked'");
		target.tvAthome = Utils.castView(view, R.id.tv_athome, "field 'tvAthome'", TextView.class);
		viewTvAthome = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
		target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
		viewTvHelp = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onViewClicked'");
		target.tvActivity = Utils.castView(view, R.id.tv_activity, "field 'tvActivity'", TextView.class);
		viewTvActivity = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MessageMainActivity target = this.target;
		// A second call throws; nulling target first makes any later call hit this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llBack = null;
		target.tvCommunity = null;
		target.tvAthome = null;
		target.tvHelp = null;
		target.tvActivity = null;

		// Clearing each listener releases the anonymous class holding target, and nulling the
		// reference drops the view itself.
		viewLlBack.setOnClickListener(null);
		viewLlBack = null;
		viewTvCommunity.setOnClickListener(null);
		viewTvCommunity = null;
		viewTvAthome.setOnClickListener(null);
		viewTvAthome = null;
		viewTvHelp.setOnClickListener(null);
		viewTvHelp = null;
		viewTvActivity.setOnClickListener(null);
		viewTvActivity = null;
	}
}

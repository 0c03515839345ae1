/*
 * Assigns MessageActivity's back button, title, list and refresh layout from a root view and
 * routes back-button taps to onViewClicked, which takes no arguments; unbind clears them. The
 * single-argument constructor uses the window's decor view as that root, and a missing or mistyped
 * view makes construction throw.
 */
package com.galvora.athome100.module.user.activity.message;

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

public class MessageActivity_ViewBinding implements Unbinder {
	private MessageActivity target;

	/**
	 * Held so unbind can detach the listener.
	 */
	private View viewLlBack;

	@UiThread
	public MessageActivity_ViewBinding(MessageActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MessageActivity_ViewBinding(final MessageActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
		target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
		viewLlBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// The clicked view is not passed on because onViewClicked declares no parameter.
				target.onViewClicked();
			}
		});
		target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
		target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MessageActivity target = this.target;
		// Unbinding twice throws; target is nulled before the fields so the guard catches a repeat
		// call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llBack = null;
		target.tvTitile = null;
		target.rvMessage = null;
		target.srlRefresh = null;

		// Removing the listener releases the anonymous class that holds target.
		viewLlBack.setOnClickListener(null);
		viewLlBack = null;
	}
}

/*
 * Connects an OrderPaySuccessActivity to the views of its layout. The constructor looks up seven
 * views by id in a source view, stores them in the activity's fields, and gives four of them a
 * debouncing click listener that forwards the clicked view to activity.onViewClicked. Those four
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind may
 * run once: it clears the activity's fields and this object's references, and a second call
 * throws.
 */
package com.galvora.athome100.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind treats null here as bindings already
     * cleared.
     */
    private OrderPaySuccessActivity target;

    /**
     * Kept only so unbind can remove each view's click listener after the activity fields have
     * been nulled.
     */
    private View viewBtnViewOrder;
    private View viewBtnGoMain;
    private View viewLlChange;
    private View viewLlBack;

    @UiThread
    public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
        // Searches from the window's decor view, so every id below must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws when the id is absent, and this description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_view_order, "field 'btnViewOrder' and method 'onViewClicked'");
        activity.btnViewOrder = Utils.castView(view, R.id.btn_view_order, "field 'btnViewOrder'", TextView.class);
        viewBtnViewOrder = view;
        // All four listeners call the same onViewClicked and pass in the clicked view, so the
        // activity tells the clicks apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_main, "field 'btnGoMain' and method 'onViewClicked'");
        activity.btnGoMain = Utils.castView(view, R.id.btn_go_main, "field 'btnGoMain'", TextView.class);
        viewBtnGoMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call and are not kept in
        // this object.
        activity.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
        activity.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
        viewLlChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        activity.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvHintRed = Utils.findRequiredViewAsType(source, R.id.tv_hint_red, "field 'tvHintRed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final OrderPaySuccessActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        activity.btnViewOrder = null;
        activity.btnGoMain = null;
        activity.rvRecommend = null;
        activity.llChange = null;
        activity.llRecommend = null;
        activity.llBack = null;
        activity.tvHintRed = null;

        // These four fields are non-null whenever target was, because the constructor assigns them
        // together.
        viewBtnViewOrder.setOnClickListener(null);
        viewBtnViewOrder = null;
        viewBtnGoMain.setOnClickListener(null);
        viewBtnGoMain = null;
        viewLlChange.setOnClickListener(null);
        viewLlChange = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}

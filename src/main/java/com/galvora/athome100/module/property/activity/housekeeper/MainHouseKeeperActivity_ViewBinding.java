/*
 * Connects MainHouseKeeperActivity's bound fields to its layout, routes the back and more clicks
 * to its single onViewClicked(View), and undoes all of it on unbind. The one-argument constructor
 * searches the activity's decor view; the two-argument one looks up each id and fails if a
 * required view is missing or has the wrong type. The back and more views are also kept in fields
 * of their own, because unbind needs them to detach listeners after the target's fields are
 * cleared.
 */
package com.galvora.athome100.module.property.activity.housekeeper;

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

public class MainHouseKeeperActivity_ViewBinding implements Unbinder {
    private MainHouseKeeperActivity target;

    private View llBackView;
    private View tvMoreView;

    @UiThread
    public MainHouseKeeperActivity_ViewBinding(MainHouseKeeperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainHouseKeeperActivity_ViewBinding(final MainHouseKeeperActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // The clicked view is passed through, so onViewClicked can tell back from more by its id;
        // the debouncing listener ignores further clicks until the main thread has handled the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the back view, and both listeners call the same target method.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are only assigned and take no listeners, so nothing about them is
        // kept for unbind.
        target.rvServiceI = Utils.findRequiredViewAsType(source, R.id.rv_service_i, "field 'rvServiceI'", RecyclerView.class);
        target.rvServiceIi = Utils.findRequiredViewAsType(source, R.id.rv_service_ii, "field 'rvServiceIi'", RecyclerView.class);
        target.tvServiceI = Utils.findRequiredViewAsType(source, R.id.tv_service_i, "field 'tvServiceI'", TextView.class);
        target.tvServiceDesI = Utils.findRequiredViewAsType(source, R.id.tv_service_des_i, "field 'tvServiceDesI'", TextView.class);
        target.tvServiceIi = Utils.findRequiredViewAsType(source, R.id.tv_service_ii, "field 'tvServiceIi'", TextView.class);
        target.tvServiceDesIi = Utils.findRequiredViewAsType(source, R.id.tv_service_des_ii, "field 'tvServiceDesIi'", TextView.class);
        target.tvServiceIii = Utils.findRequiredViewAsType(source, R.id.tv_service_iii, "field 'tvServiceIii'", TextView.class);
        target.tvServiceDesIii = Utils.findRequiredViewAsType(source, R.id.tv_service_des_iii, "field 'tvServiceDesIii'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainHouseKeeperActivity target = this.target;
        // target doubles as the bound flag: unbind may run only once, and a second call finds it
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views once the bindings
        // end.
        target.llBack = null;
        target.tvMore = null;
        target.rvServiceI = null;
        target.rvServiceIi = null;
        target.tvServiceI = null;
        target.tvServiceDesI = null;
        target.tvServiceIi = null;
        target.tvServiceDesIi = null;
        target.tvServiceIii = null;
        target.tvServiceDesIii = null;
        target.rvRecommend = null;

        // Listeners are removed through the kept views, since the target's own fields have just
        // been set to null.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}

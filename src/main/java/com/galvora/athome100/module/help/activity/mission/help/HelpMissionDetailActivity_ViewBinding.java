/*
 * Connects HelpMissionDetailActivity's annotated view fields and its onViewClicked handler to the
 * views in a layout, and disconnects them again. The constructor finds each view by id, casts it
 * to the field's type and stores it on the target. Five of those views also get a click listener
 * that forwards to onViewClicked, and they are kept in this object so unbind can remove the
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.galvora.athome100.module.help.activity.mission.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HelpMissionDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity the fields are written into. unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private HelpMissionDetailActivity target;

    /**
     * The views that received click listeners, held so unbind can detach the listeners without
     * looking the views up again.
     */
    private View llBackView;
    private View ivGetView;
    private View changeView;
    private View llRecommendView;
    private View rlCancelView;

    @UiThread
    public HelpMissionDetailActivity_ViewBinding(HelpMissionDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpMissionDetailActivity_ViewBinding(final HelpMissionDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout. The description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvHelpType = Utils.findRequiredViewAsType(source, R.id.tv_help_type, "field 'tvHelpType'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_get, "field 'ivGet' and method 'onViewClicked'");
        target.ivGet = Utils.castView(view, R.id.iv_get, "field 'ivGet'", ImageView.class);
        ivGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onViewClicked'");
        target.change = Utils.castView(view, R.id.change, "field 'change'", TextView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivAwatar = Utils.findRequiredViewAsType(source, R.id.iv_awatar, "field 'ivAwatar'", RoundedImageView.class);
        target.tvRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tvRecommendName'", TextView.class);
        target.tvRecommendType = Utils.findRequiredViewAsType(source, R.id.tv_recommend_type, "field 'tvRecommendType'", TextView.class);
        target.tvRecommendDesc = Utils.findRequiredViewAsType(source, R.id.tv_recommend_desc, "field 'tvRecommendDesc'", TextView.class);
        target.tvRecommendPrice = Utils.findRequiredViewAsType(source, R.id.tv_recommend_price, "field 'tvRecommendPrice'", TextView.class);
        target.ivUserAwatar = Utils.findRequiredViewAsType(source, R.id.iv_user_awatar, "field 'ivUserAwatar'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
        target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        llRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
        target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
        target.llBox = Utils.findRequiredViewAsType(source, R.id.ll_box, "field 'llBox'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
        target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
        rlCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRecommendBody = Utils.findRequiredViewAsType(source, R.id.ll_recommend_body, "field 'llRecommendBody'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpMissionDetailActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields releases the views from the activity. Any later access through these
        // fields gets null.
        target.llBack = null;
        target.tvName = null;
        target.tvHelpType = null;
        target.tvPayment = null;
        target.tvContent = null;
        target.ivGet = null;
        target.change = null;
        target.ivAwatar = null;
        target.tvRecommendName = null;
        target.tvRecommendType = null;
        target.tvRecommendDesc = null;
        target.tvRecommendPrice = null;
        target.ivUserAwatar = null;
        target.llRecommend = null;
        target.tvGetName = null;
        target.llGet = null;
        target.llBox = null;
        target.rlCancel = null;
        target.llRecommendBody = null;

        // The listeners are removed before the references are dropped, so the views no longer hold
        // the anonymous listeners, each of which captures target.
        llBackView.setOnClickListener(null);
        llBackView = null;
        ivGetView.setOnClickListener(null);
        ivGetView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        llRecommendView.setOnClickListener(null);
        llRecommendView = null;
        rlCancelView.setOnClickListener(null);
        rlCancelView = null;
    }
}

/*
 * Wires a CommunityFragment to its inflated layout. The constructor looks up each required view
 * under a given root by id and stores it in the fragment's fields. It also attaches a click
 * listener to fifteen container layouts, and every one of them forwards to the fragment's single
 * onViewClicked(View). Those fifteen clickable views are kept in this object's own fields as well,
 * because unbind still needs them after it has nulled the fragment's references. unbind must be
 * called exactly once; after it the fragment's view fields are null, the listeners are detached,
 * and a second call throws.
 */
package com.galvora.athome100.module.property.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;
import com.galvora.athome100.widget.NoticeView;

/**
 * Holds the state needed to reverse one binding; an instance serves exactly one bind/unbind cycle.
 */
public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind sets it to null; that null is what makes a second
     * unbind fail instead of silently doing nothing.
     */
    private CommunityFragment target;

    /**
     * The clickable views, kept apart from the fragment's fields so unbind can clear their
     * listeners. Each holds the same View object as the matching ll field on the fragment. Each is
     * stored before the cast so its listener can be removed later. The constructor either sets all
     * fifteen or throws, so none is null while the binding is live.
     */
    private View llUsefulView;
    private View llCommunityServiceView;
    private View llCommunityPaymentView;
    private View llCommunityHousekeepingView;
    private View llCommuntiyManagerView;
    private View llRepairView;
    private View llWaterFeeView;
    private View llElectricFeeView;
    private View llCommunityFeeView;
    private View llHouseRunmanView;
    private View llHouseServiceView;
    private View llSuggestionView;
    private View llFireFeeView;
    private View llCommunityTitleView;
    private View llNoticeView;

    /**
     * Must run on the UI thread because it touches views and sets listeners. Lookups go in a fixed
     * order, and each one throws if its id is absent under source or the view has the wrong class.
     * A layout missing any one id therefore aborts binding partway, with earlier fields on target
     * already assigned and later ones untouched.
     */
    @UiThread
    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        // Stored first so unbind can reach the fragment later; every field assigned below is
        // written straight into target.
        this.target = target;

        // Reused scratch reference. For each clickable layout it holds the untyped view just long
        // enough to cast it for the fragment, keep it for unbind, and attach the listener.
        View view;
        // Finds and casts in one call, for fields that need no listener; the quoted string only
        // names the field in the exception raised when the id is missing or the class does not
        // match.
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvWhether = Utils.findRequiredViewAsType(source, R.id.tv_whether, "field 'tvWhether'", TextView.class);
        target.tvAirQuality = Utils.findRequiredViewAsType(source, R.id.tv_air_quality, "field 'tvAirQuality'", TextView.class);
        // NoticeView is the app's own widget class, so the layout must declare this id with that
        // class or a subclass for the cast to succeed.
        target.nvTip = Utils.findRequiredViewAsType(source, R.id.nv_tip, "field 'nvTip'", NoticeView.class);
        target.ivUseful = Utils.findRequiredViewAsType(source, R.id.iv_useful, "field 'ivUseful'", ImageView.class);
        // Two-step lookup for clickable layouts: an untyped find here, then castView below. This
        // lets the same View be kept untyped for unbind and typed on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_useful, "field 'llUseful' and method 'onViewClicked'");
        target.llUseful = Utils.castView(view, R.id.ll_useful, "field 'llUseful'", LinearLayout.class);
        llUsefulView = view;
        // The debouncing base class drops a click that arrives while an earlier one is still
        // pending. In ButterKnife its enabled flag is shared by all such listeners and is restored
        // by a runnable posted after each accepted click. As a result, two different rows tapped
        // in the same frame yield only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so the one handler receives the
                // same View that sits in the matching field, which tells it which of the fifteen
                // rows was tapped.
                target.onViewClicked(v);
            }
        });
        target.ivCommunityService = Utils.findRequiredViewAsType(source, R.id.iv_community_service, "field 'ivCommunityService'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_community_service, "field 'llCommunityService' and method 'onViewClicked'");
        target.llCommunityService = Utils.castView(view, R.id.ll_community_service, "field 'llCommunityService'", LinearLayout.class);
        llCommunityServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivCommunityPayment = Utils.findRequiredViewAsType(source, R.id.iv_community_payment, "field 'ivCommunityPayment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_community_payment, "field 'llCommunityPayment' and method 'onViewClicked'");
        target.llCommunityPayment = Utils.castView(view, R.id.ll_community_payment, "field 'llCommunityPayment'", LinearLayout.class);
        llCommunityPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivCommunityHousekeeping = Utils.findRequiredViewAsType(source, R.id.iv_community_housekeeping, "field 'ivCommunityHousekeeping'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_community_housekeeping, "field 'llCommunityHousekeeping' and method 'onViewClicked'");
        target.llCommunityHousekeeping = Utils.castView(view, R.id.ll_community_housekeeping, "field 'llCommunityHousekeeping'", LinearLayout.class);
        llCommunityHousekeepingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rvTool is bound only as a field; this class attaches no listener to it.
        target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_communtiy_manager, "field 'llCommuntiyManager' and method 'onViewClicked'");
        target.llCommuntiyManager = Utils.castView(view, R.id.ll_communtiy_manager, "field 'llCommuntiyManager'", LinearLayout.class);
        llCommuntiyManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repair, "field 'llRepair' and method 'onViewClicked'");
        target.llRepair = Utils.castView(view, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
        llRepairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Tool containers, like rlTools further down, are bound without listeners. From this
        // class, only the ll rows registered with onViewClicked receive clicks.
        target.llCommunityServiceTool = Utils.findRequiredViewAsType(source, R.id.ll_community_service_tool, "field 'llCommunityServiceTool'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_water_fee, "field 'llWaterFee' and method 'onViewClicked'");
        target.llWaterFee = Utils.castView(view, R.id.ll_water_fee, "field 'llWaterFee'", LinearLayout.class);
        llWaterFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_electric_fee, "field 'llElectricFee' and method 'onViewClicked'");
        target.llElectricFee = Utils.castView(view, R.id.ll_electric_fee, "field 'llElectricFee'", LinearLayout.class);
        llElectricFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_community_fee, "field 'llCommunityFee' and method 'onViewClicked'");
        target.llCommunityFee = Utils.castView(view, R.id.ll_community_fee, "field 'llCommunityFee'", LinearLayout.class);
        llCommunityFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain field binding with no click wiring, same as llCommunityServiceTool above.
        target.llCommunityPaymentTool = Utils.findRequiredViewAsType(source, R.id.ll_community_payment_tool, "field 'llCommunityPaymentTool'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_house_runman, "field 'llHouseRunman' and method 'onViewClicked'");
        target.llHouseRunman = Utils.castView(view, R.id.ll_house_runman, "field 'llHouseRunman'", LinearLayout.class);
        llHouseRunmanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house_service, "field 'llHouseService' and method 'onViewClicked'");
        target.llHouseService = Utils.castView(view, R.id.ll_house_service, "field 'llHouseService'", LinearLayout.class);
        llHouseServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a field only; it gets no listener and no stored View for unbind.
        target.llCommunityHouseTool = Utils.findRequiredViewAsType(source, R.id.ll_community_house_tool, "field 'llCommunityHouseTool'", LinearLayout.class);
        target.rlTools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rlTools'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_suggestion, "field 'llSuggestion' and method 'onViewClicked'");
        target.llSuggestion = Utils.castView(view, R.id.ll_suggestion, "field 'llSuggestion'", LinearLayout.class);
        llSuggestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fire_fee, "field 'llFireFee' and method 'onViewClicked'");
        target.llFireFee = Utils.castView(view, R.id.ll_fire_fee, "field 'llFireFee'", LinearLayout.class);
        llFireFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llUsually = Utils.findRequiredViewAsType(source, R.id.ll_usually, "field 'llUsually'", LinearLayout.class);
        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
        target.tvCommunityTitle = Utils.findRequiredViewAsType(source, R.id.tv_community_title, "field 'tvCommunityTitle'", TextView.class);
        target.ivCommunityChange = Utils.findRequiredViewAsType(source, R.id.iv_community_change, "field 'ivCommunityChange'", ImageView.class);
        // Same pattern as the other rows. tvCommunityTitle and ivCommunityChange, bound just
        // above, get no listener of their own.
        view = Utils.findRequiredView(source, R.id.ll_community_title, "field 'llCommunityTitle' and method 'onViewClicked'");
        target.llCommunityTitle = Utils.castView(view, R.id.ll_community_title, "field 'llCommunityTitle'", LinearLayout.class);
        llCommunityTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlWhether = Utils.findRequiredViewAsType(source, R.id.rl_whether, "field 'rlWhether'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
        target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        llNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Text labels bound after the clickable rows. The order of lookups only decides which
        // missing id is reported first.
        target.tvUseful = Utils.findRequiredViewAsType(source, R.id.tv_useful, "field 'tvUseful'", TextView.class);
        target.tvCommunityService = Utils.findRequiredViewAsType(source, R.id.tv_community_service, "field 'tvCommunityService'", TextView.class);
        target.tvCommunityPayment = Utils.findRequiredViewAsType(source, R.id.tv_community_payment, "field 'tvCommunityPayment'", TextView.class);
        target.tvCommunityHousekeeping = Utils.findRequiredViewAsType(source, R.id.tv_community_housekeeping, "field 'tvCommunityHousekeeping'", TextView.class);
        target.llMainMenu = Utils.findRequiredViewAsType(source, R.id.ll_main_menu, "field 'llMainMenu'", LinearLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.rlTemp = Utils.findRequiredViewAsType(source, R.id.rl_temp, "field 'rlTemp'", RelativeLayout.class);
        // Last lookup. Reaching the end of the constructor means all forty-two fragment fields
        // cleared in unbind have been assigned and no required lookup threw.
        target.llAnimTool = Utils.findRequiredViewAsType(source, R.id.ll_anim_tool, "field 'llAnimTool'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and the field nulled before any other work. A repeated call then fails
        // at the check, even if a later step of the first call threw.
        CommunityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view tree. Fragment code that
        // reads these fields after unbind will see null.
        target.tvTemperature = null;
        target.tvLocation = null;
        target.tvWhether = null;
        target.tvAirQuality = null;
        target.nvTip = null;
        target.ivUseful = null;
        target.llUseful = null;
        target.ivCommunityService = null;
        target.llCommunityService = null;
        target.ivCommunityPayment = null;
        target.llCommunityPayment = null;
        target.ivCommunityHousekeeping = null;
        target.llCommunityHousekeeping = null;
        target.rvTool = null;
        target.llCommuntiyManager = null;
        target.llRepair = null;
        target.llCommunityServiceTool = null;
        target.llWaterFee = null;
        target.llElectricFee = null;
        target.llCommunityFee = null;
        target.llCommunityPaymentTool = null;
        target.llHouseRunman = null;
        target.llHouseService = null;
        target.llCommunityHouseTool = null;
        target.rlTools = null;
        target.llSuggestion = null;
        target.llFireFee = null;
        target.llUsually = null;
        target.ivWeather = null;
        target.tvCommunityTitle = null;
        target.ivCommunityChange = null;
        target.llCommunityTitle = null;
        target.rlWhether = null;
        target.llNotice = null;
        target.tvUseful = null;
        target.tvCommunityService = null;
        target.tvCommunityPayment = null;
        target.tvCommunityHousekeeping = null;
        target.llMainMenu = null;
        target.rlHead = null;
        target.rlTemp = null;
        target.llAnimTool = null;

        // Detaching each listener matters because every anonymous listener captured target. A view
        // that outlives the fragment would otherwise keep it reachable and could still call
        // onViewClicked on it. Each pair clears the listener first, then this object's reference;
        // the order between pairs does not matter.
        llUsefulView.setOnClickListener(null);
        llUsefulView = null;
        llCommunityServiceView.setOnClickListener(null);
        llCommunityServiceView = null;
        llCommunityPaymentView.setOnClickListener(null);
        llCommunityPaymentView = null;
        llCommunityHousekeepingView.setOnClickListener(null);
        llCommunityHousekeepingView = null;
        llCommuntiyManagerView.setOnClickListener(null);
        llCommuntiyManagerView = null;
        llRepairView.setOnClickListener(null);
        llRepairView = null;
        llWaterFeeView.setOnClickListener(null);
        llWaterFeeView = null;
        llElectricFeeView.setOnClickListener(null);
        llElectricFeeView = null;
        llCommunityFeeView.setOnClickListener(null);
        llCommunityFeeView = null;
        llHouseRunmanView.setOnClickListener(null);
        llHouseRunmanView = null;
        llHouseServiceView.setOnClickListener(null);
        llHouseServiceView = null;
        llSuggestionView.setOnClickListener(null);
        llSuggestionView = null;
        llFireFeeView.setOnClickListener(null);
        llFireFeeView = null;
        llCommunityTitleView.setOnClickListener(null);
        llCommunityTitleView = null;
        // Last of the fifteen; after this pair the binding object holds no views and no fragment.
        llNoticeView.setOnClickListener(null);
        llNoticeView = null;
    }
}

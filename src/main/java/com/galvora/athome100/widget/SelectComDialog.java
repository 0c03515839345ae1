/*
 * Shows a bottom dialog with two panels: a list of saved addresses, and a wizard that adds a new
 * address. The wizard steps from customer details to community search, then building, then house,
 * then a confirmation page that submits. The field addStep, from 0 to 4, records the current step.
 * The add, back and next listeners read addStep to choose which panels to animate out and in.
 * Community, building and house data come from ApiMethods calls, whose observers fill the
 * RecyclerView adapters. Clicks on list items and on the dismiss control go to callbacks set from
 * outside.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.Identity.entity.ZoomBean;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.ZoomListAdapter;
import com.galvora.athome100.adapter.property.CommunityAdapter;
import com.galvora.athome100.adapter.property.FloorAdapter;
import com.galvora.athome100.model.property.CommunityInfo;
import com.galvora.athome100.model.property.FloorInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.AnmiUtils;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog registers itself as the click listener for the dismiss control and as the item-child
 * listener for the address list. Both only forward to the callbacks set through setOnclick and
 * onItemchildClick.
 */
public class SelectComDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private View view;
    private Context context;
    private LinearLayout llZoomListMain, llDismiss, lladd, llAddDismiss, llStepNext, llAddBack, llhint, llAddContent;
    private RecyclerView rvService;
    private ZoomListAdapter adapter;
    private int type; //0 进入添加地址 1 进入地址列表
    private List<ZoomBean> zoomList;

    private List<String> typelist, sexlist;

    private LinearLayout llCustomerInfo, llFloorInfo, llSubmitInfo, llSearchContent;
    private EditText edCustomerName, edCustomerTel, edSearch;
    private RecyclerView rvCom, rvFloor, rvHouse;
    private FloorAdapter floorAdapter, houseAdapter;
    private CommunityAdapter communityAdapter;
    private List<CommunityInfo> communityInfos;
    private List<FloorInfo> floorInfos,houseInfos;
    private CommunityInfo communityInfo;
    /**
     * Wizard step: 0 is customer info, 1 is community search, 2 is building list, 3 is house list
     * and 4 is confirmation. Item clicks and the next button move it forward, the back button
     * moves it back one step, and the add button resets it to 0.
     */
    private int addStep = 0;
    private TextView tvAddTitle, tvAddress, tvCustomerType, tvCustomerSex, tvCustomerName, tvCustomerTel, tvCustomerAddress, tvNext;
    private TagFlowLayout flCustomerType, flCustomerSex;
    private ImageView ivNext;
    /**
     * These are filled in as the steps complete and are read only when step 4 submits. They are
     * never cleared, so a restarted wizard keeps old values until new picks overwrite them.
     */
    private String comcode, procode, bulno, houseno, comname;
    /**
     * Both defaults must equal the tag texts that initZoomAdd preselects. customsex is also
     * compared against the male tag text when the address is submitted.
     */
    private String customtype = "业主";
    private String customsex = "♂ 男";

    /**
     * Fields are assigned before init() because initZoomMain reads zoomList and context.
     * communityInfo starts as an empty object rather than null.
     */
    public SelectComDialog(@NonNull Context context, List<ZoomBean> zoomList, int type) {
        super(context, R.style.CommonBottomDialogStyle3);
        this.zoomList = zoomList;
        this.context = context;
        this.type = type;
        this.communityInfos = new ArrayList<>();
        this.communityInfo = new CommunityInfo();
        this.floorInfos = new ArrayList<>();
        this.houseInfos = new ArrayList<>();
        init();
    }

    private void init() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_com, null);
        setContentView(view);
        // Both view lookups must run before the switch and the listeners below, because those use
        // the views the two methods assign.
        this.initZoomMain();
        this.initZoomAdd();
        llhint = (LinearLayout) view.findViewById(R.id.ll_hint);
        // Any type other than 0 or 1 leaves both panels at the visibility they have in the layout.
        switch (type) {
            case 0:
                llZoomListMain.setVisibility(View.GONE);
                llAddContent.setVisibility(View.VISIBLE);
                AnmiUtils.outofScreenReMiddle(llAddContent, 1000);
                break;
            case 1:
                llZoomListMain.setVisibility(View.VISIBLE);
                llAddContent.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The add button first moves out the panel that belongs to the current step. If the wizard
        // was mid-way, it restores the customer-info panel and the next button, then slides the
        // list away, shows the add panel and restarts at step 0.
        lladd.setOnClickListener(view -> {
            switch (addStep) {
                case 1:
                    AnmiUtils.outofScreenMiddle(llSearchContent, 8);
                    break;
                // Steps 2 and 3 share llFloorInfo, which holds both the building list and the
                // house list.
                case 2:
                case 3:
                    AnmiUtils.outofScreenMiddle(llFloorInfo, 8);
                    break;
                case 4:
                    AnmiUtils.outofScreenMiddle(llSubmitInfo, 8);
                    break;
                default:
                    break;
            }
            // At step 0 the title bar and the next button are already in their first-step state,
            // so they are reset only when coming from a later step.
            if (addStep != 0) {
                llAddBack.setVisibility(View.GONE);
                tvAddTitle.setVisibility(View.GONE);
                AnmiUtils.outofScreenReMiddle(llStepNext, 300);
                AnmiUtils.outofScreenReMiddle(llCustomerInfo, 300);
                tvNext.setText("下一步");
                ivNext.setVisibility(View.VISIBLE);
            }
            AnmiUtils.outofScreenTop(llZoomListMain, -3000, 1000);
            llAddContent.setVisibility(View.VISIBLE);
            AnmiUtils.outofScreenReMiddle(llAddContent, 1000);
            addStep = 0;
        });
        // addStep is not reset here. Reopening through the add button therefore uses the step that
        // was left, to decide which panel to hide.
        llAddDismiss.setOnClickListener(view -> {
            AnmiUtils.outofScreenMiddle(llAddContent, 1000);
            AnmiUtils.outofScreenReTop(llZoomListMain);
            llZoomListMain.setVisibility(View.VISIBLE);
        });
        // The next button only acts at steps 0 and 4. Steps 1 to 3 advance only when a list item
        // is tapped.
        llStepNext.setOnClickListener(view -> {
            switch (addStep) {
                case 0:
                    // The phone number is checked before the name. Either failure shows a toast
                    // and returns with addStep still 0.
                    if (CommonUtils.isMobile(edCustomerTel.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(edCustomerName.getText().toString().trim())) {
                            addStep = 1;
                            tvAddTitle.setText("选择小区");
                            AnmiUtils.outofScreenMiddle(llStepNext, 4);
                            AnmiUtils.outofScreenMiddle(llCustomerInfo, 8);
                            llAddBack.setVisibility(View.VISIBLE);
                            tvAddTitle.setVisibility(View.VISIBLE);
                            llSearchContent.setVisibility(View.VISIBLE);
                            AnmiUtils.outofScreenReMiddle(llSearchContent, 1000);
                        } else {
                            ToastUtils.showToast("请输入姓名");
                            return;
                        }
                    } else {
                        ToastUtils.showToast("请填写正确的电话号码");
                        return;
                    }
                    break;
                // Maps the tag text to a plain value: only the exact male tag text gives "男", and
                // anything else gives "女". For example, tapping the second sex tag sets customsex
                // to "♀ 女", so sex becomes "女".
                case 4:
                    String sex;
                   if(customsex.equals("♂ 男")){
                       sex="男";
                   }else {
                       sex="女";
                   }
                    // Name and phone are read from the edit texts at submit time, not from the
                    // confirmation TextViews. The user id falls back to an empty string when it is
                    // not stored.
                    doSubmitAddress(SharedPreferencesUtil.getString(context, "user_id", ""), comcode, comname, bulno, houseno, customtype, edCustomerName.getText().toString(), edCustomerTel.getText().toString(), "100000", procode, sex, "daojia100");
                    break;
                default:
                    break;
            }
        });
        // Each case moves back exactly one step. At step 0 there is no matching case, so the
        // button does nothing.
        llAddBack.setOnClickListener(view -> {
            switch (addStep) {
                case 1:
                    addStep = 0;
                    llAddBack.setVisibility(View.GONE);
                    tvAddTitle.setVisibility(View.GONE);
                    AnmiUtils.outofScreenMiddle(llSearchContent, 8);
                    AnmiUtils.outofScreenReMiddle(llStepNext, 300);
                    AnmiUtils.outofScreenReMiddle(llCustomerInfo, 300);
                    tvNext.setText("下一步");
                    ivNext.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    addStep = 1;
                    tvAddTitle.setText("选择小区");
                    AnmiUtils.outofScreenMiddle(llFloorInfo, 8);
                    AnmiUtils.outofScreenReMiddle(llSearchContent, 300);
                    break;
                case 3:
                    addStep = 2;
                    tvAddTitle.setText("选择楼号");
                    // Going from houses back to buildings only needs the building list restored.
                    // llFloorInfo is still on screen, and the house list keeps its last contents.
                    AnmiUtils.outofScreenReMiddle(rvFloor, 300);
                    break;
                case 4:
                    addStep = 3;
                    tvAddTitle.setText("选择房号");
                    AnmiUtils.outofScreenMiddle(llSubmitInfo, 8);
                    AnmiUtils.outofScreenMiddle(llStepNext, 8);
                    // Going from confirmation back to houses hides the submit panel and the next
                    // button. It brings back llFloorInfo, which still shows the last house query.
                    AnmiUtils.outofScreenReMiddle(llFloorInfo, 300);
                    break;
            }
        });

        // Makes the tags behave as a single choice. The tapped tag becomes unclickable and every
        // other tag clickable again, so tapping the current choice does nothing. The choice is
        // looked up in typelist by position.
        flCustomerType.setOnTagClickListener((view, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).setClickable(true);
                } else {
                    parent.getChildAt(i).setClickable(false);
                }
            }
            customtype = typelist.get(position);
            return true;
        });

        // Uses the same single-choice rule as the type tags, with the value taken from sexlist.
        flCustomerSex.setOnTagClickListener((view, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).setClickable(true);
                } else {
                    parent.getChildAt(i).setClickable(false);
                }
            }
            customsex = sexlist.get(position);
            return true;
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each non-empty change starts a new community search. Clearing the field sends
                // nothing and leaves the previous results visible.
                if(!TextUtils.isEmpty(charSequence.toString())){
                    getCommunityList(charSequence.toString(), "100000", "daojia100");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Picking a community moves to step 2 and stores the chosen item. It then asks for
        // buildings with mycode "0" and level 0, so the response fills the building list.
        communityAdapter.setOnItemClickListener((adapter, view, i) -> {
            addStep = 2;
            AnmiUtils.outofScreenMiddle(llSearchContent, 8);
            AnmiUtils.outofScreenReMiddle(llFloorInfo, 300);
            communityInfo = communityAdapter.getData().get(i);
            tvAddTitle.setText("选择楼号");
            tvAddress.setText(communityInfo.getProvince() + "/" + communityInfo.getCity() + "/" + communityInfo.getArea() + "/" + communityInfo.getCom_name());
            // The request is asynchronous, so comcode, procode and comname, set just below, are
            // assigned before any response arrives.
            getFloorInfo(communityInfo.getCom_code(), "100000", "0", "daojia100", 0);
            comcode = communityInfo.getCom_code();
            procode = communityInfo.getPro_code();
            comname = communityInfo.getCom_name();
        });
        // Picking a building moves to step 3 and appends the building name to the address line. It
        // then requests houses under that building's code at level 1.
        floorAdapter.setOnItemClickListener((adapter, view, i) -> {
            addStep = 3;
            tvAddTitle.setText("选择房号");
            tvAddress.setText(communityInfo.getProvince() + "/" + communityInfo.getCity() + "/" + communityInfo.getArea() + "/" + communityInfo.getCom_name() + "/" + floorAdapter.getData().get(i).getName());
            AnmiUtils.outofScreenMiddle(rvFloor, 8);
            getFloorInfo(communityInfo.getCom_code(), "100000", floorAdapter.getData().get(i).getCode(), "daojia100", 1);
            // bulno keeps the building name, not its code, while houseno below keeps the house
            // code.
            bulno = floorAdapter.getData().get(i).getName();
        });
        houseAdapter.setOnItemClickListener((adapter, view, i) -> {
            addStep = 4;
            houseno = houseAdapter.getData().get(i).getCode();
            // Drops every "/" from the address line and appends the house name. For example,
            // "P/C/A/Com/B1" with house "101" becomes "PCAComB1101".
            String address = tvAddress.getText().toString().replaceAll("/", "") + houseAdapter.getData().get(i).getName();
            AnmiUtils.outofScreenMiddle(llFloorInfo, 8);
            AnmiUtils.outofScreenReMiddle(llSubmitInfo, 300);
            AnmiUtils.outofScreenReMiddle(llStepNext, 300);
            tvAddTitle.setText("确认选择");
            tvCustomerType.setText(customtype);
            tvCustomerSex.setText(customsex);
            tvCustomerName.setText(edCustomerName.getText().toString());
            tvCustomerTel.setText(edCustomerTel.getText().toString());
            tvCustomerAddress.setText(address);
            tvNext.setText("确认");
            ivNext.setVisibility(View.GONE);
        });
    }

    /**
     * Submits through a ProgressObserver. Code 200 shows the message, stores false under
     * "neeed_cerified" and closes the dialog. Code 500 only shows the message, and any other code
     * is ignored.
     */
    private void doSubmitAddress(String userid, String comcode, String comname, String buo, String houseno, String customtype, String customname, String customtel, String wxcode, String procode, String customsex, String token) {
        ObserverOnNextListener<BaseHttpResult> onNextListener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                switch (baseHttpResult.getCode()) {
                    case 200:
                        ToastUtils.showToast(baseHttpResult.getMessage());
                        SharedPreferencesUtil.putBoolean(context, "neeed_cerified", false);
                        dismiss();
                        break;
                    case 500:
                        ToastUtils.showToast(baseHttpResult.getMessage());
                        break;
                }
            }
        };
        ApiMethods.doSubmitAddress(new ProgressObserver(context, onNextListener), userid, comcode, comname, buo, houseno, customtype, customname, customtel, wxcode, procode, customsex, token);
    }

    /**
     * level chooses where the result goes: 0 fills floorInfos and the building list, and any other
     * value fills houseInfos and the house list. The response data is cast unchecked to a list of
     * FloorInfo.
     */
    private void getFloorInfo(String comcode, String wxcode, String mycode, String token, int level) {
        ObserverOnNextListener<BaseHttpResult> onNextListener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                switch (baseHttpResult.getCode()) {
                    case 200:
                        if (level == 0) {
                            floorInfos = (List<FloorInfo>) baseHttpResult.getData();
                            // An empty result hides the list. The building list is brought in with
                            // an animation, while the house list is only made visible.
                            if (floorInfos.size() > 0) {
                                AnmiUtils.outofScreenReMiddle(rvFloor, 300);

                                floorAdapter.setNewData(floorInfos);
                            } else {
                                rvFloor.setVisibility(View.GONE);
                            }
                        } else {
                            houseInfos = (List<FloorInfo>) baseHttpResult.getData();
                            if(houseInfos.size()>0){
                                rvHouse.setVisibility(View.VISIBLE);
                                houseAdapter.setNewData(houseInfos);
                            }else {
                                rvHouse.setVisibility(View.GONE);
                            }

                        }
                        break;
                    case 500:
                        ToastUtils.showToast(baseHttpResult.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getFloorInfo(new MyObserver(context, onNextListener), comcode, wxcode, mycode, token);
    }

    /**
     * Searches communities by name and fills rvCom. An empty result hides rvCom.
     */
    private void getCommunityList(String comname, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult> onNextListener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Responses whose query no longer matches the search text are dropped, so a slow
                // older reply cannot overwrite newer results. For example, after typing "ab" then
                // "abc", a late reply for "ab" compares "ab" with "abc" and returns.
                if (!comname.equals(edSearch.getText().toString())) {
                    return;
                }
                switch (baseHttpResult.getCode()) {
                    case 200:
                        communityInfos = (List<CommunityInfo>) baseHttpResult.getData();
                        if (communityInfos.size() > 0) {
                            rvCom.setVisibility(View.VISIBLE);
                            communityAdapter.setNewData((List<CommunityInfo>) baseHttpResult.getData());
                        } else {
                            rvCom.setVisibility(View.GONE);
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(baseHttpResult.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getCommunityList(new MyObserver(context, onNextListener), comname, wxcode, token);
    }

    /**
     * Builds the two tag option lists, looks up every wizard view, and attaches adapters to the
     * community, building and house lists. It then preselects the default tags and makes the four
     * wizard panels transparent.
     */
    private void initZoomAdd() {
        typelist = new ArrayList<>();
        typelist.add("业主");
        typelist.add("租客");

        sexlist = new ArrayList<>();
        sexlist.add("♂ 男");
        sexlist.add("♀ 女");

        tvNext = (TextView) view.findViewById(R.id.tv_next);
        ivNext = (ImageView) view.findViewById(R.id.iv_next);
        //主内容
        llAddContent = (LinearLayout) view.findViewById(R.id.ll_add_content);
        llAddBack = (LinearLayout) view.findViewById(R.id.ll_add_back);
        llAddDismiss = (LinearLayout) view.findViewById(R.id.ll_add_dissmiss);
        tvAddTitle = (TextView) view.findViewById(R.id.tv_add_title);

        //客户信息
        llCustomerInfo = (LinearLayout) view.findViewById(R.id.ll_customer_info);
        llStepNext = (LinearLayout) view.findViewById(R.id.ll_step_next);
        edCustomerName = (EditText) view.findViewById(R.id.ed_customer_name);
        edCustomerTel = (EditText) view.findViewById(R.id.ed_customer_tel);
        flCustomerType = (TagFlowLayout) view.findViewById(R.id.fl_customer_type);
        flCustomerSex = (TagFlowLayout) view.findViewById(R.id.fl_customer_sex);

        //搜索内容：
        llSearchContent = (LinearLayout) view.findViewById(R.id.ll_search_content);
        edSearch = (EditText) view.findViewById(R.id.ed_search);
        rvCom = (RecyclerView) view.findViewById(R.id.rv_com);
        rvCom.setLayoutManager(new MyContentLinearLayoutManager(context));
        communityAdapter = new CommunityAdapter();
        communityAdapter.openLoadAnimation();
        communityAdapter.isFirstOnly(false);
        communityAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvCom.setAdapter(communityAdapter);

        //楼板：
        llFloorInfo = (LinearLayout) view.findViewById(R.id.ll_floor_info);
        tvAddress =  view.findViewById(R.id.tv_address);
        rvFloor =  view.findViewById(R.id.rv_floor);
        rvFloor.setLayoutManager(new MyContentLinearLayoutManager(context));
        floorAdapter = new FloorAdapter();
        floorAdapter.openLoadAnimation();
        floorAdapter.isFirstOnly(false);
        floorAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvFloor.setAdapter(floorAdapter);
        rvHouse =  view.findViewById(R.id.rv_house);
        rvHouse.setLayoutManager(new MyContentLinearLayoutManager(context));
        // houseAdapter reuses the FloorAdapter type, because houses arrive as FloorInfo items just
        // like buildings.
        houseAdapter = new FloorAdapter();
        houseAdapter.openLoadAnimation();
        houseAdapter.isFirstOnly(false);
        houseAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvHouse.setAdapter(houseAdapter);

        //确认信息
        llSubmitInfo = (LinearLayout) view.findViewById(R.id.ll_submit_info);
        tvCustomerType = (TextView) view.findViewById(R.id.tv_customer_type);
        tvCustomerSex = (TextView) view.findViewById(R.id.tv_customer_sex);
        tvCustomerName = (TextView) view.findViewById(R.id.tv_customer_name);
        tvCustomerTel = (TextView) view.findViewById(R.id.tv_customer_tel);
        tvCustomerAddress = (TextView) view.findViewById(R.id.tv_customer_address);

        flCustomerType.setAdapter(initAdapter(typelist, flCustomerType, "业主"));
        flCustomerSex.setAdapter(initAdapter(sexlist, flCustomerSex, "♂ 男"));

        // Marks the default tag as selected and unclickable, matching the rule in the tag click
        // listeners. getChildAt relies on setAdapter having already added one child per list
        // entry.
        TagAdapter tagAdapters = flCustomerType.getAdapter();
        for (int i = 0; i < typelist.size(); i++) {
            if (typelist.get(i).equals("业主")) {
                tagAdapters.setSelectedList(i);
                flCustomerType.getChildAt(i).setClickable(false);
            }
        }
        TagAdapter tagAdaptersex = flCustomerSex.getAdapter();
        for (int i = 0; i < sexlist.size(); i++) {
            if (sexlist.get(i).equals("♂ 男")) {
                tagAdaptersex.setSelectedList(i);
                flCustomerSex.getChildAt(i).setClickable(false);
            }
        }
        // All four panels start fully transparent, so they stay unseen until something changes
        // their alpha.
        llAddContent.setAlpha(0);
        llSearchContent.setAlpha(0);
        llFloorInfo.setAlpha(0);
        llSubmitInfo.setAlpha(0);

    }

    /**
     * Sets up the saved-address list. ZoomListAdapter receives the id stored under "com_rows",
     * with an empty default. Item child clicks and the dismiss control are routed to this dialog's
     * listener methods.
     */
    private void initZoomMain() {
        llZoomListMain = (LinearLayout) view.findViewById(R.id.ll_zoom_list_main);
        lladd = (LinearLayout) view.findViewById(R.id.ll_add);
        llDismiss = (LinearLayout) view.findViewById(R.id.ll_dissmiss);
        rvService = (RecyclerView) view.findViewById(R.id.rv_service);
        rvService.setHasFixedSize(true);
        rvService.setLayoutManager(new LinearLayoutManager(context));
        String id = SharedPreferencesUtil.getString(context, "com_rows", "");
        adapter = new ZoomListAdapter(zoomList, id);
        adapter.openLoadAnimation();
        // The first three items are shown without the load animation.
        adapter.setNotDoAnimationCount(3);
        adapter.openLoadAnimation(2);
        rvService.setAdapter(adapter);
        adapter.isFirstOnly(false);
        adapter.setOnItemChildClickListener(this);
        llDismiss.setOnClickListener(this);
    }

    /**
     * Each tag view is inflated from layout_customer_item with tagFlowLayout as parent but not
     * attached, and shows the list entry at its position. The adapter wraps the given list.
     */
    private TagAdapter initAdapter(final List<String> list, TagFlowLayout tagFlowLayout, String type) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_customer_item, tagFlowLayout, false);
                tv.setText(list.get(position));

                return tv;
            }
        };
        return mTagAdapter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window is only adjusted once the dialog is attached, because getWindow is then in
        // use for display.
        CommonUtils.transparencyBar(getWindow());
    }

    /**
     * Set from outside. While it is null, clicks on the dismiss control are ignored.
     */
    private onclick onclick;

    public interface onclick {
        void onclick(View view);
    }

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * In this code only llDismiss registers this dialog as its click listener, so the view passed
     * on is that control.
     */
    @Override
    public void onClick(View view) {
        if (onclick != null) {
            onclick.onclick(view);
        }
    }

    /**
     * Set from outside. While it is null, child clicks in the saved-address list are ignored.
     */
    private onItemchildClick onItemchildClick;

    public interface onItemchildClick {
        public void onItemchildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void onItemchildClick(onItemchildClick onItemchildClick) {
        this.onItemchildClick = onItemchildClick;
    }

    /**
     * Forwards child clicks from ZoomListAdapter unchanged, with the adapter, view and position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (onItemchildClick != null) {
            onItemchildClick.onItemchildClick(adapter, view, position);
        }
    }
}

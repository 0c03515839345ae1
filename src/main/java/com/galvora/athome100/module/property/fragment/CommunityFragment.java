/*
 * Runs a community home tab: a header with the current community name, weather from a one-shot
 * location fix, scrolling property notices, a grid of the user's usual tools, and tabs of service
 * entries. Preferences ("need_login", "user_id", "neeed_cerified", "is_select_com", "com_code")
 * choose which community code is queried and whether entries need login or a real-name step. Each
 * request goes through ApiMethods with a listener that branches on result code 200 or 500 and
 * ignores other codes. onCreateView does the first load and subscribes to refresh events,
 * setUserVisibleHint reloads each time the tab becomes visible, and onDestroyView releases the
 * binding, the subscription and the location client. The community picker writes the chosen
 * community to preferences and fields, and closing it reloads the community list.
 */
package com.galvora.athome100.module.property.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.Identity.activity.identityvalidate.AddCiredficateActivity;
import com.galvora.athome100.Identity.activity.identityvalidate.UserIdentityActivity;
import com.galvora.athome100.Identity.entity.ZoomBean;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.property.CommunityToolsAdapter;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.model.property.PropertyInfo;
import com.galvora.athome100.model.property.PropertyNotifyInfo;
import com.galvora.athome100.model.property.WhetherInfo;
import com.galvora.athome100.module.NoPublicActivity;
import com.galvora.athome100.module.property.activity.AddToolsActivity;
import com.galvora.athome100.module.user.activity.message.MessageActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.AnmiUtils;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.rxbus.RxBus;
import com.galvora.athome100.utils.rxbus.event.RefreshEvent;
import com.galvora.athome100.widget.CommunityNoticeDialog;
import com.galvora.athome100.widget.NoticeView;
import com.galvora.athome100.widget.SelectComDialog;
import com.galvora.athome100.widget.SelectDialog;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing AMapLocationListener lets initLoc register this fragment as the listener, so each
 * location result arrives in onLocationChanged.
 */
public class CommunityFragment extends Fragment implements AMapLocationListener     {

    @BindView(R.id.iv_community_payment)
    ImageView ivCommunityPayment;
    @BindView(R.id.nv_tip)
    NoticeView nvTip;
    Unbinder unbinder;
    @BindView(R.id.iv_community_service)
    ImageView ivCommunityService;
    @BindView(R.id.iv_community_housekeeping)
    ImageView ivCommunityHousekeeping;
    @BindView(R.id.iv_useful)
    ImageView ivUseful;
    @BindView(R.id.tv_community_payment)
    TextView tvCommunityPayment;
    @BindView(R.id.tv_community_service)
    TextView tvCommunityService;
    @BindView(R.id.tv_community_housekeeping)
    TextView tvCommunityHousekeeping;
    @BindView(R.id.tv_useful)
    TextView tvUseful;
    @BindView(R.id.ll_community_payment)
    LinearLayout llCommunityPayment;
    @BindView(R.id.ll_community_service)
    LinearLayout llCommunityService;
    @BindView(R.id.ll_community_housekeeping)
    LinearLayout llCommunityHousekeeping;
    @BindView(R.id.ll_community_title)
    LinearLayout llCommunityTitle;
    @BindView(R.id.ll_useful)
    LinearLayout llUseful;
    @BindView(R.id.ll_main_menu)
    LinearLayout llMainMenu;
    @BindView(R.id.rl_whether)
    RelativeLayout rlWhether;
    @BindView(R.id.rl_tools)
    RelativeLayout rlTools;
    @BindView(R.id.ll_community_payment_tool)
    LinearLayout llCommunityPaymentTool;
    @BindView(R.id.ll_fire_fee)
    LinearLayout llFireFee;
    @BindView(R.id.ll_electric_fee)
    LinearLayout llElectricFee;
    @BindView(R.id.ll_water_fee)
    LinearLayout llWaterFee;
    @BindView(R.id.ll_community_service_tool)
    LinearLayout llCommunityServiceTool;
    @BindView(R.id.ll_suggestion)
    LinearLayout llSuggestion;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.ll_community_fee)
    LinearLayout llCommunityFee;
    @BindView(R.id.ll_community_house_tool)
    LinearLayout llCommunityHouseTool;
    @BindView(R.id.ll_house_runman)
    LinearLayout llHouseRunman;
    @BindView(R.id.ll_house_service)
    LinearLayout llHouseService;
    @BindView(R.id.ll_usually)
    LinearLayout llUsually;
    @BindView(R.id.ll_communtiy_manager)
    LinearLayout llCommuntiyManager;
    @BindView(R.id.tv_community_title)
    TextView tvCommunityTitle;
    @BindView(R.id.iv_community_change)
    ImageView ivCommunityChange;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_anim_tool)
    LinearLayout llAnimTool;
    @BindView(R.id.rl_temp)
    RelativeLayout rlTemp;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.rv_tool)
    RecyclerView rvTool;    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_whether)
    TextView tvWhether;    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_air_quality)
    TextView tvAirQuality;
    /**
     * Non-null only between onCreateView and onDestroyView; setUserVisibleHint uses it to tell
     * whether the bound views exist yet.
     */
    private View view;
    private boolean needLogin;///标记是否需要登录
    /**
     * Created in initToolRecycler; initTools fills it with tool codes, so initToolRecycler must
     * run before any initTools response arrives.
     */
    private CommunityToolsAdapter mAdapter;
    /**
     * Starts empty, then is replaced by the server's tool codes plus a trailing "000"; this same
     * list is handed to AddToolsActivity.
     */
    private List<String> tools;
    private boolean needCerified;//是否需要认证小区
    private String comcode;    //当前选中的社区号
    /**
     * Empty when no "user_id" is stored, and onViewClicked then rejects every bound click.
     */
    private String userid;
    private String imgUrl;
    /**
     * Null until getZoomAboutPro gets a 200 response; the picker shows it and deleteCerified reads
     * row ids from it by position.
     */
    private List<ZoomBean> zoomList;
    private SelectComDialog mDialog;    //定位
    /**
     * Subscription made in onCreateView; it is disposed in onDestroyView so refresh events stop
     * reaching a destroyed view.
     */
    private Disposable refreshDisposable;
    /**
     * Recreated by each initLoc call; the old client is destroyed first so only one is active.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * Province, district and city from the last successful fix; a failed fix reuses the previous
     * city value for the label.
     */
    private AMapLocationClientOption mLocationOption = null;    private String province, district, city;
    /**
     * isSelectCom is true once the user has picked a community in the picker. needRealName is set
     * only when checkIsRealname gets a response, so it stays false until then and early clicks are
     * not gated.
     */
    private boolean isSelectCom;    private boolean needRealName;    @Override
    public void onResume() {
        // Read again on every resume because deleting the last certified address removes this key,
        // and the default of true then returns the user to the uncertified path.
        super.onResume();        needCerified = SharedPreferencesUtil.getBoolean(getActivity(), "neeed_cerified", true);

    }

    /**
     * The host can call this before onCreateView, and the view != null check skips those calls. On
     * each visible call it restarts location. Not logged in: code "100101" and its property info.
     * Logged in and certified: daily notice, then the community list. Logged in but not certified:
     * "100101" with a placeholder title.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);        if (isVisibleToUser && view != null) {
            initLoc();
            needCerified = SharedPreferencesUtil.getBoolean(getActivity(), "neeed_cerified", true);
            // Real-name status is checked again on each visit, so a user who finishes real-name
            // elsewhere is no longer sent to goRealName.
            if (!needLogin) {                checkIsRealname(userid, "100000", "daojia100");
                if (!needCerified) {
                    // Reads "com_code" straight from preferences, not from the comcode field; the
                    // daily gate inside initCommunityNotice limits this to one fetch per day.
                    initCommunityNotice("100000",
                            SharedPreferencesUtil.getString(getActivity(), "com_code", ""),
                            "daojia100");
                    // Both branches request the community list; only the picked case also reloads
                    // comcode from preferences. getZoomAboutPro changes the title only when
                    // isSelectCom is false.
                    if (isSelectCom) {
                        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
                        getZoomAboutPro(userid, 1, "100100", "100000", "daojia100");
                    } else {
                        getZoomAboutPro(userid, 1, "100100", "100000", "daojia100");
                    }
                } else {
                    // Unlike the logged-out branch, no property info is requested here, so the
                    // title stays the placeholder.
                    comcode = "100101";
                    tvCommunityTitle.setText("我的小区");
                }
            } else {
                comcode = "100101";
                tvCommunityTitle.setText("我的小区");
                getPropertyInfo(comcode, "100000", "daojia100");
            }            getPropertyNotify(comcode, "100000", "daojia100");
            // Notices for whatever comcode now holds and the tool grid are reloaded whichever
            // branch ran above.
            initTools(userid, "100000", "daojia100");
        }

    }

    /**
     * Inflates and binds the layout, sets up the grid and location, reads the login and community
     * state from preferences, and starts the first requests for title, tools and notices.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {        view = inflater.inflate(R.layout.fragment_community, container, false);
        // Binding must come before any @BindView field is used, such as tvTemperature below and
        // rvTool inside initToolRecycler.
        unbinder = ButterKnife.bind(this, view);
        tools = new ArrayList<>();
        // Only the temperature text uses this asset font; Typeface.createFromAsset throws if the
        // asset is missing.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font_whether.TTF");
        tvTemperature.setTypeface(typeface);
        // Must run before initTools so that mAdapter exists when the tool response arrives.
        initToolRecycler();
        initLoc();
        imgUrl = SharedPreferencesUtil.getString(getActivity(), "img_url", "");
        // Defaults to true, so with no stored value the user is treated as logged out and gets the
        // default community.
        needLogin = SharedPreferencesUtil.getBoolean(getActivity(), "need_login", true);
        userid = SharedPreferencesUtil.getString(getActivity(), "user_id", "");
        needCerified = SharedPreferencesUtil.getBoolean(getActivity(), "neeed_cerified", true);
        // isSelectCom is read from the preference here; the picker sets the field and the preference.
        isSelectCom = SharedPreferencesUtil.getBoolean(getActivity(), "is_select_com", false);        if (!needLogin) {
            // Trace for a logged-in, certified user with is_select_com true and com_code "X":
            // comcode becomes "X" and the title comes from getPropertyInfo("X"). With
            // is_select_com false, comcode stays null here and the fallback below sets it.
            checkIsRealname(userid, "100000", "daojia100");
            if (!needCerified) {
                if (isSelectCom) {
                    comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
                    getPropertyInfo(comcode, "100000", "daojia100");
                } else {
                    getZoomAboutPro(userid, 1, "100100", "100000", "daojia100");
                }
            } else {
                // Uncertified users get no community switching, so the arrow next to the title is
                // hidden.
                comcode = "100101";
                ivCommunityChange.setVisibility(View.GONE);
                getPropertyInfo(comcode, "100000", "daojia100");
            }
        } else {
            comcode = "100101";
            getPropertyInfo(comcode, "100000", "daojia100");
        }
        // comcode is still null when a logged-in, certified user has not picked a community, or
        // empty when "com_code" was empty. Either way getPropertyNotify gets "100101" instead.
        if (TextUtils.isEmpty(comcode)) {
            comcode = "100101";
        }

        initTools(userid, "100000", "daojia100");
        getPropertyNotify(comcode, "100000", "daojia100");
        // Listens on channel 0 for RefreshEvent; type 1 reloads the tool grid and other types are
        // ignored.
        refreshDisposable = RxBus.getDefault().toObservableWithCode(0, RefreshEvent.class).subscribe(refreshEvent -> {
            if (refreshEvent.getType() == 1) {
                initTools(userid, "100000", "daojia100");
            }
        });
        return view;
    }    private void checkIsRealname(String userId, String wxcode, String token) {
        // Code 200 clears needRealName and 500 sets it; any other code leaves the earlier value in
        // place.
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = (BaseHttpResult<DataBean> result) -> {
            int code = result.getCode();
            switch (code) {
                case 200:
                    needRealName = false;
                    break;
                case 500:
                    needRealName = true;
                    break;
            }
        };
        ApiMethods.checkCirtificate(new ProgressObserver<>(getActivity(), listener), userId, wxcode, token);
    }

    /**
     * A three-column grid of tool codes. Clicks are checked in order: login first, then real name,
     * then the code decides the destination.
     */
    private void initToolRecycler() {
        rvTool.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new CommunityToolsAdapter();
        // openLoadAnimation only sets up the adapter's item animation and has no effect on the
        // data.
        mAdapter.openLoadAnimation();
        rvTool.setAdapter(mAdapter);
        rvTool.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {                if (needLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                    return;
                }                if (needRealName) {                    goRealName();
                    return;
                }
                // Grid items are the code strings set by initTools; codes outside this switch do
                // nothing when tapped.
                String code = (String) mAdapter.getData().get(position);
                switch (code) {
                    case "100"://水费缴纳
                        NoPublicActivity.show(getActivity(), "水费缴纳");
                        break;
                    case "200"://电费缴纳
                        NoPublicActivity.show(getActivity(), "电费缴纳");
                        break;
                    case "300"://煤气缴纳
                        NoPublicActivity.show(getActivity(), "煤气缴纳");
                        break;
                    case "900"://物业报修
                        NoPublicActivity.show(getActivity(), "物业报修");
                        break;
                    case "901"://物业投诉
                        NoPublicActivity.show(getActivity(), "物业投诉");
                        break;
                    case "902"://物业缴费
                        NoPublicActivity.show(getActivity(), "物业缴费");
                        break;
                    case "903"://跑腿小哥
                        NoPublicActivity.show(getActivity(), "跑腿小哥");
                        break;
                    case "904"://家政服务
                        NoPublicActivity.show(getActivity(), "家政服务");
                        break;
                    case "000":
                        // "000" is the entry initTools appends, and it opens the tool editor with
                        // the current list.
                        AddToolsActivity.show(getActivity(), tools, tools);
                        break;
                }
            }
        });
    }    private void goRealName() {
        // "去实名" first fetches an STS token and opens AddCiredficateActivity only after the token
        // arrives; "再看看" just closes the dialog.
        SelectDialog dialog = new SelectDialog(getActivity(), "是否立即实名？", "再看看", "去实名");
        dialog.show();
        dialog.setOnclick(view -> {
            switch (view.getId()) {
                case R.id.ll_cancel:
                    dialog.dismiss();
                    break;
                case R.id.ll_submit:                    ObserverOnNextListener<StsModel> listener = model -> {                        AddCiredficateActivity.show(getActivity(), model);
                    };
                    ApiMethods.getSTSToken(new MyObserver<>(getActivity(), listener));
                    break;
            }
        });
    }/**     * 获取小区信息     */
    /**
     * Code 200 shows the community name from the response in the header; 500 shows the server
     * message; other codes change nothing.
     */
    private void getPropertyInfo(String comCode, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<PropertyInfo>> listener = (BaseHttpResult<PropertyInfo> result) -> {
            int code = result.getCode();
            switch (code) {
                case 200:
                    tvCommunityTitle.setText(result.getData().getCom_name());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;

            }
        };
        ApiMethods.getPropertyInfo(new MyObserver<>(getActivity(), listener), comCode, wxcode, token);
    }/**     * 获取切换小区信息     */
    /**
     * Code 200 shows the switch arrow and caches the list for the picker. If the user has not
     * picked a community, the first entry becomes the title and is stored as
     * "com_code"/"com_name". For example, [A, B] stores A, and [] shows the placeholder. The
     * comcode field is not changed.
     */
    private void getZoomAboutPro(String userId, int pageNo, String pageSize, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<List<ZoomBean>>> listener = (BaseHttpResult<List<ZoomBean>> result) -> {
            int code = result.getCode();
            switch (code) {
                case 200:
                    ivCommunityChange.setVisibility(View.VISIBLE);
                    zoomList = result.getData();
                    if (!isSelectCom) {
                        if (result.getData().size() > 0) {
                            tvCommunityTitle.setText(result.getData().get(0).getCom_name());
                            SharedPreferencesUtil.putString(getActivity(), "com_code", result.getData().get(0).getCom_code());
                            SharedPreferencesUtil.putString(getActivity(), "com_name", result.getData().get(0).getCom_name());
                        } else {
                            tvCommunityTitle.setText("我的小区");
                        }
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // Only userId, wxcode and token are sent with this request.
        ApiMethods.getAddressList(new MyObserver<>(getActivity(), listener), userId, wxcode, token);
    }    private void initTools(String userId, String wxcode, String token) {
        // On 200 the server list itself is reused and "000" is added to its end, so the grid
        // always ends with the add entry. For example, ["100","900"] becomes ["100","900","000"].
        // This needs a non-null list that can be changed.
        ObserverOnNextListener<BaseHttpResult<List<String>>> listener = (BaseHttpResult<List<String>> result) -> {
            int code = result.getCode();
            switch (code) {
                case 200:
                    tools = result.getData();
                    tools.add("000");
                    mAdapter.setNewData(tools);
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getUsuallyTools(new MyObserver<>(getActivity(), listener), userId, wxcode, token);
    }    private void getPropertyNotify(String comCode, String wxcode, String token) {
        // Collects each notice's value into a new list and starts the flipping view; a 200
        // response with null data leaves the notice view as it was.
        ObserverOnNextListener<BaseHttpResult<List<PropertyNotifyInfo>>> listener = new ObserverOnNextListener<BaseHttpResult<List<PropertyNotifyInfo>>>() {
            @Override
            public void onNext(BaseHttpResult<List<PropertyNotifyInfo>> result) {
                int code = result.getCode();
                List<String> contentList = new ArrayList<>();
                List<PropertyNotifyInfo> list = result.getData();
                switch (code) {
                    case 200:
                        if (null != list) {
                            for (PropertyNotifyInfo info : list) {
                                contentList.add(info.getValue());
                            }
                            nvTip.addNotice(contentList);
                            nvTip.startFlipping();
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;

                }
            }
        };
        ApiMethods.getPropertyNotify(new MyObserver<>(getActivity(), listener), comCode, wxcode, token);
    }
    /**初始化定位*/
    private void initLoc() {
        // Repeated calls from setUserVisibleHint would otherwise leave earlier clients running, so
        // the old one is destroyed first.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Uses the application context so the client does not hold this fragment's activity.
        mLocationClient = new AMapLocationClient(this.getContext().getApplicationContext());        mLocationClient.setLocationListener(this);
        // High-accuracy mode with address data gives onLocationChanged its province, city and
        // district. Once-location gives a single callback per start. Mock locations are not
        // accepted.
        mLocationOption = new AMapLocationClientOption();        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);        mLocationOption.setNeedAddress(true);        mLocationOption.setOnceLocation(true);        mLocationOption.setWifiActiveScan(true);        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);        mLocationClient.startLocation();
    }    @Override
    public void onDestroyView() {
        // Unbinds views, clears view so setUserVisibleHint stops touching them, disposes the
        // refresh subscription and destroys the location client.
        super.onDestroyView();
        unbinder.unbind();
        view = null;
        refreshDisposable.dispose();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }    @OnClick({R.id.ll_communtiy_manager, R.id.ll_community_fee, R.id.ll_water_fee, R.id.ll_house_runman, R.id.ll_fire_fee,
            R.id.ll_community_title, R.id.ll_community_housekeeping, R.id.ll_useful, R.id.ll_suggestion, R.id.ll_electric_fee,
            R.id.ll_house_service, R.id.ll_repair, R.id.ll_notice, R.id.ll_community_payment, R.id.ll_community_service
    })
    public void onViewClicked(View view) {        if (TextUtils.isEmpty(userid)) {
        // An empty user id blocks every bound click, including the tab switches below.
        ToastUtils.showToast("请登入后再执行操作");
        return;
    }
        switch (view.getId()) {
            case R.id.ll_community_fee:
                if (needRealName) {
                    goRealName();
                    return;
                }
                NoPublicActivity.show(getActivity(), "物业缴费");
                break;
            case R.id.ll_community_housekeeping:
                // Each tab case marks its own icon as selected and the other three as unselected.
                // It hides the usual-tools area and shows only its own tool panel inside rlTools.
                ivCommunityHousekeeping.setBackgroundResource(R.mipmap.icon_housekeeping);
                ivUseful.setBackgroundResource(R.mipmap.icon_frequent_unselected);
                ivCommunityService.setBackgroundResource(R.mipmap.icon_community_unselected);
                ivCommunityPayment.setBackgroundResource(R.mipmap.icon_payment_unselected);
                llUsually.setVisibility(View.GONE);
                rlTools.setVisibility(View.VISIBLE);
                llCommunityHouseTool.setVisibility(View.VISIBLE);
                llCommunityPaymentTool.setVisibility(View.GONE);
                llCommunityServiceTool.setVisibility(View.GONE);
                break;
            case R.id.ll_community_payment:
                ivCommunityPayment.setBackgroundResource(R.mipmap.icon_payment);
                ivUseful.setBackgroundResource(R.mipmap.icon_frequent_unselected);
                ivCommunityService.setBackgroundResource(R.mipmap.icon_community_unselected);
                ivCommunityHousekeeping.setBackgroundResource(R.mipmap.icon_housekeeping_unselected);
                llUsually.setVisibility(View.GONE);
                rlTools.setVisibility(View.VISIBLE);
                llCommunityPaymentTool.setVisibility(View.VISIBLE);
                llCommunityHouseTool.setVisibility(View.GONE);
                llCommunityServiceTool.setVisibility(View.GONE);
                break;
            case R.id.ll_community_service:
                ivCommunityService.setBackgroundResource(R.mipmap.icon_community);
                ivUseful.setBackgroundResource(R.mipmap.icon_frequent_unselected);
                ivCommunityPayment.setBackgroundResource(R.mipmap.icon_payment_unselected);
                ivCommunityHousekeeping.setBackgroundResource(R.mipmap.icon_housekeeping_unselected);
                llUsually.setVisibility(View.GONE);
                rlTools.setVisibility(View.VISIBLE);
                llCommunityServiceTool.setVisibility(View.VISIBLE);
                llCommunityPaymentTool.setVisibility(View.GONE);
                llCommunityHouseTool.setVisibility(View.GONE);
                break;
            // Ignored when logged out. An uncertified user always gets the picker in mode 0, even
            // with zoomList still null. A certified user gets mode 1 only after the community list
            // has loaded. Both paths first animate the header, tools and middle area out of view.
            case R.id.ll_community_title:                if (needLogin) {
                    return;
                }
                if (needCerified) {
                    AnmiUtils.outofScreenTop(rlHead, -500f, 1000);
                    AnmiUtils.outofScreenBottom(llAnimTool, 1500f, 400);
                    AnmiUtils.outofScreenMiddle(rlTemp, View.INVISIBLE);
                    showComPicker(zoomList, 0);
                } else {                    if (zoomList != null) {
                    AnmiUtils.outofScreenTop(rlHead, -500f, 1000);
                    AnmiUtils.outofScreenBottom(llAnimTool, 1500f, 400);
                    AnmiUtils.outofScreenMiddle(rlTemp, View.INVISIBLE);
                    showComPicker(zoomList, 1);
                }
                }
                break;
            case R.id.ll_communtiy_manager:
                // The server's certification status decides whether the identity page or the
                // certify page opens.
                checkCertified(userid, "100000", "daojia100");
                break;
            case R.id.ll_fire_fee:
                // Every fee and service entry from here on shows the real-name prompt first when
                // needRealName is set.
                if (needRealName) {
                    goRealName();
                    return;
                }
                NoPublicActivity.show(getActivity(), "煤气缴纳");
                break;
            case R.id.ll_electric_fee:
                if (needRealName) {
                    goRealName();
                    return;
                }
                NoPublicActivity.show(getActivity(), "电费缴纳");
                break;
            case R.id.ll_water_fee:
                if (needRealName) {
                    goRealName();
                    return;
                }
                NoPublicActivity.show(getActivity(), "水费缴纳");
                break;
            case R.id.ll_suggestion:
                if (needRealName) {
                    goRealName();
                    return;
                }
                NoPublicActivity.show(getActivity(), "物业投诉");
                break;
            case R.id.ll_repair:
                if (needRealName) {
                    goRealName();
                    return;
                }
                NoPublicActivity.show(getActivity(), "物业报修");
                break;
            case R.id.ll_house_service:
                if (needRealName) {
                    goRealName();
                    return;
                }
                NoPublicActivity.show(getActivity(), "家政服务");
                break;
            case R.id.ll_house_runman:
                if (needRealName) {
                    goRealName();
                    return;
                }
                NoPublicActivity.show(getActivity(), "跑腿小哥");
                break;
            case R.id.ll_notice:                MessageActivity.show(getActivity(), 1);
                break;
            case R.id.ll_useful:
                // Reverses the tab state: shows the usual-tools area, hides rlTools and reloads
                // the tool grid.
                ivUseful.setBackgroundResource(R.mipmap.icon_frequent);
                ivCommunityService.setBackgroundResource(R.mipmap.icon_community_unselected);
                ivCommunityPayment.setBackgroundResource(R.mipmap.icon_payment_unselected);
                ivCommunityHousekeeping.setBackgroundResource(R.mipmap.icon_housekeeping_unselected);
                llUsually.setVisibility(View.VISIBLE);
                rlTools.setVisibility(View.GONE);
                initTools(userid, "100000", "daojia100");
                break;
            default:
                break;
        }
    }


    /**     * 验证小区认证审核情况     */
    private void checkCertified(String userId, String wxcode, String token) {
        // Both outcomes fetch an STS token before navigating. On 200, the response's name and
        // pbk_no go to UserIdentityActivity; on 500, the certify page opens; other codes do
        // nothing.
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = (BaseHttpResult<DataBean> result) -> {
            int code = result.getCode();
            switch (code) {
                case 200:
                    ObserverOnNextListener<StsModel> listener1 = model -> {                        UserIdentityActivity.show(getActivity(), model, result.getData().getName(), result.getData().getPbk_no());
                    };
                    ApiMethods.getSTSToken(new MyObserver<>(getActivity(), listener1));
                    break;
                case 500:
                    //否则跳转到认证小区页面
                    ObserverOnNextListener<StsModel> listener2 = model -> {                        AddCiredficateActivity.show(getActivity(), model);
                    };
                    ApiMethods.getSTSToken(new MyObserver<>(getActivity(), listener2));
                    break;
            }
        };
        //查询认证审核状态
        ApiMethods.checkCirtificate(new ProgressObserver<>(getActivity(), listener), userId, wxcode, token);
    }
    /**显示选择小区信息     */
    private void showComPicker(List<ZoomBean> list, int mode) {
        // A new dialog is built on each call and replaces mDialog. Its dismiss listener brings
        // back the animated views and, if the user is now certified, reloads the community list.
        mDialog = new SelectComDialog(getActivity(), list, mode);
        mDialog.show();
        mDialog.setOnclick(view -> {
            switch (view.getId()) {
                case R.id.ll_dissmiss:
                    mDialog.dismiss();
                    break;
            }
        });        mDialog.onItemchildClick((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_delete:
                    // Deletion asks for confirmation first, and the row is removed only after the
                    // server confirms.
                    deleteCerified(adapter, position);
                    break;
                case R.id.cv_content:
                    // Selecting a community saves its code, name and row id, marks the selection
                    // as made in both preference and field so getZoomAboutPro stops overriding it,
                    // then reloads notices for the new code.
                    SharedPreferencesUtil.putString(getActivity(), "com_code", list.get(position).getCom_code());//保存小区code
                    SharedPreferencesUtil.putString(getActivity(), "com_name", list.get(position).getCom_name());//保存小区名称
                    SharedPreferencesUtil.putString(getActivity(), "com_rows", list.get(position).getRowsid());
                    SharedPreferencesUtil.putBoolean(getActivity(), "is_select_com", true);
                    isSelectCom = true;
                    tvCommunityTitle.setText(list.get(position).getCom_name());
                    comcode = list.get(position).getCom_code();
                    getPropertyNotify(comcode, "100000", "daojia100");
                    mDialog.dismiss();                    break;
            }
        });        mDialog.setOnDismissListener(dialogInterface -> {
            AnmiUtils.outofScreenReMiddle(rlTemp, 300);
            AnmiUtils.outofScreenReTop(rlHead);
            AnmiUtils.outofScreenReBottom(llAnimTool);
            // Read again because doDelCerified may have removed the key; with the default of true,
            // no list is requested after the last address is deleted.
            needCerified = SharedPreferencesUtil.getBoolean(getActivity(), "neeed_cerified", true);
            if (!needCerified)
                getZoomAboutPro(userid, 1, "100100", "100000", "daojia100");
        });
    }
    /**删除认证信息     */
    private void deleteCerified(BaseQuickAdapter adapter, int position) {
        // The row id comes from zoomList at the tapped position, and the confirm button both
        // starts the deletion and closes the dialog.
        SelectDialog dialog = new SelectDialog(getActivity(), "确认删除此地址？", "取消", "确定");
        dialog.show();
        dialog.setOnclick(view -> {
            switch (view.getId()) {
                case R.id.ll_cancel:
                    dialog.dismiss();
                    break;
                case R.id.ll_submit:
                    doDelCerified(zoomList.get(position).getRowsid(), "daojia100", position, adapter);
                    dialog.dismiss();
                    break;
            }
        });
    }    private void doDelCerified(String rowsId, String token, int position, BaseQuickAdapter adapter) {
        // On 200 the row is removed from the picker's adapter. When none remain, the
        // "neeed_cerified" key is removed so later reads fall back to true. Both 200 and 500 show
        // the server message.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            int code = result.getCode();
            switch (code) {
                case 200:
                    adapter.remove(position);
                    if (adapter.getData().size() <= 0) {
                        SharedPreferencesUtil.remove(getActivity(), "neeed_cerified");
                    }
                    ToastUtils.showToast(result.getMessage());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doDelCerifiedIndo(new MyObserver<>(getActivity(), listener), rowsId, token);
    }    /**     * 定位回调     */
    /**
     * A null result is ignored. Error code 0 means success: province and city are saved, the label
     * reads "city · district" and weather is requested for that place. Any other code shows the
     * previous city, requests weather for a fixed province and city, logs the error and shows a
     * toast.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                district = aMapLocation.getDistrict();
                SharedPreferencesUtil.putString(getActivity(), "province", province);
                SharedPreferencesUtil.putString(getActivity(), "city", city);
                tvLocation.setText(city + " · " + district);                initWhether(province, city);
            } else {
                tvLocation.setText(city);
                initWhether("福建省", "福州市");
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                ToastUtils.showToast("定位失败");
            }
        }
    }    private void initWhether(String province, String city) {
        // Code 200 shows the temperature as text and the weather description. The icon is loaded
        // center-cropped at 200 by 200 only when its URL is non-empty, otherwise the previous
        // image stays.
        ObserverOnNextListener<BaseHttpResult<WhetherInfo>> listener = (BaseHttpResult<WhetherInfo> result) -> {
            int code = result.getCode();
            switch (code) {
                case 200:
                    tvTemperature.setText(String.valueOf(result.getData().getTEM()));
                    tvWhether.setText(result.getData().getWEP());
                    if (!TextUtils.isEmpty(result.getData().getImg_url())) {
                        Picasso.get()
                                .load(result.getData().getImg_url())
                                .centerCrop()
                                .resize(200, 200)
                                .into(ivWeather);
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getWhether(new MyObserver<>(getContext(), listener), province, city, "daojia100");
    }    private void initCommunityNotice(String wxcode, String comCode, String token) {
        // The notice is shown at most once per CommonUtils.getDate() value. The date is stored
        // before the request, so a failed request still uses up that day. For example, if 20 is
        // stored and getDate() is 20, it returns; if getDate() is 21, 21 is stored and the fetch
        // runs; a day stored in an earlier month (31 stored, getDate() is 1) runs too.
        int days = SharedPreferencesUtil.getInt(getActivity(), "days", 0);
        if (days != CommonUtils.getDate()) {
            SharedPreferencesUtil.putInt(getActivity(), "days", CommonUtils.getDate());
        } else {
            return;
        }
        // Code 200 opens the notice dialog with the returned strings; 500 only prints to standard
        // output, so the user sees nothing.
        ObserverOnNextListener<BaseHttpResult<List<String>>> listener = (BaseHttpResult<List<String>> result) -> {
            int code = result.getCode();
            switch (code) {
                case 200:
                    showCommunityDialog(result.getData());
                    break;
                case 500:
                    System.out.println("暂无社区通知");
                    break;
            }
        };
        ApiMethods.getCommunityNotice(new MyObserver<>(getActivity(), listener), wxcode, comCode, token);
    }

    /**
     * Each call builds and shows a new dialog; nothing keeps a reference to it after showing.
     */
    private void showCommunityDialog(List<String> content) {
        CommunityNoticeDialog dialog = new CommunityNoticeDialog(getActivity(), content);
        dialog.show();
    }
}

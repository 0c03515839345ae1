/*
 * Shows the mutual-help mission list with pull-to-refresh and a row of entry links to other
 * mission screens. onCreateView binds the views, reads the company code, user id and real-name
 * flag from preferences, builds the adapter and loads the first page. The response callback
 * chooses between the list and an empty image from the server's total count, then either replaces
 * or appends rows depending on the request type. Several entry links first require a logged-in
 * user and a false real-name flag.
 */
package com.galvora.athome100.module.help.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvora.athome100.Identity.activity.LoginActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.help.MissionAdapter;
import com.galvora.athome100.model.help.MissionInfo;
import com.galvora.athome100.module.NoPublicActivity;
import com.galvora.athome100.module.help.activity.GetPublishActivity;
import com.galvora.athome100.module.help.activity.mission.MyMissionActivity;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionActivity;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionDetailActivity;
import com.galvora.athome100.module.help.activity.missions.DaysMissionActivity;
import com.galvora.athome100.module.user.activity.message.MessageActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

/**
 * 功能：互助同行
 */

public class HelpEachOtherFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_mission_help)
    LinearLayout llMissionHelp;
    @BindView(R.id.ll_mission_athome)
    LinearLayout llMissionAthome;
    @BindView(R.id.ll_mission_days)
    LinearLayout llMissionDays;
    @BindView(R.id.ll_mission_me)
    LinearLayout llMissionMe;
    @BindView(R.id.rv_mission_list)
    RecyclerView rvMissionList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty; //空页面
    Unbinder unbinder;
    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread and can be cancelled
     * in onDestroyView.
     */
    private final Handler mRefreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Passed as reflshOrLoad and compared in the response callback to decide between replacing and
     * appending rows.
     */
    public static int TYPE_REFRESH = 1; //刷新
    /**
     * Has no initializer, so it holds 0, which keeps it distinct from TYPE_REFRESH's 1.
     */
    public static int TYPE_LOADMORE; //加载更多
    private String userid;
    /**
     * Paging offset sent with the request; onRefresh resets it to 0 before reloading.
     */
    private int start = 0;
    /**
     * Set from the total count of the last response and used only to choose the empty or the list
     * view.
     */
    private int mCurrentCounter = 0;
    private MissionAdapter mAdapter;
    private String comcode;
    /**
     * Defaults to true when the "neeed_cerified" preference is absent, so the gated actions stay
     * blocked until that preference is saved as false.
     */
    private boolean needRealname;//是否需要实名认证

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_each_other, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
        userid = SharedPreferencesUtil.getString(getActivity(), "user_id", "");
        needRealname = SharedPreferencesUtil.getBoolean(getActivity(), "neeed_cerified", true);

        //刷新列表
        srlRefresh.setOnRefreshListener(this);
        rvMissionList.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));//设置布局

        mAdapter = new MissionAdapter();
        mAdapter.setDuration(5);
        mAdapter.openLoadAnimation();//设置加载动画
        rvMissionList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // position indexes the adapter's current data, which is cast to MissionInfo.mission
            // for the detail screen.
            MissionInfo.mission helpMission = (MissionInfo.mission) mAdapter.getData().get(position);
            HelpMissionDetailActivity.show(getActivity(), helpMission);//跳转到详情页面
        });
        // Uses TYPE_REFRESH, so the first response replaces the adapter's rows rather than
        // appending to them.
        getHelpMissionList(comcode, "100000", start, "daojia100", TYPE_REFRESH);
        return view;
    }

    /**
     * 获取互助请求列表
     */
    private void getHelpMissionList(String comCode, String wxcode, int start, String token, int reflshOrLoad) {
        ObserverOnNextListener listener = (ObserverOnNextListener<BaseHttpResult>) result -> {
            // After onDestroyView, unbind sets these fields to null, so a response that arrives
            // late returns here instead of touching views that are gone.
            if (rvMissionList == null || ivEmpty == null) {
                return;
            }
            // For example, a total of 0 hides the list and shows the empty image while leaving the
            // adapter's rows in place. A total of 12 shows the list, and then either replaces the
            // rows on a refresh or, on a load-more, appends them and ends the loading state.
            mCurrentCounter = ((MissionInfo) result.getData()).getTotalCount();//获取列表数目
            if (mCurrentCounter == 0) {
                //当前列表而且没有数据 ，则显示空页面
                rvMissionList.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.VISIBLE);
            } else {
                //当前列表有数据，则显示该控件
                rvMissionList.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                if (reflshOrLoad == TYPE_REFRESH) {
                    mAdapter.setNewData(((MissionInfo) result.getData()).getMissions());
                } else if (reflshOrLoad == TYPE_LOADMORE) {
                    mAdapter.addData(((MissionInfo) result.getData()).getMissions());
                    mAdapter.loadMoreComplete();
                }
            }
        };
        // The final argument is the literal 0, and reflshOrLoad is used only inside the callback.
        ApiMethods.getHelpMissionList(new ProgressObserver<>(getActivity(), listener), comCode, wxcode, start, token, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending refresh runnables are removed before unbind so none can run later against the
        // nulled srlRefresh or adapter views.
        mRefreshHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @OnClick({R.id.iv_publish, R.id.ll_mission_help, R.id.ll_mission_athome, R.id.ll_mission_days, R.id.ll_mission_me, R.id.ll_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                //发布帮助
                if (userid.equals("")) {
                    //没有登录
                    LoginActivity.show(getActivity(), getString(R.string.text_login), 2);
                    getActivity().finish();
                } else {
                    //已经登录
                    if (needRealname) {
                        // Shown whenever the real-name flag is true, so the action does not
                        // proceed.
                        ToastUtils.showToast("请认证后执行此操作");
                    } else {
                        GetPublishActivity.show(getActivity(), "");
                    }
                }
                break;
            case R.id.ll_mission_help:
                //互助任务
                HelpMissionActivity.show(getActivity());
                break;
            case R.id.ll_mission_athome://到家任务
                if (userid.equals("")) {
                    //没有登录
                    LoginActivity.show(getActivity(), getString(R.string.text_login), 2);
                    getActivity().finish();
                } else {
                    //已经登录
                    if (needRealname) {
                        ToastUtils.showToast("请认证后执行此操作");
                    } else {
                        NoPublicActivity.show(getActivity(), "到家任务");
                    }
                }
                break;
            case R.id.ll_mission_days:  //天天任务
                if (userid.equals("")) {
                    //没有登录
                    LoginActivity.show(getActivity(), getString(R.string.text_login), 2);
                    getActivity().finish();
                } else {
                    //已经登录
                    if (needRealname) {
                        ToastUtils.showToast("请认证后执行此操作");
                    } else {
                        DaysMissionActivity.show(getActivity());
                    }
                }
                break;
            case R.id.ll_mission_me: //我的任务
                if (userid.equals("")) {
                    //没有登录
                    LoginActivity.show(getActivity(), getString(R.string.text_login), 2);
                    getActivity().finish();
                } else {
                    //已经登录
                    if (needRealname) {
                        ToastUtils.showToast("请认证后执行此操作");
                    } else {
                        MyMissionActivity.show(getActivity());
                    }
                }
                break;
            case R.id.ll_notice: //消息公告
                // Opens the message screen with mode 2, without a login check.
                MessageActivity.show(getActivity(), 2);
                break;
        }
    }

    /**
     * 刷新列表
     */
    @Override
    public void onRefresh() {
        // Runs 100 ms after the pull. Load-more is disabled, the offset is reset and the request
        // is sent; then the spinner is stopped and load-more is re-enabled, all before the
        // response comes back.
        mRefreshHandler.postDelayed(() -> {
            mAdapter.setEnableLoadMore(false);  //刷新时禁用加载更多
            start = 0;
            getHelpMissionList(comcode, "100000", start, "daojia100", TYPE_REFRESH);
            srlRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);//恢复加载更多
        }, 100L);
    }
}

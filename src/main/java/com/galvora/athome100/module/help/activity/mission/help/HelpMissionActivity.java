/*
 * Lists the help missions of the user's community in a paged, pull-to-refresh list, and opens the
 * detail, new-mission and per-category screens. initData2 reads the user id, verification flag and
 * community code from shared preferences, sets up the list and sends the first full request.
 * onResume sends another full request each time the screen comes back. Every request goes through
 * getHelpMissionList, whose reply either replaces the list (refresh) or appends a page (load
 * more), and also updates the total count and the empty image. A counter shared by onRefresh and
 * the reply callback discards load-more replies that were started before a refresh.
 */
package com.galvora.athome100.module.help.activity.mission.help;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.Identity.activity.LoginActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.help.MissionAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.help.MissionInfo;
import com.galvora.athome100.module.help.activity.GetPublishActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

/**
 * 互助中心界面
 */
public class HelpMissionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_new_mission)
    LinearLayout llNewMission;
    @BindView(R.id.iv_get)
    ImageView ivGet;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.tv_mission_num)
    TextView tvMissionNum;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_mission_head)
    LinearLayout llMissionHead;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private MissionAdapter mAdapter;
    /**
     * Offset for refresh requests. It is only ever set to 0; load-more uses the current list size
     * instead.
     */
    private int start = 0;
    private int delayMillis = 1000;
    /**
     * The reply callback compares the request type with these values, so they must stay distinct.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE = 0;
    private boolean needRealname;
    private String userid;
    private String comcode;
    /**
     * Total mission count from the last accepted reply. onLoadMoreRequested compares it with the
     * number of loaded items to decide whether another page exists.
     */
    private int mCurrentCounter = 0;
    /**
     * Bumped by each pull-to-refresh. A load-more request remembers the value it started with, so
     * its reply can be ignored once a newer refresh has happened.
     */
    private int refreshGeneration = 0;
    private ProgressDialog progressDialog;


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from offset 0 on every return to the screen, replacing whatever pages were
        // loaded before.
        getHelpMissionList(comcode, "100000", start, "daojia100", TYPE_REFRESH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_mission;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        needRealname = SharedPreferencesUtil.getBoolean(this, "neeed_cerified", true);
        progressDialog = DialogUtils.progressDialog(this, "加载中...");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        //下拉刷新
        srlRefresh.setOnRefreshListener(this);
        rvMission.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new MissionAdapter();
        // Load-more is tied to this RecyclerView, and the adapter calls onLoadMoreRequested when
        // the user scrolls to the end.
        mAdapter.setOnLoadMoreListener(this, rvMission);
        mAdapter.openLoadAnimation();
        rvMission.setAdapter(mAdapter);
        //设置加载框
        progressDialog.show();
        //获取我所在小区全部互助信息
        getHelpMissionList(comcode, "100000", start, "daojia100", TYPE_REFRESH);
        rvMission.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read by position from the adapter's current data, so the click sees
                // the list as last replaced or extended by a reply.
                MissionInfo.mission mi = (MissionInfo.mission) mAdapter.getData().get(position);
                HelpMissionDetailActivity.show(HelpMissionActivity.this, mi);
            }
        });
    }


    /**
     * 获取我的互助消息
     */
    private void getHelpMissionList(String availcode, String wxcode, int start, String token, int TYPE) {
        // Captured now and checked when the reply arrives. Example: a load-more starts at
        // generation 0, then the user pulls to refresh and the counter becomes 1. When the old
        // reply arrives, 0 differs from 1 and it returns before touching the list, so a page from
        // the old list is not appended to the new one. Refresh replies are never filtered this
        // way.
        final int generation = refreshGeneration;
        ObserverOnNextListener<BaseHttpResult<MissionInfo>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<MissionInfo>>() {
            @Override
            public void onNext(BaseHttpResult<MissionInfo> baseHttpResult) {
                if (TYPE == TYPE_LOADMORE && generation != refreshGeneration) {
                    return;
                }
                progressDialog.dismiss();
                // A failure reply with no data only closes a pending load-more.
                if (baseHttpResult.getData() == null) {
                    if (TYPE == TYPE_LOADMORE) {
                        mAdapter.loadMoreFail();
                    }
                    return;
                }
                //设置任务总数
                mCurrentCounter = baseHttpResult.getData().getTotalCount();
                // The total drives both the header text and the empty state: 0 hides the list and
                // shows the empty image, and any other value does the reverse.
                tvMissionNum.setText("共计" + mCurrentCounter + "项任务");
                //展示空白图片
                if (mCurrentCounter == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    rvMission.setVisibility(View.GONE);
                } else {
                    ivEmpty.setVisibility(View.GONE);
                    rvMission.setVisibility(View.VISIBLE);
                }

                if (TYPE == TYPE_REFRESH) {
                    // setNewData drops all loaded pages, which resets the list size that later
                    // load-more offsets are computed from.
                    mAdapter.setNewData(baseHttpResult.getData().getMissions());
                } else if (TYPE == TYPE_LOADMORE) {
                    mAdapter.addData(baseHttpResult.getData().getMissions());//添加新加载的数据
                    mAdapter.loadMoreComplete();//完成状态
                }
            }
        };

        // Each call builds its own listener and observer, so requests made close together, such as
        // a refresh and a pending load-more, run independently and their replies may arrive in
        // either order.
        ApiMethods.getHelpMissionList(new MyObserver<BaseHttpResult<MissionInfo>>(this, observerOnNextListener), availcode, wxcode, start, token, 0);
    }


    /**
     * 跳转入口
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, HelpMissionActivity.class));
        UIUtils.startAnim(activity);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //每次刷新时延时1秒关闭加载框
        new Handler().postDelayed(() -> {
            //刷新是禁用上拉加载
            mAdapter.setEnableLoadMore(false);
            // This runs one second after the pull. Bumping the counter before the new request
            // invalidates every load-more already in flight, and the refresh about to be sent is
            // not checked against it. The spinner is stopped right after the request is sent, not
            // when its reply arrives.
            refreshGeneration++;
            start = 0;
            //实现刷新
            getHelpMissionList(comcode, "100000", start, "daojia100", TYPE_REFRESH);
            //关闭加载动画
            srlRefresh.setRefreshing(false);
            //启用上拉加载
            mAdapter.setEnableLoadMore(true);
        }, delayMillis);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Paging ends when the loaded count reaches the server total. Example: with a total of 25
        // and 20 items shown, a request goes out for offset 20. Once those 5 arrive, 25 >= 25, so
        // loadMoreEnd is called instead of sending another request.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd(true);
        } else {
            getHelpMissionList(comcode, "100000", mAdapter.getData().size(), "daojia100", TYPE_LOADMORE);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_new_mission, R.id.iv_get, R.id.iv_send, R.id.iv_buy, R.id.iv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_new_mission:
                // An empty id is the stored default when nobody has logged in, so the user is sent
                // to login and this screen closes.
                if (userid.equals("")) {
                    LoginActivity.show(this, getString(R.string.text_login), 2);
                    finish();
                } else {
                    // The verification flag defaults to true when it was never saved, so a missing
                    // value also blocks publishing.
                    if (needRealname) {
                        ToastUtils.showToast("请认证后执行此操作");
                    } else {
                        GetPublishActivity.show(this, "");
                        break;
                    }
                }
                break;

            case R.id.iv_get:
                // Each category icon opens the same sub-list screen with its own type code and the
                // community code. The codes do not follow field order: iv_buy uses 2 and iv_send
                // uses 3.
                HelpMissionSonActivity.show(this, 1, comcode);
                break;
            case R.id.iv_send:
                HelpMissionSonActivity.show(this, 3, comcode);
                break;
            case R.id.iv_buy:
                HelpMissionSonActivity.show(this, 2, comcode);
                break;
            case R.id.iv_other:
                HelpMissionSonActivity.show(this, 4, comcode);
                break;
        }
    }
}

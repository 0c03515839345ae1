/*
 * Lists the stored user's missions in three categories chosen by tabs, swapping one RecyclerView
 * between three adapters. initView reads the user id and community code from shared preferences,
 * builds the tab labels and registers listeners. Selecting a tab attaches that category's adapter,
 * records the category in mMissionType and requests its list. Each request method sends its call
 * through ApiMethods with a ProgressObserver; on a 200 reply it replaces or appends the adapter's
 * data depending on loadType, and on a 500 reply it shows the server message. Item clicks open the
 * detail screen for the category held in mMissionType.
 */
package com.galvora.athome100.module.help.fragment.my;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.help.JunkMissionAdapter;
import com.galvora.athome100.adapter.help.MissionAdapter;
import com.galvora.athome100.adapter.help.PeersMissionAdapter;
import com.galvora.athome100.comment.LazyLoadFragment;
import com.galvora.athome100.model.help.JunkMissionInfo;
import com.galvora.athome100.model.help.MissionInfo;
import com.galvora.athome100.model.help.PeersMissionInfo;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionDetailActivity;
import com.galvora.athome100.module.help.activity.mission.junk.JunkMissionDetailActivity;
import com.galvora.athome100.module.help.activity.mission.peers.PeersMissionDetailActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ReleaseFragment extends LazyLoadFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tl_mission_tabs)
    TabLayout tlMissionTabs;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    Unbinder unbinder;


    /**
     * One adapter per category, created once in initView and re-attached on each tab switch, so
     * each keeps its own data between switches.
     */
    private MissionAdapter mAdapter;
    private JunkMissionAdapter mJunkMissionAdapter;
    private PeersMissionAdapter mPeersMissionAdapter;
    private int mMissionType = 0; // 切换任务,默认0互帮, 1二手 , 2同行
    private String userid, comcode;
    private int mHelpMissionType = 0; //互帮分类
    private List<String> missionTypeList;
    private List<String> helpList;
    private List<String> junkList;
    private List<String> peersList;
    /**
     * Initial query types passed to the junk and peers requests, as the help request uses
     * mHelpMissionType.
     */
    private int mJunkMissionType = 2;
    private int mPeersMissionType = 2;
    private int delayMillis = 1000;

    @Override
    protected void initView(View view) {
        // Both values fall back to an empty string when nothing is stored, and are then sent as-is
        // with every request.
        userid = SharedPreferencesUtil.getString(getActivity(), "user_id", "");
        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");

        initList();
        srlRefresh.setOnRefreshListener(this);

        // The listener is registered before the tabs are added, so when TabLayout auto-selects the
        // first tab added, onTabSelected runs for position 0 and issues the first help request.
        tlMissionTabs.addOnTabSelectedListener(this);
        initMissionType(missionTypeList);


        mJunkMissionAdapter = new JunkMissionAdapter();
        mPeersMissionAdapter = new PeersMissionAdapter();

        rvMission.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));
        mAdapter = new MissionAdapter();
        // Only the help adapter is given the load-more listener and load animation here.
        mAdapter.setOnLoadMoreListener(this, rvMission);
        mAdapter.openLoadAnimation();
        rvMission.setAdapter(mAdapter);

        rvMission.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the data of whichever adapter matches mMissionType;
                // onTabSelected sets mMissionType and the attached adapter together, so the two
                // stay in step.
                switch (mMissionType) {
                    case 0:
                        HelpMissionDetailActivity.show(getActivity(), mAdapter.getData().get(position));
                        break;
                    case 1:
                        JunkMissionDetailActivity.show(getActivity(), mJunkMissionAdapter.getData().get(position));
                        break;
                    case 2:
                        PeersMissionDetailActivity.show(getActivity(), mPeersMissionAdapter.getData().get(position));
                        break;
                }
            }
        });

    }


    /**
     * Each tab's tag is the same string as its label, and tabs are added in list order, so list
     * index equals tab position.
     */
    private void initMissionType(List<String> missionTypeList) {
        for (String missionType : missionTypeList) {
            tlMissionTabs.addTab(tlMissionTabs.newTab().setText(missionType).setTag(missionType));
        }
    }


    /**
     * The order of missionTypeList fixes tab positions 0, 1 and 2, which onTabSelected and the
     * click handler map to help, second-hand and peers.
     */
    private void initList() {
        missionTypeList = new ArrayList<>();
        missionTypeList.add("互帮任务");
        missionTypeList.add("二手交易");
        missionTypeList.add("小区同行");

        helpList = new ArrayList<>();
        helpList.add("全部");
        helpList.add("帮我取");
        helpList.add("帮我买");
        helpList.add("帮我送");
        helpList.add("其他");

        junkList = new ArrayList<>();
        junkList.add("全部");
        junkList.add("我想买");
        junkList.add("我想卖");

        peersList = new ArrayList<>();
        peersList.add("全部");
        peersList.add("乘客");
        peersList.add("车主");

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release;
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Every selection, including returning to a tab, issues a TYPE_REFRESH request from start 0,
     * so the adapter's data is replaced rather than appended.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                rvMission.setAdapter(mAdapter);
                mMissionType = 0;
                getMyHelp(userid, 0, comcode, "100000", 0, mHelpMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                break;
            case 1:
                rvMission.setAdapter(mJunkMissionAdapter);
                mMissionType = 1;
                getMyJunk(userid, comcode, "100000", 0, mJunkMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                break;
            case 2:
                rvMission.setAdapter(mPeersMissionAdapter);
                mMissionType = 2;
                getMyPeers(userid, comcode, "100000", 0, 0, mPeersMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRefresh() {

    }


    /**
     * Shared by all three categories: it holds the total count from whichever response arrived
     * last, regardless of tab.
     */
    private int mCurrentCounter = 0;
    public static int TYPE_REFRESH = 1;
    /**
     * Left at the default value 0 here; any loadType other than TYPE_REFRESH takes the append path
     * in the listeners.
     */
    public static int TYPE_LOADMORE;

    private void getMyHelp(String userId, int myType, String comCode, String wxcode, int start, int queryType, String token, final int loadType) {
        ObserverOnNextListener listener = (ObserverOnNextListener<BaseHttpResult>) baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                // A 200 reply is cast to MissionInfo; codes other than 200 and 500 fall through
                // with no effect.
                case 200:
                    mCurrentCounter = ((MissionInfo) baseHttpResult.getData()).getTotalCount();
                    // TYPE_REFRESH replaces the list; otherwise missions are appended and
                    // loadMoreComplete ends the adapter's loading-more state.
                    if (loadType == TYPE_REFRESH) {
                        mAdapter.setNewData(((MissionInfo) baseHttpResult.getData()).getMissions());
                    } else {
                        mAdapter.addData(((MissionInfo) baseHttpResult.getData()).getMissions());
                        mAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        // ApiMethods takes the arguments in its own order: myType comes before comCode.
        ApiMethods.getMyHelp(new ProgressObserver<>(getActivity(), listener), userId, myType, comCode, wxcode, start, queryType, token);
    }

    /**
     * 二手列表
     *
     * @param userId
     * @param comCode
     * @param wxcode
     * @param start
     * @param queryType
     * @param token
     */
    private void getMyJunk(String userId, String comCode, String wxcode, int start, int queryType, String token, final int loadType) {
        // Same flow as getMyHelp, but the data is cast to JunkMissionInfo and only
        // mJunkMissionAdapter is updated.
        ObserverOnNextListener listener = (ObserverOnNextListener<BaseHttpResult>) baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                case 200:
                    mCurrentCounter = ((JunkMissionInfo) baseHttpResult.getData()).getTotalCount();
                    if (loadType == TYPE_REFRESH) {
                        mJunkMissionAdapter.setNewData(((JunkMissionInfo) baseHttpResult.getData()).getJunkmissions());
                    } else {
                        mJunkMissionAdapter.addData(((JunkMissionInfo) baseHttpResult.getData()).getJunkmissions());
                        mJunkMissionAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };

        // Here comCode follows userId directly, unlike the help call.
        ApiMethods.getMyJunk(new ProgressObserver<>(getActivity(), listener), userId, comCode, wxcode, start, queryType, token);
    }

    /**
     * 同行
     *
     * @param userid
     * @param comcode
     * @param wxcode
     * @param page
     * @param peertype
     * @param token
     */
    private void getMyPeers(String userid, String comcode, String wxcode, int page, int status, int peertype, String token, final int loadType) {
        // Same flow as getMyHelp, with PeersMissionInfo data going to mPeersMissionAdapter; status
        // comes from the tab handler as 0.
        ObserverOnNextListener listener = (ObserverOnNextListener<BaseHttpResult>) baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                case 200:
                    mCurrentCounter = ((PeersMissionInfo) baseHttpResult.getData()).getTotalCount();
                    if (loadType == TYPE_REFRESH) {
                        mPeersMissionAdapter.setNewData(((PeersMissionInfo) baseHttpResult.getData()).getPeers());
                    } else {
                        mPeersMissionAdapter.addData(((PeersMissionInfo) baseHttpResult.getData()).getPeers());
                        mPeersMissionAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        // getMyPeer takes page right after userid, ahead of comcode, so the order differs from
        // this method's own parameter list.
        ApiMethods.getMyPeer(new ProgressObserver<>(getActivity(), listener), userid, page, comcode, wxcode, status, peertype, token);
    }

    @Override
    public void onLoadMoreRequested() {

    }
}

/*
 * Shows the current user's published missions in one RecyclerView and switches among three kinds
 * (help, junk and peers) using three cards and three tab strips, with one adapter per kind. Card
 * clicks, tab selections, swipe-to-refresh and load-more all lead to getMyHelp, getMyJunk or
 * getMyPeers. Each of these sends a request, and its response callback either replaces or appends
 * the adapter's data. mMissionType picks which adapter and tab strip are live, and the per-kind
 * filter fields remember each strip's choice. mCurrentCounter holds the server total for the
 * visible kind, and refreshGeneration lets a refresh cancel load-more responses that are still in
 * flight.
 */
package com.galvora.athome100.module.help.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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

public class MyPublishFragment extends LazyLoadFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Passed as addmore to mark a request whose page replaces the list, while TYPE_LOADMORE, left
     * at the int default 0, marks one whose page is appended. The callbacks compare addmore
     * against both values, so the two must stay distinct.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE;
    @BindView(R.id.cv_help)
    CardView cvHelp;
    @BindView(R.id.cv_junk)
    CardView cvJunk;
    @BindView(R.id.cv_peers)
    CardView cvPeers;
    Unbinder unbinder;
    @BindView(R.id.ctl_content)
    CollapsingToolbarLayout ctlContent;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.nsv_mission_content)
    NestedScrollView nsvMissionContent;
    @BindView(R.id.tl_helpmission_tabs)
    TabLayout tlHelpmissionTabs;
    @BindView(R.id.tl_junkmission_tabs)
    TabLayout tlJunkmissionTabs;
    @BindView(R.id.tl_peersmission_tabs)
    TabLayout tlPeersmissionTabs;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Selects the visible kind: 0 is help, 1 is junk and 2 is peers. Item clicks, refresh,
     * load-more and tab handling all switch on it.
     */
    private int mMissionType = 0;
    /**
     * The help filter equals the selected tab position (0 to 4) and is sent as closestatus. The
     * junk and peers filters use 2 for the first tab and 0 or 1 for tabs 1 and 2, so their
     * starting value of 2 matches the first tab.
     */
    private int mHelpMissionType = 0;
    private int mJunkMissionType = 2;
    private int mPeersMissionType = 2;
    private MissionAdapter mAdapter;
    private JunkMissionAdapter mJunkMissionAdapter;
    private PeersMissionAdapter mPeersMissionAdapter;
    /**
     * Delay before a swipe refresh actually sends its request.
     */
    private int delayMillis = 1000;
    /**
     * Holds the delayed refresh runnables, which onDestroyView clears so that none of them runs
     * against unbound views.
     */
    private final Handler mRefreshHandler = new Handler();
    /**
     * Server total for the kind currently shown, which decides the empty view and when load-more
     * stops. One field serves all three kinds, so each callback writes it only when its kind
     * matches mMissionType.
     */
    private int mCurrentCounter = 0;
    /**
     * Incremented on each swipe refresh. Each request captures it, so a load-more page that
     * returns after a newer refresh is dropped rather than appended to the freshly replaced data.
     */
    private int refreshGeneration = 0;
    /**
     * Tab labels built by initTab, where each list index becomes the tab position.
     */
    private List<String> helpList;
    private List<String> junkList;
    private List<String> peersList;
    private String userid;
    private String comcode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_publish;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Reads the saved user id and company code, which default to an empty string and are sent with
     * every request, then wires the tabs, the refresh listener and the adapters.
     */
    @Override
    protected void initView(View mView) {
        userid = SharedPreferencesUtil.getString(getActivity(), "user_id", "");
        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
        initTab();
        srlRefresh.setOnRefreshListener(this);
        // The listeners are attached before the tabs are added. TabLayout selects the first tab
        // added to an empty strip, so each strip's first tab reaches onTabSelected at position 0
        // while mMissionType is still 0.
        tlHelpmissionTabs.addOnTabSelectedListener(this);
        tlJunkmissionTabs.addOnTabSelectedListener(this);
        tlPeersmissionTabs.addOnTabSelectedListener(this);
        initHelpType(helpList);
        initJunkType(junkList);
        initPeersType(peersList);
        // All three adapters use rvMission as their load-more host, but only the one set on
        // rvMission is shown. The help adapter is attached first to match the starting
        // mMissionType of 0.
        mJunkMissionAdapter = new JunkMissionAdapter();
        mPeersMissionAdapter = new PeersMissionAdapter();
        rvMission.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));
        mAdapter = new MissionAdapter();
        mAdapter.setOnLoadMoreListener(this, rvMission);
        mJunkMissionAdapter.setOnLoadMoreListener(this, rvMission);
        mPeersMissionAdapter.setOnLoadMoreListener(this, rvMission);
        mAdapter.openLoadAnimation();
        rvMission.setAdapter(mAdapter);
        // One touch listener serves every adapter, so it casts the item according to mMissionType.
        // That value must change together with rvMission.setAdapter, as it does in onViewClicked,
        // or the cast and index go to the wrong adapter.
        rvMission.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (mMissionType) {
                    case 0:
                        HelpMissionDetailActivity.show(getActivity(), (MissionInfo.mission) mAdapter.getData().get(position));
                        break;
                    case 1:
                        JunkMissionDetailActivity.show(getActivity(), (JunkMissionInfo.junkmission) mJunkMissionAdapter.getData().get(position));
                        break;
                    case 2:
                        PeersMissionDetailActivity.show(getActivity(), (PeersMissionInfo.peer) mPeersMissionAdapter.getData().get(position));
                        break;
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Requests one page of help missions, with pageno as an item offset and closestatus carrying
     * the selected help filter. addmore chooses between replacing the list (TYPE_REFRESH) and
     * appending to it (TYPE_LOADMORE). The callback does nothing once the views have been unbound.
     */
    private void getMyHelp(String userid, int helptype, String comcode, String wxcode, int pageno, int closestatus, String token, int addmore) {
        // Snapshot used for the stale check: if a refresh moves refreshGeneration from 3 to 4
        // while a load-more sent at 3 is pending, that page is discarded.
        final int generation = refreshGeneration;
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = result -> {
            if (rvMission == null || ivEmpty == null) {
                return;
            }
            if (addmore == TYPE_LOADMORE && generation != refreshGeneration) {
                return;
            }
            switch (result.getCode()) {
                case 200:
                    // The total and empty view change only while help is still the visible kind.
                    // The help adapter is updated either way, so its list is current when its card
                    // is chosen again.
                    if (mMissionType == 0) {
                        mCurrentCounter = ((MissionInfo) result.getData()).getTotalCount();
                        showEmpty();
                    }
                    if (addmore == TYPE_REFRESH) {
                        mAdapter.setNewData(((MissionInfo) result.getData()).getMissions());
                    } else {
                        mAdapter.addData(((MissionInfo) result.getData()).getMissions());
                        mAdapter.loadMoreComplete();
                    }
                    break;
                // On 500 the server message is shown as a toast, and a pending load-more is marked
                // as failed.
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    if (addmore != TYPE_REFRESH) {
                        mAdapter.loadMoreFail();
                    }
                    break;
                // Any other code shows nothing and only marks a pending load-more as failed.
                default:
                    if (addmore != TYPE_REFRESH) {
                        mAdapter.loadMoreFail();
                    }
                    break;
            }
        };
        ApiMethods.getMyHelp(new ProgressObserver<>(getActivity(), observerOnNextListener), userid, helptype, comcode, wxcode, pageno, closestatus, token);
    }

    /**
     * Chooses between the list and the empty image from mCurrentCounter alone. A total of 0 hides
     * the list and any other total shows it, whatever the adapter currently holds.
     */
    private void showEmpty() {
        if (mCurrentCounter == 0) {
            rvMission.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            rvMission.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Junk version of getMyHelp, where closestatus carries the junk filter: 2 for the first tab,
     * and 0 or 1 for the other two.
     */
    private void getMyJunk(String userid, String comcode, String wxcode, int pageno, int closestatus, String token, int addmore) {
        final int generation = refreshGeneration;
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = result -> {
            if (rvMission == null || ivEmpty == null) {
                return;
            }
            if (addmore == TYPE_LOADMORE && generation != refreshGeneration) {
                return;
            }
            switch (result.getCode()) {
                case 200:
                    // As with help, the count and empty view change only if junk is the visible
                    // kind.
                    if (mMissionType == 1) {
                        mCurrentCounter = ((JunkMissionInfo) result.getData()).getTotalCount();
                        showEmpty();
                    }
                    if (addmore == TYPE_REFRESH) {
                        mJunkMissionAdapter.setNewData(((JunkMissionInfo) result.getData()).getJunkmissions());
                    } else {
                        mJunkMissionAdapter.addData(((JunkMissionInfo) result.getData()).getJunkmissions());
                        mJunkMissionAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    if (addmore != TYPE_REFRESH) {
                        mJunkMissionAdapter.loadMoreFail();
                    }
                    break;
            }
        };
        ApiMethods.getMyJunk(new ProgressObserver<>(getActivity(), observerOnNextListener), userid, comcode, wxcode, pageno, closestatus, token);
    }

    /**
     * Peers version of getMyHelp. Every call in this class sends pagestart as 0, while pageno
     * carries the item offset.
     */
    private void getMyPeers(String userid, String comcode, String wxcode, int pagestart, int pageno, int closestatus, String token, int addmore) {
        final int generation = refreshGeneration;
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = result -> {
            if (rvMission == null || ivEmpty == null) {
                return;
            }
            if (addmore == TYPE_LOADMORE && generation != refreshGeneration) {
                return;
            }
            switch (result.getCode()) {
                case 200:
                    if (mMissionType == 2) {
                        mCurrentCounter = ((PeersMissionInfo) result.getData()).getTotalCount();
                        showEmpty();
                    }
                    if (addmore == TYPE_REFRESH) {
                        mPeersMissionAdapter.setNewData(((PeersMissionInfo) result.getData()).getPeers());
                    } else {
                        mPeersMissionAdapter.addData(((PeersMissionInfo) result.getData()).getPeers());
                        mPeersMissionAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    if (addmore != TYPE_REFRESH) {
                        mPeersMissionAdapter.loadMoreFail();
                    }
                    break;
            }
        };
        ApiMethods.getMyPeer(new ProgressObserver<>(getActivity(), observerOnNextListener), userid, pagestart, comcode, wxcode, pageno, closestatus, token);
    }

    /**
     * Adds one tab per label in list order, with the label as both text and tag, so each tab's
     * position equals its list index.
     */
    private void initHelpType(List<String> arr) {
        for (String s : arr) {
            tlHelpmissionTabs.addTab(tlHelpmissionTabs.newTab().setText(s).setTag(s));
        }
    }

    private void initJunkType(List<String> arr) {
        for (String s : arr) {
            tlJunkmissionTabs.addTab(tlJunkmissionTabs.newTab().setText(s).setTag(s));
        }
    }

    private void initPeersType(List<String> arr) {
        for (String s : arr) {
            tlPeersmissionTabs.addTab(tlPeersmissionTabs.newTab().setText(s).setTag(s));
        }
    }

    /**
     * Builds the label lists: five for help and three each for junk and peers. Their order fixes
     * the tab positions that onTabSelected and onViewClicked turn into filter values, so
     * reordering them changes what each tab requests.
     */
    private void initTab() {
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

    /**
     * Cancels pending delayed refreshes before unbinding, because those runnables call
     * setRefreshing on srlRefresh, which unbind sets to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRefreshHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Switches the visible kind. It swaps the adapter, sets mMissionType, shows only the matching
     * tab strip, reselects the remembered filter tab, then fetches the page at offset 0 for that
     * kind with a replace.
     */
    @OnClick({R.id.cv_help, R.id.cv_junk, R.id.cv_peers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_help:
                rvMission.setAdapter(mAdapter);
                mMissionType = 0;
                tlHelpmissionTabs.setVisibility(View.VISIBLE);
                tlJunkmissionTabs.setVisibility(View.GONE);
                tlPeersmissionTabs.setVisibility(View.GONE);
                // Restores the help tab from mHelpMissionType, which is also its position.
                // Selecting a tab other than the current one also fires onTabSelected, which sends
                // its own request.
                tlHelpmissionTabs.getTabAt(mHelpMissionType).select();
                getMyHelp(userid, 0, comcode, "100000", 0, mHelpMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                break;
            case R.id.cv_junk:
                rvMission.setAdapter(mJunkMissionAdapter);
                mMissionType = 1;
                tlHelpmissionTabs.setVisibility(View.GONE);
                tlJunkmissionTabs.setVisibility(View.VISIBLE);
                tlPeersmissionTabs.setVisibility(View.GONE);
                // type 2 is the "all" tab at position 0; types 0 and 1 sit at positions 1 and 2
                switch (mJunkMissionType) {
                    case 0:
                        tlJunkmissionTabs.getTabAt(1).select();
                        break;
                    case 1:
                        tlJunkmissionTabs.getTabAt(2).select();
                        break;
                    case 2:
                        tlJunkmissionTabs.getTabAt(0).select();
                        break;
                }
                getMyJunk(userid, comcode, "100000", 0, mJunkMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                break;
            case R.id.cv_peers:
                rvMission.setAdapter(mPeersMissionAdapter);
                mMissionType = 2;
                tlHelpmissionTabs.setVisibility(View.GONE);
                tlJunkmissionTabs.setVisibility(View.GONE);
                tlPeersmissionTabs.setVisibility(View.VISIBLE);
                // Uses the same mapping from filter value to tab position as the junk strip above.
                switch (mPeersMissionType) {
                    case 0:
                        tlPeersmissionTabs.getTabAt(1).select();
                        break;
                    case 1:
                        tlPeersmissionTabs.getTabAt(2).select();
                        break;
                    case 2:
                        tlPeersmissionTabs.getTabAt(0).select();
                        break;
                }
                getMyPeers(userid, comcode, "100000", 0, 0, mPeersMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                break;
        }
    }

    /**
     * Maps the selected tab position of the visible strip to that kind's filter and reloads offset
     * 0 with a replace. Help positions map one to one. For junk and peers, position 0 maps to 2,
     * position 1 to 0 and position 2 to 1, which is the reverse of the mapping in onViewClicked.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (mMissionType) {
            case 0:
                switch (tab.getPosition()) {
                    case 0:
                        mHelpMissionType = 0;
                        getMyHelp(userid, 0, comcode, "100000", 0, mHelpMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                    case 1:
                        mHelpMissionType = 1;
                        getMyHelp(userid, 0, comcode, "100000", 0, mHelpMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                    case 2:
                        mHelpMissionType = 2;
                        getMyHelp(userid, 0, comcode, "100000", 0, mHelpMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                    case 3:
                        mHelpMissionType = 3;
                        getMyHelp(userid, 0, comcode, "100000", 0, mHelpMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                    case 4:
                        mHelpMissionType = 4;
                        getMyHelp(userid, 0, comcode, "100000", 0, mHelpMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                }
                break;
            case 1:
                switch (tab.getPosition()) {
                    case 0:
                        mJunkMissionType = 2;
                        getMyJunk(userid, comcode, "100000", 0, mJunkMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                    case 1:
                        mJunkMissionType = 0;
                        getMyJunk(userid, comcode, "100000", 0, mJunkMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                    case 2:
                        mJunkMissionType = 1;
                        getMyJunk(userid, comcode, "100000", 0, mJunkMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                }
                break;
            case 2:
                switch (tab.getPosition()) {
                    case 0:
                        mPeersMissionType = 2;
                        getMyPeers(userid, comcode, "100000", 0, 0, mPeersMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                    case 1:
                        mPeersMissionType = 0;
                        getMyPeers(userid, comcode, "100000", 0, 0, mPeersMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                    case 2:
                        mPeersMissionType = 1;
                        getMyPeers(userid, comcode, "100000", 0, 0, mPeersMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                        break;
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The kind is chosen when the swipe happens, but the filter is read when the delayed runnable
     * runs. The runnable disables load-more, increments refreshGeneration to cancel pending
     * appends, requests offset 0, then re-enables load-more. The spinner stops right after the
     * request is sent, before its response arrives.
     */
    @Override
    public void onRefresh() {
        switch (mMissionType) {
            case 0:
                mRefreshHandler.postDelayed(() -> {
                    mAdapter.setEnableLoadMore(false);
                    refreshGeneration++;
                    getMyHelp(userid, 0, comcode, "100000", 0, mHelpMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                    srlRefresh.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                }, delayMillis);
                break;
            case 1:
                mRefreshHandler.postDelayed(() -> {
                    mJunkMissionAdapter.setEnableLoadMore(false);
                    refreshGeneration++;
                    getMyJunk(userid, comcode, "100000", 0, mJunkMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                    srlRefresh.setRefreshing(false);
                    mJunkMissionAdapter.setEnableLoadMore(true);
                }, delayMillis);
                break;
            case 2:
                mRefreshHandler.postDelayed(() -> {
                    mPeersMissionAdapter.setEnableLoadMore(false);
                    refreshGeneration++;
                    getMyPeers(userid, comcode, "100000", 0, 0, mPeersMissionType, "YOUR_APP_ID", TYPE_REFRESH);
                    srlRefresh.setRefreshing(false);
                    mPeersMissionAdapter.setEnableLoadMore(true);
                }, delayMillis);
                break;
        }
    }

    /**
     * Pages by item count: the offset sent is the adapter's current size, and loading ends once
     * that size reaches mCurrentCounter. For example, with a total of 25 and 20 items loaded, the
     * next request uses offset 20. After 5 more arrive, 25 >= 25 calls loadMoreEnd(true), which
     * hides the load-more footer.
     */
    @Override
    public void onLoadMoreRequested() {
        switch (mMissionType) {
            case 0:
                if (mAdapter.getData().size() >= mCurrentCounter) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    getMyHelp(userid, 0, comcode, "100000", mAdapter.getData().size(), mHelpMissionType, "YOUR_APP_ID", TYPE_LOADMORE);
                }
                break;
            case 1:
                if (mJunkMissionAdapter.getData().size() >= mCurrentCounter) {
                    mJunkMissionAdapter.loadMoreEnd(true);
                } else {
                    getMyJunk(userid, comcode, "100000", mJunkMissionAdapter.getData().size(), mJunkMissionType, "YOUR_APP_ID", TYPE_LOADMORE);
                }
                break;
            case 2:
                if (mPeersMissionAdapter.getData().size() >= mCurrentCounter) {
                    mPeersMissionAdapter.loadMoreEnd(true);
                } else {
                    getMyPeers(userid, comcode, "100000", 0, mPeersMissionAdapter.getData().size(), mPeersMissionType, "YOUR_APP_ID", TYPE_LOADMORE);
                }
                break;
        }
    }
}

/*
 * Shows the user's own help missions or peer missions in one RecyclerView. Tapping a card swaps
 * between two adapters, and two TabLayouts that share one selection listener pick the category.
 * Every request goes through getMyHelp or getMyPeers, whose listeners either replace the adapter
 * rows (refresh) or append to them (load more). Both lists share mMissionType, mCurrentCounter and
 * refreshGeneration: mMissionType picks which adapter and request each handler uses, and
 * refreshGeneration lets a pull-to-refresh invalidate load-more replies still in flight.
 */
package com.galvora.athome100.module.help.fragment.my;

import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.help.MissionAdapter;
import com.galvora.athome100.adapter.help.PeersMissionAdapter;
import com.galvora.athome100.comment.LazyLoadFragment;
import com.galvora.athome100.model.help.MissionInfo;
import com.galvora.athome100.model.help.PeersMissionInfo;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionDetailActivity;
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

public class MyGetFragment extends LazyLoadFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Passed as loadType: TYPE_REFRESH replaces the shown rows, while TYPE_LOADMORE appends them
     * and finishes or fails the adapter's load-more state.
     */
    public static int TYPE_LOADMORE = 0, TYPE_REFRESH = 1;
    @BindView(R.id.cv_help)
    CardView cvHelp;
    @BindView(R.id.cv_peers)
    CardView cvPeers;
    @BindView(R.id.ctl_content)
    CollapsingToolbarLayout ctlContent;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.nsv_mission_content)
    NestedScrollView nsvMissionContent;
    @BindView(R.id.tl_helpmission_tabs)
    TabLayout tlHelpmissionTabs;
    @BindView(R.id.tl_peersmission_tabs)
    TabLayout tlPeersmissionTabs;

    private List<String> helpList;
    private List<String> peersList;
    private String userid, comcode;
    /**
     * 0 means the help list and adapter are shown, 1 the peers list; it is set only in
     * onViewClicked and read by the click, tab, refresh and load-more handlers and by both
     * response listeners.
     */
    private int mMissionType = 0;
    /**
     * Selected tab index for each list (help 0 to 4, peers 0 to 1); it is sent with every request
     * and kept across list switches so onViewClicked can restore the same tab.
     */
    private int mHelpMissionType = 0;
    private int mPeersMissionType = 0;
    private MissionAdapter mAdapter;
    private PeersMissionAdapter mPeersMissionAdapter;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Delay in milliseconds between the pull gesture and the refresh request.
     */
    private int delayMillis = 1000;
    /**
     * Starts at 0, so a load-more request that arrives before any successful reply ends loading at
     * once, because 0 rows >= 0.
     */
    private int mCurrentCounter = 0;
    /**
     * Increased only by onRefresh; each request captures it, and a load-more reply is dropped if
     * its value has changed, e.g. a load-more started at 3 that returns after a refresh made it 4
     * is ignored.
     */
    private int refreshGeneration = 0;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @Override
    protected void initView(View contentView) {
        // Either value becomes an empty string when the preference is absent, and is sent that way
        // in every request.
        userid = SharedPreferencesUtil.getString(getActivity(), "user_id", "");
        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
        initTab();
        srlRefresh.setOnRefreshListener(this);
        // The listeners are attached before the tabs are added, so the first tab added to each
        // layout becomes selected and reaches onTabSelected while mMissionType is still 0, which
        // starts help-list refreshes.
        tlHelpmissionTabs.addOnTabSelectedListener(this);
        tlPeersmissionTabs.addOnTabSelectedListener(this);
        initHelpType(helpList);
        initPeersType(peersList);
        mPeersMissionAdapter = new PeersMissionAdapter();
        rvMission.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));
        mAdapter = new MissionAdapter();
        // Both adapters register the same load-more listener on the same RecyclerView;
        // onLoadMoreRequested then decides by mMissionType which list to extend.
        mAdapter.setOnLoadMoreListener(this, rvMission);
        mPeersMissionAdapter.setOnLoadMoreListener(this, rvMission);
        mAdapter.openLoadAnimation();
        // The help adapter is shown first, matching the initial mMissionType of 0.
        rvMission.setAdapter(mAdapter);
        rvMission.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter chosen by mMissionType, not from the adapter
                // argument; these agree because onViewClicked always sets the RecyclerView adapter
                // together with mMissionType.
                switch (mMissionType) {
                    case 0:
                        HelpMissionDetailActivity.show(getActivity(), (MissionInfo.mission) mAdapter.getData().get(position));
                        break;
                    case 1:
                        PeersMissionDetailActivity.show(getActivity(), (PeersMissionInfo.peer) mPeersMissionAdapter.getData().get(position));
                        break;

                }
            }
        });
    }

    /**
     * Builds five help labels and two peers labels; their order fixes the tab positions that
     * onTabSelected turns into mHelpMissionType and mPeersMissionType.
     */
    private void initTab() {
        helpList = new ArrayList<>();
        helpList.add("全部");
        helpList.add("帮我取");
        helpList.add("帮我买");
        helpList.add("帮我送");
        helpList.add("其他");
        peersList = new ArrayList<>();
        peersList.add("乘客");
        peersList.add("车主");

    }

    /**
     * Each label is both the text and the tag of its tab, but selection is handled by position,
     * not by tag.
     */
    private void initHelpType(List<String> types) {
        for (String type : types) {
            tlHelpmissionTabs.addTab(tlHelpmissionTabs.newTab().setText(type).setTag(type));
        }
    }

    /**
     * Same as initHelpType, for the peers TabLayout.
     */
    private void initPeersType(List<String> types) {
        for (String type : types) {
            tlPeersmissionTabs.addTab(tlPeersmissionTabs.newTab().setText(type).setTag(type));
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_get;
    }


    private void getMyHelp(String userID, int status, String comCode, String wxcode, int page, int items,
                           String token, int loadType) {
        // Captured before the request so the listener can tell whether a refresh happened while
        // this request was pending.
        final int generation = refreshGeneration;
        ObserverOnNextListener<BaseHttpResult<MissionInfo>> listener = result -> {
            // Only load-more replies are discarded; a refresh reply is always applied, even if
            // another refresh followed it.
            if (loadType == TYPE_LOADMORE && generation != refreshGeneration) {
                return;
            }
            switch (result.getCode()) {
                case 200:
                    // mCurrentCounter is shared by both lists and holds the total of the list
                    // shown. Load-more compares against it, so right after switching lists it
                    // still reflects the other list until this list answers.
                    if (mMissionType == 0) {
                        // Because the total is stored only while the help list is shown, a late
                        // help reply after switching to peers cannot overwrite the peers total.
                        mCurrentCounter = result.getData().getTotalCount();
                    }
                    if (loadType == TYPE_REFRESH)
                        mAdapter.setNewData(result.getData().getMissions());
                    else {
                        // addData appends after the rows already loaded, and loadMoreComplete lets
                        // the adapter ask for the next batch.
                        mAdapter.addData(result.getData().getMissions());
                        mAdapter.loadMoreComplete();
                    }
                    break;
                // A 500 reply shows the server message; on load-more it marks the footer as
                // failed, while a failed refresh leaves the current rows in place.
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    if (loadType != TYPE_REFRESH) {
                        mAdapter.loadMoreFail();
                    }
                    break;
            }

        };
        ApiMethods.getMyHelp(new ProgressObserver<>(getActivity(), listener), userID, status, comCode, wxcode, page, items, token);
    }


    private void getMyPeers(String userId, String comCode, String wxcode, int page, int items, int status,
                            String token, int loadType) {
        // Same staleness and counter rules as getMyHelp, applied to the peers adapter and to
        // mMissionType 1.
        final int generation = refreshGeneration;
        ObserverOnNextListener<BaseHttpResult<PeersMissionInfo>> listener = result -> {
            if (loadType == TYPE_LOADMORE && generation != refreshGeneration) {
                return;
            }
            switch (result.getCode()) {
                case 200:
                    // As in getMyHelp, the peers total is stored only while the peers list is
                    // shown.
                    if (mMissionType == 1) {
                        mCurrentCounter = result.getData().getTotalCount();
                    }
                    if (loadType == TYPE_REFRESH) mPeersMissionAdapter.setNewData(result.getData().getPeers());
                    else {
                        mPeersMissionAdapter.addData(result.getData().getPeers());
                        mPeersMissionAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    if (loadType != TYPE_REFRESH) {
                        mPeersMissionAdapter.loadMoreFail();
                    }
                    break;
            }
        };
        // ApiMethods.getMyPeer takes page before comCode and items after wxcode, unlike this
        // method's own parameter order; keep that mapping when editing.
        ApiMethods.getMyPeer(new ProgressObserver<>(getActivity(), listener), userId, page, comCode, wxcode, items, status, token);
    }

    /**
     * Swaps the RecyclerView to the chosen adapter, shows that list's TabLayout, restores its
     * stored tab and refreshes it. The explicit request is needed because calling select() on the
     * tab that is already selected reports a reselect, and onTabReselected does nothing.
     */
    @OnClick({R.id.cv_help, R.id.cv_peers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_help:
                rvMission.setAdapter(mAdapter);
                mMissionType = 0;
                tlHelpmissionTabs.setVisibility(View.VISIBLE);
                tlPeersmissionTabs.setVisibility(View.GONE);
                tlHelpmissionTabs.getTabAt(mHelpMissionType).select();
                // Help refreshes pass 0 in the page slot, whereas the peers calls below pass 1
                // there; keep each constant with its own list.
                getMyHelp(userid, 1, comcode, "100000", 0, mHelpMissionType, "daojia100", TYPE_REFRESH);
                break;
            case R.id.cv_peers:
                rvMission.setAdapter(mPeersMissionAdapter);
                mMissionType = 1;
                tlHelpmissionTabs.setVisibility(View.GONE);
                tlPeersmissionTabs.setVisibility(View.VISIBLE);
                tlPeersmissionTabs.getTabAt(mPeersMissionType).select();
                getMyPeers(userid, comcode, "100000", 1, 0, mPeersMissionType, "daojia100", TYPE_REFRESH);
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Both TabLayouts share this listener, so it decides by the shown list rather than by
        // which layout fired; the tab position becomes the stored type and the list is refreshed.
        // Positions outside 0 to 4 (help) or 0 to 1 (peers) change nothing.
        switch (mMissionType) {
            case 0:
                switch (tab.getPosition()) {
                    case 0:
                        mHelpMissionType = 0;
                        getMyHelp(userid, 1, comcode, "100000", 0, mHelpMissionType, "daojia100", TYPE_REFRESH);
                        break;
                    case 1:
                        mHelpMissionType = 1;
                        getMyHelp(userid, 1, comcode, "100000", 0, mHelpMissionType, "daojia100", TYPE_REFRESH);
                        break;
                    case 2:
                        mHelpMissionType = 2;
                        getMyHelp(userid, 1, comcode, "100000", 0, mHelpMissionType, "daojia100", TYPE_REFRESH);
                        break;
                    case 3:
                        mHelpMissionType = 3;
                        getMyHelp(userid, 1, comcode, "100000", 0, mHelpMissionType, "daojia100", TYPE_REFRESH);
                        break;
                    case 4:
                        mHelpMissionType = 4;
                        getMyHelp(userid, 1, comcode, "100000", 0, mHelpMissionType, "daojia100", TYPE_REFRESH);
                        break;
                }
                break;
            case 1:
                switch (tab.getPosition()) {
                    case 0:
                        mPeersMissionType = 0;
                        getMyPeers(userid, comcode, "100000", 1, 0, mPeersMissionType, "daojia100", TYPE_REFRESH);
                        break;
                    case 1:
                        mPeersMissionType = 1;
                        getMyPeers(userid, comcode, "100000", 1, 0, mPeersMissionType, "daojia100", TYPE_REFRESH);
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
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Only the list currently shown is refreshed, after delayMillis, through a Handler on the
        // thread that received the gesture.
        switch (mMissionType) {
            case 0:
                new Handler().postDelayed(() -> {
                    // Load-more is disabled and refreshGeneration bumped before the request, so
                    // load-more replies still pending are dropped rather than appended to the new
                    // rows.
                    mAdapter.setEnableLoadMore(false);
                    refreshGeneration++;
                    getMyHelp(userid, 1, comcode, "100000", 0, mHelpMissionType, "daojia100", TYPE_REFRESH);
                    // The spinner is hidden and load-more is re-enabled as soon as the request is
                    // sent, not when its reply arrives.
                    srlRefresh.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                }, delayMillis);
                break;
            case 1:
                new Handler().postDelayed(() -> {
                    mPeersMissionAdapter.setEnableLoadMore(false);
                    refreshGeneration++;
                    getMyPeers(userid, comcode, "100000", 1, 0, mPeersMissionType, "daojia100", TYPE_REFRESH);
                    srlRefresh.setRefreshing(false);
                    mPeersMissionAdapter.setEnableLoadMore(true);
                }, delayMillis);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        switch (mMissionType) {
            case 0:
                // The row count is also the offset argument: with 20 rows and a total of 45 the
                // next request passes 20, and once 45 rows are loaded, 45 >= 45 ends load-more
                // with its footer hidden.
                if (mAdapter.getData().size() >= mCurrentCounter) {
                    mAdapter.loadMoreEnd(true);
                } else
                    getMyHelp(userid, 1, comcode, "100000", mAdapter.getData().size(), mHelpMissionType, "daojia100", TYPE_LOADMORE);
                break;
            case 1:
                // Same rule for peers, compared against the same shared mCurrentCounter.
                if (mPeersMissionAdapter.getData().size() >= mCurrentCounter) {
                    mPeersMissionAdapter.loadMoreEnd(true);
                } else
                    getMyPeers(userid, comcode, "100000", 1, mPeersMissionAdapter.getData().size(), mPeersMissionType, "daojia100", TYPE_LOADMORE);

                break;
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of peer missions with a header giving their total count.
 * Every load goes through getPeersMissionList, which asks ApiMethods for one page and, in its
 * callback, either replaces the adapter's data (refresh) or appends to it (load more). onRefresh
 * increments refreshGeneration so that load-more replies still in flight from before the refresh
 * are dropped. Load more asks for the page starting at the number of rows already shown, and stops
 * once that number reaches the server's total.
 */
package com.galvora.athome100.module.help.activity.mission.peers;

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
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.help.PeersMissionAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.help.PeersMissionInfo;
import com.galvora.athome100.module.help.activity.PeersActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

public class PeersMissionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_new_mission)
    LinearLayout llNewMission;
    @BindView(R.id.ll_mission_head)
    LinearLayout llMissionHead;
    @BindView(R.id.tv_mission_num)
    TextView tvMissionNum;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Shown before the first fetch and dismissed in the reply callback, but only for codes 200 and
     * 500.
     */
    private ProgressDialog progressDialog;
    private PeersMissionAdapter mAdapter;
    /**
     * Offset used for refresh requests; it is only ever reset to 0, because load more takes its
     * offset from the adapter's size instead.
     */
    private int start = 0;
    /**
     * Delay in milliseconds between the swipe gesture and the actual reload in onRefresh.
     */
    private int delayMillis = 1000;
    private String comcode;
    /**
     * TYPE_LOADMORE has no initializer, so it is 0; the two request types differ only because
     * TYPE_REFRESH is 1.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE;
    /**
     * Total count from the last successful reply; onLoadMoreRequested compares the loaded row
     * count against it.
     */
    private int mCurrentCounter = 0;
    /**
     * Incremented on each pull-to-refresh and captured by every request, so that stale load-more
     * replies can be recognised.
     */
    private int refreshGeneration = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peers_mission;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        progressDialog = DialogUtils.progressDialog(this, "加载中...");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        srlRefresh.setOnRefreshListener(this);
        rvMission.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new PeersMissionAdapter();
        mAdapter.setOnLoadMoreListener(this, rvMission);
        mAdapter.openLoadAnimation();
        rvMission.setAdapter(mAdapter);

        progressDialog.show();
        // First page, shown behind the progress dialog; onResume also requests the first page each
        // time the screen comes to the front.
        getPeersMissionList(comcode, "100000", start, "daojia100", 2, TYPE_REFRESH);

        rvMission.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is cast to a peer and
                // handed to the detail screen.
                PeersMissionDetailActivity.show(PeersMissionActivity.this, (PeersMissionInfo.peer) mAdapter.getData().get(position));
            }
        });
    }

    private void getPeersMissionList(String comcode, String wxcode, int start, String token, int missionType, int type) {
        // Example: a load-more sent at generation 3 whose reply arrives after a refresh raised the
        // counter to 4 is discarded, so rows from the old list are not appended after the new
        // first page. Refresh replies are never checked against the counter.
        final int generation = refreshGeneration;
        ObserverOnNextListener<BaseHttpResult> onNextListener = result -> {
            if (type == TYPE_LOADMORE && generation != refreshGeneration) {
                return;
            }
            // Reply codes other than 200 and 500 leave the list, the header and the dialog as they
            // are.
            switch (result.getCode()) {
                case 200:
                    progressDialog.dismiss();
                    // Both refresh and load-more replies update the total and the header text.
                    mCurrentCounter = ((PeersMissionInfo) result.getData()).getTotalCount();
                    tvMissionNum.setText("共计" + mCurrentCounter + "项同行");
                    if (type == TYPE_REFRESH) {
                        mAdapter.setNewData(((PeersMissionInfo) result.getData()).getPeers());
                    } else if (type == TYPE_LOADMORE) {
                        mAdapter.addData(((PeersMissionInfo) result.getData()).getPeers());
                        // Lets the adapter trigger onLoadMoreRequested again when the user scrolls
                        // to the end.
                        mAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    progressDialog.dismiss();
                    ToastUtils.showToast(result.getMessage());
                    if (type == TYPE_LOADMORE) {
                        // Puts the adapter's load-more footer into its failed state; a failed
                        // refresh only shows the toast.
                        mAdapter.loadMoreFail();
                    }
                    break;
                default:
                    break;
            }
        };
        ApiMethods.getPeersMissionList(new MyObserver<>(this, onNextListener), comcode, wxcode, start, missionType, token);
    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, PeersMissionActivity.class);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page with no dialog whenever the activity resumes, for example on
        // returning from PeersActivity.
        getPeersMissionList(comcode, "100000", start, "daojia100", 2, TYPE_REFRESH);
    }

    @OnClick({R.id.ll_back, R.id.ll_new_mission, R.id.iv_custom, R.id.iv_driver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_new_mission:
                PeersActivity.show(this);
                break;
            case R.id.iv_custom:
                // Both images open the same sub-list screen, with 0 for iv_custom and 1 for
                // iv_driver.
                PeersMissionSonActivity.show(this, 0, comcode);
                break;
            case R.id.iv_driver:
                PeersMissionSonActivity.show(this, 1, comcode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Runs on the main thread after delayMillis. Load more is disabled while the offset and
        // generation reset, and the spinner stops as soon as the request is sent, not when its
        // reply arrives.
        new Handler().postDelayed(() -> {
            mAdapter.setEnableLoadMore(false);
            refreshGeneration++;
            start = 0;
            getPeersMissionList(comcode, "100000", start, "daojia100", 2, TYPE_REFRESH);
            srlRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: total 25 with 20 rows shown requests offset 20; with 25 shown,
        // loadMoreEnd(true) ends paging.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd(true);
        } else {
            getPeersMissionList(comcode, "100000", mAdapter.getData().size(), "daojia100", 2, TYPE_LOADMORE);
        }
    }
}

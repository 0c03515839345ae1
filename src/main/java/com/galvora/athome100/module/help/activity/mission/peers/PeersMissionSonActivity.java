/*
 * Shows a paged, pull-to-refresh list of peer missions for one comcode, with a title chosen by the
 * type extra, and opens a detail screen when an item is tapped. initData2 reads the extras, wires
 * the RecyclerView and adapter, and issues the first request. onRefresh reloads from offset 0
 * after a delay, and onLoadMoreRequested fetches the next page using the count already shown as
 * its offset. Both paths go through getPeersMissionList, whose callback replaces or appends
 * adapter data depending on the action type and records the server's total count for later
 * load-more checks. refreshGeneration ties each load-more response to the refresh it was issued
 * under.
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
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

//乘客、车主任务列表界面
public class PeersMissionSonActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private PeersMissionAdapter mAdapter;
    private ProgressDialog progressDialog;
    private int searchtype;
    private String comcode;

    /**
     * Offset for refresh requests. It is only ever 0, because load-more passes the adapter's size
     * instead.
     */
    private int start = 0;
    private int delayMillis = 1000;
    /**
     * Total item count reported by the last successful response; it stays 0 until one arrives.
     */
    private int mCurrentCounter = 0;
    /**
     * Incremented on each refresh. A load-more response whose captured value differs from it is
     * discarded.
     */
    private int refreshGeneration = 0;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE = 0;


    @Override
    protected void initData2(Bundle savedInstanceState) {
        progressDialog = DialogUtils.progressDialog(this, "加载中...");
        // A missing extra gives -1, which matches no case below, so the title keeps its layout
        // text.
        searchtype = getIntent().getIntExtra("type", -1);
        comcode = getIntent().getStringExtra("comcode");
        switch (searchtype) {
            case 0:
                tvTitle.setText("乘客");
                break;
            case 1:
                tvTitle.setText("车主");
                break;
        }
        srlRefresh.setOnRefreshListener(this);
        rvMission.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new PeersMissionAdapter();
        mAdapter.setOnLoadMoreListener(this, rvMission);
        mAdapter.openLoadAnimation();
        rvMission.setAdapter(mAdapter);
        progressDialog.show();
        // The first page is requested as a refresh, so its results replace any adapter data.
        getPeersMissionList(comcode, "100000", start, "daojia100", searchtype, TYPE_REFRESH);
        //设置点击事件
         rvMission.addOnItemTouchListener(new OnItemClickListener() {
             @Override
             public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The item at the tapped position is cast to PeersMissionInfo.peer and passed to
                 // the detail screen.
                 PeersMissionDetailActivity.show(PeersMissionSonActivity.this, (PeersMissionInfo.peer) mAdapter.getData().get(position));
             }
         });
    }


    private void getPeersMissionList(String comcode, String wxcode, int start, String token, int searchtype, int actiontype) {
        // Captured at request time so the callback can check whether a refresh happened in the
        // meantime.
        final int generation = refreshGeneration;
        ObserverOnNextListener<BaseHttpResult<PeersMissionInfo>> observerOnNextListener =
                new ObserverOnNextListener<BaseHttpResult<PeersMissionInfo>>() {
                    @Override
                    public void onNext(BaseHttpResult<PeersMissionInfo> peersMissionInfoBaseHttpResult) {
                        // Only stale load-more results are dropped, since appending an old page
                        // after a refresh would mix it into the new list. Refresh results are
                        // always applied.
                        if (actiontype == TYPE_LOADMORE && generation != refreshGeneration) {
                            return;
                        }
                        switch (peersMissionInfoBaseHttpResult.getCode()) {
                            case 200:
                                progressDialog.dismiss();
                                // Recorded on every success so onLoadMoreRequested can tell when
                                // all items are shown.
                                mCurrentCounter = peersMissionInfoBaseHttpResult.getData().getTotalCount();
                                if (actiontype == TYPE_REFRESH) {
                                    mAdapter.setNewData(peersMissionInfoBaseHttpResult.getData().getPeers());
                                } else if (actiontype == TYPE_LOADMORE) {
                                    mAdapter.addData(peersMissionInfoBaseHttpResult.getData().getPeers());
                                    mAdapter.loadMoreComplete();
                                }
                                break;
                            // Code 500 shows the server's message. Every non-200 code ends the loading state.
                            case 500:
                                ToastUtils.showToast(peersMissionInfoBaseHttpResult.getMessage());
                            default:
                                progressDialog.dismiss();
                                if (actiontype == TYPE_LOADMORE) {
                                    // Marks the page as failed in the adapter's load-more footer
                                    // so that the load-more state ends.
                                    mAdapter.loadMoreFail();
                                }
                                break;
                        }


                    }

                };
        // ApiMethods takes searchtype before token, which is the reverse of this method's
        // parameter order.
        ApiMethods.getPeersMissionList(new MyObserver<>(this, observerOnNextListener), comcode, wxcode, start, searchtype, token);

    }

    /**
     * 启动方法
     */
    public static void show(Activity activity, int type, String comcode) {
        // These two extras are the ones initData2 reads back.
        Intent intent = new Intent(activity, PeersMissionSonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("comcode", comcode);
        activity.startActivity(intent);
        //添加动画
        UIUtils.startAnim(activity);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_peers_mission_son;
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The reload runs delayMillis (1000 ms) after the gesture. The spinner is hidden as soon
        // as the request is issued, not when its response arrives.
        new Handler().postDelayed(() -> {
            mAdapter.setEnableLoadMore(false);
            // Any load-more still in flight now carries an older generation and is ignored when it
            // returns.
            refreshGeneration++;

            start = 0;
            getPeersMissionList(comcode, "100000", start, "daojia100", searchtype, TYPE_REFRESH);

            srlRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }, delayMillis);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: with a total of 25 and 20 shown, the next request uses offset 20. Once 25 are
        // shown, or before any response while the total is still 0, loading ends without a
        // request.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            // Passing true hides the no-more-data footer instead of showing it.
            mAdapter.loadMoreEnd(true);
        } else {
            getPeersMissionList(comcode, "100000", mAdapter.getData().size(), "daojia100", searchtype, TYPE_LOADMORE);
        }
    }


}

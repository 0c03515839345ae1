/*
 * Lists junk missions for one company code and one type ("type" extra, 0 to buy or 1 to sell),
 * with pages fetched through pull-to-refresh and adapter load-more. initData2 builds the list and
 * sends the first refresh. onRefresh resets the offset after a delay, and onLoadMoreRequested asks
 * for the next page from the current item count until it reaches the server's total.
 * mCurrentCounter keeps the total from the last 200 reply, and refreshGeneration lets replies to
 * load-mores sent before a refresh be discarded. Tapping a row opens JunkMissionDetailActivity for
 * that mission.
 */
package com.galvora.athome100.module.help.activity.mission.junk;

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
import com.galvora.athome100.adapter.help.JunkMissionAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.help.JunkMissionInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

public class JunkMissionSonActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * -1 when the extra is absent; the title switch then matches no case and leaves the layout's
     * text.
     */
    private int searchtype;//0：我想买，1：我想卖
    /**
     * Only a refresh resets this; load-more uses the adapter's item count as its offset instead.
     */
    private int start = 0;
    private String comcode;

    private ProgressDialog progressDialog;
    private JunkMissionAdapter mAdapter;

    /**
     * Milliseconds onRefresh waits before sending the refresh request.
     */
    private int delayMillis = 1000;
    /**
     * Total the server reports, compared with the adapter's size to decide when paging ends.
     */
    private int mCurrentCounter = 0;
    /**
     * Incremented by each refresh; each request captures the value at send time.
     */
    private int refreshGeneration = 0;

    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk_mission_son;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Shown only before the first request; the 200 and 500 branches dismiss it, so other reply
        // codes leave it up.
        progressDialog = DialogUtils.progressDialog(this, "加载中...");
        searchtype = getIntent().getIntExtra("type", -1);
        comcode = getIntent().getStringExtra("comcode");
        switch (searchtype) {
            case 0:
                tvTitle.setText("我想买");
                break;
            case 1:
                tvTitle.setText("我想卖");
                break;
        }
        srlRefresh.setOnRefreshListener(this);
        rvMission.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new JunkMissionAdapter();

        mAdapter.setOnLoadMoreListener(this, rvMission);
        mAdapter.openLoadAnimation();

        rvMission.setAdapter(mAdapter);

        progressDialog.show();
        // "100000" and "daojia100" fill the wxcode and token parameters.
        getJunkMissionList(comcode, "100000", start, "daojia100", searchtype, TYPE_REFRESH);

        // The position indexes the adapter's data list, so the row and the mission passed on stay
        // in step.
        rvMission.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //前往详情
                JunkMissionDetailActivity.show(JunkMissionSonActivity.this, mAdapter.getData().get(position));
            }
        });
    }


    /**
     * 旧物任务列表
     *
     * @param comCode     公司编号
     * @param wxcode
     * @param start       开始
     * @param token       请求第三方来源标示
     * @param type        希望进入那个界面：   0：我想买    1：我想卖
     * @param loadtype    加载类型，可以是刷新，也可以是加载更多
     */
    private void getJunkMissionList(String comCode, String wxcode, int start, String token, int type, int loadtype) {
        // A load-more sent at generation 2 whose reply arrives after a refresh moved it to 3 is
        // dropped, so stale rows are not appended to the new list; refresh replies are never
        // dropped.
        final int generation = refreshGeneration;
        // A 200 reply dismisses the progress dialog and updates the list. A 500 reply dismisses
        // the dialog, shows the message and fails a load-more, and other codes are ignored.
        ObserverOnNextListener<BaseHttpResult<JunkMissionInfo>> listener = baseHttpResult -> {
            if (loadtype == TYPE_LOADMORE && generation != refreshGeneration) {
                return;
            }
            switch (baseHttpResult.getCode()) {
                case 200:
                    progressDialog.dismiss();
                    // Updated on every 200 reply, refresh or load-more, so the end-of-list check
                    // uses the latest total.
                    mCurrentCounter = baseHttpResult.getData().getTotalCount();
                    if (loadtype == TYPE_REFRESH) {
                        //刷新数据
                        mAdapter.setNewData(baseHttpResult.getData().getJunkmissions());
                    } else if (loadtype == TYPE_LOADMORE) {
                        //加载更多数据
                        mAdapter.addData(baseHttpResult.getData().getJunkmissions());
                        // Lets the adapter fire onLoadMoreRequested again when the user next
                        // reaches the end.
                        mAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    progressDialog.dismiss();
                    if (loadtype == TYPE_LOADMORE) {
                        // Puts the footer in its failed state so the page can be retried; a failed
                        // refresh keeps the current rows.
                        mAdapter.loadMoreFail();
                    }
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        //注意这里的observable必须和对应接口中方法的返回数据对应
        //其中这里的listener为观察者，observabel为被观察者
        //该过程相当于observable中的call方法中执行了observer中的onNext方法，从而实现对changed的监听
        ApiMethods.getJunkMissionList(new MyObserver<>(this, listener), comCode, wxcode, start, type, token);
    }

    /**
     * The extra keys here must match the "type" and "comcode" keys read in initData2.
     */
    public static void show(Activity activity, int searchtype, String comcode) {
        Intent intent = new Intent(activity, JunkMissionSonActivity.class);
        intent.putExtra("type", searchtype);
        intent.putExtra("comcode", comcode);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while the offset is reset, and a load-more reply sent before
        // this refresh is dropped. The spinner stops when the request is sent, not when its reply
        // arrives.
        new Handler().postDelayed(() -> {
            mAdapter.setEnableLoadMore(false);
            refreshGeneration++;
            start = 0;
            getJunkMissionList(comcode, "100000", start, "daojia100", searchtype, TYPE_REFRESH);
            srlRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {

        // With 20 rows and a total of 20 the list ends; with a total of 35 the next request starts
        // at offset 20. A reply with zero rows and a larger total would make the same offset be
        // asked for again.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd(true);
        } else {
            getJunkMissionList(comcode, "100000", mAdapter.getData().size(), "daojia100", searchtype, TYPE_LOADMORE);
        }

    }

}

/*
 * Shows the points records of the user whose id is stored under user_id, as a paged,
 * pull-to-refresh list filtered by a three-tag flow layout. initData2 wires the list and adapter,
 * sends the first refresh request and builds the tags. A tag tap, a pull and a load-more request
 * all go through getRecording, with the current filter held in query_type. One callback either
 * replaces the adapter's rows (refresh) or appends them (load more), and stores the server's total
 * in mCurrentCounter, which onLoadMoreRequested compares with the row count to decide whether
 * another page exists.
 */
package com.galvora.athome100.module.user.activity.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.user.IntegralRecordingAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.user.IntegralRecordingInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DividerGridItemDecoration;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录的页面
 */

public class IntegralRecordingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack; //左上角回退按钮

    @BindView(R.id.tv_type)
    TextView tvType; //类型

    @BindView(R.id.rv_recording)
    RecyclerView rvRecording;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.fl_type)
    TagFlowLayout flType; //选择类型

    /**
     * Holds the shown rows; its data size is also the offset sent with each load-more request.
     */
    private IntegralRecordingAdapter mAdapter;

    /**
     * Offset for refresh requests; the only write is onRefresh setting it back to 0, so refreshes
     * and tag taps always ask from the first row.
     */
    private int start = 0;
    /**
     * Delay in milliseconds before onRefresh sends its request.
     */
    private int delayMillis = 1000;
    /**
     * Total row count from the last successful response; it stays 0 until one arrives, so a
     * load-more request before then ends paging at once.
     */
    private int mCurrentCounter = 0;

    /**
     * Passed as the last argument of getRecording so the callback knows whether to append rows
     * (TYPE_LOADMORE) or replace them (TYPE_REFRESH).
     */
    public int TYPE_LOADMORE = 0;
    public int TYPE_REFRESH = 1;
    /**
     * Read once in initData2, empty if no user_id is stored, and reused for every request.
     */
    private String userid;
    /**
     * Filter sent as queryType; the tag listener maps positions 0, 1 and 2 to -1, 0 and 1, and the
     * callback checks load-more results against it.
     */
    private int query_type = -1;


    @Override
    protected void initData2(Bundle savedInstanceState) {

        // The label order fixes the positions the click listener switches on, so reordering the
        // labels changes which filter each tag sends.
        List<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("收入");
        strings.add("支出");


        userid = SharedPreferencesUtil.getString(this, "user_id", "");

        srlRefresh.setOnRefreshListener(this);

        rvRecording.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvRecording.addItemDecoration(new DividerGridItemDecoration(this));

        mAdapter = new IntegralRecordingAdapter();
        // Registers onLoadMoreRequested as the adapter's paging callback for this RecyclerView.
        mAdapter.setOnLoadMoreListener(this, rvRecording);
        mAdapter.openLoadAnimation();
        // The second call picks the alpha fade-in for row animations.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvRecording.setAdapter(mAdapter);

        /**
         * 获取积分的使用记录
         *  queryType : 查询类型(-1全部 0收入 1支出)
         */
        getRecording(userid, query_type, start, "daojia100", TYPE_REFRESH);

        //初始化积分记录的选择菜单
        flType.setAdapter(initAdapter(strings, flType, "全部"));
        // Selects the tag labelled 全部 so the initial selection matches the query_type of -1 used
        // by the first request, and marks it unclickable, the same state the click listener gives
        // the active tag.
        TagAdapter adapter = flType.getAdapter();
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals("全部")) {
                adapter.setSelectedList(i);
                flType.getChildAt(i).setClickable(false);
            }
        }
        // Re-enables every other tag and disables the tapped one, then sets query_type and
        // refreshes. Example: tapping 支出 at position 2 sets query_type to 1 and replaces the list
        // with the first page of that filter.
        flType.setOnTagClickListener((view, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).setClickable(true);
                } else {
                    parent.getChildAt(i).setClickable(false);
                }
            }
            switch (position) {
                case 0:
                    query_type = -1;
                    /**
                     * 获取积分的使用记录
                     *  queryType : 查询类型(-1全部 0收入 1支出)
                     */
                    getRecording(userid, query_type, start, "daojia100", TYPE_REFRESH);
                    break;
                case 1:
                    query_type = 0;
                    /**
                     * 获取积分的使用记录
                     *  queryType : 查询类型(-1全部 0收入 1支出)
                     */
                    getRecording(userid, query_type, start, "daojia100", TYPE_REFRESH);
                    break;
                case 2:
                    query_type = 1;
                    /**
                     * 获取积分的使用记录
                     *  queryType : 查询类型(-1全部 0收入 1支出)
                     */
                    getRecording(userid, query_type, start, "daojia100", TYPE_REFRESH);
                    break;
                // With three labels, positions beyond 2 do not occur, and this case changes
                // nothing.
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * 初始化
     *
     * @param strings
     * @param flowLayout
     * @return
     */
    private TagAdapter initAdapter(List<String> strings, TagFlowLayout flowLayout, String default_s) {
        // Each tag view is inflated from layout_flowlayout_item1 against flowLayout without
        // attaching, so the flow layout adds it itself, and shows the label at its position.
        LayoutInflater mInflater = LayoutInflater.from(this);
        return new TagAdapter(strings) {
            //创建每一项的视图
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout
                        .layout_flowlayout_item1, flowLayout, false);
                tv.setText(strings.get(position));
                return tv;
            }
        };
    }

    /**
     * 获取积分的使用记录
     * queryType : 查询类型(-1全部 0收入 1支出)
     * @param userId
     * @param queryType
     * @param start
     * @param token
     */
    private void getRecording(String userId, int queryType, int start, String token, int type) {
        // The listener captures queryType and type from this call, so each response is handled
        // with the filter and mode it was requested with, while query_type is read only when the
        // response arrives.
        ObserverOnNextListener<BaseHttpResult<IntegralRecordingInfo>> observerOnNextListener =
                new ObserverOnNextListener<BaseHttpResult<IntegralRecordingInfo>>() {
                    @Override
                    public void onNext(BaseHttpResult<IntegralRecordingInfo> integralRecordingInfoBaseHttpResult) {
                        // Code 200 updates the list. Any other code ends a pending load-more as
                        // failed, and code 500 also shows the message.
                        switch (integralRecordingInfoBaseHttpResult.getCode()) {
                            case 200:
                                // A load-more page requested under another filter than the one now
                                // selected is dropped, so one filter's rows are not appended to
                                // another's list; refresh results skip this check.
                                if (type != TYPE_REFRESH && queryType != query_type) {
                                    break;
                                }
                                // This total drives the end-of-list test in onLoadMoreRequested.
                                mCurrentCounter = integralRecordingInfoBaseHttpResult.getData().getTotalCount();
                                if (type == TYPE_REFRESH) {
                                    // setNewData replaces every row; addData appends, and
                                    // loadMoreComplete lets the adapter ask for the next page.
                                    mAdapter.setNewData(integralRecordingInfoBaseHttpResult.getData().getRows());
                                } else {
                                    mAdapter.addData(integralRecordingInfoBaseHttpResult.getData().getRows());
                                    mAdapter.loadMoreComplete();
                                }
                                break;
                            case 500:
                                ToastUtils.showToast(integralRecordingInfoBaseHttpResult.getMessage());
                            default:
                                if (type != TYPE_REFRESH) {
                                    mAdapter.loadMoreFail();
                                }
                                break;
                        }
                    }
                };
        ApiMethods.getIntegralRecord(new ProgressObserver<>(this, observerOnNextListener), userId, queryType, start, token);
    }

    /**
     * 跳入当前页面
     *
     * @param activity
     */
    public static void show(Activity activity) {
        // Starts this screen with no extras, then runs UIUtils.startAnim on the calling activity.
        activity.startActivity(new Intent(activity, IntegralRecordingActivity.class));
        UIUtils.startAnim(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_recording;
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // Only ll_back is bound to this handler.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // A Handler created here posts to the thread calling onRefresh, so the reload runs
        // delayMillis (1000 ms) later.
        new Handler().postDelayed(() -> {
            // Paging is disabled while start is reset and the request is sent, then enabled again;
            // the spinner stops once the request is issued, not when its response arrives.
            mAdapter.setEnableLoadMore(false);
            start = 0;
            /**
             * 获取积分的使用记录
             *  queryType : 查询类型(-1全部 0收入 1支出)
             */
            getRecording(userid, query_type, start, "daojia100", TYPE_REFRESH);
            srlRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // The row count serves as the next offset. Example: with mCurrentCounter 25 and 20 rows
        // shown, the request asks from row 20; once 25 rows are shown this test passes and
        // loadMoreEnd(true) stops paging.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd(true);
        } else {
            /**
             * 获取积分的使用记录
             *  queryType : 查询类型(-1全部 0收入 1支出)
             */
            getRecording(userid, query_type, mAdapter.getData().size(), "daojia100", TYPE_LOADMORE);
        }
    }
}

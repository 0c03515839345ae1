/*
 * Shows the user's sign-in records in a paged list with pull-to-refresh and load-more. initData2
 * reads the stored user id, wires the list, divider, swipe layout and adapter, then asks for the
 * first page through getSignInfo. The reply replaces the rows for a refresh and appends them for a
 * load-more. mCurrentCounter keeps the server's total from the last successful reply, and
 * onLoadMoreRequested uses it to decide whether another page exists.
 */
package com.galvora.athome100.module.user.activity.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.user.SignAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.user.SignInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

/**
 * 签到记录
 */
public class SignActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private String userid;
    private SignAdapter mAdapter;
    /**
     * Offset for refreshes only. Load-more requests use the adapter's row count.
     */
    private int start = 0;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE = 0;
    //延迟
    private int delayMillis = 1000;
    /**
     * Server total from the last 200 reply. It starts at 0, so load-more ends immediately until a
     * first page has arrived.
     */
    private int mCurrentCounter = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // An empty string is used, and still sent, when no user id is stored.
        userid = SharedPreferencesUtil.getString(SignActivity.this, "user_id", "");

        srlRefresh.setOnRefreshListener(this);
        //条目展示
        rvSign.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvSign.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter = new SignAdapter();
        // Makes the adapter call onLoadMoreRequested when rvSign reaches its last item.
        mAdapter.setOnLoadMoreListener(this, rvSign);
        mAdapter.openLoadAnimation();
        rvSign.setAdapter(mAdapter);


        //获取签到记录
        getSignInfo(userid, "100000", start, "daojia100", TYPE_REFRESH);


    }

    /**
     * start is an item offset into the server list. Only codes 200 and 500 are handled; any other
     * code leaves the list as it was and marks a pending load-more as failed.
     */
    private void getSignInfo(String userid, String wxcode, int start, String token, int type) {
        ProgressObserver<BaseHttpResult> observer = new ProgressObserver<BaseHttpResult>(SignActivity.this, new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                int code = result.getCode();
                switch (code){
                    case 200:
                        // The total is updated before the rows are applied; onLoadMoreRequested
                        // compares the adapter size with it.
                        mCurrentCounter = ((SignInfo)result.getData()).getTotalCount();
                        if (type == TYPE_REFRESH) {
                            mAdapter.setNewData(((SignInfo)result.getData()).getRows());
                        } else {
                            mAdapter.addData(((SignInfo)result.getData()).getRows());
                            // Resets the footer after appending, so another scroll to the end can
                            // load the following page.
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        // A 500 reply shows its message. For a load-more it also fails the footer,
                        // the same as the default branch does.
                        if (type == TYPE_LOADMORE) {
                            mAdapter.loadMoreFail();
                        }
                        break;
                    default:
                        if (type == TYPE_LOADMORE) {
                            mAdapter.loadMoreFail();
                        }
                        break;
                }
            }
        });
        ApiMethods.getSignInfo(observer, userid, wxcode, start, token);
    }



    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The refresh runs after delayMillis (1000 ms) on a main-looper Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Load-more is disabled while the offset resets and page one is requested, then
                // enabled again.
                mAdapter.setEnableLoadMore(false);
                start = 0;
                getSignInfo(userid, "100000", start, "daojia100", TYPE_REFRESH);
                // The spinner stops once the request is sent; the list changes when the reply
                // arrives.
                srlRefresh.setRefreshing(false);

                mAdapter.setEnableLoadMore(true);

            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: the total is 30 and 20 rows are loaded, so offset 20 is requested. When all 30
        // are loaded, 30 >= 30 and the list is marked as ended.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd(true);

        } else {
            //加载更多数据
            getSignInfo(userid, "100000", mAdapter.getData().size(), "daojia100", TYPE_LOADMORE);

        }
    }
    /**
     * Launches this screen from another activity with the UIUtils.startAnim transition.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, SignActivity.class);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }
}

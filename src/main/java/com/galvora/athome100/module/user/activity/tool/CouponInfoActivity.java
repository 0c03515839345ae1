/*
 * Shows the signed-in user's coupons in a list with pull-to-refresh and load-more paging.
 * initData2 reads the stored user id, connects the swipe layout and adapter to this activity's
 * callbacks, and requests the first page. onRefresh and onLoadMoreRequested both go through
 * getCouponList, whose reply either replaces or appends rows, depending on the type flag.
 * mCurrentCounter holds the server's total from the last successful reply and decides when
 * load-more stops.
 */
package com.galvora.athome100.module.user.activity.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.user.CouponAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.user.CouponInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

/**
 * 优惠券
 */
public class CouponInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Created in initData2. Every callback and reply handler uses it, so initData2 must run before
     * any of them.
     */
    private CouponAdapter mAdapter;
    private String userid;
    private int start = 0;
    /**
     * These two values are passed as the type argument of getCouponList. The reply handler
     * compares against them to choose between replacing and appending rows.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE = 0;
    //延迟
    private int delayMillis = 1000;
    /**
     * Total coupon count from the last 200 reply. It stays 0 until one arrives, so a load-more
     * before then ends at once, since size 0 >= 0.
     */
    private int mCurrentCounter = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_info;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Falls back to an empty string when no id is stored, and that value is still sent with
        // every request.
        userid = SharedPreferencesUtil.getString(CouponInfoActivity.this, "user_id", "");

        //刷新加载
        srlRefresh.setOnRefreshListener(this);
        //条目展示
        rvCoupon.setLayoutManager(new MyContentLinearLayoutManager(CouponInfoActivity.this));

        mAdapter = new CouponAdapter();
        // Tells the adapter to call onLoadMoreRequested when rvCoupon scrolls to its last item.
        mAdapter.setOnLoadMoreListener(this, rvCoupon);
        mAdapter.openLoadAnimation();
        rvCoupon.setAdapter(mAdapter);

        // First page at offset 0 with the refresh type, so setNewData replaces whatever the
        // adapter holds.
        getCouponList(userid, "100000", start, "daojia100", TYPE_REFRESH);


    }

    /**
     * start is an item offset into the server list. Only codes 200 and 500 are handled; for a
     * load-more, any code other than 200 marks the load as failed.
     */
    private void getCouponList(String userid, String wxcode, int start, String token, int type) {
        ProgressObserver<BaseHttpResult> observer = new ProgressObserver<BaseHttpResult>(CouponInfoActivity.this, new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                int code = result.getCode();
                switch (code){
                    case 200:
                        // The total is stored before the rows are applied, because
                        // onLoadMoreRequested compares the adapter size against it.
                        mCurrentCounter = ((CouponInfo)result.getData()).getTotalCount();
                        if (type == TYPE_REFRESH) {
                            mAdapter.setNewData(((CouponInfo)result.getData()).getRows());
                        } else {
                            // Appends the page. loadMoreComplete then resets the footer so that
                            // the next scroll to the end can trigger another load.
                            mAdapter.addData(((CouponInfo)result.getData()).getRows());
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                    default:
                        break;

                }
                // A 500 reply also reaches this check. For load-more it shows the toast and then
                // marks the footer as failed; a failed refresh leaves the current list unchanged.
                if (code != 200 && type == TYPE_LOADMORE) {
                    mAdapter.loadMoreFail();
                }

            }
        });
        ApiMethods.getCouponList(observer, userid, wxcode, start, token);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The refresh work runs after delayMillis (1000 ms) on a Handler bound to the main looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Load-more is switched off while the offset resets and the first page is
                // requested, and switched back on afterwards.
                mAdapter.setEnableLoadMore(false);
                start = 0;

                getCouponList(userid, "100000", start, "daojia100", TYPE_REFRESH);

                // The spinner is hidden as soon as the request is sent. The reply updates the list
                // later, through the observer.
                srlRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);

            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: the total is 25 and the adapter holds 20, so offset 20 is requested. After 5
        // more rows arrive, 25 >= 25 and the list is marked as ended.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd(true);

        } else {
            //加载更多数据
            getCouponList(userid, "100000", mAdapter.getData().size(), "daojia100", TYPE_LOADMORE);

        }
    }

    /**
     * Entry point for other screens. It starts this activity and then applies the transition from
     * UIUtils.startAnim.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, CouponInfoActivity.class);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }
}

/*
 * Runs the points home screen: a paged, pull-to-refresh list of redeemable goods plus the user's
 * sign-in status, point total and sign-in day count. initData2 sets up the list and loads the
 * first page and the sign-in info; onResume reloads the sign-in info each time the screen returns.
 * Paging keeps mCurrentCounter as the server's total count and requests the next page at an offset
 * equal to the number of items already in the adapter. Tapping the sign row posts a daily sign-in
 * and reloads the sign-in info on success; tapping an item opens IntegralGoodsDetailActivity.
 */
package com.galvora.athome100.module.user.activity.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.user.IntegralGoodsAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.user.IntegralGoodsInfo;
import com.galvora.athome100.model.user.SignIntegralInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DividerGridItemDecoration;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

public class IntegralMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_integral_detail)
    TextView tvIntegralDetail;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_is_sign)
    TextView tvIsSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_signday)
    TextView tvSignday;

    private String comcode; //公司编码
    private String userid;  //用户id
    /**
     * Offset used only for refreshes, where it is reset to 0; load-more takes its offset from the
     * adapter size instead.
     */
    private int start = 0;  //起始位置
    private IntegralGoodsAdapter mAdapter;  //商品适配器
    /**
     * Pause in milliseconds before a pull-to-refresh actually reloads.
     */
    private int delayMillis = 1000; //延迟时间

    /**
     * Total item count reported by the server on the last successful page, not the number loaded;
     * onLoadMoreRequested compares against it.
     */
    private int mCurrentCounter = 0;    //商品集合大小
    /**
     * Tells the callback in getIntegralGoods whether to replace the list (refresh) or append to it
     * (load more).
     */
    public int TYPE_LOADMORE = 0; //加载标识
    public int TYPE_REFRESH = 1;  //刷新标识

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_main;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        userid = SharedPreferencesUtil.getString(this, "user_id", "");

        //刷新监听
        srlRefresh.setOnRefreshListener(this);

        //初始化RecyclerView控件
        rvGoods.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvGoods.addItemDecoration(new DividerGridItemDecoration(this));
        mAdapter = new IntegralGoodsAdapter();
        // The first call turns item animation on; the second selects the alpha fade-in.
        mAdapter.openLoadAnimation();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Registering with rvGoods lets the adapter call onLoadMoreRequested when the list scrolls
        // near its end.
        mAdapter.setOnLoadMoreListener(this, rvGoods);
        rvGoods.setAdapter(mAdapter);

        getIntegralGoods(comcode, start, "daojia100", TYPE_REFRESH);

        getSignInfo(userid, "100000", "daojia100");

        // The clicked row is taken from the adapter's current data and cast to the goods row type
        // before being handed to the detail screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> IntegralGoodsDetailActivity.show(this,
                (IntegralGoodsInfo.RowsBean) mAdapter.getData().get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSignInfo(userid, "100000", "daojia100");
    }

    /**
     * 获取签到信息
     */
    private void getSignInfo(String userId, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<SignIntegralInfo>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    initView(result.getData());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        ApiMethods.getSignIntegralInfo(new ProgressObserver<>(this, listener), userId, wxcode, token);
    }

    /**
     * 初始化签到信息
     */
    private void initView(SignIntegralInfo info) {
        // Sign state 1 shows the signed label and disables the sign row. State 0 restores the sign
        // label but does not re-enable clicks. Any other value leaves the label unchanged.
        switch (info.getIs_sign()) {
            case 0:
                tvIsSign.setText("签到");
                break;
            case 1:
                tvIsSign.setText("已签到");
                llSign.setClickable(false);
                break;
            default:
                break;
        }

        // Concatenating with an empty string hands setText a string, so the score is shown as
        // text.
        tvIntegral.setText("" + info.getScore());
        tvSignday.setText(info.getCount() + " 天");
    }

    /**
     * 获取商品列表
     */
    private void getIntegralGoods(String comCode, int startIndex, String token, int type) {

        ObserverOnNextListener<BaseHttpResult<IntegralGoodsInfo>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // Each successful page overwrites the total; for example, a total of 25 with
                    // 20 items loaded means the next request starts at offset 20.
                    mCurrentCounter = result.getData().getTotalCount();
                    // Refresh replaces the list; load-more appends and marks loading complete so
                    // the adapter can ask again.
                    if (type == TYPE_REFRESH) {
                        mAdapter.setNewData(result.getData().getRows());
                    } else {
                        mAdapter.addData(result.getData().getRows());
                        mAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    // A failed load-more calls loadMoreFail so the adapter shows its retry state;
                    // a failed refresh only shows a toast, and only on 500.
                    if (type == TYPE_LOADMORE) mAdapter.loadMoreFail();
                    break;
                default:
                    if (type == TYPE_LOADMORE) mAdapter.loadMoreFail();
                    break;
            }
        };
        ApiMethods.getIntegralGoodsList(new MyObserver<>(this, listener), comCode, startIndex, token);
    }

    /**
     * 打开积分页面
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, IntegralMainActivity.class));
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.ll_sign, R.id.tv_integral_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_sign:
                doSign(userid, "100000", "daojia100");
                break;
            case R.id.tv_integral_detail:
                IntegralRecordingActivity.show(this);
                break;
        }
    }

    /**
     * 天天签到任务
     */
    private void doSign(String userId, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult> listener = (result) -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    // Fetching the sign-in info again updates the label, score and day count to
                    // reflect the new sign-in.
                    getSignInfo(userId, "100000", "daojia100");
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        ApiMethods.doSignEveryDay(new MyObserver<>(this, listener), userId, wxcode, token);
    }

    @Override
    public void onRefresh() {
        // 刷新
        new Handler().postDelayed(() -> {
            // After the delay, load-more is disabled while the offset is reset and page one is
            // requested, then the spinner stops and load-more is re-enabled. Both happen as soon
            // as the request is issued, before its reply arrives.
            mAdapter.setEnableLoadMore(false);
            start = 0;
            getIntegralGoods(comcode, start, "daojia100", TYPE_REFRESH);
            srlRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }, delayMillis);

    }

    @Override
    public void onLoadMoreRequested() {
        //加载
        if (mAdapter.getData().size() >= mCurrentCounter) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd(true);
        } else {
            getIntegralGoods(comcode, mAdapter.getData().size(), "daojia100", TYPE_LOADMORE);
        }
    }
}

/*
 * Lists the user's past fee payments, with one tab per fee type, pull-to-refresh and paged loading
 * at the end of the list. Selecting a tab sets protype (100, 200 or 300) and reloads from offset
 * 0. A refresh does the same after a delay, and load-more asks for the next page using the current
 * row count as the offset. Every request uses the same kind of response listener: it drops answers
 * for a type that is no longer selected, keeps the server's total count, and either replaces or
 * appends rows depending on loadType.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.property.payment.PaymentListAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.property.payment.AccountPaymentInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/***
 * 缴费记录
 */

public class PaymentListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tl_payment_type)
    TabLayout tlPaymentType;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_payment)
    RecyclerView rvPayment;
    /**
     * Passed as loadType: TYPE_REFRESH replaces the rows and TYPE_LOADMORE appends them.
     */
    public static int TYPE_REFRESH = 0x01;
    public static int TYPE_LOADMORE = 0x00;
    private String userid;
    /**
     * Fee type of the selected tab; 0 until a tab has been selected.
     */
    private int protype;
    private PaymentListAdapter mAdapter;
    /**
     * Total row count reported by the last response with code 200. Load-more stops once the
     * adapter holds this many rows.
     */
    private int mCurrentCounter;
    /**
     * Offset for refreshes. It is always 0, since only onRefresh writes it and it writes 0.
     */
    private int start = 0;
    /**
     * Delay in milliseconds before a pull-to-refresh actually reloads.
     */
    private int delayMillis = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_list;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("水费");
        tabTitles.add("电费");
        tabTitles.add("煤气费");
        srlRefresh.setOnRefreshListener(this);
        // Registered before the tabs are added, so TabLayout's selection of the first added tab
        // reaches onTabSelected and starts the first load.
        tlPaymentType.addOnTabSelectedListener(this);
        initType(tabTitles);
        rvPayment.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvPayment.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new PaymentListAdapter();
        mAdapter.openLoadAnimation();
        rvPayment.setAdapter(mAdapter);
        // The load-more listener is tied to rvPayment, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvPayment);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    private void initType(List<String> typeNames) {
        for (String tag : typeNames) {
            tlPaymentType.addTab(tlPaymentType.newTab().setText(tag).setTag(tag));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions follow the order of tabTitles: 0 maps to 100, 1 to 200 and 2 to 300.
        switch (tab.getPosition()) {
            case 0:
                protype = 100;
                break;
            case 1:
                protype = 200;
                break;
            case 2:
                protype = 300;
                break;
            default:
                break;
        }
        // Switching tabs always reloads from offset start with TYPE_REFRESH, so the previous
        // type's rows are replaced.
        getPaymentList(userid, protype, start, "daojia100", TYPE_REFRESH);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /***
     *获取缴费列表
     * @param type
     * @param token
     * @param protype
     * @param position
     */
    private void getPaymentList(String type, int protype, int position, String token, int loadType) {
        ObserverOnNextListener<BaseHttpResult<AccountPaymentInfo>> listener = baseHttpResult -> {
            // protype here is the value captured when the request was made. If the user switched
            // tabs in the meantime, for example a request for 100 answered after tab 200 was
            // chosen, the response is discarded.
            if (protype != PaymentListActivity.this.protype) {
                return;
            }
            // A failed load-more releases the adapter's loading state before the code-specific
            // handling below.
            if (baseHttpResult.getCode() != 200 && loadType == TYPE_LOADMORE) {
                mAdapter.loadMoreFail();
            }
            switch (baseHttpResult.getCode()) {
                case 200:
                    // The total count is stored from any 200 response, whether refresh or
                    // load-more, and it drives onLoadMoreRequested.
                    mCurrentCounter = baseHttpResult.getData().getTotalCount();
                    if (loadType == TYPE_REFRESH) {
                        mAdapter.setNewData(baseHttpResult.getData().getRows());
                    } else if (loadType == TYPE_LOADMORE) {
                        mAdapter.addData(baseHttpResult.getData().getRows());
                        mAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        MyObserver myObserver = new MyObserver(this, listener);
        ApiMethods.getPaymentList(myObserver, type, protype, position, token);

    }

    @Override
    public void onRefresh() {
        // After the delay, load-more is paused, the request for offset 0 is sent, the spinner is
        // stopped and load-more is re-enabled. All of this happens right after sending, not when
        // the response arrives.
        new Handler().postDelayed(() -> {
            mAdapter.setEnableLoadMore(false);
            start = 0;
            getPaymentList(userid, protype, start, "daojia100", TYPE_REFRESH);
            srlRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with a total of 25 and 20 rows shown, 20 < 25, so rows are requested from
        // offset 20. Once 5 more arrive, 25 ≥ 25 ends loading. Before any 200 response the total
        // is 0, so loading ends at once.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd(true);
        } else {
            getPaymentList(userid, protype, mAdapter.getData().size(), "daojia100", TYPE_LOADMORE);
        }
    }

    /***
     * 显示当前的Activity
     * @param context
     */
    public static void show(Activity context) {
        // Starts the history screen with no extras; initData2 reads the user id from shared
        // preferences.
        Intent intent = new Intent(context, PaymentListActivity.class);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }
}

/*
 * Shows the stored user's orders in five status tabs, with pull-to-refresh and paged loading, and
 * lets each row be opened, acted on or deleted. Every list fetch goes through getOrderList, which
 * runs on resume, on tab selection, on pull-down and on load-more. Its callback either replaces
 * the adapter data (refresh) or appends to it (load-more). A row's action button is routed by the
 * order's status text to resubmit, evaluate, or a server check that may open a new submit screen.
 * Deleting asks for confirmation, calls the server, then removes the row locally.
 */
package com.galvora.athome100.module.order.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.order.my.MyOrderListAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.model.order.OrderListInfo;
import com.galvora.athome100.model.supermarket.CheckOrderInfo;
import com.galvora.athome100.module.order.EvaluationActivity;
import com.galvora.athome100.module.order.OrderDetailActivity;
import com.galvora.athome100.module.order.OrderSubmitsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DoSubmitDialog;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.galvora.athome100.widget.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tl_order_type)
    TabLayout tlOrderType;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Both are read once from shared preferences in initData2, defaulting to an empty string when
     * nothing was saved, and are passed to every list request.
     */
    private String comcode, userid;
    private int type = 1;//订单类型 全部：1,待付款：2,待收货：3,待评价：4,已完结：5
    /**
     * Only onRefresh writes this, and always back to 0, so refresh requests always ask for the
     * first page. Load-more uses the adapter's row count as its offset instead.
     */
    private int start = 0;// 0代表第一页

    /**
     * Delay in milliseconds before a pull-to-refresh sends its request.
     */
    private int delayMillis = 1000;
    private MyOrderListAdapter mAdapter;
    /**
     * Total order count reported by the last successful response for the current tab. It starts at
     * 0, so a load-more request made before any response ends paging at once.
     */
    private int mCurrentCounter = 0;
    public static int TYPE_REFRESH = 1;
    /**
     * Left at its default of 0, which matches the load-more value in getOrderList's documented
     * loadType. TYPE_REFRESH is 1.
     */
    public static int TYPE_LOADMORE;

    public static void show(Activity mActivity) {
        Intent intent = new Intent(mActivity, MyOrdersActivity.class);
        mActivity.startActivity(intent);
        UIUtils.startAnim(mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        // The order of this list sets the tab positions, and onTabSelected turns a position into
        // type as position + 1. This order must therefore stay in step with the type codes 1 to 5
        // listed on the type field.
        List<String> types = new ArrayList<>();
        types.add("全部");
        types.add("待付款");
        types.add("待收货");
        types.add("待评价");
        types.add("已完结");

        srlRefresh.setOnRefreshListener(this);
        tlOrderType.addOnTabSelectedListener(this);
        initType(types);
        initAdapter();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the current tab from the first page each time the screen comes back to the
        // foreground, including after returning from a screen opened here.
        getOrderList(userid, comcode, "100000", start, type, "daojia100", TYPE_REFRESH);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions 0 to 4 map to types 1 to 5; for example, the third tab (position 2) gives
        // type 3. Changing type also makes getOrderList drop any response still pending for the
        // previous tab.
        type = tab.getPosition() + 1;
        getOrderList(userid, comcode, "100000", start, type, "daojia100", TYPE_REFRESH);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRefresh() {
        // Load-more is disabled while the reset is sent so that a paging request is not triggered
        // in the middle of it. The spinner is stopped and load-more re-enabled as soon as the
        // request is sent, not when its response arrives.
        new Handler().postDelayed(() -> {
            mAdapter.setEnableLoadMore(false);
            start = 0;
            getOrderList(userid, comcode, "100000", start, type, "daojia100", TYPE_REFRESH);
            srlRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with 10 rows shown and a total of 25, this asks for rows from offset 10. With
        // 25 of 25 shown, loadMoreEnd(true) stops paging instead.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd(true);
        } else {
            getOrderList(userid, comcode, "100000", mAdapter.getData().size(), type, "daojia100", TYPE_LOADMORE);
        }
    }

    /**
     * 初始化类型导航
     */
    private void initType(List<String> types) {
        for (String type : types) {
            // Each tab's tag is its label, but type is derived from the tab's position, not from
            // the tag.
            tlOrderType.addTab(tlOrderType.newTab().setText(type).setTag(type));
        }
    }

    private void initAdapter() {
        rvOrder.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new MyOrderListAdapter(this);
        mAdapter.setOnLoadMoreListener(this, rvOrder);
        mAdapter.openLoadAnimation();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvOrder.setAdapter(mAdapter);
        // Tapping anywhere on a row opens the detail screen with that row's data.
        rvOrder.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                          int position) {
                OrderDetailActivity.show(MyOrdersActivity.this, mAdapter.getData().get(position));
            }
        });

        // Child clicks come from a row's action button or its delete area.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_dosomething:
                    // The action depends on an exact match of the order's status text. Any status
                    // not listed here does nothing.
                    switch (mAdapter.getData().get(position).getOrder_obj().getOrder_type()) {
                        //待付款 待评价 已完结 已取消
                        case "待付款":
                            OrderReSubmitActivity.show(this, mAdapter.getData().get(position));
                            break;
                        case "待评价":
                            EvaluationActivity.show(this, mAdapter.getData().get(position));
                            break;
                        case "已完结":
                            // Finished and cancelled orders share one path: the server is asked
                            // about the order before any new submit screen opens.
                            checkOrderInfo("100000",
                                    mAdapter.getData().get(position).getOrder_obj().getOrder_code(),
                                    "daojia100");
                            break;
                        case "已取消":
                            checkOrderInfo("100000",
                                    mAdapter.getData().get(position).getOrder_obj().getOrder_code(),
                                    "daojia100");
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.ll_delete:
                    showDeleteDialog(mAdapter.getData().get(position).getOrder_obj().getOrder_code(), position);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 判断是否提交订单
     */
    private void checkOrderInfo(String wxcode, String ordersCode, String token) {
        // Code 200 goes straight to creating the new order. Code 500 carries a CheckOrderInfo that
        // is shown to the user for confirmation first. Any other code is ignored. Both branches
        // cast the data to CheckOrderInfo, so the response must carry that type for these codes.
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = (BaseHttpResult result) -> {
            switch (result.getCode()) {
                case 200:
                    doObtainOrderIdAgain(((CheckOrderInfo) result.getData()).getTmp_order_code(), userid, "daojia100");
                    break;
                case 500:
                    showDoSubmitDialog((CheckOrderInfo) result.getData());
                    break;
                default:
                    break;
            }
        };
        ProgressObserver<BaseHttpResult> myObserver = new ProgressObserver<>(this, observerOnNextListener);
        ApiMethods.getCheckOrderInfoV2(myObserver, wxcode, ordersCode, token);
    }

    /**
     * 是否执行订单弹出框
     */
    private void showDoSubmitDialog(CheckOrderInfo info) {
        DoSubmitDialog doSubmitDialog = new DoSubmitDialog(this, info, "取消", "确定");
        doSubmitDialog.show();
        // Only the confirm button continues to doObtainOrderIdAgain with the checked temporary
        // order code; cancel just closes the dialog.
        doSubmitDialog.setOnclick(v -> {
            switch (v.getId()) {
                case R.id.ll_submit:
                    doSubmitDialog.dismiss();
                    doObtainOrderIdAgain(info.getTmp_order_code(), userid, "daojia100");
                    break;
                case R.id.ll_cancel:
                    doSubmitDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 执行提交订单
     */
    private void doObtainOrderIdAgain(String order_code, String userid, String token) {
        // On 200, the returned OrderInfo opens OrderSubmitsActivity. On 500, the server message is
        // shown. Other codes do nothing.
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = (BaseHttpResult result) -> {
            switch (result.getCode()) {
                case 200:
                    OrderSubmitsActivity.show(this, (OrderInfo) result.getData());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        ProgressObserver<BaseHttpResult> myObserver = new ProgressObserver<>(this, observerOnNextListener);
        ApiMethods.doObtainOrderIdAgain(myObserver, order_code, userid, token);
    }

    private void showDeleteDialog(String ordersCode, int position) {
        SelectDialog selectDialog = new SelectDialog(this, "确认删除此订单？", "取消", "确定");
        selectDialog.show();
        // On confirm, the delete request is sent before the dialog closes, and the row is removed
        // only once the server answers with 200.
        selectDialog.setOnclick(v -> {
            switch (v.getId()) {
                case R.id.ll_cancel:
                    selectDialog.dismiss();
                    break;
                case R.id.ll_submit:
                    doDelMyOrder(ordersCode, userid, "daojia100", position);
                    selectDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 获取订单列表 loadType  1:refresh  0:更多加载
     */
    private void getOrderList(String comCode, String userCode, String wxcode, int start, int type, String token, int loadType) {
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = (BaseHttpResult result) -> {
            // Responses are matched to the tab by the type they were requested for. If the user
            // switched tabs meanwhile, for example from type 2 to type 4, the type 2 result is
            // dropped so it cannot overwrite the new tab's list.
            if (type != MyOrdersActivity.this.type) {
                return;
            }
            switch (result.getCode()) {
                case 200:
                    // The total is updated on both refresh and load-more, and onLoadMoreRequested
                    // compares it with the row count to decide when paging ends.
                    mCurrentCounter = ((OrderListInfo) result.getData()).getTotalCount();
                    if (loadType == TYPE_REFRESH) {
                        mAdapter.setNewData(((OrderListInfo) result.getData()).getRows());
                    } else if (loadType == TYPE_LOADMORE) {
                        mAdapter.addData(((OrderListInfo) result.getData()).getRows());
                        mAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    // Only a failed load-more calls loadMoreFail so the adapter leaves its loading
                    // state. A failed refresh keeps the rows already shown.
                    if (loadType == TYPE_LOADMORE) {
                        mAdapter.loadMoreFail();
                    }
                    break;
                default:
                    break;
            }
        };
        MyObserver<BaseHttpResult> myObserver = new MyObserver<>(this, observerOnNextListener);
        ApiMethods.getOrderList(myObserver, comCode, userCode, wxcode, start, type, token);
    }

    /**
     * 执行删除订单
     */
    private void doDelMyOrder(String ordersCode, String userid, String token, int position) {
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = (BaseHttpResult result) -> {
            switch (result.getCode()) {
                case 200:
                    // Removes the row at the position captured when delete was tapped, without
                    // refetching. mCurrentCounter still includes the deleted order.
                    mAdapter.remove(position);
                    ToastUtils.showToast(result.getMessage());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        ProgressObserver<BaseHttpResult> myObserver = new ProgressObserver<>(this, observerOnNextListener);
        ApiMethods.doDelMyOrder(myObserver, ordersCode, userid, token);
    }
}

/*
 * Shows one unpaid order taken from the orderinfo extra and offers to pay or cancel it. initData2
 * fills the customer, address, order and goods views and sends back, pay and cancel clicks to
 * onClick. Paying builds a new order bean for OrderPayActivity as a shop order. Cancelling asks
 * for confirmation, calls the server, and closes the page only when the server reports success.
 */
package com.galvora.athome100.module.order.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.adapter.order.OrderDetailListAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.model.order.OrderListInfo;
import com.galvora.athome100.module.order.OrderPayActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.galvora.athome100.widget.SelectDialog;

/**
 * 待付款订单：去支付或取消订单
 */
public class OrderReSubmitActivity extends BaseActivity implements View.OnClickListener {

    private OrderListInfo.Orderinfos info;
    private String userid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_resubmit;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The orderinfo extra is required, because every view filled below reads from info.
        info = (OrderListInfo.Orderinfos) getIntent().getSerializableExtra("orderinfo");
        // Read once from SharedPreferences; doCancelOrder sends it along with the order code.
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        ((TextView) findViewById(R.id.tv_user_name)).setText(info.getOrder_obj().getCus_name());
        ((TextView) findViewById(R.id.tv_tel)).setText(info.getOrder_obj().getCus_tel());
        ((TextView) findViewById(R.id.tv_order_address)).setText(info.getOrder_obj().getCus_address());
        ((TextView) findViewById(R.id.tv_order_id)).setText(info.getOrder_obj().getOrder_code());
        ((TextView) findViewById(R.id.tv_order_type)).setText(info.getOrder_obj().getOrder_type());
        ((TextView) findViewById(R.id.tv_price_real)).setText("¥" + info.getOrder_obj().getPrice_real());
        RecyclerView rvGoodList = findViewById(R.id.rv_good_list);
        rvGoodList.setLayoutManager(new MyContentLinearLayoutManager(this));
        // The goods list comes straight from the order's list_arr and is not refreshed while this
        // page is open.
        rvGoodList.setAdapter(new OrderDetailListAdapter(info.getList_arr()));
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_cancel_order).setOnClickListener(this);
        findViewById(R.id.tv_pay_order).setOnClickListener(this);
    }

    public static void show(Activity activity, OrderListInfo.Orderinfos info) {
        Intent intent = new Intent(activity, OrderReSubmitActivity.class);
        intent.putExtra("orderinfo", info);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pay_order:
                // Builds a fresh bean holding only the code and three prices, which covers every
                // field OrderPayActivity reads. Type 1 makes the pay screen treat it as a shop
                // order.
                OrderInfo.OrderObjBeanX.OrderObjBean bean = new OrderInfo.OrderObjBeanX.OrderObjBean();
                bean.setOrder_code(info.getOrder_obj().getOrder_code());
                bean.setPrice_orl(info.getOrder_obj().getPrice_orl());
                bean.setPrice_real(info.getOrder_obj().getPrice_real());
                bean.setPrice_duce(info.getOrder_obj().getPrice_duce());
                OrderPayActivity.show(this, bean, 1);
                // This page closes as soon as the pay screen starts, so going back from payment
                // skips it.
                finish();
                break;
            case R.id.tv_cancel_order:
                showCancelDialog();
                break;
        }
    }

    private void showCancelDialog() {
        SelectDialog selectDialog = new SelectDialog(this, "确认取消此订单？", "取消", "确定");
        selectDialog.show();
        // The listener is set after show(). ll_cancel only closes the dialog, while ll_submit
        // closes it and then sends the cancel request.
        selectDialog.setOnclick(v -> {
            switch (v.getId()) {
                case R.id.ll_cancel:
                    selectDialog.dismiss();
                    break;
                case R.id.ll_submit:
                    selectDialog.dismiss();
                    doCancelOrder();
                    break;
            }
        });
    }

    //取消订单
    private void doCancelOrder() {
        // On 200 the server message is shown and the page closes. On 500 only the message is shown
        // and the page stays open. Other codes do nothing.
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doCancelOrder(new ProgressObserver<>(this, listener), info.getOrder_obj().getOrder_code(), userid, "daojia100");
    }
}

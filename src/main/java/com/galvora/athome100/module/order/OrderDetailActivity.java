/*
 * Shows the details of one order. show() starts the screen with the order serialized under the
 * "orderinfo" extra, and initData2 reads it back. initData2 fills the goods list from the order's
 * list array, and initData copies the customer, order and price fields from the nested order
 * object into the text views. The back view closes the screen.
 */
package com.galvora.athome100.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.adapter.order.OrderDetailListAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.OrderListInfo;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.rv_good_list)
    RecyclerView rvGoodList;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_duce)
    TextView tvPriceDuce;
    @BindView(R.id.tv_price_real)
    TextView tvPriceReal;
    @BindView(R.id.tv_price_default)
    TextView tvPriceDefault;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Set once in initData2 and not read anywhere else in this class.
     */
    private OrderListInfo.Orderinfos info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The key must match the one used by show. The value is used right away without a null
        // check, so every caller must supply it.
        info = (OrderListInfo.Orderinfos) getIntent().getSerializableExtra("orderinfo");
        rvGoodList.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvGoodList.setAdapter(new OrderDetailListAdapter(info.getList_arr()));
        initData(info);
    }

    /**
     * Each value comes from info.getOrder_obj(), which is fetched again for every field. The
     * prices are turned into text with String.valueOf before display.
     */
    private void initData(OrderListInfo.Orderinfos info) {
        tvUserName.setText(info.getOrder_obj().getCus_name());
        tvTel.setText(info.getOrder_obj().getCus_tel());
        tvOrderAddress.setText(info.getOrder_obj().getCus_address());
        tvOrderId.setText(info.getOrder_obj().getOrder_code());
        tvOrderType.setText(info.getOrder_obj().getOrder_type());
        tvPrice.setText(String.valueOf(info.getOrder_obj().getPrice_orl()));
        tvPriceDuce.setText(String.valueOf(info.getOrder_obj().getPrice_duce()));
        tvPriceDefault.setText(String.valueOf(info.getOrder_obj().getPrice_real()));
        tvPriceReal.setText(String.valueOf(info.getOrder_obj().getPrice_real()));
    }

    /**
     * Starts the detail screen from the given activity, then runs UIUtils.startAnim on the caller.
     */
    public static void show(Activity activity, OrderListInfo.Orderinfos info) {
        activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("orderinfo", info));
        UIUtils.startAnim(activity);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}

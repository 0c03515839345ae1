/*
 * Takes one store item from the info extra, lets the user set a quantity and a delivery address,
 * then submits the order and starts WeChat payment. The address is a static field shared with the
 * address screen. initData2 clears it, getStoreOrderAddress fills it with the first saved address
 * only if none is set, getInfo overwrites it, and onResume redraws it. Paying runs two requests in
 * order: doSubmitStoreOrder creates the order, and its order code feeds getStoreWeCharPayInfo,
 * whose signing data goes to OrderPayActivity.doWeChatPay.
 */
package com.galvora.athome100.module.store.activity.socialstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.module.order.OrderPayActivity;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.OrderAddressInfo;
import com.galvora.athome100.model.order.Wxmsg;
import com.galvora.athome100.model.property.PaymentOrderInfo;
import com.galvora.athome100.model.store.SocialStoreInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 小店商品下单支付
 */
public class StoreOrderPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 微信支付成功后由 WXPayEntryActivity 关闭
     */
    public static StoreOrderPayActivity instance;
    /**
     * AddressManagerActivity 选中的地址，回到本页时显示
     */
    private static OrderAddressInfo addressInfo;

    private SocialStoreInfo.RowsBean info;
    private List<OrderAddressInfo> addressInfos;
    private String userid;
    private String comcode;
    /**
     * Never below 1: minus only decrements while num > 1, and plus has no upper bound.
     */
    private int num = 1;
    private TextView tvNum;
    private TextView tvTotal;
    private TextView tvUserName;
    private TextView tvTel;
    private TextView tvOrderAddress;
    private EditText edRemark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order_pay;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        instance = this;
        // Reset on each new page so an address set for an earlier order does not carry over. It
        // stays null until the server list or getInfo sets it.
        addressInfo = null;
        // info is required, because the labels, image, total and order request all read from it.
        info = (SocialStoreInfo.RowsBean) getIntent().getSerializableExtra("info");
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        tvNum = findViewById(R.id.tv_num);
        tvTotal = findViewById(R.id.tv_total);
        tvUserName = findViewById(R.id.tv_user_name);
        tvTel = findViewById(R.id.tv_tel);
        tvOrderAddress = findViewById(R.id.tv_order_address);
        edRemark = findViewById(R.id.ed_remark);
        ((TextView) findViewById(R.id.tv_goods_name)).setText(info.getGoods_name());
        ((TextView) findViewById(R.id.tv_goods_price)).setText("¥" + info.getGoods_price());
        // In Picasso, centerCrop needs the resize call before it, so the image is cropped to fill
        // 200 by 200 pixels.
        Picasso.get().load(info.getGoods_img_1()).centerCrop().resize(200, 200)
                .into((ImageView) findViewById(R.id.iv_goods_img));
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_address).setOnClickListener(this);
        findViewById(R.id.tv_reduce).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_pay).setOnClickListener(this);
        // Runs before the address request, so the total for a quantity of 1 shows right away.
        showNum();
        getStoreOrderAddress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return to the page, which picks up an address set through getInfo while
        // the address screen was open.
        showAddress();
    }

    /**
     * 地址列表中选中地址
     */
    public static void getInfo(OrderAddressInfo info) {
        addressInfo = info;
    }

    public static void show(Activity activity, SocialStoreInfo.RowsBean info) {
        Intent intent = new Intent(activity, StoreOrderPayActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_address:
                // Passes the list loaded by getStoreOrderAddress, which is still null if that
                // request has not finished or did not return 200.
                AddressManagerActivity.show(this, addressInfos, "store");
                break;
            case R.id.tv_reduce:
                if (num > 1) {
                    num--;
                    showNum();
                }
                break;
            case R.id.tv_add:
                num++;
                showNum();
                break;
            case R.id.tv_pay:
                // An address must be set before submitting, because doSubmitStoreOrder reads its
                // name, phone and address.
                if (addressInfo == null) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                doSubmitStoreOrder();
                break;
        }
    }

    private void showNum() {
        tvNum.setText(String.valueOf(num));
        // The total is price times quantity before CommonUtils.format is applied; for example, a
        // price of "12.5" and num 3 give 37.5. The price string must parse as a double.
        tvTotal.setText("¥" + CommonUtils.format(Double.valueOf(info.getGoods_price()) * num));
    }

    private void showAddress() {
        // Does nothing while no address is set, so the layout's own text stays in place.
        if (addressInfo != null) {
            tvUserName.setText(addressInfo.getCus_name());
            tvTel.setText(addressInfo.getCus_tel());
            tvOrderAddress.setText(addressInfo.getCus_address());
        }
    }

    //收货地址，默认第一个
    private void getStoreOrderAddress() {
        ObserverOnNextListener<BaseHttpResult<List<OrderAddressInfo>>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    addressInfos = result.getData();
                    // A server address never replaces one already set, and an empty list leaves
                    // addressInfo null.
                    if (addressInfo == null && addressInfos.size() > 0) {
                        addressInfo = addressInfos.get(0);
                        showAddress();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // Uses MyObserver, while the other requests here use ProgressObserver. Its result fills
        // addressInfos for the address screen.
        ApiMethods.getStoreOrderAddress(new MyObserver<>(this, listener), "100000", userid, comcode, "daojia100");
    }

    //提交订单
    private void doSubmitStoreOrder() {
        ObserverOnNextListener<BaseHttpResult<PaymentOrderInfo>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // Only the new order code from the submit response is used, to request the
                    // WeChat payment data.
                    getStoreWeCharPayInfo(result.getData().getOrder_code());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // Sends the goods code, the current quantity, the user id, the chosen address parts and
        // the trimmed remark; the fixed string and number arguments are passed as given.
        ApiMethods.doSubmitStoreOrder(new ProgressObserver<>(this, listener), info.getGoods_code(), num, userid,
                addressInfo.getCus_name(), addressInfo.getCus_tel(), addressInfo.getCus_address(), "100000", 1,
                edRemark.getText().toString().trim(), "daojia100");
    }

    //店铺订单的微信支付信息
    private void getStoreWeCharPayInfo(String orderCode) {
        ObserverOnNextListener<BaseHttpResult<Wxmsg>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // Writes "6" to wxpay, where OrderPayActivity writes "0", before WeChat is
                    // started.
                    SharedPreferencesUtil.putString(this, "wxpay", "6");
                    // Any toast that doWeChatPay shows ends with the unpaid text passed here.
                    OrderPayActivity.doWeChatPay(this, result.getData(), "订单未支付");
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getStoreWeCharPayInfo(new ProgressObserver<>(this, listener), orderCode, "daojia100");
    }

}

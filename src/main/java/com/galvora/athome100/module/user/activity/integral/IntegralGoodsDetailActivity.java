/*
 * Shows one item that can be redeemed with points, passed in by show(), and lets the user redeem
 * it for delivery to a saved address. On start, the item is read back from the launching Intent
 * and drawn, and the user's saved addresses are fetched in the background into addressInfoList.
 * The submit button opens an address picker over that list. Choosing an entry copies its address,
 * name and phone into fields and opens a confirm dialog, whose confirm button sends a redemption
 * request for one unit. A success reply closes both dialogs and the screen; a 500 reply only shows
 * the server message.
 */
package com.galvora.athome100.module.user.activity.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.OrderAddressInfo;
import com.galvora.athome100.model.user.IntegralGoodsInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.SelectAddressDialog;
import com.galvora.athome100.widget.SelectDialog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class IntegralGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_back)
    LinearLayout llBack;


    /**
     * Item being shown; set once from the Intent extra and read again when redeeming, for its
     * goods code and company code.
     */
    private IntegralGoodsInfo.RowsBean goodsinfo;

    /**
     * Recipient details copied from the picked address entry; the confirm handler in doSubmitOrder
     * reads them, so they must be set before it runs.
     */
    private String address;
    private String name;
    private String tel;
    private String userid;
    private String comcode;

    /**
     * Kept as fields so the redemption success callback can dismiss both the address picker and
     * the confirm dialog.
     */
    private SelectAddressDialog mAddressDialog;
    private SelectDialog dialog;
    /**
     * Stays null until the address request returns code 200; the address picker is built from it.
     */
    private List<OrderAddressInfo> addressInfoList;

    public static void show(Activity activity, IntegralGoodsInfo.RowsBean goodsinfo) {
        Intent intent = new Intent(activity, IntegralGoodsDetailActivity.class);
        // The extra key must match the one initData2 reads; getSerializableExtra there means the
        // item travels as a Serializable.
        intent.putExtra("goodsinfo", goodsinfo);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_goods_detail;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        this.goodsinfo = (IntegralGoodsInfo.RowsBean) getIntent().getSerializableExtra("goodsinfo");

        // fit() makes Picasso scale the image to the ImageView's bounds; below, the score gets a
        // 积分 suffix and the price a "Y " prefix.
        Picasso.get().load(goodsinfo.getHeader_img_url()).fit().into(ivImg);
        tvName.setText(goodsinfo.getGoods_name());
        tvIntegral.setText(goodsinfo.getGoods_score() + " 积分");
        tvPrice.setText("Y " + goodsinfo.getGoods_price());
        tvDesc.setText(goodsinfo.getDescs());


        // Both ids come from shared preferences and default to empty strings. The company id is
        // used only for the address lookup; redemption uses the item's own company code.
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        getUserAddress(userid, comcode);
    }

    /**
     * 获取地址
     */
    private void getUserAddress(String userId, String comCode) {
        // Code 200 replaces the cached address list, 500 shows the server message, and any other
        // code is ignored, leaving the previous list in place.
        ObserverOnNextListener<BaseHttpResult<List<OrderAddressInfo>>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    addressInfoList = result.getData();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        ApiMethods.getUserAddress(new MyObserver<>(this, listener), userId, comCode, "100100", "100000", "daojia100");
    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_submit:
                // Passes whatever list is cached at click time, so the picker shows the result of
                // the last successful address fetch.
                initAddressDialog(addressInfoList);
                break;
        }
    }

    /**
     * 显示地址选择框
     */
    private void initAddressDialog(List<OrderAddressInfo> list) {
        // A new picker is built on every submit click and replaces the previous reference in
        // mAddressDialog.
        mAddressDialog = new SelectAddressDialog(this, list);
        mAddressDialog.show();
        mAddressDialog.setOnclick(view -> {
            switch (view.getId()) {
                // The picker's ll_back view dismisses it; other clicks inside the picker are
                // ignored.
                case R.id.ll_back:
                    mAddressDialog.dismiss();
                    break;
                default:
                    break;
            }
        });

        mAddressDialog.setOnItemClick((view, position) -> {

            switch (view.getId()) {
                case R.id.ll_address:
                    // position indexes the same list the picker was built from, because the lambda
                    // captures that list; for example, tapping the third row copies entry 2's
                    // address, name and phone.
                    address = list.get(position).getCus_address();
                    name = list.get(position).getCus_name();
                    tel = list.get(position).getCus_tel();
                    doSubmitOrder();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 显示提交确认框
     */
    private void doSubmitOrder() {
        // Each picked address opens a fresh confirm dialog. Cancel dismisses only this dialog and
        // leaves the picker open, so another address can be chosen.
        dialog = new SelectDialog(this, "确认配送到此地址？", "取消", "确定");
        dialog.show();
        dialog.setOnclick(v -> {
            switch (v.getId()) {
                case R.id.ll_cancel:
                    dialog.dismiss();
                    break;
                case R.id.ll_submit:
                    // Redeems exactly one unit, using the item's own goods and company codes plus
                    // the recipient fields set by the picker.
                    doBuyGoods(userid, name, tel, address, goodsinfo.getGoods_code(), 1, "100000", goodsinfo.getCom_code(), "daojia100");
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 兑换商品
     *
     * @param userId    用户id
     * @param name      收件人姓名
     * @param tel       收件人电话
     * @param address   收件人地址
     * @param goodsCode 商品编码
     * @param num       兑换数量
     * @param wxcode
     * @param comCode   公司编码
     * @param token     数据来源标识
     */
    private void doBuyGoods(String userId, String name, String tel, String address, String goodsCode,
                            int num, String wxcode, String comCode, String token) {
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> result) {
                // On 200, the server message is shown, both dialogs are dismissed and the screen
                // closes. On 500, only the message is shown and the dialogs stay open, so the user
                // can confirm again.
                switch (result.getCode()) {
                    case 200:
                        ToastUtils.showToast(result.getMessage());
                        mAddressDialog.dismiss();
                        dialog.dismiss();
                        finish();
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.dobuygoods(new ProgressObserver<>(this, listener), userId, name, tel, address, goodsCode, num, wxcode, comCode, token);
    }
}

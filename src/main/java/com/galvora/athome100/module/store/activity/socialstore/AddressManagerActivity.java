/*
 * A shipping-address screen with two modes that share one layout. In list mode the screen shows
 * the fetched addresses; in add mode it shows a form. The type field and the visibility of
 * rvAddress, tvBtnAdd and llAdd always change together. initData2 reads the user id and company
 * code from preferences, sets up the adapter, and fetches the list. Tapping a row passes that
 * address to StoreOrderPayActivity and closes the screen. Delete and save send requests through
 * ApiMethods; the callbacks act only on codes 200 and 500. A successful save switches back to list
 * mode and fetches the list again.
 */
package com.galvora.athome100.module.store.activity.socialstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.OrderAddressInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.io.Serializable;
import java.util.List;

/**
 * Opened through the static show method.
 */
public class AddressManagerActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_btn_add)
    TextView tvBtnAdd;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Filled first from the Intent extra, then replaced by each successful fetch. The adapter
     * shows only the fetched data.
     */
    private List<OrderAddressInfo> addressInfos;
    private AddressAdapter addressAdapter;
    private int type = 0; //界面类型  0表示地址列表 1表示新增地址
    /**
     * Both values are read once in initData2 from preferences and default to "" when unset. The
     * fetch and add requests reuse them.
     */
    private String userid;
    private String comcode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(this, "user_id","");
        comcode = SharedPreferencesUtil.getString(this,"com_code","");
        // This unchecked cast needs the extra to hold a List of OrderAddressInfo. A missing extra
        // leaves the field null.
        addressInfos = (List<OrderAddressInfo>) getIntent().getSerializableExtra("addressInfos");
        initAddress();
        // The adapter is still empty at this point, so the list appears only when this request
        // returns code 200.
        getStoreOrderAddress("100000",userid,comcode,"daojia100");

    }

    /**
     * 地址RecyclerView相关
     */
    private void initAddress() {
        rvAddress.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvAddress.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        addressAdapter = new AddressAdapter();
        addressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvAddress.setAdapter(addressAdapter);

        // A single listener handles both child views. Which action runs depends on the view id
        // registered in convert.
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_address:
                    // The tapped address goes to the payment screen through a static call, and
                    // this screen closes at once without waiting for anything.
                    StoreOrderPayActivity.getInfo(addressAdapter.getData().get(position));
                    finish();
                    break;
                case R.id.tv_delete:
                    // The server row id and the adapter position are taken at tap time. The
                    // position is used later to remove the row locally.
                    doDelStoreAddress(addressAdapter.getData().get(position).getRowsid(),"daojia100",position);
                    break;
            }
        });
    }

    /**
     * 删除收货地址
     */
    private void doDelStoreAddress(int id,String token, int position) {
        // Codes other than 200 and 500 are ignored without any message.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    // The row is removed locally at the saved position, with no refetch, so the
                    // list shifts up by one.
                    addressAdapter.remove(position);
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doDelStoreAddress(new ProgressObserver<>(this, listener), id,token);
    }


    /**
     * Binds one address per row. The label "收货地址： " is prefixed to the address text.
     */
    private class AddressAdapter extends BaseQuickAdapter<OrderAddressInfo, BaseViewHolder> {

        public AddressAdapter() {
            super(R.layout.layout_storeaddress_item);
        }


        @Override
        protected void convert(BaseViewHolder helper, OrderAddressInfo item) {
            helper.setText(R.id.tv_user_name, item.getCus_name())
                    .setText(R.id.tv_order_address, "收货地址： " + item.getCus_address())
                    .setText(R.id.tv_tel, item.getCus_tel());


            // Registering these ids routes their taps to the item-child listener set in
            // initAddress.
            helper.addOnClickListener(R.id.ll_address)
                    .addOnClickListener(R.id.tv_delete);
        }
    }

    public static void show(Activity activity, List<OrderAddressInfo> addressInfos,String tag) {
        Intent intent = new Intent(activity, AddressManagerActivity.class);
        intent.putExtra("tag",tag);
        // The cast throws ClassCastException unless the caller's list is a Serializable
        // implementation, such as ArrayList.
        intent.putExtra("addressInfos", (Serializable) addressInfos);
        activity.startActivity(intent);
        UIUtils.startAnim3(activity);
    }

    @OnClick({R.id.ll_back, R.id.tv_btn_add, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // In add mode, back returns to the list instead of closing. Any text typed in the
                // form stays in the fields.
                if (type == 0) {
                    finish();
                } else {
                    rvAddress.setVisibility(View.VISIBLE);
                    tvBtnAdd.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);
                    tvTitle.setText("选择地址");
                    type = 0;
                }

                break;
            case R.id.tv_btn_add:
                // type is set together with the visibility changes, so that back and a successful
                // save know to undo them.
                type = 1;
                rvAddress.setVisibility(View.GONE);
                tvBtnAdd.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
                tvTitle.setText("新增地址");
                break;
            case R.id.tv_save:
                // Checks run in order and stop at the first failure: name, then phone format
                // through CommonUtils.isMobile, then address. All three are trimmed.
                if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                    ToastUtils.showToast("请输入收货人");
                    return;
                }

                if(!CommonUtils.isMobile(edTel.getText().toString().trim())){
                    ToastUtils.showToast("请输入正确的电话号码格式");
                    return;
                }

                if (TextUtils.isEmpty(edAddress.getText().toString().trim())) {
                    ToastUtils.showToast("请输入收货地址");
                    return;
                }
                // The trimmed form values are passed, together with fixed values for the wxcode
                // and token arguments.
                doAddAddress(userid,edName.getText().toString().trim(),
                        edTel.getText().toString().trim(),edAddress.getText().toString().trim(),"100000","daojia100");
                break;
        }
    }

    /**
     * 新增收货地址
     */
    private void doAddAddress(String userid,String name,String tel,String address,String wxcode,String token) {
        // On code 200 the screen returns to list mode and fetches the list again, so the new
        // address comes from the server.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    type = 0;
                    ToastUtils.showToast(result.getMessage());
                    rvAddress.setVisibility(View.VISIBLE);
                    tvBtnAdd.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);
                    tvTitle.setText("选择地址");
                    getStoreOrderAddress(wxcode,userid,comcode,token);
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // The call passes address before tel, which differs from this method's own parameter
        // order.
        ApiMethods.doAddStoreAddress(new ProgressObserver<>(this, listener), userid, name, address, tel, wxcode, token);
    }

    /**
     * 获得门店地址
     */
    private void getStoreOrderAddress(String wxcode,String userId, String comCode,String token) {
        // On code 200 the server list replaces both the field and the adapter's data. An earlier
        // local delete is not kept unless the server reflects it.
        ObserverOnNextListener<BaseHttpResult<List<OrderAddressInfo>>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    addressInfos = result.getData();
                    addressAdapter.setNewData(addressInfos);
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getStoreOrderAddress(new MyObserver<>(this, listener), wxcode, userId, comCode,token);
    }
}

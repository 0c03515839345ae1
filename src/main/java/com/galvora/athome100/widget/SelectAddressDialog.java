/*
 * Bottom dialog listing order addresses in a RecyclerView; each row shows name, address and phone,
 * and an ll_false view appears on addresses that cannot be used. It exposes two callbacks: onclick
 * for the back control, and onItemClick for a tap on a row's ll_address child, which also carries
 * the adapter position. The dialog neither dismisses itself nor tracks a chosen address; both are
 * left to the callbacks.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.order.OrderAddressInfo;
import com.galvora.athome100.utils.CommonUtils;

import java.util.List;

public class SelectAddressDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private SelectAddressDialog.onclick onclick;
    private List<OrderAddressInfo> mInfos;
    private onItemClick onItemClick;
    private Context mContext;

    public SelectAddressDialog(@NonNull Context context, List<OrderAddressInfo> infos) {
        super(context, R.style.CommonBottomDialogStyle2);
        mInfos = infos;
        mContext = context;
        initview();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_dialog, null);
        setContentView(view);
        LinearLayout llBack = (LinearLayout) view.findViewById(R.id.ll_back);
        RecyclerView rvAddress = (RecyclerView) view.findViewById(R.id.rv_address);

        // Rows stack vertically with a divider drawn between them.
        rvAddress.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        rvAddress.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Positions later reported to onItemClick are adapter positions over mInfos.
        AddressAdapter adapter = new AddressAdapter(mInfos);
        rvAddress.setAdapter(adapter);
        // Only child views registered through addOnClickListener in convert trigger
        // onItemChildClick; a tap elsewhere in the row does nothing.
        adapter.setOnItemChildClickListener(this);
        llBack.setOnClickListener(this);
    }

    public void setOnclick(SelectAddressDialog.onclick onclick) {
        this.onclick = onclick;
    }

    public void setOnItemClick(SelectAddressDialog.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onClick(View v) {
        if (onclick != null) {
            onclick.onclick(v);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // While onItemClick is null, row taps are ignored.
        if (onItemClick != null) {
            onItemClick.onItemClick(view, position);
        }
    }

    public interface onclick {
        void onclick(View v);
    }

    public interface onItemClick {
        void onItemClick(View v, int position);
    }

    public class AddressAdapter extends BaseQuickAdapter<OrderAddressInfo, BaseViewHolder> {

        public AddressAdapter(@Nullable List<OrderAddressInfo> data) {
            super(R.layout.layout_address_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderAddressInfo item) {
            helper.setText(R.id.tv_user_name, item.getCus_name())
                    .setText(R.id.tv_order_address, "收货地址： " + item.getCus_address())
                    .setText(R.id.tv_tel, item.getCus_tel());
            // is_canuse 1 hides ll_false and any other value shows it; both branches set
            // visibility, so a recycled row never keeps the previous row's state.
            if (item.getIs_canuse() == 1) {
                helper.getView(R.id.ll_false).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_false).setVisibility(View.VISIBLE);
            }

            // Registers ll_address as the clickable child whose taps reach onItemChildClick.
            helper.addOnClickListener(R.id.ll_address);
        }
    }
}

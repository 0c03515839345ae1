/*
 * Shows a bottom dialog that lists delivery addresses in a vertical RecyclerView with dividers and
 * reports which row was tapped. AddressAdapter binds each ZoomBean to a row and registers the
 * row's ll_content view as a child-click target. The dialog receives those child clicks as the
 * adapter's listener and passes the view and position to the caller's onItemClick callback. The
 * back strip dismisses the dialog.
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
import com.galvora.athome100.Identity.entity.ZoomBean;
import com.galvora.athome100.R;
import com.galvora.athome100.utils.CommonUtils;

import java.util.List;

/**
 * @package: com.galvora.athome100.widget
 * @description:收货地址列表对话框
 */
public class PaymentAddressDialog extends Dialog implements BaseQuickAdapter.OnItemChildClickListener {
    private List<ZoomBean> mInfos;
    private Context mContext;

    public PaymentAddressDialog(@NonNull Context context, List<ZoomBean> infos) {
        super(context, R.style.CommonBottomDialogStyle2);
        mInfos = infos;
        mContext = context;
        // Building the views in the constructor lets the caller set the callback before show().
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
        LinearLayout llBack = view.findViewById(R.id.ll_back);
        RecyclerView rvAddress = view.findViewById(R.id.rv_address);
        rvAddress.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        rvAddress.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        AddressAdapter addressAdapter = new AddressAdapter(mInfos);
        rvAddress.setAdapter(addressAdapter);
        // Only views registered with addOnClickListener in convert reach onItemChildClick, which
        // here means ll_content.
        addressAdapter.setOnItemChildClickListener(this);
        llBack.setOnClickListener(v -> {
            dismiss();
        });
    }

    private onItemClick onItemClick;

    public void setOnItemClick(PaymentAddressDialog.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // With no callback set, taps are ignored and the dialog stays open. position is the row
        // position BaseQuickAdapter reports.
        if (onItemClick != null) {
            onItemClick.onItemClick(view, position);
        }
    }

    public interface onItemClick {
        void onItemClick(View view, int position);
    }

    public class AddressAdapter extends BaseQuickAdapter<ZoomBean, BaseViewHolder> {

        public AddressAdapter(@Nullable List<ZoomBean> data) {
            super(R.layout.layout_paymentaddress_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZoomBean item) {
            // The region text joins province and city with a middle dot, as in "A·B". The address
            // joins hul_no and house_no with no separator, so "3" and "501" give "3501".
            helper.setText(R.id.tv_zoom_name, item.getCom_name())
                    .setText(R.id.tv_privince, item.getProvince() + "·" + item.getCity())
                    .setText(R.id.tv_zoom_name, item.getCom_name())
                    .setText(R.id.tv_custom_name, item.getName())
                    .setText(R.id.tv_custom_address, item.getHul_no() + item.getHouse_no())
                    .setText(R.id.tv_custom_type, item.getRole());
            // Registers ll_content so taps on it go to the dialog's onItemChildClick.
            helper.addOnClickListener(R.id.ll_content);
        }
    }
}

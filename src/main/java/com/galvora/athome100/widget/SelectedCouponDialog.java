/*
 * Bottom dialog that lists coupons. Each row shows the amount, description, end date and a
 * minimum-spend line, plus an overlay when the coupon cannot be used. Taps on a row's ll_content
 * child reach the caller's onItemClick with the position, and the back area reaches onclick.
 * Usability is not checked before forwarding, so the caller decides what an unusable pick means.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.order.CouponInfo;
import com.galvora.athome100.utils.CommonUtils;

import java.util.List;

public class SelectedCouponDialog extends Dialog implements View.OnClickListener ,BaseQuickAdapter.OnItemChildClickListener{
    private Context mContext;
    private onclick onclick;
    private onItemClick onItemClick;
    private List<CouponInfo> mInfos;


    /**
     * The fields are set before initview(), which builds the adapter from mInfos.
     */
    public SelectedCouponDialog(@NonNull Context context, List<CouponInfo> infos) {
        super(context, R.style.CommonBottomDialogStyle2);
        this.mInfos = infos;
        this.mContext = context;
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_dialog, null);
        setContentView(view);

        LinearLayout llBack = view.findViewById(R.id.ll_back);
        RecyclerView rvCoupon = view.findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        CouponAdapter couponAdapter = new CouponAdapter(mInfos);
        rvCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(this);
        llBack.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
    }

    public interface onclick{
        void onclick(View view);
    }

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    public void setOnItemClick(SelectedCouponDialog.onItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    @Override
    public void onClick(View view) {
        if (onclick != null){
            onclick.onclick(view);
        }
    }

    /**
     * Forwards the tapped child view and its position. The adapter argument is dropped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (onItemClick != null){
            onItemClick.onItemClick(view, position);
        }
    }

    public interface onItemClick{
        void onItemClick(View view, int position);
    }

    /**
     * Adapter that binds one CouponInfo per row and exposes ll_content as the clickable child.
     */
    public class CouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder>{

        public CouponAdapter(@Nullable List<CouponInfo> data) {
            super(R.layout.layout_coupon_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponInfo item) {
            // String.valueOf renders the amount whatever its numeric type. The minimum is wrapped
            // in the surrounding Chinese text; for example, min_money 50 gives "满50可用".
            helper.setText(R.id.tv_price, String.valueOf(item.getMoney()))
                    .setText(R.id.tv_coupon_name, item.getDescs())
                    .setText(R.id.tv_end_date, item.getEnd_date_str())
                    .setText(R.id.tv_min_money, "满" + item.getMin_money() + "可用");

            // Only is_canuse equal to 1 hides ll_false; any other value, including 0, shows it.
            // Setting visibility in both branches matters because a recycled row may still carry
            // the other state.
            if (item.getIs_canuse() == 1){
                helper.getView(R.id.ll_false).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.ll_false).setVisibility(View.VISIBLE);
            }

            // ll_content is clickable on every row, including unusable coupons.
            helper.addOnClickListener(R.id.ll_content);
        }
    }
}

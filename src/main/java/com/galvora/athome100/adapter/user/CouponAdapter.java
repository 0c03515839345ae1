/*
 * Binds coupons into rows showing the amount, name, end date, a minimum-spend label, and a
 * description sentence built from the same fields.
 */
package com.galvora.athome100.adapter.user;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.CouponInfo;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponInfo.RowsBean, BaseViewHolder> {

    public CouponAdapter() {
        super(R.layout.layout_coupon_item);
    }

    public CouponAdapter(@Nullable List<CouponInfo.RowsBean> data) {
        super(R.layout.layout_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo.RowsBean item) {
        helper.setText(R.id.tv_price, String.valueOf(item.getMoney()))
                .setText(R.id.tv_coupon_name, item.getDescs())
                .setText(R.id.tv_end_date, item.getEnd_date());
        // A minimum of exactly "0" shows "无门槛" (no threshold). Any other value is prefixed with
        // "满", so "50" gives "满50".
        if (item.getMin_money().equals("0")) {
            helper.setText(R.id.tv_min_money, "无门槛");
        } else {
            helper.setText(R.id.tv_min_money, "满" + item.getMin_money());
        }
        // A value of 0 gives a description limited to one coupon per use, and 1 adds that the
        // coupon applies store-wide. For example, descs "A" with money 10 gives "A,10元,有效期至", then
        // the end date and the usage clause. Any other value leaves the description text
        // unchanged.
        switch (item.getIs_goods_global()) {
            case 0:
                helper.setText(R.id.tv_desc, item.getDescs()+","+item.getMoney() + "元,有效期至" + item.getEnd_date() + ",每次仅可使用一张.");
                break;
            case 1:
                helper.setText(R.id.tv_desc, item.getDescs()+","+item.getMoney() + "元,有效期至" + item.getEnd_date() + ",全场均可使用,每次仅可使用一张.");
                break;
        }
    }
}

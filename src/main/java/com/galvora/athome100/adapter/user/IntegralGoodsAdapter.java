/*
 * Binds goods that can be redeemed with points into rows showing the name, the points cost with
 * the "积分" unit, the price in yuan, and a thumbnail.
 */
package com.galvora.athome100.adapter.user;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.IntegralGoodsInfo;
import com.squareup.picasso.Picasso;

public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralGoodsInfo.RowsBean, BaseViewHolder> {
    public IntegralGoodsAdapter() {
        super(R.layout.layout_integral_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsInfo.RowsBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_integral, item.getGoods_score() + " 积分")
                .setText(R.id.tv_price, "¥ " + item.getGoods_price() + " 元");
        // Picasso allows centerCrop only after a resize, so the image is scaled to 100 by 100 and
        // cropped to fill.
        Picasso.get().load(item.getHeader_img_url())
                .centerCrop().resize(100, 100)
                .into((ImageView) helper.getView(R.id.iv_goods_img));
    }
}

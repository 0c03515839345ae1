/*
 * Binds recommended goods into rows showing name, default price, price description and a picture.
 */
package com.galvora.athome100.adapter.order;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.squareup.picasso.Picasso;

public class OrderRecommendAdapter extends BaseQuickAdapter<NewGoodsInfo.RowsBean, BaseViewHolder> {
    public OrderRecommendAdapter() {
        super(R.layout.layout_order_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsInfo.RowsBean item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, item.getPrice_default()).
                setText(R.id.tv_default_price, item.getPrice_descs());
        // An empty image URL is turned into null, because Picasso rejects an empty path but treats
        // null as no image to load.
        Picasso.get().load(TextUtils.isEmpty(item.getHeader_img_url()) ? null : item.getHeader_img_url()).into((ImageView) helper.getView(R.id.iv_img));
    }
}

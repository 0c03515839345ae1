/*
 * Binds recommended goods under the shopping cart. Each row shows the name, both price strings as
 * given with no currency sign, and an image.
 */
package com.galvora.athome100.adapter.supermarket;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.squareup.picasso.Picasso;

public class ShopingCarRecommendAdapter extends BaseQuickAdapter<NewGoodsInfo.RowsBean, BaseViewHolder> {
    public ShopingCarRecommendAdapter() {
        super(R.layout.layout_shopingcar_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsInfo.RowsBean item) {
                helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getPrice_default())
                .setText(R.id.tv_default_price, item.getPrice_descs());
        // An empty URL becomes null because Picasso throws on an empty path, and a null path makes
        // it skip the request.
        Picasso.get().load(TextUtils.isEmpty(item.getHeader_img_url()) ? null : item.getHeader_img_url()).into((ImageView) helper.getView(R.id.iv_img));
    }
}

/*
 * Binds an overseas goods tile. It shows a 200 pixel center-cropped Picasso image when a header
 * URL exists. The name, title and two price strings are set directly, with no currency prefix.
 */
package com.galvora.athome100.adapter.supermarket;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.OverseaGoods;
import com.squareup.picasso.Picasso;

public class OverSeaGoodsAdapter extends BaseQuickAdapter<OverseaGoods.RowsBean,BaseViewHolder> {

    public OverSeaGoodsAdapter() {
        super(R.layout.layout_oversea_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverseaGoods.RowsBean item) {
        // Checking for an empty URL here means Picasso is never handed an empty path.
        if (!TextUtils.isEmpty(item.getHeader_img_url())){
            Picasso.get()
                    .load(item.getHeader_img_url())
                    .placeholder(R.color.colorMainFontWhite)
                    .error(R.color.colorMainFontWhite)
                    .centerCrop()
                    .resize(200,200)
                    .into((ImageView) helper.getView(R.id.iv_goods_img));
        } else {
            // Without cancelRequest, a load started for the previous item in this recycled view
            // could finish later and replace the white fill.
            ImageView goodsImg = helper.getView(R.id.iv_goods_img);
            Picasso.get().cancelRequest(goodsImg);
            goodsImg.setImageResource(R.color.colorMainFontWhite);
        }

        helper.setText(R.id.tv_goods_name,item.getName())
        .setText(R.id.tv_goods_title,item.getTitle())
        .setText(R.id.tv_price_default,item.getPrice_default())
        .setText(R.id.tv_price,item.getPrice_descs());
    }
}

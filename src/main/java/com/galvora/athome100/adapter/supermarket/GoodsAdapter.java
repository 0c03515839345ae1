/*
 * Binds a compact goods tile: the name, two price texts, the monthly count and a 142 pixel
 * center-cropped Picasso image, with white as the placeholder and error image. Unlike the larger
 * goods rows, tv_price here takes price_default with a "¥" prefix, and price_descs is shown
 * unprefixed in tv_default_price.
 */
package com.galvora.athome100.adapter.supermarket;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.squareup.picasso.Picasso;

public class GoodsAdapter extends BaseQuickAdapter<NewGoodsInfo.RowsBean,BaseViewHolder> {

    public GoodsAdapter(){
        super(R.layout.layout_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsInfo.RowsBean item) {

        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_price,"¥"+item.getPrice_default())
                .setText(R.id.tv_default_price,item.getPrice_descs())
                .setText(R.id.tv_monthly_sale,String.valueOf(item.getMon_cnt()));

        Picasso.get().load(item.getHeader_img_url())
                .placeholder(R.color.colorMainFontWhite)
                .error(R.color.colorMainFontWhite)
                .centerCrop()
                .resize(142,142).into((ImageView) helper.getView(R.id.iv_goods_img));
    }
}

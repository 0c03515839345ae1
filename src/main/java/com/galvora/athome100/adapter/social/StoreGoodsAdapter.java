/*
 * Binds one store goods row. It sets the name, cus_name, description, like count and a buy label
 * built around the price, and picks a liked or not-liked icon. It loads two Picasso images cropped
 * to fixed sizes and registers three areas as child click targets.
 */
package com.galvora.athome100.adapter.social;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.store.SocialStoreInfo;
import com.donkingliang.banner.CustomBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class StoreGoodsAdapter extends BaseQuickAdapter<SocialStoreInfo.RowsBean,BaseViewHolder> {

    private CustomBanner<String> banner;

    public StoreGoodsAdapter(){
        super(R.layout.layout_store_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialStoreInfo.RowsBean item) {
        helper.setText(R.id.tv_titile,item.getGoods_name())
        .setText(R.id.tv_username,item.getCus_name())
        .setText(R.id.tv_desc,item.getGoods_descs())
        .setText(R.id.tv_good_num,item.getGoods_best_cnt()+"个赞")
        .setText(R.id.tv_pay_price,"立即购买("+item.getGoods_price()+")");


        // Only is_best equal to 0 shows icon_praise; any other value, such as 1, shows
        // icon_praise_on.
        helper.getView(R.id.iv_good).setBackgroundResource(item.getIs_best()==0? R.mipmap.icon_praise:R.mipmap.icon_praise_on);
        // Picasso's centerCrop needs a target size. resize(50,50) scales the avatar to cover 50 by
        // 50 pixels and crops the overflow. An empty URL is turned into null because Picasso
        // rejects empty paths.
        Picasso.get().load(TextUtils.isEmpty(item.getCus_header_img_url()) ? null : item.getCus_header_img_url()).centerCrop().resize(50,50).into((RoundedImageView) helper.getView(R.id.iv_user_awatar));
        // The goods picture is cropped the same way to a 200 pixel square.
        Picasso.get().load(item.getGoods_img_1()).centerCrop().resize(200,200).into((RoundedImageView) helper.getView(R.id.iv_showimg));

        helper.addOnClickListener(R.id.ll_good).addOnClickListener(R.id.tv_pay_price).addOnClickListener(R.id.ll_menu);
    }
}

/*
 * Fills each goods row with a header image, name, two prices, monthly count and action text.
 * Clicks on the row's add button are passed to the BaseQuickAdapter child-click listener, where
 * the host tells the item from the position.
 */
package com.galvora.athome100.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.squareup.picasso.Picasso;

public class CategoriesGoodsAdapter extends BaseQuickAdapter<NewGoodsInfo.RowsBean,BaseViewHolder> {
    public CategoriesGoodsAdapter() {
        super(R.layout.layout_categories_goods_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsInfo.RowsBean item) {
        // Picasso rejects an empty path string, but a null path just shows the placeholder, so an
        // empty URL is turned into null.
        String imgUrl = TextUtils.isEmpty(item.getHeader_img_url()) ? null : item.getHeader_img_url();
        // Uses the white color resource as both placeholder and error image, with the image
        // cropped to 260x260.
        Picasso.get().load(imgUrl)
                .placeholder(R.color.colorMainFontWhite)
                .error(R.color.colorMainFontWhite)
                .centerCrop()
                .resize(260, 260)
                .into((ImageView) helper.getView(R.id.iv_img));
        // Both prices get a "¥" prefix, and the monthly count goes through String.valueOf before
        // it is set as text.
        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_price,"¥"+item.getPrice_descs())
                .setText(R.id.tv_price_default, "¥"+item.getPrice_default())
                .setText(R.id.tv_permonth, String.valueOf(item.getMon_cnt()))
                .setText(R.id.tv_action, item.getFav_descs());
        // The action row is hidden on every item, even though its text is still filled in above.
        helper.getView(R.id.ll_action).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.ll_add);
    }
}

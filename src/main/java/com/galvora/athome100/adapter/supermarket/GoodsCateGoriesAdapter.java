/*
 * Binds goods rows for a category listing using the same image, price and xyz_cnt quantity logic
 * as the promotional rows, and also sets tv_action from fav_descs. ll_action is set GONE on every
 * bind, whatever the item holds.
 */
package com.galvora.athome100.adapter.supermarket;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.squareup.picasso.Picasso;

public class GoodsCateGoriesAdapter extends BaseQuickAdapter<NewGoodsInfo.RowsBean,BaseViewHolder> {
    private Context mContext;
    private LinearLayout llLeft;

    public GoodsCateGoriesAdapter(Context context){
        super(R.layout.layout_goods_categories);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsInfo.RowsBean item) {
        // Overwritten on every bind, so this field holds the view of the row bound last.
        llLeft=helper.getView(R.id.ll_left);
        // An empty URL is turned into null because Picasso rejects an empty path, and the white
        // placeholder is then shown. The image is cropped to a 260 pixel square.
        Picasso.get().load(TextUtils.isEmpty(item.getHeader_img_url()) ? null : item.getHeader_img_url())
                .placeholder(R.color.colorMainFontWhite)
                .error(R.color.colorMainFontWhite)
                .centerCrop()
                .resize(260,260)
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_price,"¥"+item.getPrice_descs())
                .setText(R.id.tv_price_default,"¥"+item.getPrice_default())
                .setText(R.id.tv_permonth,String.valueOf(item.getMon_cnt()))
                .setText(R.id.tv_action,item.getFav_descs());

        // This is set before the SKU switch, and no branch below makes ll_action visible again.
        helper.getView(R.id.ll_action).setVisibility(View.GONE);
        // For 0 and 1, each branch sets both blocks' visibility on every bind so a recycled row
        // shows only this item's state. Any other value leaves them unchanged.
        switch (item.getXyz_cnt()){
            case 0:
                helper.getView(R.id.ll_single_sku).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_muti_sku).setVisibility(View.GONE);
                // For example, goods_num 5 shows ll_left with "5", and 0 or less hides it.
                if(item.getGoods_num()>0){
                    helper.getView(R.id.ll_left).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_num,String.valueOf(item.getGoods_num()));
                }else{
                    helper.getView(R.id.ll_left).setVisibility(View.GONE);
                }
                break;
            case 1:
                helper.getView(R.id.rl_muti_sku).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_single_sku).setVisibility(View.GONE);
                // A positive count fills and shows the multi-SKU badge; zero or less hides it.
                if(item.getGoods_num()>0)
                {
                    helper.getView(R.id.tv_xyz_num).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_xyz_num,String.valueOf(item.getGoods_num()));
                }else {
                    helper.getView(R.id.tv_xyz_num).setVisibility(View.GONE);
                }
                break;
            default:break;
        }

        // Taps on add, reduce and the multi-SKU area reach the adapter's item-child click listener
        // with the row position.
        helper.addOnClickListener(R.id.ll_add).addOnClickListener(R.id.ll_reduce).addOnClickListener(R.id.rl_muti_sku);
    }
}

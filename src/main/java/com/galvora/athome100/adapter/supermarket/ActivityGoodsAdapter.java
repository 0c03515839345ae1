/*
 * Shows one promotional goods row: a Picasso thumbnail, the name, two prices, a monthly count, and
 * then a quantity control whose form depends on xyz_cnt. With xyz_cnt 0 the row shows the
 * single-SKU block and the current goods_num. With 1 it shows the multi-SKU area with a count
 * badge. Taps on add, reduce and the multi-SKU area are forwarded to the host as child clicks.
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

public class ActivityGoodsAdapter extends BaseQuickAdapter<NewGoodsInfo.RowsBean,BaseViewHolder> {

    private Context mContext;
    private LinearLayout llLeft;

    public ActivityGoodsAdapter(Context context){
        super(R.layout.layout_goods_activity);
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, NewGoodsInfo.RowsBean item) {
        // Each bind overwrites the field with the row bound last.
        llLeft=helper.getView(R.id.ll_left);
        // Empty URLs become null so that Picasso shows the white placeholder colour instead of
        // failing on an empty path. centerCrop with resize(260,260) fills a 260 pixel square.
        Picasso.get().load(TextUtils.isEmpty(item.getHeader_img_url()) ? null : item.getHeader_img_url())
                .placeholder(R.color.colorMainFontWhite)
                .error(R.color.colorMainFontWhite)
                .centerCrop()
                .resize(260,260)
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_price,"¥"+item.getPrice_descs())
                .setText(R.id.tv_price_default,"¥"+item.getPrice_default())
                .setText(R.id.tv_permonth,String.valueOf(item.getMon_cnt()));

        // For 0 and 1, each branch sets every visibility it touches on every bind, so a recycled
        // row does not keep the previous item's layout. Values other than 0 and 1 change nothing.
        switch (item.getXyz_cnt()){
            case 0:
                helper.getView(R.id.ll_single_sku).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_muti_sku).setVisibility(View.GONE);
                // For example, goods_num 3 shows ll_left with "3" in tv_num, while 0 or less hides
                // the whole block.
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
                // The badge follows the same rule: a positive count is shown as text, and zero or
                // less hides it.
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

        // Taps on these ids reach the adapter's item-child click listener with the row position,
        // so the host handles add, reduce and the multi-SKU area.
        helper.addOnClickListener(R.id.ll_add).addOnClickListener(R.id.ll_reduce).addOnClickListener(R.id.rl_muti_sku);

    }

}

/*
 * Uses the same row binding as the promotional goods list, plus a badge icon chosen by the
 * activitytype passed to the constructor. Because activitytype is fixed per adapter instance,
 * every row in one list carries the same badge. The image, name, prices, monthly count and the
 * xyz_cnt-driven quantity controls vary per item.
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

public class AthomeGoodsAdapter extends BaseQuickAdapter<NewGoodsInfo.RowsBean,BaseViewHolder> {

    private Context mContext;
    /**
     * Fixed at construction. convert maps the values 1 to 4 onto badge icons.
     */
    private int activitytype;
    private LinearLayout llLeft;


    public AthomeGoodsAdapter(Context context,int activitytype){
        super(R.layout.layout_goods_athome);
        this.mContext=context;
        this.activitytype=activitytype;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsInfo.RowsBean item) {
        // Held by this adapter instance only, and left pointing at the last
        // bound row.
        llLeft=helper.getView(R.id.ll_left);
        // Only 1 to 4 set a background. For example, activitytype 3 sets icon_sale, while 0 or 5
        // leaves iv_activity_type as it is.
        switch (activitytype){
            case 1:
                //新品
                helper.getView(R.id.iv_activity_type).setBackgroundResource(R.mipmap.icon_newproduct);
                break;
            case 2:
                //折扣
                helper.getView(R.id.iv_activity_type).setBackgroundResource(R.mipmap.icon_discount);
                break;
            case 3:
                //抢购
                helper.getView(R.id.iv_activity_type).setBackgroundResource(R.mipmap.icon_sale);
                break;
            case 4:
                //进口
                helper.getView(R.id.iv_activity_type).setBackgroundResource(R.mipmap.icon_overseas);
                break;
            default:break;
        }

        // An empty URL is turned into null because Picasso rejects an empty path; the white colour
        // is then shown as the placeholder. The image is center-cropped to 260 pixels.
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

        // For 0 and 1, each branch sets both blocks' visibility on every bind so recycled rows
        // start from the item's own state. Any other xyz_cnt leaves the views untouched.
        switch (item.getXyz_cnt()){
            case 0:
                helper.getView(R.id.ll_single_sku).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_muti_sku).setVisibility(View.GONE);
                // For example, goods_num 2 shows ll_left with "2", and 0 or less hides it.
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
                // A positive goods_num is shown in the multi-SKU badge; zero or less hides the
                // badge.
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

        // These ids are reported through the base adapter's item-child click listener along with
        // the row position.
        helper.addOnClickListener(R.id.ll_add).addOnClickListener(R.id.ll_reduce).addOnClickListener(R.id.rl_muti_sku);
    }
}

/*
 * Binds shopping cart entries into rows showing a selection mark, name, specification, discounted
 * price, quantity and a cropped image. The item's needEdit flag switches a row between its normal
 * layout and an edit state. At a quantity of one, the decrease control is swapped for a disabled
 * version. The six actions (decrease, increase, specification, submit, delete, select) are only
 * registered as child clicks here, and whoever listens for child clicks on this adapter handles
 * them.
 */
package com.galvora.athome100.adapter.supermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.ShopingCar;
import com.squareup.picasso.Picasso;

public class ShopingCarAdapter extends BaseQuickAdapter<ShopingCar.RowsBean, BaseViewHolder> {

    public ShopingCarAdapter() {
        super(R.layout.layout_shoping_card_item1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopingCar.RowsBean item) {
        //选中
        if (item.isIsselect()) {
            // The icon follows the item's isselect flag; this adapter only reads that flag and
            // does not change it.
            helper.setBackgroundRes(R.id.iv_isselected, R.mipmap.icon_pitch_on);
        } else {
            helper.setBackgroundRes(R.id.iv_isselected, R.mipmap.icon_pitch_off);
        }

        //  视图显示
        LinearLayout normalView = (LinearLayout) helper.getView(R.id.ll_normal);
        // In edit mode the normal block is hidden. It is set in both branches because rows are
        // recycled.
        if (item.isNeedEdit()) {
            normalView.setVisibility(View.GONE);
        } else {
            normalView.setVisibility(View.VISIBLE);
        }
        // A quantity of 1 or less shows only the disabled twin of the decrease control. For
        // example, goods_num 2 shows tv_reduce and 1 shows tv_reduce_dis.
        if (item.getGoods_num() > 1) {
            helper.getView(R.id.tv_reduce).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_reduce_dis).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_reduce).setVisibility(View.GONE);
            helper.getView(R.id.tv_reduce_dis).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tv_reduce)
                .addOnClickListener(R.id.tv_add)
                .addOnClickListener(R.id.tv_specification)
                .addOnClickListener(R.id.tv_submit)
                .addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.ll_selected);
        // The specification joins the three goods attributes with commas, so x "red", y "L" and z
        // "cotton" give "red,L,cotton". The quantity is joined to "" so it is passed as text, not
        // as an int that setText would take as a string resource id.
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_specification, item.getGoods_x() + "," + item.getGoods_y() + "," + item.getGoods_z())
                .setText(R.id.tv_price, "¥" + item.getGoods_price_dis())
                .setText(R.id.tv_num_edit, item.getGoods_num() + "");
        // Picasso's centerCrop needs a target size, so the image is first resized to 140 by 140.
        Picasso.get().load(item.getHeader_img_url()).centerCrop().resize(140, 140).into((ImageView) helper.getView(R.id.iv_img));
    }

}

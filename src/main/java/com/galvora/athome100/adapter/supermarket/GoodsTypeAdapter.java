/*
 * Draws one menu entry per type name. The entry whose adapter position equals
 * GoriesActivity.SELECTPOSITION is marked with the red indicator and a white background.
 */
package com.galvora.athome100.adapter.supermarket;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.module.supermarket.activity.GoriesActivity;

public class GoodsTypeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public GoodsTypeAdapter(){
        super(R.layout.layout_goods_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every row is first reset to the unselected look because recycled views may still carry
        // the highlight. The check below restores the highlight only at the selected position.
        helper.getView(R.id.item_menu_view_red).setVisibility(View.INVISIBLE);
        helper.setBackgroundRes(R.id.ll_main,R.color.colorTypeGrey);
        helper.setText(R.id.tv_type,item);

        // SELECTPOSITION is a static field read on each bind, so changing it only shows after the
        // affected rows are rebound.
        if (helper.getAdapterPosition() == GoriesActivity.SELECTPOSITION) {
            helper.getView(R.id.item_menu_view_red).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.ll_main,R.color.colorMainFontWhite);
        }
    }
}

/*
 * Lists the specification options of a goods item. Each row shows the price, the three attribute
 * values joined by " ; ", and a quantity, and exposes add and reduce buttons as child clicks.
 */
package com.galvora.athome100.adapter.supermarket;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.GoodsSpecificationInfo;

import java.util.List;

public class SkuInfoAdapter extends BaseQuickAdapter<GoodsSpecificationInfo, BaseViewHolder> {
    public SkuInfoAdapter(@Nullable List<GoodsSpecificationInfo> data) {
        super(R.layout.layout_sku_cate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecificationInfo item) {
        // String.valueOf turns the int quantity into text so setText does not take it as a string
        // resource id; values x "A", y "B", z "C" show as "A ; B ; C".
        helper.setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_specification, item.getValue_x() + " ; " + item.getValue_y() + " ; " + item.getValue_z())
                .setText(R.id.tv_num, String.valueOf(item.getGoods_num()));
        helper.addOnClickListener(R.id.ll_add)
        .addOnClickListener(R.id.ll_reduce);
    }
}

/*
 * Binds each goods entry of one order to a row of layout_ordergoods_item, showing its name and
 * quantity; MyOrderListAdapter builds one of these for each order row's nested goods list.
 */
package com.galvora.athome100.adapter.order.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.order.OrderListInfo;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<OrderListInfo.Orderinfos.ListArrBean, BaseViewHolder> {

    public GoodsListAdapter(@Nullable List<OrderListInfo.Orderinfos.ListArrBean> data) {
        super(R.layout.layout_ordergoods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo.Orderinfos.ListArrBean item) {

        // The quantity gets an "X" prefix, so a goods_num of 2 reads "X2".
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_count, "X" + item.getGoods_num());
    }
}

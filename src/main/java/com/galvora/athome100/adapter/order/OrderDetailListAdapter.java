/*
 * Binds the goods lines of an entry from the order list model into rows with title, specification,
 * discounted price, quantity and picture, using the same row layout as the order detail adapter.
 */
package com.galvora.athome100.adapter.order;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.order.OrderListInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderDetailListAdapter extends BaseQuickAdapter<OrderListInfo.Orderinfos.ListArrBean, BaseViewHolder> {

    /**
     * Rows come only from the given list, which may be null for an empty adapter.
     */
    public OrderDetailListAdapter(@Nullable List<OrderListInfo.Orderinfos.ListArrBean> data) {
        super(R.layout.layout_order_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo.Orderinfos.ListArrBean item) {
        // Fields A, B and C with quantity 3 show as "规格： A:B:C" and "×3".
        helper.setText(R.id.tv_goods_name, item.getGoods_title()).setText(R.id.tv_specification,
                "规格： " + item.getGoods_x() + ":" + item.getGoods_y() + ":" + item.getGoods_z())
                .setText(R.id.tv_price, item.getGoods_price_dis())
                .setText(R.id.tv_count, "×" + item.getGoods_num());
        // The picture is resized and cropped to fill a 152 by 152 pixel square.
        Picasso.get().load(item.getHeader_img_url()).centerCrop().resize(152, 152)
                .into((ImageView) helper.getView(R.id.iv_goods_img));
    }
}

/*
 * Binds each order into a card with its code, goods count, amount paid, status text and up to one
 * action button, and nests a second list in the card for the order's goods lines. The status
 * string alone decides which button appears. The nested list uses the private inner adapter, which
 * binds each goods line in the same way as the order detail list adapter.
 */
package com.galvora.athome100.adapter.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.order.OrderListInfo;
import com.galvora.athome100.widget.FocusNoLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderInfoListAdapter extends BaseQuickAdapter<OrderListInfo.Orderinfos, BaseViewHolder> {
    /**
     * Needed to build the layout manager of each card's nested list.
     */
    private Context mContext;

    public OrderInfoListAdapter(Context context) {
        super(R.layout.layout_order_list_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo.Orderinfos item) {
        // One status string shows only the pay button, another only the evaluation button, and any
        // other hides both; a null status throws NullPointerException, because a switch on a
        // String calls its hashCode.
        switch (item.getOrder_obj().getOrder_type()) {
            case "待付款":
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_evaluation).setVisibility(View.GONE);
                break;
            case "待评价":
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_evaluation).setVisibility(View.VISIBLE);
                break;
            default:
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_evaluation).setVisibility(View.GONE);
                break;
        }
        // Taps on either button reach the item-child click listener together with the card's
        // position, so the host can tell which order was chosen.
        helper.addOnClickListener(R.id.tv_pay).addOnClickListener(R.id.tv_evaluation);
        // A goods count of 3 and a paid price of 25.5 read "共3件商品 合计 ： " and "¥25.5".
        helper.setText(R.id.tv_order_id, item.getOrder_obj().getOrder_code()).
                setText(R.id.tv_goods_num, "共" + item.getOrder_obj().getOrder_goods_num() + "件商品 合计 ： ").
                setText(R.id.tv_price_all, "¥" + item.getOrder_obj().getPrice_real()).
                setText(R.id.tv_order_type, item.getOrder_obj().getOrder_type());
        RecyclerView mRecyclerView = helper.getView(R.id.rv_order);
        // A new layout manager and adapter are set on every bind, so a recycled card shows this
        // order's goods lines and not those of the order it held before.
        mRecyclerView.setLayoutManager(new FocusNoLayoutManager(mContext));
        mRecyclerView.setAdapter(new OrderListAdapter(item.getList_arr()));
    }

    /**
     * Binds one goods line inside an order card with the shared goods row layout.
     */
    private class OrderListAdapter extends BaseQuickAdapter<OrderListInfo.Orderinfos.ListArrBean, BaseViewHolder> {
        public OrderListAdapter(@Nullable List<OrderListInfo.Orderinfos.ListArrBean> data) {
            super(R.layout.layout_order_goods_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListInfo.Orderinfos.ListArrBean item) {
            helper.setText(R.id.tv_goods_name, item.getGoods_title()).setText(R.id.tv_specification,
                    "规格： " + item.getGoods_x() + ":" + item.getGoods_y() + ":"
                            + item.getGoods_z()).setText(R.id.tv_price, item.getGoods_price_dis())
                    .setText(R.id.tv_count, "×" + item.getGoods_num());
            // The picture is resized and cropped to fill a 152 by 152 pixel square.
            Picasso.get().load(item.getHeader_img_url()).centerCrop().resize(152, 152)
                    .into((ImageView) helper.getView(R.id.iv_goods_img));
        }
    }
}

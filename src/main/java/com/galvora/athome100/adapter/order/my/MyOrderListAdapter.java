/*
 * Binds each order to a layout_myorder_item row. The order's status string decides whether the
 * action button shows and what it says, then the header image, goods-kind count, status, creation
 * time and price are filled in. A nested RecyclerView lists the order's goods through a fresh
 * GoodsListAdapter. The delete area and the action button are registered as child clicks, so the
 * hosting screen handles them through the adapter's child-click listener.
 */
package com.galvora.athome100.adapter.order.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.order.OrderListInfo;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.squareup.picasso.Picasso;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListInfo.Orderinfos, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it only refers to the goods adapter of the most recently bound
     * row.
     */
    private GoodsListAdapter mAdapter;
    /**
     * Kept only to build the nested goods list's layout manager.
     */
    private Context mContext;

    public MyOrderListAdapter(Context context) {
        super(R.layout.layout_myorder_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo.Orderinfos item) {

        String order_type = item.getOrder_obj().getOrder_type();
        // The status must be non-null, as switching on a null String throws NullPointerException;
        // any status not listed hides the action row, the same as the two explicit hidden cases.
        switch (order_type) {
            case "待付款":
                helper.setText(R.id.tv_dosomething, "去支付");
                helper.getView(R.id.ll_dosomething).setVisibility(View.VISIBLE);
                break;
            case "待收货":
                helper.getView(R.id.ll_dosomething).setVisibility(View.GONE);
                break;

            case "待评价":
                helper.setText(R.id.tv_dosomething, "去评价");
                helper.getView(R.id.ll_dosomething).setVisibility(View.VISIBLE);
                break;
            case "已完结":
                helper.setText(R.id.tv_dosomething, "再来一单");
                helper.getView(R.id.ll_dosomething).setVisibility(View.VISIBLE);
                break;
            case "已取消":
                helper.setText(R.id.tv_dosomething, "再来一单");
                helper.getView(R.id.ll_dosomething).setVisibility(View.VISIBLE);
                break;
            case "货到付款":
                helper.getView(R.id.ll_dosomething).setVisibility(View.GONE);
                break;
            default:
                helper.getView(R.id.ll_dosomething).setVisibility(View.GONE);
                break;

        }

        // Counts the entries of list_arr, so an order with 3 goods entries shows "共3种    ".
        helper.setText(R.id.tv_goods_count, "共" + item.getList_arr().size() + "种    ");

        Picasso.get().load(item.getOrder_obj().getHeader_img_url())
                .error(R.color.colorMainFontWhite)
                .placeholder(R.color.colorMainFontWhite)
                .centerCrop()
                .resize(100, 100)
                .into((ImageView) helper.getView(R.id.iv_order_headimg));

        helper.setText(R.id.tv_order_status, order_type)
                .setText(R.id.tv_order_create_tiame, item.getOrder_obj().getCreatedate())
                .setText(R.id.tv_price, "¥ " + item.getOrder_obj().getPrice_real());

        RecyclerView rvGoods = helper.getView(R.id.rv_goods);

        // Each bind sets a new layout manager and a new GoodsListAdapter over this order's own
        // list, replacing whatever a recycled row showed before.
        rvGoods.setLayoutManager(new MyContentLinearLayoutManager(mContext));

        mAdapter = new GoodsListAdapter(item.getList_arr());
        rvGoods.setAdapter(mAdapter);

        helper.addOnClickListener(R.id.ll_delete).addOnClickListener(R.id.tv_dosomething);
    }
}

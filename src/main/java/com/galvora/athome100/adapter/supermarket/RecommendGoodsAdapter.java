/*
 * Binds recommendation groups into rows. Each group is a category with a header image and a list
 * of goods, and each row holds its own three-column goods grid. convert sets the category title
 * and icon, shows or hides the grid and its "show all" control depending on whether the group has
 * goods, then attaches a nested RecommendAdapter over the group's rows. Tapping a goods cell opens
 * the goods details screen through the activity passed to the constructor, using the tapped row's
 * goods code.
 */
package com.galvora.athome100.adapter.supermarket;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.model.supermarket.RecommendGoodsInfo;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<RecommendGoodsInfo, BaseViewHolder> {
    /**
     * Activity used to start the goods details screen from the nested grid's click listener.
     */
    Activity activity;

    public RecommendGoodsAdapter(Activity activity) {
        super(R.layout.layout_recommend_goods_item);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendGoodsInfo item) {
        helper.setText(R.id.tv_recommend_type, item.getType_name());
        // Category codes are compared as strings, and only the ten codes listed here set an icon
        // on the type image.
        switch (item.getType_code()) {
            case "110":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_food);
                break;
            case "111":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_wine);
                break;
            case "112":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_fruits);
                break;
            case "113":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_furniture);
                break;
            case "114":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_infant_mom);
                break;
            case "115":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_lipstick);
                break;
            case "116":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_seafood);
                break;
            case "117":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_commodity);
                break;
            case "118":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_buy);
                break;
            case "119":
                helper.setBackgroundRes(R.id.iv_cate_type, R.mipmap.icon_clean);
                break;
        }
        // Registers the show-all control as a child click, so its taps go to the adapter's
        // item-child click listener and not to the row click.
        helper.addOnClickListener(R.id.rl_show_recommend_all);
        // Both views are set in each branch because row views are recycled. An empty group hides
        // the grid and the show-all control, and any other group shows them again.
        if (item.getRows().size() <= 0) {
            helper.getView(R.id.rl_show_recommend_all).setVisibility(View.GONE);
            helper.getView(R.id.rv_goods).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rv_goods).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_show_recommend_all).setVisibility(View.VISIBLE);
        }
        // fit() scales the header image to the view's measured size, and the white colour serves
        // as both the loading placeholder and the failure image.
        Picasso.get().load(item.getMain_page_url()).placeholder(R.color.colorMainFontWhite).error(R.color.colorMainFontWhite).fit().into((ImageView) helper.getView(R.id.iv_head_img));

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_goods);
        // A new layout manager and adapter are made on each bind, so the grid shows the rows of
        // the group now bound and not those of the group the view held before.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        RecommendAdapter adapter = new RecommendAdapter(item.getRows());
        recyclerView.setAdapter(adapter);
        // item is final and captured, so position indexes into item.getRows(), the list the nested
        // adapter was built from.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsActivity.show(activity,item.getRows().get(position).getGoods_code());
            }
        });
    }

    /**
     * Grid cell adapter for one group's goods. It shows the name, the current price and a second
     * price text, both prefixed with the yuan sign.
     */
    class RecommendAdapter extends BaseQuickAdapter<NewGoodsInfo.RowsBean, BaseViewHolder> {

        public RecommendAdapter(@Nullable List<NewGoodsInfo.RowsBean> data) {
            super(R.layout.recommend_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewGoodsInfo.RowsBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_price, "¥" + item.getPrice_default())
                    .setText(R.id.tv_default_price, "¥" + item.getPrice_descs());
            // An empty URL is replaced by null because Picasso throws on an empty path. With null
            // it makes no request and shows the placeholder colour. Images are cropped to 240 by
            // 240.
            Picasso.get().load(TextUtils.isEmpty(item.getHeader_img_url()) ? null : item.getHeader_img_url()).placeholder(R.color.colorMainFontWhite).error(R.color.colorMainFontWhite).centerCrop().resize(240, 240).into((ImageView) helper.getView(R.id.iv_img));
        }
    }
}

/*
 * Binds customer reviews of a goods item into rows showing the reviewer's avatar, name, date,
 * specification text, review content and up to three review pictures. Empty review text is
 * replaced by a fixed default message, and each picture slot is hidden when its URL is empty. Taps
 * on the three pictures are passed to the base adapter's item-child click listener.
 */
package com.galvora.athome100.adapter.order;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.order.EvaluationListInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsEvaluationAdapter extends BaseQuickAdapter<EvaluationListInfo.RowsBean, BaseViewHolder> {
    /**
     * Starts with no rows; data is supplied later through the base adapter.
     */
    public GoodsEvaluationAdapter() {
        super(R.layout.layout_evaluation_goods_item);
    }

    public GoodsEvaluationAdapter(@Nullable List<EvaluationListInfo.RowsBean> data) {
        super(R.layout.layout_evaluation_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListInfo.RowsBean item) {
        // Picasso rejects an empty path, so an empty avatar URL becomes null, which makes Picasso
        // show the user placeholder instead of failing.
        Picasso.get().load(TextUtils.isEmpty(item.getCus_header_img_url()) ? null : item.getCus_header_img_url())
                .error(R.mipmap.user).placeholder(R.mipmap.user)
                .centerCrop().resize(100, 100).into((ImageView) helper.getView(R.id.iv_user_awatar));
        helper.setText(R.id.tv_user_name, item.getCus_name()).setText(R.id.tv_order_date, item.getCreatedate()).
                setText(R.id.tv_specification, item.getGoods_info());
        if (TextUtils.isEmpty(item.getDescs())) {
            helper.setText(R.id.tv_content, "无评价内容默认好评");
        } else {
            helper.setText(R.id.tv_content, item.getDescs());
        }
        // Each slot is set visible or gone on every bind, so a recycled row cannot keep a picture
        // slot from its previous review.
        if (TextUtils.isEmpty(item.getImg_url_1())) {
            helper.getView(R.id.iv_img1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
            Picasso.get().load(item.getImg_url_1()).placeholder(R.color.colorMainFontWhite).centerCrop()
                    .resize(100, 100).into((ImageView) helper.getView(R.id.iv_img1));
        }
        if (TextUtils.isEmpty(item.getImg_url_2())) {
            helper.getView(R.id.iv_img2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
            Picasso.get().load(item.getImg_url_2()).placeholder(R.color.colorMainFontWhite).centerCrop()
                    .resize(100, 100).into((ImageView) helper.getView(R.id.iv_img2));
        }
        if (TextUtils.isEmpty(item.getImg_url_3())) {
            helper.getView(R.id.iv_img3).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
            Picasso.get().load(item.getImg_url_3()).placeholder(R.color.colorMainFontWhite).centerCrop()
                    .resize(100, 100).into((ImageView) helper.getView(R.id.iv_img3));
        }
        // Only visible slots can be tapped, since a view set to GONE receives no touches.
        helper.addOnClickListener(R.id.iv_img1).addOnClickListener(R.id.iv_img2).addOnClickListener(R.id.iv_img3);
    }
}

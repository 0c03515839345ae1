/*
 * Binds the user's reviews into rows showing the goods name, the time, a star rating from
 * goods_score, the comment text, and up to three photos. Each photo slot is shown only when its
 * URL is non-empty, and the whole photo row is hidden when all three URLs are empty. The photos
 * are registered as child clicks and handled by the child click listener.
 */
package com.galvora.athome100.adapter.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.MyEvaluationInfo;
import com.squareup.picasso.Picasso;

public class MyEvaluationAdapter extends BaseQuickAdapter<MyEvaluationInfo.RowsBean, BaseViewHolder> {
    public MyEvaluationAdapter() {
        super(R.layout.layout_myevaluation_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationInfo.RowsBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_time, item.getCreatedate());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rb_score);
        ratingBar.setRating(item.getGoods_score());
        // An empty or null comment is replaced by fixed text saying the user wrote none and it
        // counts as a positive review.
        if (TextUtils.isEmpty(item.getDescs())) {
            helper.setText(R.id.tv_desc, "用户没有写评论默认好评");
        } else {
            helper.setText(R.id.tv_desc, item.getDescs());
        }
        // The photo row is hidden only when all three URLs are empty. A single photo in slot 3
        // still shows the row, with slots 1 and 2 hidden.
        if (TextUtils.isEmpty(item.getImg_url_1())
                && TextUtils.isEmpty(item.getImg_url_2())
                && TextUtils.isEmpty(item.getImg_url_3())) {
            helper.getView(R.id.ll_img).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_img).setVisibility(View.VISIBLE);
        }
        // Each slot sets its visibility in both branches because views are recycled, so a slot
        // that was filled on an earlier bind is hidden again when empty. Photos are cropped to 100
        // by 100 over a white placeholder.
        if (TextUtils.isEmpty(item.getImg_url_1())) {
            helper.getView(R.id.iv_img1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
            Picasso.get().load(item.getImg_url_1()).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into((ImageView) helper.getView(R.id.iv_img1));
        }
        if (TextUtils.isEmpty(item.getImg_url_2())) {
            helper.getView(R.id.iv_img2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
            Picasso.get().load(item.getImg_url_2()).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into((ImageView) helper.getView(R.id.iv_img2));
        }
        if (TextUtils.isEmpty(item.getImg_url_3())) {
            helper.getView(R.id.iv_img3).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
            Picasso.get().load(item.getImg_url_3()).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into((ImageView) helper.getView(R.id.iv_img3));
        }
        // Listeners are added even for hidden slots. A view set to GONE receives no touches, so
        // only visible photos report clicks.
        helper.addOnClickListener(R.id.iv_img1)
                .addOnClickListener(R.id.iv_img2)
                .addOnClickListener(R.id.iv_img3);
    }
}

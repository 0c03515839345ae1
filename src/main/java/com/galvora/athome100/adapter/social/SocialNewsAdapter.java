/*
 * Fills one news row with the creation date, the createdatename value, title and description, then
 * loads the cover image and the avatar through Picasso.
 */
package com.galvora.athome100.adapter.social;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.store.SocialNewsInfo;
import com.squareup.picasso.Picasso;

public class SocialNewsAdapter extends BaseQuickAdapter<SocialNewsInfo.RowsBean,BaseViewHolder> {

    public SocialNewsAdapter() {
        super(R.layout.layout_socialnews_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialNewsInfo.RowsBean item) {
        // The date is prefixed with the fixed label shown before it.
        helper.setText(R.id.tv_createtime,"发布时间："+item.getCreatedate())
                .setText(R.id.tv_username,item.getCreatedatename())
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_desc,item.getDescs());

        // fit() waits until the image view has been laid out and then scales the bitmap to that
        // view's size.
        Picasso.get().load(item.getImg_url_1()).fit().into((ImageView) helper.getView(R.id.iv_img));
        // An empty URL becomes null because Picasso rejects an empty path string. Given null, it
        // cancels any earlier load on this view and requests nothing.
        Picasso.get().load(TextUtils.isEmpty(item.getHeader_img_url()) ? null : item.getHeader_img_url()).fit().into((ImageView) helper.getView(R.id.iv_awatar));
    }
}

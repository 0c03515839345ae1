/*
 * Shows each image URL as a 100 by 100 thumbnail that Picasso loads into layout_photo_item, and
 * reports taps on the image as a child click.
 */
package com.galvora.athome100.adapter.property;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter() {
        super(R.layout.layout_photo_item);
    }

    public PhotoAdapter(@Nullable List<String> data) {
        super(R.layout.layout_photo_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null URL skips loading, but the click on the image is still registered below.
        if (item != null) {
            ImageView ivImg = helper.getView(R.id.iv_img);

            Picasso.get().load(item)
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .resize(100, 100)
                    .centerCrop()
                    .into(ivImg);
        }

        helper.addOnClickListener(R.id.iv_img);
    }
}

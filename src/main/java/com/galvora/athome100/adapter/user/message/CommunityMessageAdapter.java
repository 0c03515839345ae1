/*
 * Binds each CommunityMessage.RowsBean to one row of layout_community_message_item by copying
 * three strings into three text views.
 */
package com.galvora.athome100.adapter.user.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.message.CommunityMessage;

/**
 * Community notices on the message screen: title, content and publish time of each one.
 */
public class CommunityMessageAdapter extends BaseQuickAdapter<CommunityMessage.RowsBean, BaseViewHolder> {
    public CommunityMessageAdapter() {
        // BaseQuickAdapter inflates this layout for every item and then hands the holder to
        // convert.
        super(R.layout.layout_community_message_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityMessage.RowsBean item) {
        // The create date is shown exactly as stored, with no date formatting.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreatedate());
    }
}

/*
 * Binds sign-in records into rows, each showing only the record's creation time in a single text
 * view.
 */
package com.galvora.athome100.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.SignInfo;

public class SignAdapter extends BaseQuickAdapter<SignInfo.RowsBean, BaseViewHolder> {
    public SignAdapter() {
        super(R.layout.layout_sign_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInfo.RowsBean item) {
        // The time string is shown exactly as the record holds it, with no formatting applied
        // here.
        helper.setText(R.id.tv_time,item.getCreatedate());
    }
}

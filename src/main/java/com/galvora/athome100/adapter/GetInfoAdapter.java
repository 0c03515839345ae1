/*
 * Binds each string in the list to the tv_get_name text of a layout_help_item row.
 */
package com.galvora.athome100.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;

import java.util.List;

public class GetInfoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public GetInfoAdapter(@Nullable List<String> data) {
        super(R.layout.layout_help_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // One TextView per row, showing the item string as given.
        helper.setText(R.id.tv_get_name,item);
    }
}

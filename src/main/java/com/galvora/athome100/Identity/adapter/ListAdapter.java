/*
 * Binds each string in the list to the tv_zoom_name text of a layout_zoom_item row.
 */
package com.galvora.athome100.Identity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;

import java.util.List;

public class ListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ListAdapter(@Nullable List<String> data) {
        super(R.layout.layout_zoom_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row shows the string exactly as given, with no formatting.
        helper.setText(R.id.tv_zoom_name,item);
    }

}

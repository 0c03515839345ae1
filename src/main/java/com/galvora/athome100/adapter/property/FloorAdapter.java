/*
 * Binds each floor entry to a layout_floor_item row by putting its name into the single text view;
 * no clicks or other fields are wired here.
 */
package com.galvora.athome100.adapter.property;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.property.FloorInfo;

public class FloorAdapter extends BaseQuickAdapter<FloorInfo, BaseViewHolder> {

    public FloorAdapter() {
        super(R.layout.layout_floor_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FloorInfo item) {

        helper.setText(R.id.tv_floory_info, item.getName());
    }
}

/*
 * Lists RepairTypeInfo items, showing only each item's value text in a layout_mainzoom_item row.
 */
package com.galvora.athome100.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.property.RepairTypeInfo;

import java.util.List;

public class TypeListAdapter extends BaseQuickAdapter<RepairTypeInfo,BaseViewHolder> {

    public TypeListAdapter(@Nullable List<RepairTypeInfo> data) {
        super(R.layout.layout_mainzoom_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairTypeInfo item) {
        // Any other fields of the item are not shown in the row.
        helper.setText(R.id.tv_zoom_name,item.getValue());
    }
}

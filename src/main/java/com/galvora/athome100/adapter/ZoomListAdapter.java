/*
 * Lists ZoomBean entries with community, region, name, address and role, and marks the one whose
 * rowsid matches the value given to the constructor as selected. Clicks on a row's content card
 * and its delete button go through the BaseQuickAdapter child-click listener.
 */
package com.galvora.athome100.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.Identity.entity.ZoomBean;
import com.galvora.athome100.R;

import java.util.List;

public class ZoomListAdapter extends BaseQuickAdapter<ZoomBean, BaseViewHolder> {

    /**
     * Fixed at construction, so a new adapter is needed to change which row shows as selected.
     */
    private String rowsid;

    public ZoomListAdapter(@Nullable List<ZoomBean> data,String rowsid) {
        super(R.layout.layout_mainzoom_item, data);
        this.rowsid = rowsid;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoomBean item) {
        helper.setText(R.id.tv_zoom_name,item.getCom_name())
                .setText(R.id.tv_privince,item.getProvince()+"·"+item.getCity())
                .setText(R.id.tv_zoom_name,item.getCom_name())
                .setText(R.id.tv_custom_name,item.getName())
                .setText(R.id.tv_custom_address,item.getHul_no()+item.getHouse_no())
                .setText(R.id.tv_custom_type,item.getRole());

        // Exactly one icon is set on each bind, so a recycled row never keeps the previous item's
        // state.
        if(item.getRowsid().equals(rowsid)){
            helper.setBackgroundRes(R.id.iv_selected,R.mipmap.icon_select_com);
        }else{
            helper.setBackgroundRes(R.id.iv_selected,R.mipmap.icon_unselect_com);
        }
        helper.addOnClickListener(R.id.cv_content).addOnClickListener(R.id.ll_delete);
    }
}

package com.galvora.athome100.adapter.property;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.property.CommunityInfo;

public class CommunityAdapter extends BaseQuickAdapter<CommunityInfo, BaseViewHolder> {

    public CommunityAdapter() {
        super(R.layout.layout_community_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfo item) {

        // The four fields are joined with "/", giving province/city/area/community name.
        helper.setText(R.id.ll_community_info,
                item.getProvince() + "/" + item.getCity() + "/" + item.getArea() + "/" + item.getCom_name());
    }
}

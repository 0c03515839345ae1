/*
 * Binds each repair record to a layout_repair_item row with a status label chosen from its state
 * code, plus its description and creation time.
 */
package com.galvora.athome100.adapter.property;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.property.RepairInfo;

public class RepairAdapter extends BaseQuickAdapter<RepairInfo.RowsBean, BaseViewHolder> {

    public RepairAdapter() {
        super(R.layout.layout_repair_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairInfo.RowsBean item) {

        // The state must be non-null; for "2" the label also depends on type_code, where 0 gives
        // 已完成 and any other value gives 已上报, and states not listed leave the status text
        // unchanged.
        switch (item.getState()) {
            case "0":
                helper.setText(R.id.tv_status, "待受理");

                break;
            case "1":
                helper.setText(R.id.tv_status, "受理中");

                break;
            case "2":
                if (item.getType_code() == 0) {
                    helper.setText(R.id.tv_status, "已完成");

                } else {
                    helper.setText(R.id.tv_status, "已上报");
                }

                break;
        }

        // The time gets a fixed prefix, so a createdate of T shows as "报修时间： T".
        helper.setText(R.id.tv_repair_title, item.getDescs())
                .setText(R.id.tv_time, "报修时间： " + item.getCreatedate());
    }
}

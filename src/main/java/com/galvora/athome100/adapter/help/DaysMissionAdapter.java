/*
 * Binds each daily task row to its item layout, showing the title, the description, a
 * finished-over-total count and a state label that reads completed only when both counts are
 * equal.
 */
package com.galvora.athome100.adapter.help;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.help.DaysMission;

public class DaysMissionAdapter extends BaseQuickAdapter<DaysMission.RowsBean, BaseViewHolder> {
    public DaysMissionAdapter() {
        super(R.layout.layout_days_mission_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaysMission.RowsBean item) {
        // The count shows the finished number first: task_cnt_en 3 with task_cnt 5 gives "3/5" and
        // 未完成 (not done), while 5 with 5 gives "5/5" and 已完成 (done).
        helper.setText(R.id.tv_title, item.getTitle())
              .setText(R.id.tv_desc, item.getDescs())
                .setText(R.id.tv_count, item.getTask_cnt_en()+"/"+item.getTask_cnt());

        if(item.getTask_cnt()==item.getTask_cnt_en()){
            helper.setText(R.id.tv_state,"已完成");
        } else {
            helper.setText(R.id.tv_state,"未完成");
        }

    }
}

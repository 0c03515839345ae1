/*
 * Binds points history rows, each showing an income or expense icon, a signed points amount, a
 * description, and the time.
 */
package com.galvora.athome100.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.IntegralRecordingInfo;

public class IntegralRecordingAdapter extends BaseQuickAdapter<IntegralRecordingInfo.RowsBean, BaseViewHolder> {
    public IntegralRecordingAdapter() {
        super(R.layout.layout_recording_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordingInfo.RowsBean item) {
        // Type 0 is income and 1 is expense, and the type picks both the icon and the sign. A
        // score of 5 reads "+5 积分" for income or "-5 积分" for expense. Any other type sets neither.
        switch (item.getType()) {
            case 0:
                helper.setBackgroundRes(R.id.iv_type, R.mipmap.ikon_income);
                helper.setText(R.id.tv_integral, "+" + item.getScore() + " 积分");
                break;
            case 1:
                helper.setBackgroundRes(R.id.iv_type, R.mipmap.ikon_expend);
                helper.setText(R.id.tv_integral, "-" + item.getScore() + " 积分");
                break;
        }
        helper.setText(R.id.tv_titile,item.getDescs())
        .setText(R.id.tv_time,item.getCreatedate());
    }
}

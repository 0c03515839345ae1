/*
 * Binds wallet account records into rows showing the bill type as the title, the creation time,
 * and the amount followed by the yuan character.
 */
package com.galvora.athome100.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.wallet.AccountRecording;

public class AccountRecordAdapter extends BaseQuickAdapter<AccountRecording.RowsBean, BaseViewHolder> {

    public AccountRecordAdapter() {
        super(R.layout.layout_account_recording_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountRecording.RowsBean item) {
        // The amount is joined with "元", so a money value of 20 shows as "20元".
        helper.setText(R.id.tv_title, item.getBill_type())
                .setText(R.id.tv_time, item.getCreatedate())
                .setText(R.id.tv_money, item.getMoney()+"元");
    }
}

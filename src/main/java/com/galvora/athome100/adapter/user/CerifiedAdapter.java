/*
 * Binds identity verification records into rows. Each row shows a status badge, the holder's name
 * and document number, and two child-click actions for deleting the record and verifying it again.
 * The adapter can start empty or with an initial list.
 */
package com.galvora.athome100.adapter.user;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.CerifiedBean;

import java.util.List;

public class CerifiedAdapter extends BaseQuickAdapter<CerifiedBean.RowsBean, BaseViewHolder> {
    public CerifiedAdapter() {
        super(R.layout.layout_certified_item);
    }

    public CerifiedAdapter(@Nullable List<CerifiedBean.RowsBean> data) {
        super(R.layout.layout_certified_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CerifiedBean.RowsBean item) {
        // Status 0 shows the unverified badge and 1 the verified one; any other value sets no
        // badge.
        switch (item.getStatus()){
            case 0:
                helper.setBackgroundRes(R.id.iv_status,R.mipmap.state_unverified);
                break;
            case 1:
                helper.setBackgroundRes(R.id.iv_status,R.mipmap.state_authenticated);
                break;
        }
        helper.setText(R.id.tv_name,item.getName())
        .setText(R.id.tv_idenititycard,item.getPbk_no());

        // These controls only report child clicks, and the child click listener decides what
        // delete and re-verify do.
        helper.addOnClickListener(R.id.rl_delete)
        .addOnClickListener(R.id.rl_cerified_twice);

    }
}

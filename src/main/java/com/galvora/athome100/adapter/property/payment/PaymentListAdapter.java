/*
 * Renders one payment record per row. The protype code selects both an icon and a fixed type
 * label, and the creation date and amount are copied into text views. The amount is built by plain
 * string concatenation after a "¥ " prefix, so its text is whatever the getter's value prints as.
 */
package com.galvora.athome100.adapter.property.payment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.property.payment.AccountPaymentInfo;

public class PaymentListAdapter extends BaseQuickAdapter<AccountPaymentInfo.RowsBean,BaseViewHolder> {

    public PaymentListAdapter(){
        super(R.layout.layout_paymentlist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountPaymentInfo.RowsBean item) {

        // A null protype throws NullPointerException here. Other codes set neither the icon nor the
        // label.
        switch (item.getProtype()){
            case "100":
                //水费
                helper.setBackgroundRes(R.id.iv_payment_type,R.mipmap.icon_water);
                // The label here is a hard-coded string, whereas the account list puts the picoid
                // field into the same tv_payment_type view.
                helper.setText(R.id.tv_payment_type,"水费");
                break;
            case "200":
                helper.setBackgroundRes(R.id.iv_payment_type,R.mipmap.electric);
                helper.setText(R.id.tv_payment_type,"电费");
                break;
            case "300":
                helper.setBackgroundRes(R.id.iv_payment_type,R.mipmap.icon_fire);
                helper.setText(R.id.tv_payment_type,"煤气费");
                break;
            default:
                break;
        }

        // setText returns the holder, which is why the two calls can be chained.
        helper
                .setText(R.id.tv_date,item.getCreatedate())
                .setText(R.id.tv_money,"¥ "+item.getMoney());
    }
}

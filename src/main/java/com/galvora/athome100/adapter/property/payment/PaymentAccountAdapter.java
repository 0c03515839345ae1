/*
 * Binds each payment account to one row: the protype code picks an icon, picoid and account fill
 * the two text views, and two areas are registered as child click targets. Through those targets
 * the hosting screen's item-child click listener receives taps on the content area and on
 * rl_delete, together with the row position.
 */
package com.galvora.athome100.adapter.property.payment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.property.payment.PaymentAccountInfo;

public class PaymentAccountAdapter extends BaseQuickAdapter<PaymentAccountInfo,BaseViewHolder> {

    public PaymentAccountAdapter(){
        super(R.layout.layout_paymentaccount_tiem);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentAccountInfo item) {
        // The codes "100", "200" and "300" each pick one icon. Any other code leaves the icon
        // background as it was.
        switch (item.getProtype()){
            case "100":
                //水费
                helper.setBackgroundRes(R.id.iv_payment_type,R.mipmap.icon_water);
                break;
            case "200":
                helper.setBackgroundRes(R.id.iv_payment_type,R.mipmap.electric);
                break;
            case "300":
                helper.setBackgroundRes(R.id.iv_payment_type,R.mipmap.icon_fire);
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_payment_type,item.getPicoid())
                .setText(R.id.tv_account_id,item.getAccount());

        // BaseQuickAdapter passes taps on these ids to its item-child click listener rather than
        // its item click listener.
        helper.addOnClickListener(R.id.ll_content).addOnClickListener(R.id.rl_delete);
    }
}

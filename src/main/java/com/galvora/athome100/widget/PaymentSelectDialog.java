/*
 * Shows a bottom dialog with a cancel area and a submit area. Clicks on both go to one callback
 * set by the caller, which tells them apart by the view. The dialog itself neither dismisses nor
 * acts on either click. It is inflated in the constructor and gets the transparent bar styling
 * when attached.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvora.athome100.R;
import com.galvora.athome100.utils.CommonUtils;

/**
 * @package: com.galvora.athome100.widget
 * @description:支付方式选择弹窗
 */
public class PaymentSelectDialog extends Dialog implements View.OnClickListener {
    private Context context;
    public PaymentSelectDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle4);
        this.context = context;
        // Building the views in the constructor lets the caller set the callback before show().
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_payment_select_dialog, null);
        this.setContentView(view);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);
        LinearLayout llSubmit = view.findViewById(R.id.ll_submit);
        llCancel.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
    }

    private onclick onclick;

    public void setOnclick(PaymentSelectDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, both areas do nothing and the dialog stays open.
        if (onclick != null)
            onclick.onclick(v);
    }

    public interface onclick {
        void onclick(View v);
    }
}

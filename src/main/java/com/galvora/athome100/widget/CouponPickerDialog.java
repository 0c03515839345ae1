package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.utils.CommonUtils;

public class CouponPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Static so getCode() can be called without an instance. It reads the field of the most
     * recently built dialog and throws NullPointerException if none has been built, or after its
     * window has been detached (the field is cleared then and bound again when it is shown).
     */
    private static EditText edCode;
    Context context;

    public CouponPickerDialog(@NonNull Context context) {
        super(context, R.style.dialog);

        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_coupon, null);
        setContentView(view);

        TextView tvGet = view.findViewById(R.id.tv_get);
        LinearLayout llDismiss = view.findViewById(R.id.ll_dissmiss);
        edCode = view.findViewById(R.id.ed_code);

        llDismiss.setOnClickListener(this);
        tvGet.setOnClickListener(this);

    }


    /**
     * Leading and trailing whitespace is removed; an empty field gives an empty string.
     */
    public static String getCode() {
        return edCode.getText().toString().trim();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
        if (edCode == null) {
            edCode = findViewById(R.id.ed_code);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (edCode == findViewById(R.id.ed_code)) {
            edCode = null;
        }
    }

    private onclick onclick;

    public void setOnclick(CouponPickerDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View v) {
        // Both the get button and ll_dissmiss land here. The dialog never dismisses itself, so the
        // listener has to.
        if (onclick != null) {
            onclick.onclick(v);
        }

    }

    public interface onclick {
        void onclick(View view);
    }
}

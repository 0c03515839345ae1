/*
 * A dialog in a custom style shows a sign-in success layout. Tapping ll_dismiss passes the click
 * to an optional onclick callback and then closes the dialog.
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

public class SignSuccessDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private onclick onclick;
    public SignSuccessDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle4);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sign_success_dialog, null);
        setContentView(view);

        LinearLayout llDismiss = (LinearLayout) view.findViewById(R.id.ll_dismiss);
        llDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it still sees the dialog showing.
                switch (view.getId()){
                    case R.id.ll_dismiss:
                        SignSuccessDialog.this.onClick(view);
                        dismiss();
                        break;
                }
            }
        });

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Status-bar transparency is applied once the dialog window is attached.
        CommonUtils.transparencyBar(this.getWindow());
    }


    public void setOnclick(SignSuccessDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View v) {
        // Without a registered callback, the tap only dismisses.
        if(onclick!=null){
            onclick.onclick(v);
        }
    }
    public interface onclick{
        void onclick(View v);
    }

}

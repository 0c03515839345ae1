/*
 * Two-button confirmation dialog. The constructor takes the message and both button labels, puts
 * them into the inflated layout, and routes clicks on either button container to one callback. The
 * caller tells the buttons apart by the clicked view's id and must dismiss the dialog itself.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.utils.CommonUtils;

public class SelectDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private String message;
    private String cancel;
    private String submit;
    private onclick onclick;

    /**
     * The fields must be assigned before init(), which reads them to set the three texts.
     */
    public SelectDialog(@NonNull Context context, String message, String cancel, String submit) {
        super(context, R.style.CommonBottomDialogStyle4);
        this.context = context;
        this.message = message;
        this.cancel = cancel;
        this.submit = submit;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_dialog, null);
        setContentView(view);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);
        LinearLayout llSubmit = view.findViewById(R.id.ll_submit);

        tvMessage.setText(message);
        tvCancel.setText(cancel);
        tvSubmit.setText(submit);
        // Listeners sit on the LinearLayout containers, not the TextViews, so the view passed to
        // the callback has id ll_cancel or ll_submit.
        llCancel.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
    }

    /**
     * Window styling through CommonUtils.transparencyBar runs once the window is attached, that
     * is, when the dialog is shown.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
    }

    public interface onclick{
        void onclick(View view);
    }

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * With no callback registered, clicks do nothing, not even dismiss.
     */
    @Override
    public void onClick(View view) {
        if (onclick != null){
            onclick.onclick(view);
        }
    }
}

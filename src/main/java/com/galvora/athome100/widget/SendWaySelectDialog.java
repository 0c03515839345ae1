/*
 * Bottom sheet that offers two choices plus cancel. All three containers share one click handler,
 * which forwards the tapped view to the caller's onclick. The caller tells them apart by id. The
 * window gets transparencyBar styling when attached, and the dialog never dismisses itself.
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

public class SendWaySelectDialog extends Dialog implements View.OnClickListener {
    private onclick onclick;
    private Context mContext;
    public SendWaySelectDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        this.mContext = context;
        initview();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sendway_select, null);
        setContentView(view);

        LinearLayout llWayI = view.findViewById(R.id.ll_way_i);
        LinearLayout llWayIII = view.findViewById(R.id.ll_way_iii);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);
        // The view id (ll_way_i, ll_way_iii or ll_cancel) is the only thing that identifies which
        // choice was tapped.
        llWayI.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        llWayIII.setOnClickListener(this);
    }

    public interface onclick{
        void onclick(View view);
    }

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * With no callback registered, taps are ignored.
     */
    @Override
    public void onClick(View view) {
        if (onclick != null){
            onclick.onclick(view);
        }
    }
}

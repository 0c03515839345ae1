/*
 * Bottom-styled dialog offering take photo, pick photo and cancel. It does no work itself: each of
 * the three clicks is forwarded, as the tapped View, to the onclick callback set by the caller,
 * who tells them apart by view id.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvora.athome100.R;

public class ImgPickerDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private onclick onclick;
    public ImgPickerDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle4);
        this.context=context;
        initview();
    }

    private void initview() {
         View view = LayoutInflater.from(context).inflate(R.layout.layout_select_img_dialog,null);
          setContentView(view);
          TextView tvTakePhoto=view.findViewById(R.id.tv_take_photo);
          TextView tvPickPhoto=view.findViewById(R.id.tv_pick_photo);
          TextView tvCancel=view.findViewById(R.id.tv_cancel);
          tvTakePhoto.setOnClickListener(this);
          tvPickPhoto.setOnClickListener(this);
          tvCancel.setOnClickListener(this);
    }
    public interface onclick{
         void onclick(View view);
    }

    public void setOnclick(ImgPickerDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View view) {
        // Without a callback, taps are ignored; the dialog does not dismiss itself on any of them,
        // including cancel.
        if (onclick!=null){
            onclick.onclick(view);
        }
    }
}

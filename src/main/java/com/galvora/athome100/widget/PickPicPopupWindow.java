/*
 * Bottom popup offering take-photo, pick-photo and cancel rows, all reported through one
 * OnItemClickListener with the tapped view. The constructor inflates the layout first, because
 * window setup and listener wiring both use the views found there.
 */
package com.galvora.athome100.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvora.athome100.R;

public class PickPicPopupWindow extends PopupWindow implements View.OnClickListener{

    private View mPopView;
    private OnItemClickListener mListener;
    private TextView btnTakePhoto,btnSelect,btnCancel;

    public PickPicPopupWindow(Context mContext) {
        super(mContext);
        // init has to run before setPopupWindow and the setOnClickListener calls, which read
        // mPopView and the buttons it assigns.
        init(mContext);
        setPopupWindow();
        btnTakePhoto.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    //设置窗口的相关属性
    private void setPopupWindow() {

        this.setContentView(mPopView);// 设置View

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高

        this.setFocusable(true);// 设置弹出窗口可获取焦点

        this.setAnimationStyle(R.style.mypopwindow_anim_style);// 设置动画

        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明

        // mPopView根View的onTouch事件
        mPopView.setOnTouchListener((v, event) -> {
            // A touch on the root view closes the window only when the root carries id_pop_layout;
            // every touch on the root is consumed either way.
            if (v.getId() == R.id.id_pop_layout) {
                    dismiss();
            }
            return true;
        });
    }

    //初始化控件
    private void init(Context context) {
        mPopView= LayoutInflater.from(context).inflate(R.layout.layout_add_photo_pupwindow,null);
        btnTakePhoto= (TextView) mPopView.findViewById(R.id.tv_take_photo);
        btnSelect= (TextView) mPopView.findViewById(R.id.tv_pick_photo);
        btnCancel= (TextView) mPopView.findViewById(R.id.tv_cancel);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on any of the three rows do nothing, cancel included, and the
        // window stays open.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

}

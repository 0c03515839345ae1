/*
 * Full-width popup offering two sex choices and a cancel button, with clicks forwarded to a
 * listener of PickPicPopupWindow's OnItemClickListener type. The constructor runs init before
 * setPopupWindow because the latter installs mPopView. It registers the button listeners only
 * after init has found them.
 */
package com.galvora.athome100.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvora.athome100.R;

/**
 * 修改性别弹框
 */
public class UpdateSexPopupWindow extends PopupWindow implements View.OnClickListener {
    private TextView btnMan;
    private TextView btnFeman;
    private TextView btnCancel;
    private View mPopView;
    /**
     * Null until setOnItemClickListener is called; button clicks are ignored while it is null.
     */
    private PickPicPopupWindow.OnItemClickListener mListener;

    public UpdateSexPopupWindow(Context context) {
        super(context);
        init(context);
        setPopupWindow();
        btnMan.setOnClickListener(this);
        btnFeman.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }


    /**
     * 设置窗口的相关属性
     */
    private void setPopupWindow() {

        this.setContentView(mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        this.setAnimationStyle(R.style.mypopwindow_anim_style);// 设置动画
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明
        // Receives only touches that no button took. v is mPopView, so when the root's id is
        // id_pop_layout the first such event, already ACTION_DOWN, dismisses the popup. Returning
        // true consumes all of them.
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int id = v.getId();
                if (id == R.id.id_pop_layout) {
                    dismiss();
                }
                return true;
            }
        });
    }

    /**
     * 加载布局并获取按钮
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mPopView = inflater.inflate(R.layout.layout_update_sex_pupwindow, null);
        btnMan = (TextView) mPopView.findViewById(R.id.tv_man);
        btnFeman = (TextView) mPopView.findViewById(R.id.tv_feman);
        btnCancel = (TextView) mPopView.findViewById(R.id.tv_cancel);
    }

    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

    public void setOnItemClickListener(PickPicPopupWindow.OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 单击事件
     */
    @Override
    public void onClick(View v) {
        // Dismissing after a choice is left to the listener, which tells tv_man, tv_feman and
        // tv_cancel apart by id.
        if (this.mListener != null) {
            this.mListener.setOnItemClick(v);
        }
    }
}

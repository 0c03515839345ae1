/*
 * Popup toolbar with three rows, ll_shopingcar, ll_sign and ll_service, that opens as a drop-down
 * beside an anchor view and forwards row clicks to a listener. The constructor inflates and
 * configures everything, so showPopupWindow can be called right away, and each call toggles
 * between showing and dismissing.
 */
package com.galvora.athome100.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvora.athome100.R;

/**
 * 工具栏
 */
public class ToolsPopupWindows extends PopupWindow implements View.OnClickListener {
    private View conentView;

    private Activity context;


    public ToolsPopupWindows(Activity context) {
        this.context = context;
        initPopupWindow();
    }

    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuo_tool_picker, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(350);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // Together with focus and the background drawable set below, a touch outside the window
        // dismisses it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);

        LinearLayout ll_shopingcar = (LinearLayout) conentView.findViewById(R.id.ll_shopingcar);
        LinearLayout ll_sign = (LinearLayout) conentView.findViewById(R.id.ll_sign);
        LinearLayout ll_service = (LinearLayout) conentView.findViewById(R.id.ll_service);

        ll_shopingcar.setOnClickListener(this);
        ll_sign.setOnClickListener(this);
        ll_service.setOnClickListener(this);

    }


    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // The horizontal offset is the anchor's declared layout width: a fixed 40px width
            // shifts the popup 40px right, while MATCH_PARENT or WRAP_CONTENT give -1 or -2. The
            // popup sits 18px below the anchor.
            int xOff = view.getLayoutParams().width;
            // 以下拉方式显示popupwindow
            this.showAsDropDown(view, xOff, 18);
        } else {
            this.dismiss();
        }
    }

    // 定义子view的单击事件接口(从外部获取点击事件)
    public interface onclick {
        public void onclick(View v);
    }

    private onclick onclick;

    // 写一个接收监听的方法，通过接口接收监听
    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View v) {
        // The popup does not dismiss itself on a row click; the listener tells the rows apart by
        // id.
        if (this.onclick != null) {
            onclick.onclick(v);
        }
    }
}

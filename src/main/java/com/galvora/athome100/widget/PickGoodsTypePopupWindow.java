/*
 * Full-width drop-down that lays out the given type names as tags in a TagFlowLayout, with any
 * entry equal to currenttype shown as selected and made unclickable. All setup happens in the
 * constructor. showPopupWindow opens or closes it beneath an anchor view, and tag clicks go to an
 * optional ontagclick callback.
 */
package com.galvora.athome100.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class PickGoodsTypePopupWindow extends PopupWindow implements TagFlowLayout.OnTagClickListener {

    private ontagclick ontagclick;
    private Activity context;
    private List<String> typeList;
    private String currenttype;
    private View conentView;

    public PickGoodsTypePopupWindow(Activity context, List<String> list, String currenttype) {
        this.context = context;
        this.typeList = list;
        this.currenttype = currenttype;
        initPopupWindow();
    }

    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuo_picker_goods_type, null);
        //获取当前窗口的宽度和高度
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(conentView);
        //设置弹出窗口的宽
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, together with the background drawable set below, let a
        // tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Fully transparent background, so only the inflated content is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);

        TagFlowLayout tagFlowLayout = (TagFlowLayout) conentView.findViewById(R.id.tf_sorting_goods_type);
        tagFlowLayout.setAdapter(initAdapter(typeList, tagFlowLayout));
        tagFlowLayout.setOnTagClickListener(this);

        // Marks each tag whose text equals currenttype as selected. equals is called on the list
        // element, so a null entry throws, while a null currenttype simply matches nothing.
        // getChildAt(i) relies on setAdapter having already added one child per entry, in list
        // order.
        TagAdapter tagAdapter = tagFlowLayout.getAdapter();
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).equals(currenttype)) {
                tagAdapter.setSelectedList(i);
                tagFlowLayout.getChildAt(i).setClickable(false);
            }
        }
    }

    /**
     * 标签适配器
     */
    private TagAdapter initAdapter(final List<String> list, final TagFlowLayout flowLayout) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Each tag is a TextView inflated with the flow layout as parent for its layout params but
        // not attached; the flow layout adds it itself.
        TagAdapter<String> adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) inflater.inflate(R.layout.layout_goods_type_item,
                        flowLayout, false);
                tv.setText(list.get(position));
                return tv;
            }
        };
        return adapter;
    }

    /**
     * Toggles: shows below parent when closed and dismisses when open. The x offset is the
     * anchor's layout-params width, a pixel size only for a fixed width, since MATCH_PARENT and
     * WRAP_CONTENT are -1 and -2; the y offset is 18 pixels.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            int xOff = parent.getLayoutParams().width;
            showAsDropDown(parent, xOff, 18);
        } else {
            this.dismiss();
        }
    }

    public void setOnclick(PickGoodsTypePopupWindow.ontagclick onclick) {
        this.ontagclick = onclick;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (ontagclick != null) {
            ontagclick.ontagclick(view, position, parent);
        }
        // Returns true to report the click as handled to TagFlowLayout, even when no callback is
        // set.
        return true;
    }

    public interface ontagclick {
        void ontagclick(View view, int position, FlowLayout parent);
    }
}

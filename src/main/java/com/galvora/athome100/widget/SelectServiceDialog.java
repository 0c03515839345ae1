/*
 * Bottom dialog that lists repair types through TypeListAdapter, with dividers between rows.
 * Whole-row taps go to onItemClick with the adapter and position, and the cancel area goes to
 * onclick. The dialog does not dismiss itself on either.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.TypeListAdapter;
import com.galvora.athome100.model.property.RepairTypeInfo;
import com.galvora.athome100.utils.CommonUtils;

import java.util.List;

public class SelectServiceDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private List<RepairTypeInfo> typeInfos;
    private onclick onclick;
    private onItemClick onItemClick;

    /**
     * typeInfos is stored before initview(), which passes it to the adapter.
     */
    public SelectServiceDialog(@NonNull Context context, List<RepairTypeInfo> typeInfos) {
        super(context, R.style.CommonBottomDialogStyle);
        this.typeInfos = typeInfos;
        this.context = context;
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_server, null);
        setContentView(view);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);
        RecyclerView rvService = view.findViewById(R.id.rv_service);
        rvService.setLayoutManager(new MyContentLinearLayoutManager(context));
        rvService.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        TypeListAdapter adapter = new TypeListAdapter(typeInfos);
        rvService.setAdapter(adapter);
        // Registers a whole-row item click, so a tap anywhere on a row counts.
        adapter.setOnItemClickListener(this);
        llCancel.setOnClickListener(this);
    }

    /**
     * Applies CommonUtils.transparencyBar to the window once it is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
    }

    public interface onclick {
        void onclick(View view);
    }

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View view) {
        if (onclick != null) {
            onclick.onclick(view);
        }
    }

    /**
     * 设置服务条目点击事件
     */
    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Forwards the adapter and position but not the tapped view. The caller can read the chosen
     * item at that position from adapter.getData().
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (onItemClick != null) {
            onItemClick.onItemClick(adapter, position);
        }
    }

    /**
     * Callback for row taps, given the adapter and the row position.
     */
    public interface onItemClick {
        void onItemClick(BaseQuickAdapter adapter, int position);
    }
}

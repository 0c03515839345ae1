/*
 * Bottom dialog that shows each given string as a row, separated by dividers. A tap on a row's
 * ll_mech child goes through the adapter's child-click path to the caller's onItemClick, along
 * with the position. The back area goes to onclick. Neither callback dismisses the dialog.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMechDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener{
    private Context mContext;
    private onclick onclick;
    private onItemClick onItemClick;
    private ArrayList<String> mInfos;

    /**
     * The fields are set before initview(), which hands mInfos to the adapter.
     */
    public SelectMechDialog(@NonNull Context context, ArrayList<String> infos) {
        super(context, R.style.CommonBottomDialogStyle2);
        this.mInfos = infos;
        this.mContext = context;
        initview();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_mech_list, null);
        setContentView(view);

        LinearLayout llBack = view.findViewById(R.id.ll_back);
        RecyclerView rvMech = view.findViewById(R.id.rv_mech);
        rvMech.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        // Adds a vertical divider between rows.
        rvMech.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        MechanismAdapter adapter = new MechanismAdapter(mInfos);
        rvMech.setAdapter(adapter);
        // Uses a child-click listener because convert registers ll_mech as a clickable child. Taps
        // elsewhere in the row have no handler here.
        adapter.setOnItemChildClickListener(this);
        llBack.setOnClickListener(this);
    }


    public interface onclick{
        void onclick(View view);
    }

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View view) {
        if (onclick != null){
            onclick.onclick(view);
        }
    }

    /**
     * Private adapter that binds each string to tv_mechanism_name.
     */
    private class MechanismAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public MechanismAdapter(@Nullable List<String> data) {
            super(R.layout.layout_mechanism_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_mechanism_name, item);
            // Registering ll_mech makes taps on it reach onItemChildClick with the row position.
            helper.addOnClickListener(R.id.ll_mech);
        }
    }

    /**
     * Drops the adapter argument. The caller maps the position back to its own list; for example,
     * position 2 is infos.get(2).
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (onItemClick != null) {
            onItemClick.onItemClick(view, position);
        }
    }

    /**
     * 设置条目点击事件
     */
    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback for row taps, given the tapped child view and its row position.
     */
    public interface onItemClick{
        void onItemClick(View view, int position);
    }
}

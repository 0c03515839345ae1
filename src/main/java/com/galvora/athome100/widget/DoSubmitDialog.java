/*
 * Bottom confirmation dialog shown before payment, built from a CheckOrderInfo. It lists the
 * order's status changes and price changes in two RecyclerViews under titled headers, and hides a
 * header whose list is empty. When the info has no row ids, it switches to a close-only layout
 * with an empty message instead. Both buttons go to one caller-set callback. The dialog does not
 * act on them itself.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.CheckOrderInfo;
import com.galvora.athome100.utils.CommonUtils;

import java.util.List;

public class DoSubmitDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String cancel;
    private String submit;
    private onclick onclick;
    private CheckOrderInfo info;
    private ChangeAdapter statusAdapter;
    private ChangeAdapter priceAdapter;

    /**
     * info must be non-null, with non-null status and price objects and lists, since init reads
     * them without checks.
     */
    public DoSubmitDialog(@NonNull Context context, CheckOrderInfo info, String cancel, String submit) {
        super(context, R.style.CommonBottomDialogStyle4);
        this.context = context;
        this.cancel = cancel;
        this.submit = submit;
        this.info = info;
        init();
    }

    /**
     * 订单变化详细项目
     */
    class ChangeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ChangeAdapter(@Nullable List<String> data) {
            super(R.layout.layout_rule_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);
        }
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_submit_dialog, null);
        setContentView(view);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        // Each header text is the object's title followed by a colon.
        tvStatus.setText(info.getStatus_obj().getTitle() + ":");
        tvPrice.setText(info.getPrice_obj().getTitle() + ":");
        TextView tvMessage = view.findViewById(R.id.tv_message);

        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);
        LinearLayout llSubmit = view.findViewById(R.id.ll_submit);
        ScrollView svContent = view.findViewById(R.id.sl_content);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);

        tvCancel.setText(cancel);
        tvSubmit.setText(submit);
        llCancel.setOnClickListener(this);
        llSubmit.setOnClickListener(this);

        // Each adapter takes its list directly from info. The visibility checks below also read
        // those lists.
        statusAdapter = new ChangeAdapter(info.getStatus_obj().getStatus_arrX());
        priceAdapter = new ChangeAdapter(info.getPrice_obj().getPrice_arr());

        RecyclerView rvStatus = view.findViewById(R.id.rv_status);
        RecyclerView rvPrice = view.findViewById(R.id.rv_price);

        rvStatus.setLayoutManager(new MyContentLinearLayoutManager(context));
        rvPrice.setLayoutManager(new MyContentLinearLayoutManager(context));

        rvStatus.setAdapter(statusAdapter);
        rvPrice.setAdapter(priceAdapter);

        // An empty price list hides its header. The RecyclerView stays visible but has no rows.
        if (info.getPrice_obj().getPrice_arr().size() == 0) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
        }
        if (info.getStatus_obj().getStatus_arrX().size() == 0) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }


        // This check runs last, so it overrides the header visibility set above and the tvCancel
        // text set from the constructor. TextUtils.isEmpty treats both null and "" as empty. In
        // that case only the empty text and a single closing button remain.
        if (TextUtils.isEmpty(info.getRowsid_arr())) {
            tvPrice.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            llSubmit.setVisibility(View.GONE);
            svContent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvCancel.setText("关闭");
            tvMessage.setText("确认订单");
        } else {
            svContent.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            tvCancel.setText("取消");
            tvMessage.setText("是否继续支付？");
        }


    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
    }

    public void setOnclick(DoSubmitDialog.onclick onclick) {

        this.onclick = onclick;

    }

    @Override
    public void onClick(View v) {

        // Cancel and submit both arrive here. The receiver tells them apart by the view and
        // decides whether to dismiss.
        if (onclick != null) {
            onclick.onclick(v);
        }
    }

    public interface onclick {

        void onclick(View view);
    }

}

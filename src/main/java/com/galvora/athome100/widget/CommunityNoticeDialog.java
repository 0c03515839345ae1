/*
 * Bottom dialog that shows a list of notice strings, one row each, in a RecyclerView. Tapping the
 * ll_main layout or the submit text dismisses it, and nothing is reported back to the caller. The
 * list is fixed when the dialog is constructed. CommonUtils.transparencyBar is applied to the
 * window on each attach.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.utils.CommonUtils;

import java.util.List;

public class CommunityNoticeDialog extends Dialog {

    private List<String> mNoticeList;
    private Context mContext;

    public CommunityNoticeDialog(@NonNull Context context, List<String> mNoticeList) {
        super(context, R.style.CommonBottomDialogStyle);

        mContext = context;
        this.mNoticeList = mNoticeList;
        initView();
    }

    /**
     * Binds each string to the tv_content view of a layout_notice_item row.
     */
    class NoticeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public NoticeAdapter(@Nullable List<String> data) {
            super(R.layout.layout_notice_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);

        }
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_community_notice, null);
        setContentView(view);

        LinearLayout llMain = view.findViewById(R.id.ll_main);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);

        // Both listeners only dismiss. There is no callback, so the caller learns of closing only
        // through Dialog's own dismiss listeners.
        llMain.setOnClickListener(v -> dismiss());
        tvSubmit.setOnClickListener(v -> dismiss());

        RecyclerView rvNotice = view.findViewById(R.id.rv_notice);
        rvNotice.setLayoutManager(new MyContentLinearLayoutManager(mContext));

        // The adapter is built once, so notices added to the list afterwards are not displayed.
        NoticeAdapter noticeAdapter = new NoticeAdapter(mNoticeList);
        rvNotice.setAdapter(noticeAdapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
    }
}

/*
 * Binds each suggestion record to a layout_suggest_item row. Title, description and time are shown
 * as text, a status strip image is picked by its state, and its attached photos appear in a
 * horizontal nested list through PhotoAdapter. The delete and content areas are registered as
 * child clicks for the hosting screen.
 */
package com.galvora.athome100.adapter.property;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.property.SuggestInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends BaseQuickAdapter<SuggestInfo.RowsBean, BaseViewHolder> {

    /**
     * Used only to build the nested photo list's layout manager.
     */
    private Context mContext;

    public SuggestAdapter(Context context) {
        super(R.layout.layout_suggest_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestInfo.RowsBean item) {

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDescs())
                .setText(R.id.tv_time, item.getCreatedate());

        // States 0, 1 and 2 each pick a strip image; any other state sets none.
        switch (item.getState()) {
            case 0:
                helper.setBackgroundRes(R.id.iv_status, R.mipmap.joint_strip_two);

                break;
            case 1:
                helper.setBackgroundRes(R.id.iv_status, R.mipmap.joint_strip_one);

                break;
            case 2:
                helper.setBackgroundRes(R.id.iv_status, R.mipmap.joint_strip_three);

                break;
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        RecyclerView rvImg = helper.getView(R.id.rv_img);
        rvImg.setLayoutManager(manager);

        // Collects the four image fields in order and skips null or empty ones, so with only url1
        // and url3 set the list is [url1, url3].
        List<String> imgData = new ArrayList<>();

        if (!TextUtils.isEmpty(item.getImg_url1())) {
            imgData.add(item.getImg_url1());
        }

        if (!TextUtils.isEmpty(item.getImg_url2())) {
            imgData.add(item.getImg_url2());
        }

        if (!TextUtils.isEmpty(item.getImg_url3())) {
            imgData.add(item.getImg_url3());
        }

        if (!TextUtils.isEmpty(item.getImg_url4())) {
            imgData.add(item.getImg_url4());
        }

        // With no photos the nested list still gets a new adapter, one with no data, so it shows
        // nothing for this row.
        if (imgData.size() != 0) {
            rvImg.setAdapter(new PhotoAdapter(imgData));
        }else {
            rvImg.setAdapter(new PhotoAdapter());
        }

        helper.addOnClickListener(R.id.rl_delete)
                .addOnClickListener(R.id.rl_content);
    }
}

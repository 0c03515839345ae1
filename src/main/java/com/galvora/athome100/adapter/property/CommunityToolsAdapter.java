/*
 * Turns each tool code string into a cell of layout_community_tools_item. A known code gets a
 * fixed label and an icon set as the image's background, while "000" hides the label and shows its
 * own icon. Codes are compared as exact strings, so "100" matches but " 100" or "0100" do not.
 */
package com.galvora.athome100.adapter.property;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;

import java.util.List;

public class CommunityToolsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts with no data for the caller to supply later; the other constructor takes the list up
     * front.
     */
    public CommunityToolsAdapter() {
        super(R.layout.layout_community_tools_item);
    }

    public CommunityToolsAdapter(@Nullable List<String> data) {
        super(R.layout.layout_community_tools_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item must be non-null, since switching on a null String throws NullPointerException;
        // a code not listed below leaves the label, its visibility and the icon untouched.
        switch (item) {
            case "100":
                // Visibility is set back to VISIBLE in every labelled case because a recycled cell
                // may have been hidden earlier by the "000" case.
                helper.getView(R.id.tv_payment_type).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_payment_type, "水费缴纳");
                helper.setBackgroundRes(R.id.iv_payment_type, R.mipmap.icon_water);
                break;
            case "200":
                helper.getView(R.id.tv_payment_type).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_payment_type, "电费缴纳");
                helper.setBackgroundRes(R.id.iv_payment_type, R.mipmap.electric);
                break;
            case "300":
                helper.getView(R.id.tv_payment_type).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_payment_type, "煤气缴纳");
                helper.setBackgroundRes(R.id.iv_payment_type, R.mipmap.icon_fire);
                break;
            case "900":
                helper.getView(R.id.tv_payment_type).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_payment_type, "房屋报修");
                helper.setBackgroundRes(R.id.iv_payment_type, R.mipmap.icon_repair);
                break;
            case "901":
                helper.getView(R.id.tv_payment_type).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_payment_type, "投诉建议");
                helper.setBackgroundRes(R.id.iv_payment_type, R.mipmap.icon_complaint);
                break;
            case "902":
                helper.getView(R.id.tv_payment_type).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_payment_type, "物业缴费");
                helper.setBackgroundRes(R.id.iv_payment_type, R.mipmap.management);
                break;
            case "903":
                helper.getView(R.id.tv_payment_type).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_payment_type, "跑腿小哥");
                helper.setBackgroundRes(R.id.iv_payment_type, R.mipmap.icon_delivery);
                break;
            case "904":
                helper.getView(R.id.tv_payment_type).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_payment_type, "家政服务");
                helper.setBackgroundRes(R.id.iv_payment_type, R.mipmap.icon_clear);
                break;
            case "000":
                // Only this case hides the label and sets no text, so the cell shows just the
                // icon.
                helper.getView(R.id.tv_payment_type).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.iv_payment_type, R.mipmap.icon_append);
                break;
        }
    }

}

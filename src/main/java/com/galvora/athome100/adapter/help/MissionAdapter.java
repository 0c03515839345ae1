/*
 * Binds each errand post to a list row: the avatar, state and kind labels from numeric codes, a
 * price, a shortened poster name with an honorific, then the description, deadline and address.
 * Codes outside the handled ranges set no text for that label.
 */
package com.galvora.athome100.adapter.help;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.help.MissionInfo;
import com.squareup.picasso.Picasso;

public class MissionAdapter extends BaseQuickAdapter<MissionInfo.mission, BaseViewHolder> {
    public MissionAdapter() {
        super(R.layout.layout_mission_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo.mission item) {
        // The avatar falls back to the bundled user image when the URL is empty, and uses that
        // image as placeholder and error image otherwise.
        if(TextUtils.isEmpty(item.getHeader_img_url())){
            Picasso.get()
                    .load(R.mipmap.user)
                    .centerCrop()
                    .resize(100,100)
                    .into((ImageView)helper.getView(R.id.iv_awatar));
        } else {
            Picasso.get()
                    .load(item.getHeader_img_url())
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .centerCrop()
                    .resize(100,100)
                    .into((ImageView)helper.getView(R.id.iv_awatar));
        }

        // States 0 to 3 read publishing, accepted, finished and cancelled.
        switch (item.getFinal_state()){
            case 0:
                helper.setText(R.id.tv_final_state,"发布中");
                break;
            case 1:
                helper.setText(R.id.tv_final_state,"已接取");
                break;
            case 2:
                helper.setText(R.id.tv_final_state,"已完结");
                break;
            case 3:
                helper.setText(R.id.tv_final_state,"已取消");
                break;
        }


        // Kind codes start at 1 and map to fetch for me, buy for me, deliver for me and other.
        switch (item.getTag_value()){
            case 1:
                helper.setText(R.id.tv_missionn_type,"帮我取");
                break;
            case 2:
                helper.setText(R.id.tv_missionn_type,"帮我买");
                break;
            case 3:
                helper.setText(R.id.tv_missionn_type,"帮我送");
                break;
            case 4:
                helper.setText(R.id.tv_missionn_type,"其他");
                break;
        }

        // As in the other lists, only the exact string "0" shows 无偿, while "12" shows "12元".
        if(item.getPrice().equals("0")){
            helper.setText(R.id.tv_price,"无偿");
        } else {
            helper.setText(R.id.tv_price,item.getPrice()+"元");
        }
        // The title keeps only the first character of the name. Sex 男 adds 先生 (Mr), 女 adds 女士
        // (Ms), and an empty sex defaults to 先生. An empty name shows 未知 (unknown), and any other
        // sex value sets no title.
        if(TextUtils.isEmpty(item.getCus_name())){
            helper.setText(R.id.tv_title,"未知");
        }else {
            if (!TextUtils.isEmpty(item.getCus_sex())) {
            switch (item.getCus_sex()) {
                case "男":
                    helper.setText(R.id.tv_title, item.getCus_name().substring(0, 1) + "先生");
                    break;
                case "女":
                    helper.setText(R.id.tv_title, item.getCus_name().substring(0, 1) + "女士");
                    break;
            }
        } else {
            helper.setText(R.id.tv_title, item.getCus_name().substring(0, 1) + "先生");
        }
        }
        // The deadline and the address are shown after fixed label prefixes.
        helper.setText(R.id.tv_desc, item.getDescs())
                .setText(R.id.tv_itme,"截止时间: "+item.getTask_time())
                .setText(R.id.tv_address,"地址： "+item.getAddress());
    }
}

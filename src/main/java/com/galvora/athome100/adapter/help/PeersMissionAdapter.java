/*
 * Binds each ride post, marked as passenger or car owner by its type, to a list row. The row shows
 * the avatar, a state label, the price and the poster name, then the departure time, publish time
 * and destination.
 */
package com.galvora.athome100.adapter.help;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.help.PeersMissionInfo;
import com.squareup.picasso.Picasso;

public class PeersMissionAdapter extends BaseQuickAdapter<PeersMissionInfo.peer, BaseViewHolder> {
    public PeersMissionAdapter() {
        super(R.layout.layout_peers_mission_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeersMissionInfo.peer item) {
        // Same avatar rule as the other lists: the bundled user image when the URL is empty,
        // otherwise the URL with that image as placeholder and error image.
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

         // State 0 reads publishing and 1 reads finished. Below, type 0 is 乘客 (passenger) and 1 is
         // 车主 (car owner).
         switch (item.getFinal_state()){
             case 0:
                 helper.setText(R.id.tv_final_state,"发布中");
                 break;
             case 1:
                 helper.setText(R.id.tv_final_state,"已完结");
                 break;
         }


        switch (item.getType()){
            case 0:
                helper.setText(R.id.tv_missionn_type,"乘客");
                break;
            case 1:
                helper.setText(R.id.tv_missionn_type,"车主");
                break;
        }

        // Unlike the other lists, an empty price is also shown as free.
        if(TextUtils.isEmpty(item.getPrice()) || item.getPrice().equals("0")){
            helper.setText(R.id.tv_price,"无偿");
        } else {
            helper.setText(R.id.tv_price,item.getPrice()+"元");
        }

        // This masks all but the first character with "*", so a three-character name becomes "*"
        // followed by its last two characters.
        if(TextUtils.isEmpty(item.getCus_name())){
            helper.setText(R.id.tv_title,"未知");
        }else {
            helper.setText(R.id.tv_title, "*"+item.getCus_name().substring(1));
        }

        // This block runs second and overwrites the title whenever the name is non-empty and the
        // sex is empty, 男 or 女, giving the first character plus 先生 or 女士. The masked form stays
        // only for other sex values.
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

        // The address field is shown as the destination, with no label prefix.
        helper
                .setText(R.id.tv_go_time,"出发时间: "+item.getTraffic_time())
                .setText(R.id.tv_itme,"发布时间: "+item.getCreatedate())
                .setText(R.id.tv_destin,item.getAddress());
    }
}

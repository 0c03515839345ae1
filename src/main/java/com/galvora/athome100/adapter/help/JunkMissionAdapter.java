/*
 * Binds each buy or sell goods post to a list row. The row gets a 100x100 avatar, labels chosen
 * from numeric state and type codes, a price string, the goods name, description and publish time,
 * and up to three thumbnails. Each thumbnail slot is shown or hidden again for every item, so a
 * row reused by the list never keeps another post's pictures or gaps.
 */
package com.galvora.athome100.adapter.help;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.help.JunkMissionInfo;
import com.squareup.picasso.Picasso;

public class JunkMissionAdapter extends BaseQuickAdapter<JunkMissionInfo.junkmission, BaseViewHolder> {
    public JunkMissionAdapter() {
        super(R.layout.layout_junk_mission_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JunkMissionInfo.junkmission item) {

        // With no avatar URL the bundled user image is loaded directly. With a URL, that same
        // image stands in while loading and on failure, and both paths crop to 100x100.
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

         // State code 0 reads 发布中 (publishing) and 1 reads 已下架 (taken down); any other code sets
         // no text here.
         switch (item.getFinal_state()){
             case 0:
                 helper.setText(R.id.tv_final_state,"发布中");
                 break;
             case 1:
                 helper.setText(R.id.tv_final_state,"已下架");
                 break;
         }


        // Type 0 is labelled 我想买 (want to buy) and 1 is labelled 我想卖 (want to sell).
        switch (item.getType()){
            case 0:
                helper.setText(R.id.tv_missionn_type,"我想买");
                break;
            case 1:
                helper.setText(R.id.tv_missionn_type,"我想卖");
                break;
        }

        // Only the exact string "0" counts as free (无偿). Any other price gets 元 appended, so "25"
        // shows "25元" and "0.00" shows "0.00元".
        if(item.getPrice().equals("0")){
            helper.setText(R.id.tv_price,"无偿");
        } else {
            helper.setText(R.id.tv_price,item.getPrice()+"元");
        }



        helper.setText(R.id.tv_desc, item.getGoods_descs())
                .setText(R.id.tv_itme,"发布时间: "+item.getCreatedate())
                .setText(R.id.tv_title, item.getGoods_name());

        // Each image slot follows one rule. An empty URL sets the view GONE so it takes no space,
        // and a non-empty one sets it VISIBLE again before loading, with a plain colour as
        // placeholder and error image.
        if(TextUtils.isEmpty(item.getImg_url_1())){
            helper.getView(R.id.iv_img1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(item.getImg_url_1())
                    .error(R.color.colorMainFontWhite)
                    .placeholder(R.color.colorMainFontWhite)
                    .centerCrop()
                    .resize(100,100)
                    .into((ImageView)helper.getView(R.id.iv_img1));
        }

        if(TextUtils.isEmpty(item.getImg_url_2())){
            helper.getView(R.id.iv_img2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(item.getImg_url_2())
                    .error(R.color.colorMainFontWhite)
                    .placeholder(R.color.colorMainFontWhite)
                    .centerCrop()
                    .resize(100,100)
                    .into((ImageView)helper.getView(R.id.iv_img2));
        }

        if(TextUtils.isEmpty(item.getImg_url_3())){
            helper.getView(R.id.iv_img3).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(item.getImg_url_3())
                    .error(R.color.colorMainFontWhite)
                    .placeholder(R.color.colorMainFontWhite)
                    .centerCrop()
                    .resize(100,100)
                    .into((ImageView)helper.getView(R.id.iv_img3));
        }
    }
}

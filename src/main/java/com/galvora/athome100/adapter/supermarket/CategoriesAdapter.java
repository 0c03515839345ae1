/*
 * Binds category tiles. Each tile shows the category name and an 80 pixel image that Picasso loads
 * from img_url. A built-in icon picked by the category code serves as both the placeholder and the
 * error image. Codes "110" through "119" each have their own fallback icon, and any other code
 * gets no image at all. The two constructors differ only in whether an initial list is handed to
 * the base adapter.
 */
package com.galvora.athome100.adapter.supermarket;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.user.Categories;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoriesAdapter extends BaseQuickAdapter<Categories,BaseViewHolder> {

    public CategoriesAdapter() {
        super(R.layout.layout_categories_item);
    }

    /**
     * The base adapter replaces a null list with an empty one.
     */
    public CategoriesAdapter(@Nullable List<Categories> data) {
        super(R.layout.layout_categories_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Categories item) {
        helper.setText(R.id.tv_categories,item.getName());
        // Codes are compared as exact strings, so "110" matches but "0110" does not. A null code
        // throws NullPointerException at the switch.
        switch (item.getCode()){
            case "110":
                // The fallback icon shows while loading and stays if the load fails. For example,
                // code "110" with an unreachable URL ends on icon_food.
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_food).error(R.mipmap.icon_food).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            case "111":
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_wine).error(R.mipmap.icon_wine).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            case "112":
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_fruits).error(R.mipmap.icon_fruits).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            case "113":
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_furniture).error(R.mipmap.icon_furniture).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            case "114":
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_infant_mom).error(R.mipmap.icon_infant_mom).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            case "115":
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_lipstick).error(R.mipmap.icon_lipstick).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            case "116":
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_seafood).error(R.mipmap.icon_seafood).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            case "117":
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_commodity).error(R.mipmap.icon_commodity).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            case "118":
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_buy).error(R.mipmap.icon_buy).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            case "119":
                Picasso.get().load(item.getImg_url()).placeholder(R.mipmap.icon_clean).error(R.mipmap.icon_clean).centerCrop().resize(80,80).into((ImageView) helper.getView(R.id.iv_img));
                break;
            default:
                // Cancelling first stops an earlier load started for this recycled view from
                // finishing later and overwriting the cleared image. Setting null then removes
                // what the previous category showed.
                Picasso.get().cancelRequest((ImageView) helper.getView(R.id.iv_img));
                ((ImageView) helper.getView(R.id.iv_img)).setImageDrawable(null);
                break;
        }
    }
}

/*
 * Binds each goods evaluation item into a row where the user rates the goods good or bad, types
 * review text, folds an extra section open or shut and manages up to three pictures. Text typed
 * into a row is written straight back into its bound item, so the list's items always hold the
 * current input. Taps on the rating, fold, add, delete and picture views are passed to the base
 * adapter's item-child click listener for the host to handle.
 */
package com.galvora.athome100.adapter.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.order.GoodsEvaluationInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<GoodsEvaluationInfo, BaseViewHolder> {
    /**
     * Used only to read color resources when styling the two rating labels.
     */
    private Context mContext;

    public EvaluationAdapter(Context context, @Nullable List<GoodsEvaluationInfo> data) {
        super(R.layout.layout_evaluation_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsEvaluationInfo item) {
        EditText editText = holder.getView(R.id.tv_evaluation_content);
        // Detach the watcher left on a recycled view before setting this item's text
        final TextWatcher textWatcher = (TextWatcher) editText.getTag();
        // The tag holds the watcher attached on this view's previous bind, and it is null the
        // first time a view is bound.
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }
        // Setting the text while no watcher is attached keeps the old watcher from copying this
        // item's content into the previously bound item.
        editText.setText(item.getGoodsEvaluContent());
        // Counter shows the current length against 50, so a 12-character review reads "12/50".
        holder.setText(R.id.tv_str_num, editText.getText().length() + "/50");
        // Each bind makes a new watcher that captures this holder and item, so every keystroke
        // updates both the counter and the item's stored content.
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                holder.setText(R.id.tv_str_num, s.length() + "/50");
                item.setGoodsEvaluContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this recycled view can find and remove it.
        editText.setTag(watcher);
        // A score of 1 gives the good label white text and the yellow border, and any other score,
        // 0 included, gives them to the bad label instead.
        if (item.getGoodsScore() == 1) {
            holder.setTextColor(R.id.tv_good, mContext.getResources().getColor(R.color.colorMainFontWhite));
            holder.setTextColor(R.id.tv_bad, mContext.getResources().getColor(R.color.colorFontGrey));
            holder.setBackgroundRes(R.id.tv_good, R.drawable.shape_oval_yellow_border);
            holder.setBackgroundRes(R.id.tv_bad, R.drawable.shape_oval_white_border);
        } else {
            holder.setTextColor(R.id.tv_bad, mContext.getResources().getColor(R.color.colorMainFontWhite));
            holder.setTextColor(R.id.tv_good, mContext.getResources().getColor(R.color.colorFontGrey));
            holder.setBackgroundRes(R.id.tv_good, R.drawable.shape_oval_white_border);
            holder.setBackgroundRes(R.id.tv_bad, R.drawable.shape_oval_yellow_border);
        }
        // An isopen of 0 hides the extra section and shows the down icon with the first label, and
        // any other value shows the section with the up icon.
        if (item.getIsopen() == 0) {
            holder.setText(R.id.tv_pull, "展开更多");
            holder.setBackgroundRes(R.id.iv_pull, R.mipmap.icon_exchange);
            holder.getView(R.id.ll_evalution_more).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_pull, "收起");
            holder.setBackgroundRes(R.id.iv_pull, R.mipmap.icon_exchange_up);
            holder.getView(R.id.ll_evalution_more).setVisibility(View.VISIBLE);
        }
        // Runs only when a URL list exists and the bitmap list holds at most three pictures; slots
        // follow the URL count, but each picture is read from the bitmap list at the same index,
        // so that list needs at least as many entries.
        if (item.getImgUrlList() != null && item.getImgBitmapList().size() <= 3) {
            // The add button stays visible while fewer than three URLs are held, so two URLs keep
            // it shown and three hide it.
            if (item.getImgUrlList().size() < 3) {
                holder.getView(R.id.addPhoto).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.addPhoto).setVisibility(View.GONE);
            }
            // Each count shows exactly that many leading slots and hides the rest; a count above
            // three matches no case and leaves the slots as they were.
            switch (item.getImgUrlList().size()) {
                case 0:
                    holder.getView(R.id.rl_img0).setVisibility(View.GONE);
                    holder.getView(R.id.rl_img1).setVisibility(View.GONE);
                    holder.getView(R.id.rl_img2).setVisibility(View.GONE);
                    break;
                case 1:
                    ((ImageView) holder.getView(R.id.img0)).setImageBitmap(item.getImgBitmapList().get(0));
                    holder.getView(R.id.rl_img0).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_img1).setVisibility(View.GONE);
                    holder.getView(R.id.rl_img2).setVisibility(View.GONE);
                    break;
                case 2:
                    ((ImageView) holder.getView(R.id.img0)).setImageBitmap(item.getImgBitmapList().get(0));
                    ((ImageView) holder.getView(R.id.img1)).setImageBitmap(item.getImgBitmapList().get(1));
                    holder.getView(R.id.rl_img0).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_img1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_img2).setVisibility(View.GONE);
                    break;
                case 3:
                    ((ImageView) holder.getView(R.id.img0)).setImageBitmap(item.getImgBitmapList().get(0));
                    ((ImageView) holder.getView(R.id.img1)).setImageBitmap(item.getImgBitmapList().get(1));
                    ((ImageView) holder.getView(R.id.img2)).setImageBitmap(item.getImgBitmapList().get(2));
                    holder.getView(R.id.rl_img0).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_img1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_img2).setVisibility(View.VISIBLE);
                    break;
            }
        }
        // The goods picture is cropped to fill a 120 by 120 square, with the colorMainFontWhite
        // color shown while loading and on failure.
        Picasso.get().load(item.getGoodsImgUrl()).error(R.color.colorMainFontWhite)
                .placeholder(R.color.colorMainFontWhite).centerCrop().resize(120, 120)
                .into((ImageView) holder.getView(R.id.iv_goods_img));
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        // The three specification fields are joined by colons, so S, red and 1 give "S:red:1".
        holder.setText(R.id.tv_specification, item.getGoodsX() + ":" + item.getGoodsY() + ":" + item.getGoodsZ());
        holder.setText(R.id.tv_goods_num, "x" + item.getGoodsNum());
        // Registering these child ids on every bind sends their taps, with the row position, to
        // the item-child click listener.
        holder.addOnClickListener(R.id.tv_good).addOnClickListener(R.id.tv_bad).addOnClickListener(R.id.ll_pull)
                .addOnClickListener(R.id.addPhoto).addOnClickListener(R.id.del0).addOnClickListener(R.id.del1)
                .addOnClickListener(R.id.del2).addOnClickListener(R.id.img0).addOnClickListener(R.id.img1)
                .addOnClickListener(R.id.img2);
    }
}

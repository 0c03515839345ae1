/*
 * Binds a list of Week items to day cells. The week and day text are drawn in a font from the app
 * assets, and the cell whose date string equals today's is highlighted.
 */
package com.galvora.athome100.adapter.help;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.help.Week;
import com.galvora.athome100.utils.CommonUtils;

import java.util.List;

public class WeeksAdapter extends BaseQuickAdapter<Week, BaseViewHolder> {

    /**
     * The context is kept to reach assets and colour resources while binding.
     */
    private Context mContext;
    public WeeksAdapter(@Nullable List<Week> data, Context context) {
        super(R.layout.layout_week_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Week item) {
        // The typeface is built from the asset file on every bind and set on both text views.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "queen_of_clubs.otf");
        helper.setTypeface(R.id.tv_week,typeface);
        helper.setTypeface(R.id.tv_day,typeface);

        // Both branches set the background and the day colour, so a reused cell that once showed
        // today does not keep the blue dot. The match is an exact string comparison with
        // CommonUtils.getCurrentDate().
        if(CommonUtils.getCurrentDate().equals(item.getDate())){
            helper.setBackgroundRes(R.id.rl_today,R.drawable.shape_blue_point);
            helper.setTextColor(R.id.tv_day,mContext.getResources().getColor(R.color.colorMainFontWhite));
        } else {
            helper.setBackgroundRes(R.id.rl_today,R.color.colorTransparent);
            helper.setTextColor(R.id.tv_day,mContext.getResources().getColor(R.color.pickerview_wheelview_textcolor_center));
        }
        helper.setText(R.id.tv_week,item.getWeek())
              .setText(R.id.tv_day,item.getDate());
    }
}

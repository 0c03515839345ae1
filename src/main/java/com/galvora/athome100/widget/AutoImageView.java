/*
 * Resizes its height from its width at measure time: when a nonzero height ratio is set, the
 * height becomes exactly width × ratio; otherwise normal ImageView measuring applies.
 */
package com.galvora.athome100.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 动态调节高度
 */
@SuppressLint("AppCompatCustomView")
public class AutoImageView extends ImageView {


    /**
     * Height divided by width. 0 means no ratio, so the parent's height spec is used unchanged.
     */
    private float mHeightRatio;

    public AutoImageView(Context context) {
        super(context);
    }

    public AutoImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 重写ImageView中onMeasure方法，给imageView一个宽高重新计算后的宽高值。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 400 and ratio 0.75 force an exact height of 300. The width comes from
        // the spec size whatever its mode, so an UNSPECIFIED width can give height 0.
        super.onMeasure(widthMeasureSpec, mHeightRatio != 0 ?
                MeasureSpec.makeMeasureSpec((int) (width * mHeightRatio), MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    /**
     * 设置高度比例的方法: heightRatio = imageHeight/imageWidth
     */
    public void setHeightRatio(float ratio) {
        // Layout is requested only when the ratio changes, so onMeasure runs again with the new
        // height.
        if (mHeightRatio != ratio) {
            mHeightRatio = ratio;
            requestLayout();
        }
    }
}

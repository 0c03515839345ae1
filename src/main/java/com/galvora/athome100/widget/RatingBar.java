package com.galvora.athome100.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five drawn stars. A tap on a clickable bar sets the rating to the tapped star and
 * reports it to the OnRatingChangeListener; setClickable(false) makes it display-only.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILL = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private final float starSize;
    private final float starGap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /** Starts full, matching the default score of 5 on the review screen. */
    private float starStep = STAR_COUNT;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(RatingBar ratingBar, float rating);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starGap = 6 * density;
        paint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Shows the given number of stars, kept between 0 and 5. A fraction fills part of a star.
     */
    public void setStar(float starCount) {
        starStep = Math.max(0, Math.min(STAR_COUNT, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starGap);
            float top = getPaddingTop();
            buildStar(left, top);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            float fill = Math.max(0, Math.min(1, starStep - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(COLOR_FILL);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /** Five-pointed star inside the square at (left, top). */
    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2;
        float cy = top + starSize / 2;
        float outer = starSize / 2;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                int star = (int) (x / (starSize + starGap)) + 1;
                star = Math.max(1, Math.min(STAR_COUNT, star));
                setStar(star);
                performClick();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(this, star);
                }
                return true;
        }
        return true;
    }
}

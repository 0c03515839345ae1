// Stand-in for com.donkingliang.banner.CustomBanner: written from this project's calls; the library is
// not served by any registry. A ViewPager of pages built by a ViewCreator, a row of dot indicators,
// page clicks, and automatic turning while the banner is attached to a window.
package com.donkingliang.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomBanner<T> extends FrameLayout {

    public enum IndicatorStyle { NONE, ORDINARY }

    public enum IndicatorGravity { CENTER, RIGHT }

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    public interface OnPageClickListener<T> {
        void onPageClick(int position, T data);
    }

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<T> mDatas = new ArrayList<>();
    private ViewCreator<T> mCreator;
    private OnPageClickListener<T> mOnPageClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private IndicatorStyle mIndicatorStyle = IndicatorStyle.ORDINARY;
    private int mIndicatorInterval;
    private long mTurningTime;
    private boolean mTurning;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                // Going from the last page to the first is an ordinary animated setCurrentItem, so
                // the pager slides back across every page in between. The library instead keeps
                // scrolling forward as an endless loop.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mDatas.size());
            }
            postDelayed(this, mTurningTime);
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Shows one page per item: createView builds it, updateUI fills it with its item. */
    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> datas) {
        mCreator = creator;
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = mCreator.createView(getContext(), position);
                container.addView(page);
                mCreator.updateUI(getContext(), page, position, mDatas.get(position));
                page.setOnClickListener(v -> {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(position, mDatas.get(position));
                    }
                });
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        return this;
    }

    public void setOnPageClickListener(OnPageClickListener<T> listener) {
        mOnPageClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public CustomBanner<T> setIndicatorStyle(IndicatorStyle style) {
        mIndicatorStyle = style;
        buildIndicator();
        return this;
    }

    public CustomBanner<T> setIndicatorGravity(IndicatorGravity gravity) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (gravity == IndicatorGravity.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(lp);
        return this;
    }

    /** Space between two dots, in px. */
    public CustomBanner<T> setIndicatorInterval(int interval) {
        mIndicatorInterval = interval;
        buildIndicator();
        return this;
    }

    /** Turns to the next page (the last wraps to the first) every turningTime ms. */
    public CustomBanner<T> startTurning(long turningTime) {
        mTurningTime = turningTime;
        mTurning = true;
        removeCallbacks(mTurn);
        postDelayed(mTurn, mTurningTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            removeCallbacks(mTurn);
            postDelayed(mTurn, mTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        mIndicator.setVisibility(mIndicatorStyle == IndicatorStyle.NONE ? GONE : VISIBLE);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = i == 0 ? 0 : mIndicatorInterval;
            mIndicator.addView(dot, lp);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == mPager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}

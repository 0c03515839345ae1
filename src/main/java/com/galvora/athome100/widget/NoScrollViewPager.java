/*
 * A ViewPager whose swiping is off by default. While isScroll is false, it never intercepts
 * touches, so child views still get them, and it consumes any touch that reaches it without
 * turning the page. setScroll(true) restores normal ViewPager swiping.
 */
package com.galvora.athome100.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @className: NoScrollViewPager
 * @package: com.galvora.athome100.widget
 * @description: 不可滑动 ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll?super.onInterceptTouchEvent(ev):false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true claims the touch gesture while doing nothing with it.
        return isScroll?super.onTouchEvent(ev):true;
    }

    private boolean isScroll; //默认不可滚动

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}

/*
 * A LinearLayoutManager that turns down every request to bring a child rectangle on screen, so a
 * focus change or a child's request never makes the RecyclerView scroll by itself. The
 * four-argument overload forwards to the five-argument one, which returns false without scrolling.
 */
package com.galvora.athome100.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView禁止自动定位焦点的LayoutManager
 */
public class FocusNoLayoutManager extends LinearLayoutManager {

    private static final String TAG = FocusNoLayoutManager.class.getName();

    public FocusNoLayoutManager(Context context) {
        super(context);
    }

    public FocusNoLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FocusNoLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                 boolean immediate) {
        // Forwarding keeps both overloads on the same no-scroll path, and false tells the caller
        // that no scroll took place.
        return requestChildRectangleOnScreen(parent, child, rect, immediate, false);
    }

    /**
     * 不滚动到请求的子视图区域
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                 boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (listener.OnItemClickListener): written from this
// project's calls; the library is not served by any registry. Added with
// RecyclerView.addOnItemTouchListener, it turns a single tap on a data row into onSimpleItemClick.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    /** position is the data position (header row not counted). */
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    onTap(ev);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Never intercepts: the rows' own views still get the touch.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int position = recyclerView.getChildViewHolder(child).getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        // A tap on a view of the row with its own click listener (add/remove buttons...) is that view's.
        if (child instanceof ViewGroup && hitsClickableChild((ViewGroup) child,
                e.getX() - child.getLeft() - child.getTranslationX(),
                e.getY() - child.getTop() - child.getTranslationY())) {
            return;
        }
        onSimpleItemClick(adapter, child, position);
    }

    private static boolean hitsClickableChild(ViewGroup parent, float x, float y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View v = parent.getChildAt(i);
            if (v.getVisibility() != View.VISIBLE) {
                continue;
            }
            float cx = x + parent.getScrollX() - v.getLeft() - v.getTranslationX();
            float cy = y + parent.getScrollY() - v.getTop() - v.getTranslationY();
            if (cx < 0 || cy < 0 || cx >= v.getWidth() || cy >= v.getHeight()) {
                continue;
            }
            if (v.isClickable() && v.hasOnClickListeners()) {
                return true;
            }
            if (v instanceof ViewGroup && hitsClickableChild((ViewGroup) v, cx, cy)) {
                return true;
            }
        }
        return false;
    }
}

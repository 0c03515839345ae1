package com.galvora.athome100.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * LinearLayoutManager that catches the IndexOutOfBoundsException RecyclerView throws in
 * onLayoutChildren when the adapter's data changed without a matching notify call.
 */
public class MyContentLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = MyContentLinearLayoutManager.class.getSimpleName();

    public MyContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: inconsistent data", e);
        }
    }
}

package com.galvora.athome100.comment.base;

import android.view.View;

/**
 * As comment.LazyLoadFragment (inflates getLayoutId() and binds the views), with loadData as its one
 * hook: it runs once per view, as soon as the view exists and the fragment is visible to the user.
 */
public abstract class LazyLoadFragment extends com.galvora.athome100.comment.LazyLoadFragment {

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    protected abstract void loadData();
}

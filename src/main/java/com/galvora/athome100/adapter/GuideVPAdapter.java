/*
 * Pages a fixed list of views that already exist, adding each one to the pager when it is needed
 * and removing it when the pager lets it go.
 */
package com.galvora.athome100.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideVPAdapter extends PagerAdapter {
    // 界面列表
    private List<View> mViewList;

    public GuideVPAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same View object is returned as the page key, so isViewFromObject can compare by
        // identity.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only removed from the container, so the view can be added again later.
        container.removeView(mViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}

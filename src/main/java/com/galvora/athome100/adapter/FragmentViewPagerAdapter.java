/*
 * Pages a fixed list of fragments with matching titles. Pages are shown and hidden through the
 * FragmentManager instead of detached, so each fragment, once added, stays in the manager.
 */
package com.galvora.athome100.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept so instantiateItem and destroyItem can run their own show and hide transactions.
     */
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fragments = fragmentList;
        this.titles = titles;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same position as fragments, so the titles list must be at least
        // as long as the fragment list.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass adds the fragment the first time, and later finds the existing one again.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Shows the page again in case an earlier destroyItem hid it.
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The superclass is not called, so the fragment is hidden, not detached, and keeps its
        // view.
        Fragment fragment = fragments.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    //重写这个方法，将设置每个Item的位置为POSITION_NONE，
    // 保证让notify操作有效
    @Override
    public int getItemPosition(Object object) {
        // The pager then rebuilds every page after each notify, and the show and hide calls above
        // reuse the same fragments.
        return POSITION_NONE;
    }
}

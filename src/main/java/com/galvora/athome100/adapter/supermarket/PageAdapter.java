/*
 * Supplies the pages of a view pager by mapping positions 0 to 4 onto a main fragment and four
 * activity fragments, building each one the first time it is asked for. A map keyed by position
 * keeps every fragment built so far, so asking twice for the same position returns the same
 * instance. The page count does not come from the switch; it is the number the caller passes to
 * the constructor.
 */
package com.galvora.athome100.adapter.supermarket;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvora.athome100.module.supermarket.fragment.AthomeActivityIFragment;
import com.galvora.athome100.module.supermarket.fragment.AthomeActivityIIFragment;
import com.galvora.athome100.module.supermarket.fragment.AthomeActivityIIIFragment;
import com.galvora.athome100.module.supermarket.fragment.AthomeActivityIVFragment;
import com.galvora.athome100.module.supermarket.fragment.AthomeMainFragment;

import java.util.HashMap;

public class PageAdapter extends FragmentPagerAdapter {
    /**
     * Page count reported by getCount, fixed at construction.
     */
    private int num;
    /**
     * Fragments already created, keyed by pager position; only createFragment fills it.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    public PageAdapter(FragmentManager fm, int num) {
        super(fm);
        this.num = num;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) createFragment(position);

    }

    @Override
    public int getCount() {
        return num;
    }

    /**
     * Checks the cache first and runs the switch only on a miss, then stores the result so later
     * calls for that position skip construction.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = mFragmentHashMap.get(position);
        if (fragment == null) {
            // Only positions 0 to 4 have a case.
            switch (position) {
                case 0:
                    fragment = new AthomeMainFragment();
                    break;
                case 1:
                    fragment = new AthomeActivityIFragment();
                    break;
                case 2:
                    fragment  = new AthomeActivityIIFragment();
                    break;
                case 3:
                    fragment = new AthomeActivityIIIFragment();
                    break;
                case 4:
                    fragment = new AthomeActivityIVFragment();
                    break;
            }
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }
}

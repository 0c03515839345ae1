/*
 * Page transformer for the guide ViewPager: pages shrink toward 0.85 scale and fade toward half
 * opacity as they move off centre, and pages more than one page width away are hidden.
 */
package com.galvora.athome100.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Guide pages shrink and fade slightly as they leave the centre.
 */
public class GuidePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            // For example, position 0.1 gives scale 0.9 and alpha 0.5 + (0.05/0.15)*0.5 ≈ 0.67;
            // from |position| 0.15 on, scale stays 0.85 and alpha stays 0.5.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}

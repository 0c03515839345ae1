package com.galvora.athome100.utils;

import android.view.animation.Interpolator;

/**
 * Springy interpolator: overshoots 1 and settles there with a damped swing.
 */
public class PengkaiInterpolator implements Interpolator {
    private static final float FACTOR = 0.4f;

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - FACTOR / 4) * (2 * Math.PI) / FACTOR) + 1);
    }
}

package com.galvora.athome100.utils;

import android.view.View;

/**
 * Slide and fade helpers for panels: "outofScreen" moves a view away, the "Re" variants bring it
 * back.
 */
public class AnmiUtils {
    private static final int DEFAULT_DURATION = 500;
    private static final int FADE_DURATION = 300;

    /**
     * Slides the view up to translationY (negative) over duration ms.
     */
    public static void outofScreenTop(View view, float translationY, int duration) {
        view.animate().translationY(translationY).setDuration(duration).start();
    }

    /**
     * Slides the view down to translationY (positive) over duration ms.
     */
    public static void outofScreenBottom(View view, float translationY, int duration) {
        view.animate().translationY(translationY).setDuration(duration).start();
    }

    /**
     * Fades the view out, then sets the given visibility (INVISIBLE or GONE).
     */
    public static void outofScreenMiddle(View view, int visibility) {
        view.animate().alpha(0f).setDuration(FADE_DURATION)
                .withEndAction(() -> view.setVisibility(visibility)).start();
    }

    /**
     * Brings the view back down to its place.
     */
    public static void outofScreenReTop(View view) {
        view.animate().translationY(0f).setDuration(DEFAULT_DURATION).start();
    }

    /**
     * Brings the view back up to its place.
     */
    public static void outofScreenReBottom(View view) {
        view.animate().translationY(0f).setDuration(DEFAULT_DURATION).start();
    }

    /**
     * Shows the view and fades it in over duration ms.
     */
    public static void outofScreenReMiddle(View view, int duration) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }
}

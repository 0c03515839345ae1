package com.galvora.athome100.utils;

import android.app.Activity;
import android.content.Context;

import com.galvora.athome100.R;

public class UIUtils {

    /**
     * Transition for a screen just started: slides in from the right.
     */
    public static void startAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * Transition for the login and address screens: cross fade.
     */
    public static void startAnim2(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Transition for screens that rise from the bottom.
     */
    public static void startAnim3(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Reuses the whole WebAtHomeActivity screen; only show() differs, starting this subclass with the
 * same "url" extra.
 */
package com.galvora.athome100.module.web;

import android.app.Activity;
import android.content.Intent;

import com.galvora.athome100.utils.UIUtils;

/**
 * 商城广告、轮播图的H5页面: the same web screen as WebAtHomeActivity.
 */
public class WebH5Activity extends WebAtHomeActivity {

    public static void show(Activity activity, String url) {
        Intent intent = new Intent(activity, WebH5Activity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }
}

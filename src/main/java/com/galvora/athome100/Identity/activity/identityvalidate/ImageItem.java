package com.galvora.athome100.Identity.activity.identityvalidate;

import android.graphics.Bitmap;

/**
 * Per-thumbnail state. The activity sets bitmap, progress and, once uploaded, url.
 */
public class ImageItem {
    /** id */
    public String imageID;
    /** bitmap */
    public Bitmap bitmap;
    /** 图片地址 */
    public String url;
    /** 进度 */
    public int progress;
}

// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): written from this project's calls.
// Sharing can't be had here, so the platform keys have nothing to configure.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}

// Stand-in for the JMessage SDK (cn.jpush.im.api.BasicCallback): written from this project's calls.
package cn.jpush.im.api;

public abstract class BasicCallback {

    /** responseCode 0 means success. */
    public abstract void gotResult(int responseCode, String responseMessage);
}

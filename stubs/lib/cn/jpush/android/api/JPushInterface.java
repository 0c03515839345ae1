// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): written from this project's calls.
// The push service can't be had here: nothing goes over the network; the calls keep their state
// and, in debug mode, log it.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static Context appContext;
    private static boolean debugMode;
    private static String alias;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        log("init " + appContext.getPackageName());
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        log("setAlias #" + sequence + ": " + newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        log("deleteAlias #" + sequence + ": " + alias);
        alias = null;
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}

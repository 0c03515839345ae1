/*
 * Starts the app's SDKs and keeps process-wide state in static fields. onCreate stores the
 * instance and application context, reads the run mode from manifest metadata, and applies a
 * StrictMode VM policy. It then starts JPush and JMessage in debug mode, creates the notification
 * click receiver, and sets up Umeng with WeChat and QQ sharing. The static getters return null
 * until onCreate has run.
 */
package com.galvora.athome100;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

import com.galvora.athome100.module.im.receiver.NotificationClickEventReceiver;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {
    public static MyApplication mInstance = null;
    public static Context mContext;

    public static long registerOrLogin = 1;


    /**
     * Static lists and maps that other screens reach directly; the two maps are keyed by a long
     * id.
     */
    public static List<Message> forwardMsg = new ArrayList<Message>();
    public static Map<Long, Boolean> isAtMe = new HashMap<Long, Boolean>();
    public static Map<Long, Boolean> isAtall = new HashMap<Long, Boolean>();
    public static List<Message> ids = new ArrayList<Message>();

    /**
     * Holds MODE_TEST or MODE_RELEASE; it stays 0, the MODE_TEST value, until initRunMode runs.
     */
    private static int runMode;
    public static final String KEY_MODE = "run_mode";
    public static final int MODE_TEST = 0;
    public static final int MODE_RELEASE = 1;
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mContext = getApplicationContext();

        initRunMode(mContext);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        JPushInterface.init(this);

        JPushInterface.setDebugMode(true);
        JMessageClient.init(getApplicationContext(),true);

        JMessageClient.setDebugMode(true);
        new NotificationClickEventReceiver(getApplicationContext());

        //开启umeng的调试模式
        UMConfigure.setLogEnabled(true);
        //umeng的三方分享
        UMConfigure.init(this, "","umeng",UMConfigure.DEVICE_TYPE_PHONE,"");

        //配置第三方平台微信的信息
        PlatformConfig.setWeixin("",
                "");
        //配置qq的信息
        PlatformConfig.setQQZone("","");

    }

    private void initRunMode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0, the MODE_TEST value, when the key is missing. If the app
            // has no metadata, metaData is null, and the exception is caught below.
            runMode = info.metaData.getInt(KEY_MODE);
        } catch (Exception e) {
            // 出行异常使用测试环境的值
            runMode = MyApplication.MODE_TEST;
            e.printStackTrace();
        }
    }

    public static int getRunMode() {
        return runMode;
    }

    public static MyApplication getInstance(){
        return mInstance;
    }

    public static Context getContext() {
        return mContext;
    }


}

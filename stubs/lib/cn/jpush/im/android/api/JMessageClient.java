// Stand-in for the JMessage SDK (cn.jpush.im.android.api.JMessageClient): written from this project's
// calls. The IM service can't be had: accounts live in memory for the run (register, then login with
// the same password), callbacks are answered on the main thread, and events are handed to the
// registered receivers' onEvent(X) (caller's thread) / onEventMainThread(X) (main thread) methods.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private static final String TAG = "JMessageClient";
    /** Response codes given to BasicCallback.gotResult. */
    private static final int OK = 0;
    private static final int USER_EXIST = 898001;
    private static final int USER_NOT_EXIST = 801003;
    private static final int WRONG_PASSWORD = 801004;

    private static final Map<String, String> accounts = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static boolean debugMode;
    private static UserInfo myInfo;

    /**
     * msgRoaming is ignored, and nothing starts besides the log line. The SDK's init connects to
     * the IM service and uses msgRoaming to turn message roaming on or off.
     */
    public static void init(Context context, boolean msgRoaming) {
        log("init " + context.getPackageName());
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (accounts) {
            code = accounts.containsKey(userName) ? USER_EXIST : OK;
            if (code == OK) {
                accounts.put(userName, password);
            }
        }
        answer(callback, code, code == OK ? "Success" : "user exist");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        String stored;
        synchronized (accounts) {
            stored = accounts.get(userName);
        }
        if (stored == null) {
            answer(callback, USER_NOT_EXIST, "user not exist");
        } else if (!stored.equals(password)) {
            answer(callback, WRONG_PASSWORD, "invalid password");
        } else {
            myInfo = new UserInfo(userName);
            answer(callback, OK, "Success");
        }
    }

    public static void logout() {
        log("logout " + (myInfo == null ? "" : myInfo.getUserName()));
        myInfo = null;
    }

    /** The signed-in user, or null. */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Delivers an event as the IM service would (a notification tap, a lost session...). */
    public static void postEvent(Object event) {
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                if (method.getName().equals("onEvent")) {
                    invoke(method, receiver, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    new Handler(Looper.getMainLooper()).post(() -> invoke(method, receiver, event));
                }
            }
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    private static void answer(BasicCallback callback, int code, String message) {
        log("result " + code + " " + message);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, message));
        }
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}

package com.galvora.athome100;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galvora.athome100.stub.StubServer;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the server stand-in with fresh seed data on a free port and points
 * the app at it, and waits for replies by running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The seeded user: phone, password and openid (md5 of the phone) as stub-data.json holds them. */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected static final String USER_ID = "5daad257487f1b493114181a22e37eb5";
    protected static final String COM_CODE = "100101";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The host installs the manifest's providers: Picasso.get() takes its context from this one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        server = new StubServer().start(0);
        System.setProperty("api_base_url", server.base());
        System.setProperty("oss_endpoint", server.base());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Writes the prefs a login and a bound house leave behind. */
    protected void loginBound() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.putBoolean(c, "first_open", false);
        SharedPreferencesUtil.putBoolean(c, "need_login", false);
        SharedPreferencesUtil.putBoolean(c, "neeed_cerified", false);
        SharedPreferencesUtil.putString(c, "user_id", USER_ID);
        SharedPreferencesUtil.putString(c, "user_phone", PHONE);
        SharedPreferencesUtil.putString(c, "com_code", COM_CODE);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, null);
    }

    /** As waitUntil, also moving the main looper's clock by step each round (animations, count-downs). */
    protected static void waitUntil(BooleanSupplier condition, java.time.Duration step) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            if (step == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The OSS uploads go to a local port nothing listens on, so each fails. */
    protected static void ossUnreachable() throws java.io.IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("oss_endpoint", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Keeps the main looper running for the given real time (replies already asked for land). */
    protected static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits until a toast with this text was shown. */
    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class of the activity the given one started last, waiting until it starts one. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A tap as the user makes it: ButterKnife's debouncing needs the main looper to run after. */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives the launcher screen: once its permissions are granted, it checks the stub server's
 * app_version row and routes by stored flags and login state. The four routes are the guide, the
 * login hub, address setup, and home. startAllowed grants all six permissions before starting, and
 * route asserts that the splash finished and returns the intent it started. updateOffer raises the
 * server version to 2.0 and waits for the SelectDialog offering the update.
 */
package com.galvora.athome100.welcome;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.Identity.activity.AddAddressActivity;
import com.galvora.athome100.Identity.activity.LoginMainACtivity;
import com.galvora.athome100.R;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.widget.SelectDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's permission request, version check and routing. */
public class WelcomeActivityTest extends AppTestBase {

    /**
     * Granting all six up front means the splash asks for none and goes straight on.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA};

    private final Application app = RuntimeEnvironment.getApplication();

    /** The user allows every permission asked and the splash starts. */
    private WelcomeActivity startAllowed() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        return start(WelcomeActivity.class);
    }

    /** The screen the splash routes to; the splash closes. */
    private Intent route() {
        WelcomeActivity welcome = startAllowed();
        Intent next = nextStarted(welcome);
        assertTrue(welcome.isFinishing());
        return next;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The server has version 2.0: the splash offers the update (the shown dialog). */
    private WelcomeActivity updateOffer() {
        // The row whose value is ath_android holds the version; with 2.0 the splash shows its
        // update dialog.
        server.db.find("app_version", "value", "ath_android").put("version", "2.0");
        WelcomeActivity welcome = startAllowed();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog);
        assertTrue(dialog().isShowing());
        assertEquals("我们有新版本啦，快速下载吧！2.0", ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString());
        return welcome;
    }

    private static SelectDialog dialog() {
        return (SelectDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void freshStartWithCurrentVersionOpensGuide() {
        assertEquals(GuideActivity.class.getName(), screen(route()));
    }

    @Test
    public void loggedOutUserGoesToLoginHub() {
        // first_open false skips the guide, and with no login the splash routes to the login hub.
        SharedPreferencesUtil.putBoolean(app, "first_open", false);
        assertEquals(LoginMainACtivity.class.getName(), screen(route()));
    }

    @Test
    public void loggedInUserWithoutHouseGoesToAddressSetup() {
        loginBound();
        // A bound login with neeed_cerified set routes to AddAddressActivity instead of home.
        SharedPreferencesUtil.putBoolean(app, "neeed_cerified", true);
        assertEquals(AddAddressActivity.class.getName(), screen(route()));
    }

    @Test
    public void boundUserGoesHomeOnShopTab() {
        loginBound();
        Intent next = route();
        assertEquals(HomeActivity.class.getName(), screen(next));
        // Home is opened with type 1; the -1 default proves the extra was set.
        assertEquals(1, next.getIntExtra("type", -1));
    }

    @Test
    public void denyingOnePermissionCloses() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // The system's permission screen answers: all allowed but the camera.
        Intent ask = shadowOf(welcome).getNextStartedActivityForResult().intent;
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The array starts as all 0, which is PERMISSION_GRANTED, so only the last one asked, the
        // camera, is denied.
        int[] answers = new int[asked.length];
        answers[asked.length - 1] = PackageManager.PERMISSION_DENIED;
        shadowOf(welcome).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers));
        // Idling the main looper delivers the result before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA, asked[asked.length - 1]);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void newerVersionOffersUpdateWhoseCancelCloses() {
        WelcomeActivity welcome = updateOffer();
        waitToast("当前有新的更新");
        // Cancelling closes the dialog and the splash, and no other screen is started.
        click(dialog().findViewById(R.id.ll_cancel));
        assertFalse(dialog().isShowing());
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void updateOkWithoutStorageSaysSoAndCloses() {
        // With storage reported removed, choosing to update ends in the sd卡不可用 toast and the
        // splash closes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        WelcomeActivity welcome = updateOffer();
        click(dialog().findViewById(R.id.ll_submit));
        waitToast("sd卡不可用");
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void noVersionOnServerGoesAhead() {
        // With an empty app_version table there is nothing to compare, so a fresh start still
        // reaches the guide.
        server.db.table("app_version").clear();
        assertEquals(GuideActivity.class.getName(), screen(route()));
    }

    @Test
    public void failedVersionCheckSaysSoAndStays() throws Exception {
        server.stop();
        WelcomeActivity welcome = startAllowed();
        waitToast("网络请求失败，请稍后再试");
        // A fresh start would reach the guide after 500 ms: it doesn't.
        pause(1500);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());
    }
}

/*
 * Covers the login screen reached through the login hub, by password and by SMS code, against the
 * stub server. openLogin starts the hub, clicks its login button and starts the intent it fired,
 * so every test enters the screen the way the hub does. Success tests check the next screen and
 * what was written to shared preferences, the IM client and the push alias. Refusal tests check
 * the toast, that nothing was started and that need_login stays true. The @Before logout makes
 * getMyInfo reflect only the login done in the current test.
 */
package com.galvora.athome100.Identity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.Identity.activity.AddAddressActivity;
import com.galvora.athome100.Identity.activity.LoginActivity;
import com.galvora.athome100.Identity.activity.LoginMainACtivity;
import com.galvora.athome100.R;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.stub.StubServer;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginActivity by password and by SMS code, and the refusals. */
public class LoginTest extends IdentityTestBase {

    /**
     * Application context used for every shared-preference read in the assertions.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void imSignedOut() {
        JMessageClient.logout();
    }

    /** The login hub's login button opens the screen. */
    private LoginActivity openLogin() {
        LoginMainACtivity hub = start(LoginMainACtivity.class);
        click(hub.findViewById(R.id.btn_login_jump));
        Intent next = nextStarted(hub);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return start(LoginActivity.class, next);
    }

    /** Switches to code mode and asks a code for the phone typed. */
    private void askCode(LoginActivity a, String phone) {
        // The phone must be typed before btn_validate is tapped, because the code is requested for
        // whatever ed_phone holds; waitToast then waits for the sent confirmation.
        type(a, R.id.ed_phone, phone);
        click(a.findViewById(R.id.btn_validate));
        waitToast("验证码已发送");
    }

    private static String alias() throws ReflectiveOperationException {
        // The alias is read by reflection from a static field of JPushInterface. The null receiver
        // in f.get works only because the field is static.
        java.lang.reflect.Field f = JPushInterface.class.getDeclaredField("alias");
        f.setAccessible(true);
        return (String) f.get(null);
    }

    @Test
    public void passwordLoginOfBoundUserWritesPrefsAndGoesHome() throws Exception {
        LoginActivity a = openLogin();
        type(a, R.id.ed_phone, PHONE);
        type(a, R.id.ed_pwd, PASSWORD);
        click(a.findViewById(R.id.btn_login));

        // The home launch is read with nextStartedClock, as is the bind-house launch in the
        // code-login test.
        Intent next = nextStartedClock(a);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(USER_ID, SharedPreferencesUtil.getString(c, "user_id", ""));
        assertEquals(PHONE, SharedPreferencesUtil.getString(c, "user_phone", ""));
        assertEquals("张三", SharedPreferencesUtil.getString(c, "user_name", ""));
        // The default passed here is true, so each assertFalse also fails when the key was never
        // written; "neeed_cerified" is the key as the app stores it.
        assertFalse(SharedPreferencesUtil.getBoolean(c, "need_login", true));
        assertFalse(SharedPreferencesUtil.getBoolean(c, "neeed_cerified", true));
        assertEquals(PHONE, JMessageClient.getMyInfo().getUserName());
        // After a bound login, the push alias equals the user id.
        assertEquals(USER_ID, alias());
        assertTrue(a.isFinishing());
    }

    @Test
    public void codeLoginOfUnboundUserGoesToBindHouse() {
        addUnboundUser();
        LoginActivity a = openLogin();
        click(a.findViewById(R.id.tv_login_way));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_validate).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_pwd).getVisibility());
        askCode(a, NEW_PHONE);
        // lastSmsCode returns the code the stub server recorded for that phone, so no code is
        // hard-coded.
        type(a, R.id.ed_validate, server.db.lastSmsCode(NEW_PHONE));
        click(a.findViewById(R.id.btn_login));

        Intent next = nextStartedClock(a);
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        // An unbound user's stored id is the md5 of the phone. neeed_cerified is read with default
        // false, so the true assertion fails if the key was never set.
        assertEquals(Db.md5(NEW_PHONE), SharedPreferencesUtil.getString(c, "user_id", ""));
        assertTrue(SharedPreferencesUtil.getBoolean(c, "neeed_cerified", false));
        assertEquals(NEW_PHONE, JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity a = openLogin();
        type(a, R.id.ed_phone, PHONE);
        type(a, R.id.ed_pwd, "654321");
        click(a.findViewById(R.id.btn_login));

        waitToast("账号或密码错误");
        // Advancing the main looper by three seconds lets any delayed work run first, so the later
        // null check is not premature.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(SharedPreferencesUtil.getBoolean(c, "need_login", true));
    }

    @Test
    public void passwordIsPostedInTheBodyNotTheUrl() {
        String[] seen = new String[2];
        // The replaced handler records the HTTP method and raw query string, then always fails.
        // This shows where the password travelled without logging in.
        server.replace("api-customer/cus_info_enLogin/loginByPwd", req -> {
            seen[0] = req.method;
            // String.valueOf turns a missing query into "null", which contains no "password", so a
            // body-only request passes.
            seen[1] = String.valueOf(req.exchange.getRequestURI().getRawQuery());
            return StubServer.fail("账号或密码错误");
        });
        LoginActivity a = openLogin();
        type(a, R.id.ed_phone, PHONE);
        type(a, R.id.ed_pwd, PASSWORD);
        click(a.findViewById(R.id.btn_login));

        waitToast("账号或密码错误");
        assertEquals("POST", seen[0]);
        assertFalse(seen[1], seen[1].contains("password"));
    }

    @Test
    public void codeOfAnotherPhoneOrWrongCodeIsRefused() {
        addUnboundUser();
        LoginActivity a = openLogin();
        click(a.findViewById(R.id.tv_login_way));
        askCode(a, PHONE);
        String phoneCode = server.db.lastSmsCode(PHONE);
        // Sixty-one seconds of looper time pass before the second request, so the code button can
        // send again for NEW_PHONE.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(61));
        askCode(a, NEW_PHONE);

        // NEW_PHONE with the code sent to PHONE
        type(a, R.id.ed_validate, phoneCode);
        click(a.findViewById(R.id.btn_login));
        waitToast("验证码错误或已失效");

        // PHONE with a code that was not sent
        ShadowToast.reset();
        // The toast was reset just above so the next waitToast cannot match the first refusal. The
        // phone goes back to PHONE, which does hold a sent code.
        type(a, R.id.ed_phone, PHONE);
        // Whichever of the two values differs from the code actually sent is typed, so the guess
        // is never right by chance.
        type(a, R.id.ed_validate, phoneCode.equals("123456") ? "654321" : "123456");
        click(a.findViewById(R.id.btn_login));
        waitToast("验证码错误或已失效");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(SharedPreferencesUtil.getBoolean(c, "need_login", true));
    }

    @Test
    public void emptyCodeIsRefusedByTheScreen() {
        LoginActivity a = openLogin();
        click(a.findViewById(R.id.tv_login_way));
        type(a, R.id.ed_phone, PHONE);
        click(a.findViewById(R.id.btn_login));
        // The screen refuses an empty code on its own, so the toast is checked at once with no
        // wait.
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

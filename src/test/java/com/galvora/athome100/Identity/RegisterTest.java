/*
 * Covers the registration screen reached through the hub's register link. The happy path taps the
 * agreement (which makes submit clickable), asks a code, waits through one second of countdown and
 * submits. It then checks the toast, that the screen finishes and the stored users row. The
 * refusal tests check their toast and that no users row exists for the phone. The agreement test
 * follows the link's intent into the web screen and checks the loaded url.
 */
package com.galvora.athome100.Identity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvora.athome100.Identity.activity.LoginMainACtivity;
import com.galvora.athome100.Identity.activity.RegisteredActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.module.web.WebAtHomeActivity;
import com.galvora.athome100.stub.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RegisteredActivity (agreement, code, doRegister, agreement page) and its refusals. */
public class RegisterTest extends IdentityTestBase {

    /** The login hub's register link opens the screen. */
    private RegisteredActivity openRegister() {
        LoginMainACtivity hub = start(LoginMainACtivity.class);
        click(hub.findViewById(R.id.tv_registered_jump));
        Intent next = nextStarted(hub);
        assertEquals(RegisteredActivity.class.getName(), next.getComponent().getClassName());
        return start(RegisteredActivity.class, next);
    }

    private void askCode(RegisteredActivity a, String phone) {
        type(a, R.id.ed_phone, phone);
        click(a.findViewById(R.id.tv_obtain));
        waitToast("验证码已发送");
    }

    @Test
    public void agreeGetCodeAndRegisterStoresTheUser() {
        RegisteredActivity a = openRegister();
        View submit = a.findViewById(R.id.btn_submit);
        // Submit is not clickable until ll_agree is tapped.
        assertFalse(submit.isClickable());
        click(a.findViewById(R.id.ll_agree));
        assertTrue(submit.isClickable());

        askCode(a, NEW_PHONE);
        TextView obtain = a.findViewById(R.id.tv_obtain);
        // One second after a code is sent, the code button shows the countdown text ending in
        // "秒后可重新发送" and is not clickable.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(obtain.getText().toString().endsWith("秒后可重新发送"));
        assertFalse(obtain.isClickable());

        type(a, R.id.ed_pwd, "abc123");
        type(a, R.id.ed_validate, server.db.lastSmsCode(NEW_PHONE));
        click(submit);
        waitToast("注册成功");
        assertTrue(a.isFinishing());
        Map<String, Object> user = server.db.find("users", "tel", NEW_PHONE);
        // The stored openid is md5 of the phone and the stored password is md5 of the typed one,
        // so the table never holds the password in plain text.
        assertEquals(Db.md5(NEW_PHONE), user.get("openid"));
        assertEquals(Db.md5("abc123"), user.get("password"));
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        RegisteredActivity a = openRegister();
        click(a.findViewById(R.id.tv_view_agree));
        Intent next = nextStarted(a);
        assertEquals(WebAtHomeActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // trim lets trailing whitespace in the url extra pass, while the page path must match.
        assertTrue(url.trim().endsWith("/agreement/user_agreement.html"));

        WebAtHomeActivity web = start(WebAtHomeActivity.class, next);
        // The WebView shadow records the last loadUrl call, so the page must load exactly the url
        // passed in the extra.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_athome)).getLastLoadedUrl());
    }

    @Test
    public void codeSentToAnotherPhoneIsRefused() {
        RegisteredActivity a = openRegister();
        click(a.findViewById(R.id.ll_agree));
        askCode(a, NEW_PHONE);
        // The phone is changed after the code was sent, so the typed code belongs to a different
        // number.
        type(a, R.id.ed_phone, "13900000002");
        type(a, R.id.ed_pwd, "abc123");
        type(a, R.id.ed_validate, server.db.lastSmsCode(NEW_PHONE));
        click(a.findViewById(R.id.btn_submit));
        waitToast("验证码错误或已失效");
        assertFalse(a.isFinishing());
        // A null find result shows no user was created for the second phone.
        assertNull(server.db.find("users", "tel", "13900000002"));
    }

    @Test
    public void emptyPasswordIsRefusedByTheScreen() {
        RegisteredActivity a = openRegister();
        click(a.findViewById(R.id.ll_agree));
        type(a, R.id.ed_phone, NEW_PHONE);
        // The password stays empty, and the screen refuses before any code check, so "123456" need
        // not be a real code.
        type(a, R.id.ed_validate, "123456");
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(server.db.find("users", "tel", NEW_PHONE));
    }
}

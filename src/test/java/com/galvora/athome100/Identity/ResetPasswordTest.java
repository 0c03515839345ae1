/*
 * Covers the reset-password screen reached through the login screen's link. A reset asks a code
 * for PHONE, types the same new password twice with that code, and checks that the stored hash
 * changed. The replaced updatePwd handler records where the secrets travel. A mismatched
 * confirmation is refused by the screen and the stored hash stays md5(PASSWORD).
 */
package com.galvora.athome100.Identity;

import android.content.Intent;

import com.galvora.athome100.Identity.activity.LoginActivity;
import com.galvora.athome100.Identity.activity.ResetPasswordActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.stub.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ResetPasswordActivity (code, doUpdatePwd) and its refusal. */
public class ResetPasswordTest extends IdentityTestBase {

    /** The login screen's "forgot password" link opens it. */
    private ResetPasswordActivity openReset() {
        // LoginActivity is started without an intent here, unlike the hub-based openers in the
        // other test classes.
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_resetpwd_jump));
        Intent next = nextStarted(login);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        return start(ResetPasswordActivity.class, next);
    }

    @Test
    public void resetWithTheCodeChangesTheStoredPassword() {
        ResetPasswordActivity a = openReset();
        type(a, R.id.ed_phone, PHONE);
        click(a.findViewById(R.id.tv_obtain));
        waitToast("验证码已发送");
        type(a, R.id.ed_pwd, "654321");
        // ed_pwd_subnmit holds the confirmation and must equal ed_pwd for the request to go out.
        type(a, R.id.ed_pwd_subnmit, "654321");
        type(a, R.id.ed_validate, server.db.lastSmsCode(PHONE));
        click(a.findViewById(R.id.btn_submit));

        waitToast("密码修改成功");
        assertTrue(a.isFinishing());
        // The stored password becomes md5 of the new password "654321".
        assertEquals(Db.md5("654321"), server.db.find("users", "tel", PHONE).get("password"));
    }

    @Test
    public void newPasswordAndCodeArePostedInTheBodyNotTheUrl() {
        String[] seen = new String[2];
        server.replace("api-customer/cus_info_enLogin/updatePwd", req -> {
            seen[0] = req.method;
            // A missing query becomes "null" through String.valueOf, which contains neither
            // checked name.
            seen[1] = String.valueOf(req.exchange.getRequestURI().getRawQuery());
            return StubServer.fail("验证码错误或已失效");
        });
        ResetPasswordActivity a = openReset();
        type(a, R.id.ed_phone, PHONE);
        type(a, R.id.ed_pwd, "654321");
        type(a, R.id.ed_pwd_subnmit, "654321");
        type(a, R.id.ed_validate, "123456");
        click(a.findViewById(R.id.btn_submit));

        waitToast("验证码错误或已失效");
        assertEquals("POST", seen[0]);
        // The query may contain neither the password nor the ind_code field.
        assertFalse(seen[1], seen[1].contains("password") || seen[1].contains("ind_code"));
    }

    @Test
    public void differentConfirmationIsRefusedByTheScreen() {
        ResetPasswordActivity a = openReset();
        type(a, R.id.ed_phone, PHONE);
        type(a, R.id.ed_pwd, "654321");
        // The confirmation differs by one digit, so the screen shows its toast and the stored hash
        // remains md5(PASSWORD).
        type(a, R.id.ed_pwd_subnmit, "654320");
        type(a, R.id.ed_validate, "123456");
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请完善密码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(Db.md5(PASSWORD), server.db.find("users", "tel", PHONE).get("password"));
    }
}

/*
 * Checks the login hub's three buttons: register, login and guest entry. Register opens its screen
 * with the "注册" title and leaves the hub open. Login passes "登录" and finishes the hub. The guest
 * path needs a fresh hub, because the first one is already finishing; it opens home with type 1
 * and finishes that hub too.
 */
package com.galvora.athome100.Identity.activity;

import android.content.Intent;

import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login hub's three ways on. */
public class LoginMainACtivityTest extends AppTestBase {

    @Test
    public void registerLoginAndGuestOpenTheirScreens() {
        LoginMainACtivity hub = start(LoginMainACtivity.class);
        click(hub.findViewById(R.id.tv_registered_jump));
        Intent register = nextStarted(hub);
        assertEquals(RegisteredActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("注册", register.getStringExtra("title"));
        // Registering leaves the hub running, so the login button can still be tested on it.
        assertFalse(hub.isFinishing());

        click(hub.findViewById(R.id.btn_login_jump));
        Intent login = nextStarted(hub);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("登录", login.getStringExtra("title"));
        assertTrue(hub.isFinishing());

        LoginMainACtivity guestHub = start(LoginMainACtivity.class);
        click(guestHub.findViewById(R.id.tv_jumpintomain));
        Intent home = nextStarted(guestHub);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The -1 default makes the check fail if the guest intent carries no "type" extra.
        assertEquals(1, home.getIntExtra("type", -1));
        assertTrue(guestHub.isFinishing());
    }
}

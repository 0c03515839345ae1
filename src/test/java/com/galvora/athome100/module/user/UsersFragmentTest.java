/*
 * Drives the user tab of HomeActivity in two states: after loginUser() has written the login
 * prefs, and with no login at all. userTab() opens HomeActivity on the user tab and waits for its
 * header views. Each test then checks the header and what tapping the wallet entry, the header or
 * the login entry leads to. In the logged-in test, loginUser() has to run before userTab(),
 * because the header shows the name and phone those prefs hold when the screen comes up.
 */
package com.galvora.athome100.module.user;

import android.content.Intent;
import android.view.View;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.Identity.activity.LoginMainACtivity;
import com.galvora.athome100.R;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.module.user.activity.UserInfoActivity;
import com.galvora.athome100.module.user.activity.wallet.MyWalletActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The user tab, its header from the login prefs and its entries. */
public class UsersFragmentTest extends UserTestBase {

    /**
     * The "type" extra of 2 is what puts HomeActivity on the user tab. The wait holds until the
     * tab's tv_user_name view exists, so callers can read the header straight away.
     */
    private HomeActivity userTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("type", 2);
        HomeActivity home = start(HomeActivity.class, intent);
        waitUntil(() -> home.findViewById(R.id.tv_user_name) != null);
        return home;
    }

    @Test
    public void loggedInHeaderAndEntries() {
        loginUser();
        // The activity starts only after the prefs are written, so the header is filled from them
        // rather than from an empty login.
        HomeActivity home = userTab();
        View header = home.findViewById(R.id.ll_user_info);
        // The lookup starts from the window's root view, so the name and phone views are found
        // wherever they sit in the tab's layout.
        assertEquals(NAME, text(header.getRootView(), R.id.tv_user_name));
        assertEquals(PHONE, text(header.getRootView(), R.id.tv_user_phone));
        assertEquals(View.GONE, home.findViewById(R.id.tv_login).getVisibility());

        click(home.findViewById(R.id.ll_my_wallet));
        assertEquals(MyWalletActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The profile opens with an STS token fetched from the stand-in.
        click(header);
        Intent next = nextStarted(home);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The profile gets its StsModel as the serializable "model" extra; a non-null security
        // token shows the token fetch finished before UserInfoActivity was started.
        assertNotNull(((StsModel) next.getSerializableExtra("model")).getSecurityToken());
    }

    @Test
    public void loggedOutShowsLoginEntry() {
        // loginUser() is not called here, so no login prefs exist and the tab shows the login
        // entry.
        HomeActivity home = userTab();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_login).getVisibility());
        click(home.findViewById(R.id.ll_my_wallet));
        // When logged out, the wallet entry starts nothing and shows this toast instead.
        assertEquals("请登录后执行此操作", ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.tv_login));
        assertEquals(LoginMainACtivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}

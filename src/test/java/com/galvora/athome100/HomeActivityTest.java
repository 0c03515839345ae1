/*
 * Drives HomeActivity against the local test server and checks its three tabs and the new-user
 * coupon pop-up. Each test writes the login prefs first when it needs them, because what they hold
 * at open time decides whether the pop-up appears. open() then starts home on the shop tab. tab()
 * switches by a tap and page() reads the ViewPager to confirm. pick() fills and submits the
 * pop-up, and its outcome is checked in the toast, in the is_pickcoupon pref and in the coupon_cus
 * table.
 */
package com.galvora.athome100;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.widget.CouponPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screen's three tabs and the new-user coupon pop-up. */
public class HomeActivityTest extends AppTestBase {

    /** The user starts with no coupons (the seed gives the order screens some). */
    @Before
    public void noCouponsYet() {
        // JUnit runs the superclass @Before (startServer) first, so the server and its fresh seed
        // already exist here. Emptying coupon_cus makes pickedCoupon() see only rows the test
        // itself causes.
        server.db.table("coupon_cus").clear();
    }


    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by open() and read by tab() and page(), so every test must call open() before either of
     * them.
     */
    private HomeActivity home;

    /** Home as the start opens it (shop tab). */
    private HomeActivity open() {
        // The extra type = 1 makes home open on index 1, the shop tab, as each test's first page()
        // assertion shows.
        home = start(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("type", 1));
        return home;
    }

    private void tab(int index) {
        TabLayout tabs = home.findViewById(R.id.tl_main_tabs);
        // Clicks the view holding the tab's custom layout, as a finger would. click() then idles
        // the main looper, so the page change has happened by the time page() is read.
        click((View) tabs.getTabAt(index).getCustomView().getParent());
    }

    private int page() {
        return ((ViewPager) home.findViewById(R.id.vp_main)).getCurrentItem();
    }

    /** The coupon pop-up on screen, or null. */
    private static Dialog couponDialog() {
        // The shown-dialog list keeps dialogs after they close, so only a CouponPickerDialog that
        // is still showing counts. Null therefore means no pop-up is on screen right now.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CouponPickerDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /**
     * Needs the pop-up already on screen: with no dialog, d is null and the lookups throw. Tests
     * call it only after waitUntil has seen the pop-up.
     */
    private static void pick(String code) {
        Dialog d = couponDialog();
        ((EditText) d.findViewById(R.id.ed_code)).setText(code);
        click(d.findViewById(R.id.tv_get));
    }

    private Map<String, Object> pickedCoupon() {
        // Null when the user holds no coupon row for that code, which is always the case at the
        // start because of noCouponsYet().
        return server.db.find("coupon_cus", "openid", USER_ID, "coupon_code", "address_1000004");
    }

    @Test
    public void tabsSwitchAndBoundUserPicksNewUserCoupon() {
        loginBound();
        open();
        TabLayout tabs = home.findViewById(R.id.tl_main_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("超市", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.txt_title)).getText().toString());
        assertEquals(1, page());

        // The pop-up on the shop tab: the code typed in becomes the user's coupon.
        waitUntil(() -> couponDialog() != null);
        Dialog dialog = couponDialog();
        pick("XR2024");
        waitToast("领取成功");
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.getBoolean(app, "is_pickcoupon", false));
        assertEquals("10", pickedCoupon().get("money"));

        tab(0);
        assertEquals(0, page());
        TextView community = home.findViewById(R.id.tv_community_title);
        // The community title is filled from a reply, so the test waits for the seeded community's
        // name.
        waitUntil(() -> "幸福家园".equals(community.getText().toString()));
        tab(2);
        assertEquals(2, page());
        assertEquals(PHONE, ((TextView) home.findViewById(R.id.tv_user_phone)).getText().toString());
        tab(1);
        assertEquals(1, page());
        // After switching away and back to the shop tab, exactly one coupon dialog was ever shown,
        // so a picked coupon stops a second pop-up.
        assertTrue(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CouponPickerDialog).count() == 1);
    }

    @Test
    public void wrongCodeIsRefusedAndPopUpStays() {
        loginBound();
        open();
        waitUntil(() -> couponDialog() != null);
        pick("NOPE");
        waitToast("兑换码无效");
        // A refused code leaves the pop-up open, sets no pref and stores no coupon row.
        assertNotNull(couponDialog());
        assertFalse(SharedPreferencesUtil.getBoolean(app, "is_pickcoupon", false));
        assertNull(pickedCoupon());
    }

    @Test
    public void closingThePopUpDoesNotOfferItAgain() {
        loginBound();
        open();
        waitUntil(() -> couponDialog() != null);
        // ll_dissmiss closes the pop-up without picking a coupon. The tab round trip after it
        // shows the pop-up is not offered again.
        click(couponDialog().findViewById(R.id.ll_dissmiss));
        assertNull(couponDialog());
        tab(0);
        tab(1);
        assertNull(couponDialog());
        assertNull(pickedCoupon());
    }

    @Test
    public void guestAndUnboundUserGetNoPopUp() {
        open();
        assertEquals(1, page());
        assertNull(couponDialog());
        loginBound();
        // Same bound login, but with the verification flag still set, as for a user without a
        // house. This second home also shows no pop-up, and the first open had none to mistake for
        // it.
        SharedPreferencesUtil.putBoolean(app, "neeed_cerified", true);
        open();
        assertNull(couponDialog());
    }
}

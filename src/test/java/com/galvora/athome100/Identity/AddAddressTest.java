/*
 * Tests AddAddressActivity for a registered user who has no bound house. The @Before adds that
 * user to the users table and writes the prefs a code login leaves. Each test opens the community
 * dialog, types a search and taps a result, then opens the house dialog. That dialog lists
 * buildings first and swaps them for the houses of the tapped building. The outcome is checked in
 * the realname table, in the neeed_cerified pref and in the activity started next. A house can
 * only be chosen after a community, and changing the community drops it.
 */
package com.galvora.athome100.Identity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.Identity.activity.AddAddressActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** AddAddressActivity with SelectCommunityDialog and SelectHouseDialog, doSubmitAddress. */
public class AddAddressTest extends IdentityTestBase {

    private final Context c = RuntimeEnvironment.getApplication();

    /** What a code login of the unbound user leaves behind. */
    @Before
    public void unboundUserLoggedIn() {
        // The user row must exist on the server before the screen submits, since the saved house
        // is looked up by this user's openid.
        addUnboundUser();
        SharedPreferencesUtil.putBoolean(c, "need_login", false);
        // neeed_cerified stays true until a house is bound, and the first test checks that a save
        // clears it.
        SharedPreferencesUtil.putBoolean(c, "neeed_cerified", true);
        // The openid is the md5 of the phone, the same key the realname assertions filter on.
        SharedPreferencesUtil.putString(c, "user_id", Db.md5(NEW_PHONE));
    }

    @Test
    public void pickCommunityAndHouseThenSaveBindsTheHouse() {
        AddAddressActivity a = start(AddAddressActivity.class);
        click(a.findViewById(R.id.ll_choose_community));
        EditText search = dialogView(R.id.ed_community_name);
        // The search text drives the community query, and clickRow then waits until the reply
        // fills rv_com, so row 0 is the first match.
        search.setText("幸福");
        clickRow(dialogView(R.id.rv_com), 0);
        assertEquals("幸福家园", ((TextView) a.findViewById(R.id.tv_community_name)).getText().toString());

        click(a.findViewById(R.id.ll_choose_address));
        // Fetched before a building is picked, because after that tap the dialog hides the
        // building list and shows this one in its place.
        RecyclerView houses = dialogView(R.id.rv_house);
        // While buildings are listed, the back row is hidden; it appears only once the houses
        // replace them.
        assertFalse(dialogView(R.id.ll_back).isShown());
        // Row 1 of the building list and row 2 of its house list together give the label asserted
        // below, "2栋/201室".
        clickRow(dialogView(R.id.rv_floor), 1);
        // The building list gives way to the houses.
        assertFalse(dialogView(R.id.rv_floor).isShown());
        assertTrue(dialogView(R.id.ll_back).isShown());
        clickRow(houses, 2);
        assertEquals("2栋/201室", ((TextView) a.findViewById(R.id.tv_bul_door)).getText().toString());

        type(a, R.id.ed_name, "李四");
        type(a, R.id.ed_tel, NEW_PHONE);
        // Index 1 in fl_sex and in fl_type are the choices saved as sex "女" and role "租客" in the
        // realname row checked below.
        click(((ViewGroup) a.findViewById(R.id.fl_sex)).getChildAt(1));
        click(((ViewGroup) a.findViewById(R.id.fl_type)).getChildAt(1));
        click(a.findViewById(R.id.btn_save));

        // nextStarted keeps the looper running until the save reply has come back and the screen
        // has started home.
        Intent next = nextStarted(a);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferencesUtil.getBoolean(c, "neeed_cerified", true));
        // The bound house is read back by openid. Its com_code, building and house number come
        // from the two dialog picks.
        Map<String, Object> house = server.db.find("realname", "openid", Db.md5(NEW_PHONE));
        assertEquals("100101", house.get("com_code"));
        assertEquals("2栋", house.get("hul_no"));
        assertEquals("201", house.get("house_no"));
        assertEquals("租客", house.get("role"));
        assertEquals("女", house.get("sex"));
        assertEquals("李四", house.get("name"));
    }

    @Test
    public void anotherCommunityDropsTheHouseChosenInTheFirst() {
        AddAddressActivity a = start(AddAddressActivity.class);
        click(a.findViewById(R.id.ll_choose_community));
        ((EditText) dialogView(R.id.ed_community_name)).setText("幸福");
        clickRow(dialogView(R.id.rv_com), 0);
        click(a.findViewById(R.id.ll_choose_address));
        RecyclerView houses = dialogView(R.id.rv_house);
        clickRow(dialogView(R.id.rv_floor), 1);
        clickRow(houses, 2);
        assertEquals("2栋/201室", ((TextView) a.findViewById(R.id.tv_bul_door)).getText().toString());

        click(a.findViewById(R.id.ll_choose_community));
        ((EditText) dialogView(R.id.ed_community_name)).setText("阳光");
        clickRow(dialogView(R.id.rv_com), 0);
        assertEquals("阳光花园", ((TextView) a.findViewById(R.id.tv_community_name)).getText().toString());
        type(a, R.id.ed_name, "李四");
        type(a, R.id.ed_tel, NEW_PHONE);
        click(a.findViewById(R.id.btn_save));
        // The refusal happens on the screen, so the toast is already there right after the click,
        // with no wait.
        assertEquals("请选择楼号/房号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.filter("realname", "openid", Db.md5(NEW_PHONE)).isEmpty());
    }

    @Test
    public void houseBeforeCommunityAndSaveWithoutHouseAreRefusedByTheScreen() {
        AddAddressActivity a = start(AddAddressActivity.class);
        click(a.findViewById(R.id.ll_choose_address));
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_name, "李四");
        type(a, R.id.ed_tel, NEW_PHONE);
        click(a.findViewById(R.id.btn_save));
        assertEquals("请选择楼号/房号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.filter("realname", "openid", Db.md5(NEW_PHONE)).isEmpty());
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }
}

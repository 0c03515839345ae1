/*
 * Drives the community tab end to end against the test server. Each test seeds rows first (a
 * second bound house, an ID certificate or none), opens the tab through the base class, then
 * clicks or taps views. Results are checked on the views, the shown dialogs, toasts, started
 * intents and the server's realname table. Location fixes are passed straight to the fragment's
 * onLocationChanged. The picker tests walk its add flow (customer form, community search,
 * building, house) and its delete confirmation. Dialog lookups read Robolectric's list of shown
 * dialogs, which keeps growing during a test, so counts add up rather than reset.
 */
package com.galvora.athome100.module.property;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.galvora.athome100.Identity.activity.identityvalidate.AddCiredficateActivity;
import com.galvora.athome100.Identity.activity.identityvalidate.UserIdentityActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.widget.CommunityNoticeDialog;
import com.galvora.athome100.widget.NoticeView;
import com.galvora.athome100.widget.SelectComDialog;
import com.galvora.athome100.widget.SelectDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The community tab (CommunityFragment) and its community picker (SelectComDialog). */
public class CommunityTabTest extends CommunityTabBase {

    @Test
    public void showsPropertyNameNoticesToolsAndWeather() {
        openTab();
        assertEquals("幸福家园", text(R.id.tv_community_title));
        NoticeView ticker = (NoticeView) v(R.id.nv_tip);
        // The expected count and first line come from the notices the server seed holds for the
        // default community; changing those seed rows changes these values.
        assertEquals(12, ticker.getChildCount());
        assertEquals("6月20日9:00-17:00 2栋检修水管，暂停供水", ((TextView) ticker.getChildAt(0)).getText().toString());
        // toolLabels puts a comma before every label after the first and writes "" for a hidden
        // label, so the trailing comma with nothing after it is the add cell.
        assertEquals("水费缴纳,电费缴纳,房屋报修,", toolLabels());
        // The day's first visit shows the notices flagged for it.
        waitUntil(() -> dialog(CommunityNoticeDialog.class) != null);
        CommunityNoticeDialog daily = dialog(CommunityNoticeDialog.class);
        assertTrue(daily.isShowing());
        // The daily dialog lists 2 items while the ticker shows 12, so it does not take every
        // notice.
        assertEquals(2, ((RecyclerView) daily.findViewById(R.id.rv_notice)).getAdapter().getItemCount());
        // The location label is asserted at once after the fix, while the temperature comes from a
        // weather request and has to be waited for.
        located("北京市", "北京市", "朝阳区");
        assertEquals("北京市 · 朝阳区", text(R.id.tv_location));
        waitUntil(() -> "18".equals(text(R.id.tv_temperature)));
        assertEquals("晴", text(R.id.tv_whether));
    }

    @Test
    public void failedLocationShowsTheLastCityAndFuzhouWeather() {
        openTab();
        located("北京市", "北京市", "朝阳区");
        waitUntil(() -> "18".equals(text(R.id.tv_temperature)));
        // A fix carrying an error code counts as a failed location; the tab keeps the city it
        // already had, without the district, and shows a toast.
        AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        tab.onLocationChanged(failed);
        assertEquals("北京市", text(R.id.tv_location));
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        // After the failure the temperature moves from the Beijing value of 18 to 26, the server's
        // weather for Fuzhou, as the test name says.
        waitUntil(() -> "26".equals(text(R.id.tv_temperature)));
        assertEquals("多云", text(R.id.tv_whether));
    }

    /**
     * A fix as the location SDK reports it to the tab (its listener). Under Robolectric the SDK
     * answers by itself only the first time in a JVM (error 12, no permission, once the clock has
     * passed its GPS wait); its static state keeps it quiet afterwards, so the tests report.
     */
    private void located(String province, String city, String district) {
        // Only province, city and district are set. The error code keeps the SDK default, which
        // means success, unlike the failed fix built in the test above.
        AMapLocation fix = new AMapLocation("");
        fix.setProvince(province);
        fix.setCity(city);
        fix.setDistrict(district);
        tab.onLocationChanged(fix);
    }

    @Test
    public void switchesCommunityInThePicker() {
        // The extra house makes the picker list two rows long, with the new community at position
        // 1.
        secondHouse();
        openTab();
        click(v(R.id.ll_community_title));
        SelectComDialog picker = dialog(SelectComDialog.class);
        // row waits until the picker's list has laid out that position, because the list is filled
        // after the dialog opens.
        View second = row(picker.findViewById(R.id.rv_service), 1);
        assertEquals("阳光花园", ((TextView) second.findViewById(R.id.tv_zoom_name)).getText().toString());
        // Clicking the card picks that community and closes the picker; the ticker then reloads
        // with that community's single notice.
        click(second.findViewById(R.id.cv_content));
        assertFalse(picker.isShowing());
        NoticeView ticker = (NoticeView) v(R.id.nv_tip);
        waitUntil(() -> ticker.getChildCount() == 1);
        assertEquals("阳光花园泳池6月15日起开放", ((TextView) ticker.getChildAt(0)).getText().toString());
        // Closing the picker reloads the list; the community picked stays.
        pause(500);
        // These checks run after the pause, so a reload that reset the choice to the first house
        // would fail them; the chosen code is also kept in SharedPreferences under com_code.
        assertEquals("阳光花园", text(R.id.tv_community_title));
        assertEquals("100102", SharedPreferencesUtil.getString(app(), "com_code", ""));
    }

    @Test
    public void addsAHouseThroughThePicker() {
        openTab();
        click(v(R.id.ll_community_title));
        SelectComDialog picker = dialog(SelectComDialog.class);
        // Search text "阳光" and house index 1 take the second house of the first building of the
        // first community found; the address preview is built from those choices.
        fillAddFlow(picker, "阳光", 1);
        assertEquals("福建省福州市台江区阳光花园A座0102室",
                ((TextView) picker.findViewById(R.id.tv_customer_address)).getText().toString());
        click(picker.findViewById(R.id.ll_step_next));
        waitUntil(() -> !picker.isShowing());
        assertTrue(ShadowToast.showedToast("添加成功"));
        // The new row is looked up by user and the searched community's code; name and phone are
        // the values fillAddFlow typed into the form.
        Map<String, Object> added = server.db.find("realname", "openid", USER_ID, "com_code", "100102");
        assertEquals("A座", added.get("hul_no"));
        assertEquals("0102", added.get("house_no"));
        assertEquals("业主", added.get("role"));
        assertEquals("李四", added.get("name"));
        assertEquals("13900000001", added.get("phone"));
        assertEquals("男", added.get("sex"));
        // The list reloaded when the picker closed: opening it again shows both houses.
        pause(500);
        click(v(R.id.ll_community_title));
        RecyclerView list = dialog(SelectComDialog.class).findViewById(R.id.rv_service);
        // Two items means the seeded house plus the one just added.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void addingAHouseAlreadyBoundIsRefusedAndThePickerStays() {
        openTab();
        click(v(R.id.ll_community_title));
        SelectComDialog picker = dialog(SelectComDialog.class);
        // Search text "幸福" and house index 0 choose the house the seed has already bound, so the
        // server refuses it. The picker stays open and the realname table keeps its one row.
        fillAddFlow(picker, "幸福", 0);
        click(picker.findViewById(R.id.ll_step_next));
        waitUntil(() -> ShadowToast.showedToast("该房屋已绑定"));
        assertTrue(picker.isShowing());
        assertEquals(1, server.db.filter("realname", "openid", USER_ID).size());
    }

    @Test
    public void addingAgainAfterClosingTheAddFlowShowsTheCustomerForm() {
        openTab();
        click(v(R.id.ll_community_title));
        SelectComDialog picker = dialog(SelectComDialog.class);
        click(picker.findViewById(R.id.ll_add));
        ((EditText) picker.findViewById(R.id.ed_customer_name)).setText("李四");
        ((EditText) picker.findViewById(R.id.ed_customer_tel)).setText("13900000001");
        // Name, phone and next move from the customer form to the search step; the short wait
        // checks that the form has been hidden.
        click(picker.findViewById(R.id.ll_step_next));
        View form = picker.findViewById(R.id.ll_customer_info);
        waitUntil(() -> form.getVisibility() != View.VISIBLE, Duration.ofMillis(100));
        // The add flow is closed and opened again. It has to start over at the customer form, not
        // at the search step left from before, so the search part is hidden and the form and its
        // next button are visible.
        click(picker.findViewById(R.id.ll_add_dissmiss));
        click(picker.findViewById(R.id.ll_add));
        View search = picker.findViewById(R.id.ll_search_content);
        waitUntil(() -> search.getVisibility() != View.VISIBLE, Duration.ofMillis(100));
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_step_next).getVisibility());
    }

    /** In the picker: add, name and phone, the community found by the text, its first building, a house. */
    private static void fillAddFlow(SelectComDialog picker, String search, int house) {
        // The steps run in this order because each list shows up after the step before it; row
        // waits for each list to lay out the wanted position before it is clicked.
        click(picker.findViewById(R.id.ll_add));
        ((EditText) picker.findViewById(R.id.ed_customer_name)).setText("李四");
        ((EditText) picker.findViewById(R.id.ed_customer_tel)).setText("13900000001");
        click(picker.findViewById(R.id.ll_step_next));
        ((EditText) picker.findViewById(R.id.ed_search)).setText(search);
        click(row(picker.findViewById(R.id.rv_com), 0));
        click(row(picker.findViewById(R.id.rv_floor), 0));
        click(row(picker.findViewById(R.id.rv_house), house));
    }

    @Test
    public void deletesAHouseInThePicker() {
        secondHouse();
        openTab();
        click(v(R.id.ll_community_title));
        RecyclerView list = dialog(SelectComDialog.class).findViewById(R.id.rv_service);
        // The delete button on row 1 only opens a confirmation dialog; the row goes away after
        // ll_submit is clicked.
        click(row(list, 1).findViewById(R.id.ll_delete));
        SelectDialog confirm = dialog(SelectDialog.class);
        assertEquals("确认删除此地址？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        click(confirm.findViewById(R.id.ll_submit));
        waitUntil(() -> ShadowToast.showedToast("删除成功"));
        // The open list drops the row without being reopened. The server keeps only the seeded
        // house, 100101.
        assertEquals(1, list.getAdapter().getItemCount());
        List<Map<String, Object>> left = server.db.filter("realname", "openid", USER_ID);
        assertEquals(1, left.size());
        assertEquals("100101", left.get(0).get("com_code"));
    }

    @Test
    public void afterDeletingTheLastHouseThePickerOpensOnAdding() {
        openTab();
        click(v(R.id.ll_community_title));
        SelectComDialog picker = dialog(SelectComDialog.class);
        // Deleting the only bound house leaves the realname table empty for this user.
        click(row(picker.findViewById(R.id.rv_service), 0).findViewById(R.id.ll_delete));
        click(dialog(SelectDialog.class).findViewById(R.id.ll_submit));
        waitUntil(() -> ShadowToast.showedToast("删除成功"));
        assertTrue(server.db.filter("realname", "openid", USER_ID).isEmpty());
        click(picker.findViewById(R.id.ll_dissmiss));
        assertFalse(picker.isShowing());
        click(v(R.id.ll_community_title));
        SelectComDialog again = dialog(SelectComDialog.class);
        // Opening the picker again gives a new dialog instance, not the closed one. With no houses
        // it starts on the add content and hides the house list.
        assertTrue(again != picker && again.isShowing());
        assertEquals(View.GONE, again.findViewById(R.id.ll_zoom_list_main).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_add_content).getVisibility());
    }

    @Test
    public void certificateTileOpensTheSubmitFormOrTheCertificate() {
        notCertified();
        openTab();
        // The service section is clicked first, then the certificate tile.
        click(v(R.id.ll_community_service));
        click(v(R.id.ll_communtiy_manager));
        // Without a pbk row the tile starts the submit form, with a serialized model extra.
        Intent next = nextStarted(home);
        assertEquals(AddCiredficateActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("model"));
        // certified writes the pbk row on the server. The next click reads it and starts the
        // certificate view, passing name and ID number as extras.
        certified();
        click(v(R.id.ll_communtiy_manager));
        next = nextStarted(home);
        assertEquals(UserIdentityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", next.getStringExtra("name"));
        assertEquals("350102199001011234", next.getStringExtra("iden"));
    }

    @Test
    public void userWithoutCertificateIsAskedToCertifyOnATile() {
        notCertified();
        openTab();
        // tapRow sends a touch down and up because the tool grid reacts to touches. For a user
        // with no certificate the first tile asks to certify, and confirming starts the submit
        // form.
        tapRow(tools(), 0);
        SelectDialog ask = dialog(SelectDialog.class);
        assertEquals("是否立即实名？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        click(ask.findViewById(R.id.ll_submit));
        assertEquals(AddCiredficateActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void guestSeesTheDefaultCommunityAndIsAskedToLogIn() {
        // openHome without logging in: the default community title shows, the change icon stays
        // hidden, and the water fee entry shows a login toast and starts no activity.
        openHome();
        waitUntil(() -> "幸福家园".equals(text(R.id.tv_community_title)));
        assertEquals(View.GONE, v(R.id.iv_community_change).getVisibility());
        click(v(R.id.ll_community_payment));
        click(v(R.id.ll_water_fee));
        assertEquals("请登入后再执行操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void dailyNoticeShowsOnceADayWhenTheTabIsShown() {
        // Last shown late last month (a later day of the month than today).
        SharedPreferencesUtil.putInt(app(), "days", CommonUtils.getDate() + 1);
        // The stored day differs from today, so opening the tab shows the daily dialog. Switching
        // away and back on the same day does not show it again.
        openTab();
        waitUntil(() -> shownCount(CommunityNoticeDialog.class) == 1);
        selectTab(1);
        selectTab(0);
        pause(500);
        assertEquals(1, shownCount(CommunityNoticeDialog.class));
        // The next day, with the app still open: leaving the tab shows nothing, coming back does.
        SharedPreferencesUtil.putInt(app(), "days", CommonUtils.getDate() - 1);
        // The stored day is set to another day while the app stays open. Leaving the tab shows
        // nothing; coming back shows the dialog again, and the count reaches 2 because the shown
        // list keeps the first dialog.
        selectTab(1);
        pause(500);
        assertEquals(1, shownCount(CommunityNoticeDialog.class));
        selectTab(0);
        waitUntil(() -> shownCount(CommunityNoticeDialog.class) == 2);
    }
}

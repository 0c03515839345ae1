/*
 * Drives the help module's three publishing forms through their views and checks what the stub
 * server stores: errands through GetPublishActivity, second-hand goods through JunkSaleActivity
 * and ride shares through PeersActivity. Each test fills the form's EditTexts, opens a time
 * selector and confirms it where the form needs a time, then taps submit. It then reads the latest
 * toast, the intent the activity launched next, or a row of a server table. Refusal tests check
 * that nothing was stored, either by the table's size or by searching for the entered address.
 * confirmPicker taps the most recent dialog, so the selector must be opened just before it.
 */
package com.galvora.athome100.help;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.module.help.activity.GetPublishActivity;
import com.galvora.athome100.module.help.activity.JunkSaleActivity;
import com.galvora.athome100.module.help.activity.PeersActivity;
import com.galvora.athome100.module.help.activity.mission.MyMissionActivity;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionActivity;
import com.galvora.athome100.module.help.activity.mission.junk.JunkMissionActivity;
import com.galvora.athome100.module.order.OrderPayActivity;
import com.galvora.athome100.module.order.OrderPaySuccessActivity;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an errand, a second-hand item with a photo and a ride share. */
public class HelpPublishTest extends HelpTestBase {

    /**
     * Runs before every test so each form posts as the seeded user, whose id the help tables then
     * record as cus_openid.
     */
    @Before
    public void setUp() {
        login();
    }

    /**
     * Opens the errand form with the given text as its content extra and fills address, name and
     * phone. It leaves the time unset and the type at its default, so callers choose those. The
     * content ends up in the descs column, which the tests use to find the stored row.
     */
    private GetPublishActivity errandForm(String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetPublishActivity.class);
        intent.putExtra("content", content);
        GetPublishActivity a = start(GetPublishActivity.class, intent);
        ((EditText) a.findViewById(R.id.ed_address)).setText("1栋101室");
        ((EditText) a.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) a.findViewById(R.id.ed_phone)).setText(PHONE);
        return a;
    }

    @Test
    public void freeErrandIsPublishedAndLeadsToMyMissions() {
        GetPublishActivity a = errandForm("帮忙取快递");
        // The time is required; opening the selector and confirming picks its first option.
        click(a.findViewById(R.id.ll_time_selecter));
        confirmPicker();
        // With the default type, submit skips payment entirely.
        click(a.findViewById(R.id.btn_submit));

        // Lands on the success screen rather than the pay screen, and the row is already stored
        // with tag_value 1 and pay_state 1.
        Intent next = nextStarted(a);
        assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> task = row("help_tasks", "descs", "帮忙取快递");
        assertEquals(1, task.get("tag_value"));
        assertEquals(USER_ID, task.get("cus_openid"));
        assertEquals(1, task.get("pay_state"));

        // The success screen is started from the intent submit produced, so its extras decide the
        // red hint and where the view-order button leads.
        OrderPaySuccessActivity success = start(OrderPaySuccessActivity.class, next);
        assertEquals("发布成功啦", ((TextView) success.findViewById(R.id.tv_hint_red)).getText().toString());
        click(success.findViewById(R.id.btn_view_order));
        assertEquals(MyMissionActivity.class.getName(), nextStarted(success).getComponent().getClassName());
    }

    @Test
    public void paidErrandGoesToPaymentAndIsNotListedWhileUnpaid() {
        GetPublishActivity a = errandForm("帮忙买两瓶酱油");
        TagFlowLayout types = a.findViewById(R.id.id_flowlayout_type);
        // The second tag is the paid type; selecting it shows the prepayment field, which submit
        // then requires.
        click(types.getChildAt(1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_payment_pre).getVisibility());
        ((EditText) a.findViewById(R.id.ed_payment)).setText("5");
        click(a.findViewById(R.id.ll_time_selecter));
        confirmPicker();
        click(a.findViewById(R.id.btn_submit));
        // Only the payment of 5 is filled, so submit is refused for the missing prepayment and
        // nothing moves on.
        assertEquals("请填写预付金额", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.ed_payment_pre)).setText("20");
        click(a.findViewById(R.id.btn_submit));
        Intent next = nextStarted(a);
        // A paid errand goes to OrderPayActivity with type 0 instead of the success screen.
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        OrderInfo.OrderObjBeanX.OrderObjBean order = (OrderInfo.OrderObjBeanX.OrderObjBean) next.getSerializableExtra("orderinfo");
        // The price to pay is prepayment plus payment: 20 + 5 gives "25.00".
        assertEquals("25.00", order.getPrice_real());
        // The order code in the intent finds the stored task: tag_value 2 for the paid type, and
        // pay_state 0 until it is paid.
        Map<String, Object> task = row("help_tasks", "order_code", order.getOrder_code());
        assertEquals(2, task.get("tag_value"));
        assertEquals(0, task.get("pay_state"));

        // The hall lists the seeded open tasks only.
        HelpMissionActivity hall = start(HelpMissionActivity.class);
        TextView num = hall.findViewById(R.id.tv_mission_num);
        // The count label fills in asynchronously, so the wait is on its 共计 prefix; the hall still
        // counts 3, so the unpaid task is not among them.
        waitUntil(() -> num.getText().toString().startsWith("共计"));
        assertEquals("共计3项任务", num.getText().toString());
    }

    @Test
    public void errandWithoutTimeIsRefused() {
        GetPublishActivity a = errandForm("帮忙取快递");
        // Submitting without opening the time selector is refused with a toast.
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // help_tasks keeps the 4 rows it was seeded with.
        assertEquals(4, server.db.table("help_tasks").size());
    }

    @Test
    public void secondHandItemWithPhotoIsPublished() throws Exception {
        // The form is reached from the list's new-mission entry; the intent that tap started is
        // used to start it.
        JunkMissionActivity list = start(JunkMissionActivity.class);
        click(list.findViewById(R.id.ll_new_mission));
        JunkSaleActivity a = start(JunkSaleActivity.class, nextStarted(list));
        ((TabLayout) a.findViewById(R.id.tl_role_type)).getTabAt(1).select();
        // Choosing the second tab shows the photo area the upload needs.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add_photos).getVisibility());

        click(a.findViewById(R.id.iv_add_img));
        // Item 1 of the add-image chooser is the gallery, which is started for a result.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivity().getAction());
        // A real 40×30 PNG is written to the cache so the activity can decode the Uri handed back
        // as the gallery result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bike.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        LinearLayout photos = a.findViewById(R.id.photosLayout);
        // The picked image is added to photosLayout asynchronously; one child means it is shown.
        waitUntil(() -> photos.getChildCount() == 1);

        ((EditText) a.findViewById(R.id.ed_goods_name)).setText("婴儿推车");
        ((EditText) a.findViewById(R.id.ed_content)).setText("用了半年，可折叠");
        ((EditText) a.findViewById(R.id.ed_payment)).setText("150");
        click(a.findViewById(R.id.btn_submit));
        assertEquals(OrderPaySuccessActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // The stored goods row has type 1 for the second tab and keeps the price as the entered
        // string "150".
        Map<String, Object> goods = row("help_goods", "goods_name", "婴儿推车");
        assertEquals(1, goods.get("type"));
        assertEquals("150", goods.get("price"));
        Map<String, Object> object = server.db.table("oss_objects").get(0);
        // The first image URL contains the key of the first object uploaded to the OSS table.
        assertTrue(((String) goods.get("img_url_1")).contains((String) object.get("key")));
        // Publishing also stores pay_type "0" in preferences.
        assertEquals("0", SharedPreferencesUtil.getString(a, "pay_type", ""));
    }

    @Test
    public void rideShareCountsThePartyFromTheDialog() {
        PeersActivity a = start(PeersActivity.class);
        ((EditText) a.findViewById(R.id.ed_destination)).setText("福州南站");
        ((EditText) a.findViewById(R.id.ed_price)).setText("30");
        // The customer row opens a counter dialog; one adult and one child are added, then
        // confirmed.
        click(a.findViewById(R.id.rl_customer));
        View sku = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(sku.findViewById(R.id.ll_adult_add));
        click(sku.findViewById(R.id.ll_child_add));
        click(sku.findViewById(R.id.ll_submit));
        // "3 人" after one addition each means the dialog starts at one adult: 1 + 1 adults plus 1
        // child.
        assertEquals("3 人", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());

        click(a.findViewById(R.id.btn_submit));
        // A party alone is not enough; without a time the ride is refused.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.rl_time_selecter));
        confirmPicker();
        click(a.findViewById(R.id.btn_submit));
        assertEquals(OrderPaySuccessActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        Map<String, Object> peer = row("help_traffic", "address", "福州南站");
        // type 0 is the first tab, and cnt is the total of 3 split into cnt_person 2 and cnt_child
        // 1.
        assertEquals(0, peer.get("type"));
        assertEquals(3, peer.get("cnt"));
        assertEquals(2, peer.get("cnt_person"));
        assertEquals(1, peer.get("cnt_child"));
        assertNotNull(peer.get("traffic_time"));
    }

    @Test
    public void carOwnerMustGiveTheSeats() {
        PeersActivity a = start(PeersActivity.class);
        ((TabLayout) a.findViewById(R.id.tl_peers_type)).getTabAt(1).select();
        // The second tab, for car owners, replaces the party dialog row with a seat field.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_driver).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_customer).getVisibility());
        ((EditText) a.findViewById(R.id.ed_destination)).setText("福州南站");
        ((EditText) a.findViewById(R.id.ed_price)).setText("30");
        click(a.findViewById(R.id.rl_time_selecter));
        confirmPicker();
        // The seat field is left empty, so submit is refused and no row with this destination is
        // stored.
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请填写乘车人数", ShadowToast.getTextOfLatestToast());
        assertFalse(server.db.table("help_traffic").stream().anyMatch(p -> "福州南站".equals(p.get("address"))));
    }

    @Test
    public void carOwnersSeatCountThatIsNoNumberIsRefused() {
        PeersActivity a = start(PeersActivity.class);
        ((TabLayout) a.findViewById(R.id.tl_peers_type)).getTabAt(1).select();
        ((EditText) a.findViewById(R.id.ed_destination)).setText("福州南站");
        ((EditText) a.findViewById(R.id.ed_price)).setText("30");
        click(a.findViewById(R.id.rl_time_selecter));
        confirmPicker();
        ((EditText) a.findViewById(R.id.ed_num)).setText("两");
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的人数", ShadowToast.getTextOfLatestToast());
        assertFalse(server.db.table("help_traffic").stream().anyMatch(p -> "福州南站".equals(p.get("address"))));
    }
}

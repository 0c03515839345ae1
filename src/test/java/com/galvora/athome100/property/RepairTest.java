/*
 * Drives the repair-order screens under Robolectric and checks both the views and the rows the
 * stub server keeps in its repairs and oss_objects tables. takePhoto answers the album pick with a
 * generated JPEG. addPhoto first waits for the screen's oss field to be set, then waits for a new
 * thumbnail to appear. deleteThePhotoAndSubmit and rate are shared closing steps. The tests read
 * table("repairs") by index: two orders are expected before a test adds its own, so a test's first
 * new order sits at index 2.
 */
package com.galvora.athome100.property;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.module.property.activity.OrderDetailActivity;
import com.galvora.athome100.module.property.activity.repair.CommunityAddRepairActivity;
import com.galvora.athome100.module.property.activity.repair.CommunityRepairActivity;
import com.galvora.athome100.module.property.activity.repair.CommunityRepairListActivity;
import com.galvora.athome100.module.property.activity.repair.RepairSubmitSuccessActivity;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.widget.RatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repair orders (list, add with photos and a visit time, detail, rating). */
public class RepairTest extends PropertyTestBase {

    @Test
    public void addRepairWithPhotoAndTimeThenSeeItListedOpenAndRateIt() throws Exception {
        // The home list must show the two existing orders before publishing; a later fresh home
        // screen then expects three rows, counting the order added in between.
        CommunityRepairActivity home = start(CommunityRepairActivity.class);
        RecyclerView list = home.findViewById(R.id.rv_repair);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        click(home.findViewById(R.id.ll_publish));
        CommunityAddRepairActivity add = open(nextStarted(home));

        // addPhoto returns only once the thumbnail is shown, so the single child is the uploaded
        // picture and the first oss_objects row is the object it stored.
        addPhoto(add);
        assertEquals(1, ((LinearLayout) add.findViewById(R.id.photosLayout)).getChildCount());
        Map<String, Object> photo = table("oss_objects").get(0);
        fill(add, "阳台下水管堵塞");
        click(add.findViewById(R.id.tv_select_time));
        // The time dialog is confirmed with whatever it preselects; the label must then read as a
        // time today, and it is parsed back below.
        click(byText(dialog().getWindow().getDecorView(), "确定"));
        TextView time = add.findViewById(R.id.tv_time);
        assertTrue(time.getText().toString().startsWith("今天"));
        click(add.findViewById(R.id.btn_submit));
        // A successful submit opens the success screen and finishes the form.
        RepairSubmitSuccessActivity done = open(started(add, RepairSubmitSuccessActivity.class));
        assertTrue(add.isFinishing());

        // The newest order is the last row; a freshly submitted order is stored with state "0".
        Map<String, Object> order = table("repairs").get(table("repairs").size() - 1);
        assertEquals("阳台下水管堵塞", order.get("descs"));
        assertEquals("0", order.get("state"));
        // the picture's public URL names the stored object (with this IP endpoint the SDK leaves out
        // the bucket when it uploads, and the port when it makes the URL)
        String url = (String) order.get("img_url1");
        assertTrue(url, url.endsWith("/" + photo.get("bucket") + "/" + photo.get("key")));
        // The label's hour and minute must match the stored create_time. For example, 今天9时5分 must
        // be stored as today's ISO date followed by " 09:05:00", because %02d pads both numbers.
        Matcher picked = Pattern.compile("今天(\\d+)时(\\d+)分").matcher(time.getText());
        assertTrue(picked.matches());
        assertEquals(String.format("%s %02d:%02d:00", LocalDate.now(), Integer.parseInt(picked.group(1)),
                Integer.parseInt(picked.group(2))), order.get("create_time"));

        // the success screen leads to the pending list, where the new order is listed
        click(done.findViewById(R.id.tv_view_repair));
        Intent pendingIntent = nextStarted(done);
        // querytype 1 selects the pending list, whose title is checked next.
        assertEquals(1, pendingIntent.getIntExtra("querytype", 0));
        CommunityRepairListActivity pending = open(pendingIntent);
        assertEquals("待受理", ((TextView) pending.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView pendingList = pending.findViewById(R.id.rv_repair);
        waitUntil(() -> texts(pendingList, R.id.tv_repair_title).contains("阳台下水管堵塞"));

        // the property staff finish it; a pull to refresh shows it done, and it can be rated
        order.put("state", "2");
        // order is the live row in the stub's table, so these puts are what the next list load
        // serves; the rating is later read back from this same map.
        order.put("handle_name", "赵师傅");
        CommunityRepairActivity all = start(CommunityRepairActivity.class);
        RecyclerView allList = all.findViewById(R.id.rv_repair);
        // Three rows means the new order is included; onRefresh plus settle lets the reloaded
        // status replace the first row's, where the newest order is expected.
        waitUntil(() -> allList.getAdapter().getItemCount() >= 3);
        all.onRefresh();
        settle(1000);
        waitUntil(() -> texts(allList, R.id.tv_status).get(0).equals("已完成"));
        assertEquals("阳台下水管堵塞", texts(allList, R.id.tv_repair_title).get(0));
        click(row(allList, 0));
        OrderDetailActivity detail = open(nextStarted(all));
        assertEquals("阳台下水管堵塞", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("赵师傅", ((TextView) detail.findViewById(R.id.tv_worker_name)).getText().toString());
        // One picture was sent, so only the first image view shows and the second stays gone.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_img1).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_img2).getVisibility());
        // A four-star rating must store score 4 and set acc_state to 1 on the same row.
        rate(detail, 4);
        waitToast("评价成功");
        assertEquals(4, order.get("score"));
        assertEquals(1, order.get("acc_state"));
    }

    @Test
    public void privateRepairNeedsAVisitTimePublicHelpHasNone() {
        CommunityAddRepairActivity add = start(CommunityAddRepairActivity.class);
        // With no visit time picked, submit is refused by a toast before any row is added, so the
        // table still holds two orders.
        fill(add, "楼道灯坏了");
        click(add.findViewById(R.id.btn_submit));
        waitToast("请选择上门服务时间");
        assertEquals(2, table("repairs").size());

        // Tapping ll_publish on the form hides the visit-time card; submit then succeeds and
        // stores type_code 1 with an empty create_time.
        click(add.findViewById(R.id.ll_publish));
        assertEquals(View.GONE, add.findViewById(R.id.cv_selected_time).getVisibility());
        click(add.findViewById(R.id.btn_submit));
        started(add, RepairSubmitSuccessActivity.class);
        Map<String, Object> order = table("repairs").get(2);
        assertEquals(1, order.get("type_code"));
        assertEquals("", order.get("create_time"));
    }

    @Test
    public void previewThenDeleteRemovesThePhotoFromTheOrder() throws Exception {
        CommunityAddRepairActivity add = start(CommunityAddRepairActivity.class);
        addPhoto(add);
        LinearLayout photos = add.findViewById(R.id.photosLayout);
        // The preview dialog is opened and dismissed first, so the delete below runs after a
        // preview.
        click(photos.getChildAt(0).findViewById(R.id.imgIv));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.dismiss();

        deleteThePhotoAndSubmit(add, photos, "门禁失灵");
    }

    @Test
    public void failedUploadClosesTheDialogAndKeepsNoPhoto() throws Exception {
        CommunityAddRepairActivity add = start(CommunityAddRepairActivity.class);
        // Waiting for oss first makes the failure come from the upload itself; the port is kept so
        // the server can restart on the address the client already uses.
        waitOss(add);
        int port = server.port();
        server.stop();
        takePhoto(add);
        // The wait ends only once no progress dialog is still showing, so the failed upload must
        // close it; no thumbnail may be added.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        LinearLayout photos = add.findViewById(R.id.photosLayout);
        assertEquals(0, photos.getChildCount());

        server.start(port);
        addPhoto(add);
        assertEquals(1, photos.getChildCount());
        // the failed picture left nothing behind: this one deletes cleanly and none is sent
        deleteThePhotoAndSubmit(add, photos, "电梯异响");
    }

    @Test
    public void photoPickedBeforeTheUploadKeyArrivedIsNotKept() throws Exception {
        // Here the server is down before the screen starts, so its first request fails with the
        // network toast and oss stays unset; the pick after restart fails with 图片上传失败!.
        int port = server.port();
        server.stop();
        CommunityAddRepairActivity add = start(CommunityAddRepairActivity.class);
        waitToast("网络请求失败，请稍后再试");
        server.start(port);
        takePhoto(add);
        waitToast("图片上传失败!");
        LinearLayout photos = add.findViewById(R.id.photosLayout);
        assertEquals(0, photos.getChildCount());
        // the key is asked for again, so the next pick uploads
        addPhoto(add);
        assertEquals(1, photos.getChildCount());
    }

    @Test
    public void statusListsShowTheirOrdersAndOnlyFinishedOnesAreRatedOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityRepairListActivity.class);
        // querytype 2 gives the 受理中 list, which holds one order; its detail shows the worker card
        // and hides the evaluation block.
        CommunityRepairListActivity doing = start(CommunityRepairListActivity.class, intent.putExtra("querytype", 2));
        RecyclerView rv = doing.findViewById(R.id.rv_repair);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("受理中", ((TextView) doing.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Collections.singletonList("卧室灯不亮"), texts(rv, R.id.tv_repair_title));
        click(row(rv, 0));
        OrderDetailActivity inProgress = open(nextStarted(doing));
        assertEquals("受理中", ((TextView) inProgress.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.VISIBLE, inProgress.findViewById(R.id.cv_worker).getVisibility());
        assertEquals(View.GONE, inProgress.findViewById(R.id.ll_evaluation).getVisibility());

        // The intent is copied before putExtra, so querytype 3 replaces 2 only in the copy; this
        // list holds the one finished order.
        CommunityRepairListActivity finished = start(CommunityRepairListActivity.class,
                new Intent(intent).putExtra("querytype", 3));
        RecyclerView rv3 = finished.findViewById(R.id.rv_repair);
        waitUntil(() -> rv3.getAdapter().getItemCount() > 0);
        assertEquals(Collections.singletonList("厨房水龙头漏水"), texts(rv3, R.id.tv_repair_title));
        click(row(rv3, 0));
        Intent detailIntent = nextStarted(finished);
        rate(open(detailIntent), 5);
        waitToast("评价成功");
        // the list still holds the unrated order: rating it again is refused with the server's word
        ShadowToast.reset();
        // The reset makes waitToast below see only the toast from the second rating, not the
        // earlier 评价成功.
        click(row(rv3, 0));
        rate(open(nextStarted(finished)), 2);
        waitToast("该报修已评价");
        // The refused second rating of 2 stars leaves the first row's score at 5.
        assertEquals(5, Db.num(table("repairs").get(0).get("score")));
    }

    // ---- helpers ----

    private static void fill(CommunityAddRepairActivity add, String desc) {
        ((EditText) add.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) add.findViewById(R.id.ed_phone)).setText(PHONE);
        ((EditText) add.findViewById(R.id.ed_address)).setText("1栋101室");
        ((EditText) add.findViewById(R.id.ed_desc)).setText(desc);
    }

    /** Waits until the screen has its OSS client (the STS reply arrived). */
    private static void waitOss(CommunityAddRepairActivity add) throws Exception {
        // oss is private, so reflection reads it; setAccessible lets get succeed.
        java.lang.reflect.Field oss = CommunityAddRepairActivity.class.getDeclaredField("oss");
        oss.setAccessible(true);
        waitUntil(() -> {
            try {
                return oss.get(add) != null;
            } catch (IllegalAccessException e) {
                // Rethrown unchecked so the condition can stay a plain boolean lambda.
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Album: the user picks "从图片库选择" and a picture. (The camera item can't run here: Android
     * hands its file Uri to the media store, which Robolectric lacks.)
     */
    private static void takePhoto(CommunityAddRepairActivity add) throws Exception {
        click(add.findViewById(R.id.addPhoto));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the album entry of the picker; the check below confirms it asked for
        // ACTION_PICK.
        shadowOf(picker).clickOnItem(1);
        Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // nanoTime keeps each call's file name distinct, so repeated picks in one test do not
        // overwrite each other; ImageIO writes a 120×90 RGB JPEG.
        File file = new File(add.getCacheDir(), "picked" + System.nanoTime() + ".jpg");
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The picked file comes back as a RESULT_OK result, just as the album would return it.
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Deletes the only photo and submits: the order is sent with no picture. */
    private void deleteThePhotoAndSubmit(CommunityAddRepairActivity add, LinearLayout photos, String descs) {
        // Deleting must remove the thumbnail at once; ll_publish is then tapped so the submit
        // needs no visit time, as in the private-repair test.
        click(photos.getChildAt(0).findViewById(R.id.delIv));
        assertEquals(0, photos.getChildCount());
        click(add.findViewById(R.id.ll_publish));
        fill(add, descs);
        click(add.findViewById(R.id.btn_submit));
        started(add, RepairSubmitSuccessActivity.class);
        // Index 2 is the order this test just added after the two existing ones; its img_url1 must
        // be empty.
        assertEquals("", table("repairs").get(2).get("img_url1"));
    }

    private void addPhoto(CommunityAddRepairActivity add) throws Exception {
        waitOss(add);
        // The count taken before the pick lets the wait work even when photos are already shown.
        int before = ((LinearLayout) add.findViewById(R.id.photosLayout)).getChildCount();
        takePhoto(add);
        waitUntil(() -> ((LinearLayout) add.findViewById(R.id.photosLayout)).getChildCount() > before);
    }

    /** Taps the given star of the detail's rating bar and confirms in the dialog. */
    private static void rate(OrderDetailActivity detail, int stars) {
        RatingBar bar = detail.findViewById(R.id.ratingbar);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_evaluation).getVisibility());
        // x is the star's position converted by density: 4 stars at density 1.5 gives
        // (3*26+10)*1.5 = 132 px; y is half the bar's height.
        settle(20);
        float d = detail.getResources().getDisplayMetrics().density;
        touch(bar, (stars - 1) * 26 * d + 10 * d, bar.getHeight() / 2f);
        Dialog confirm = dialog();
        click(confirm.findViewById(R.id.ll_submit));
    }
}

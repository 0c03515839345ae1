/*
 * Exercises the review flow end to end. openFromMyOrders taps 去评价 on the TO_REVIEW order in
 * MyOrdersActivity and starts EvaluationActivity with the intent that tap launched. Tests rate
 * stars through touch events and pick a gallery photo, which is uploaded to the server's OSS
 * tables. They then publish and check the evaluations rows, the order's acc_state and the
 * product's review list. Photo tests wait for the activity's private oss field to be set before
 * picking, and failure tests swap server replies with server.replace.
 */
package com.galvora.athome100.module.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.order.EvaluationAdapter;
import com.galvora.athome100.model.order.OrderListInfo;
import com.galvora.athome100.module.order.my.MyOrdersActivity;
import com.galvora.athome100.module.user.activity.EvaluationLiistActivity;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.stub.StubServer;
import com.galvora.athome100.widget.ImageViewPagerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review: stars, text, a photo to the OSS stand-in, publish; the product's reviews list shows it. */
public class EvaluationActivityTest extends OrderTestBase {

    @Before
    public void login() {
        loginBound();
    }

    /** The review page as my orders' 去评价 opens it for TO_REVIEW (每日坚果, 盐焗夏威夷果). */
    private EvaluationActivity openFromMyOrders() {
        MyOrdersActivity orders = start(MyOrdersActivity.class);
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        // My orders loads four orders. The loop keeps the last position whose code is TO_REVIEW,
        // and falls back to 0.
        waitUntil(() -> data(rv).size() == 4);
        int position = 0;
        List<?> data = data(rv);
        for (int i = 0; i < data.size(); i++) {
            if (TO_REVIEW.equals(((OrderListInfo.Orderinfos) data.get(i)).getOrder_obj().getOrder_code())) {
                position = i;
            }
        }
        click(row(rv, position, R.id.tv_dosomething));
        return start(EvaluationActivity.class, nextStarted(orders));
    }

    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void reviewWithAPhotoShowsInTheProductsReviews() throws Exception {
        EvaluationActivity a = openFromMyOrders();
        // rvEvlu holds one entry per goods of the order, two here.
        RecyclerView rv = a.rvEvlu;
        EvaluationAdapter adapter = (EvaluationAdapter) rv.getAdapter();
        assertEquals(2, adapter.getData().size());

        // four stars; the first goods gets text and a photo, the second a bad score
        tapStar(a.ratingbar, 4);
        click(row(rv, 0, R.id.ll_pull));
        ((EditText) row(rv, 0, R.id.tv_evaluation_content)).setText("很香，分量足");
        // tv_bad on the second goods gives it goods_score 0, checked below.
        click(row(rv, 1, R.id.tv_bad));

        // The photo upload needs the activity's oss client, which is set up asynchronously, so
        // picking waits for it.
        waitUntil(() -> ossReady(a));
        click(row(rv, 0, R.id.addPhoto));
        AlertDialog picker = dialog(AlertDialog.class);
        // from the gallery (the camera's file Uri needs the media provider, which the host lacks)
        shadowOf(picker).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "nuts.jpg");
        // A real 320×240 JPEG is written so the activity can decode the Uri handed back as the
        // gallery result.
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload finishes asynchronously; one URL in the first goods' list means it is done.
        waitUntil(() -> adapter.getData().get(0).getImgUrlList() != null && adapter.getData().get(0).getImgUrlList().size() == 1);
        assertEquals(View.VISIBLE, row(rv, 0, R.id.rl_img0).getVisibility());

        // Publishing shows a success toast and closes the review page.
        click(a.llEvluPublic);
        waitToast("评价成功");
        assertTrue(a.isFinishing());

        Map<String, Object> nuts = server.db.find("evaluations", "order_code", TO_REVIEW, "goods_code", "G1002");
        assertEquals("很香，分量足", nuts.get("descs"));
        // exp_score holds the 4 stars; Db.num reads the stored number whatever its boxed type.
        assertEquals(4, Db.num(nuts.get("exp_score")));
        // the photo is on the OSS stand-in, and the review holds its public URL
        assertEquals(1, server.db.table("oss_objects").size());
        Map<String, Object> obj = server.db.table("oss_objects").get(0);
        // img_url_1 ends with /bucket/key of the one stored object.
        assertTrue(((String) nuts.get("img_url_1")).endsWith("/" + obj.get("bucket") + "/" + obj.get("key")));
        assertEquals(0, Db.num(server.db.find("evaluations", "order_code", TO_REVIEW, "goods_code", "G1003").get("goods_score")));
        // Publishing marks the order as reviewed with acc_state 1.
        assertEquals(1, Db.num(order(TO_REVIEW).get("acc_state")));

        // Opens the review list for G1002, the goods reviewed above. It should show the text, the
        // spec and the reviewer's name, and tapping the image should open an ImageViewPagerDialog.
        EvaluationLiistActivity list = start(EvaluationLiistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationLiistActivity.class).putExtra("goodscode", "G1002"));
        RecyclerView reviews = list.findViewById(R.id.rv_evaluation);
        waitUntil(() -> data(reviews).size() == 1);
        assertEquals("很香，分量足", text(row(reviews, 0, R.id.tv_content)));
        assertEquals("25g×30袋", text(row(reviews, 0, R.id.tv_specification)));
        assertEquals("张三", text(row(reviews, 0, R.id.tv_user_name)));
        click(row(reviews, 0, R.id.iv_img1));
        dialog(ImageViewPagerDialog.class);
    }

    @Test
    public void aPhotoWhoseUploadFailsIsTakenAwayAgain() throws Exception {
        // With OSS unreachable, the picked photo's bitmap is removed again and a failure toast is
        // shown.
        ossUnreachable();
        EvaluationActivity a = openFromMyOrders();
        EvaluationAdapter adapter = (EvaluationAdapter) a.rvEvlu.getAdapter();
        waitUntil(() -> ossReady(a));
        click(row(a.rvEvlu, 0, R.id.addPhoto));
        shadowOf(dialog(AlertDialog.class)).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "nuts.jpg");
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> adapter.getData().get(0).getImgBitmapList().isEmpty());
        assertEquals("图片上传失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishCanBeTappedAgainAfterAFailedRequestOrAnUnknownReply() {
        // A 503 with an empty body counts as a failed request, and publish must stay clickable for
        // a retry.
        server.replace("api-goods/goods_acc_en/updateAccEn", req -> new StubServer.Raw(503, "text/plain", new byte[0]));
        EvaluationActivity a = openFromMyOrders();
        click(a.llEvluPublic);
        waitToast("网络请求失败，请稍后再试");
        assertTrue(a.llEvluPublic.isClickable());

        // A reply with code 401 shows its message, and publish again stays clickable.
        Map<String, Object> reply = Db.row("code", 401, "message", "请重新登录");
        server.replace("api-goods/goods_acc_en/updateAccEn", req -> reply);
        click(a.llEvluPublic);
        waitToast("请重新登录");
        assertTrue(a.llEvluPublic.isClickable());
    }

    @Test
    public void productWithoutReviewsShowsTheEmptyView() {
        EvaluationLiistActivity list = start(EvaluationLiistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationLiistActivity.class).putExtra("goodscode", "G1401"));
        // G1401 has no reviews, so the list is hidden and the empty image is shown instead.
        waitUntil(() -> list.findViewById(R.id.rv_evaluation).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void reviewByAUserWithoutAvatarShowsInTheList() {
        // what publishing stores for a reviewer whose header_imgurl is ""
        server.db.insert("evaluations", Db.row("order_code", FINISHED, "goods_code", "G1401", "openid", USER_ID,
                "cus_name", "李四", "cus_header_img_url", "", "goods_info", "3层×10卷", "goods_score", 1,
                "descs", "很软", "createdate", "2024-06-05 12:00:00"));
        // The row with an empty avatar URL still renders and shows its reviewer's name.
        EvaluationLiistActivity list = start(EvaluationLiistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationLiistActivity.class).putExtra("goodscode", "G1401"));
        RecyclerView reviews = list.findViewById(R.id.rv_evaluation);
        waitUntil(() -> data(reviews).size() == 1);
        assertEquals("李四", text(row(reviews, 0, R.id.tv_user_name)));
    }

    /**
     * Reads the private oss field by reflection; a missing field fails the test instead of
     * returning false.
     */
    private static boolean ossReady(EvaluationActivity a) {
        try {
            java.lang.reflect.Field f = EvaluationActivity.class.getDeclaredField("oss");
            f.setAccessible(true);
            return f.get(a) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger lifted on the n-th star. */
    private static void tapStar(View bar, int n) {
        // Stars are taken as 26 dp apart, with the touch 10 dp into the star.
        float d = bar.getResources().getDisplayMetrics().density;
        // For n = 4 at density 1, x = padding + 78 + 10 = padding + 88.
        float x = bar.getPaddingLeft() + (n - 1) * 26 * d + 10 * d;
        long t = SystemClock.uptimeMillis();
        // Down, then up at the same x 20 ms later, with y 5 px from the bar's top.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 5, 0));
    }
}

/*
 * Drives the identity-validation screen against the stub server. Each test starts the activity
 * with a "model" extra from sts(), fills the form and adds photos through the picker dialog and
 * the album result. It then checks toasts, views and the rows the server stored. pickPhoto only
 * feeds one picture in. addPhoto also waits for that picture's upload and checks the running
 * upload count, so it assumes every earlier pick uploaded. The failure test uses pickPhoto alone
 * because no upload url ever arrives there.
 */
package com.galvora.athome100.Identity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvora.athome100.Identity.activity.identityvalidate.IdentityValidateActivity;
import com.galvora.athome100.Identity.activity.identityvalidate.ImageItem;
import com.galvora.athome100.R;
import com.galvora.athome100.stub.Db;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** IdentityValidateActivity (no route), started with its "model" extra. */
public class IdentityValidateTest extends IdentityTestBase {

    /**
     * The submit test reads these rows by index in upload order, so row i is the (i+1)-th
     * successful upload.
     */
    private List<Map<String, Object>> uploads() {
        return server.db.table("oss_objects");
    }

    /** The add button, the picker's album item, and the album's answer. */
    private void pickPhoto(IdentityValidateActivity a, int n) {
        click(a.findViewById(R.id.iv_add_img));
        // Item 1 of the picker dialog must start an ACTION_PICK intent. receiveResult answers it
        // with an album picture built from n, so each n gives a different file name and second
        // argument (n=3 gives "photo3.png" and 0x303030).
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, album("photo" + n + ".png", 0x101010 * n));
    }

    /** pickPhoto, then waits for the upload. */
    private void addPhoto(IdentityValidateActivity a, int n) {
        pickPhoto(a, n);
        ViewGroup photos = a.findViewById(R.id.photosLayout);
        // The newest photo is the last child of photosLayout, and its tag is the ImageItem whose
        // url becomes non-null once its upload finishes.
        ImageItem item = (ImageItem) photos.getChildAt(photos.getChildCount() - 1).getTag();
        waitUntil(() -> item.url != null);
        // The count equals n only if picks are numbered from 1 and each earlier pick uploaded
        // exactly once. After photo 1 is deleted, addPhoto(a, 4) still expects 4 rows, so deleting
        // a photo leaves its stored object in the table.
        assertEquals(n, uploads().size());
    }

    @Test
    public void photosWhoseUploadFailsAreTakenAwayWithAMessage() throws Exception {
        // The object store is made unreachable before the screen starts, so every one of the three
        // uploads fails.
        ossUnreachable();
        loginBound();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityValidateActivity.class);
        intent.putExtra("model", sts());
        IdentityValidateActivity a = start(IdentityValidateActivity.class, intent);
        for (int n = 1; n <= 3; n++) {
            pickPhoto(a, n);
        }
        ViewGroup photos = a.findViewById(R.id.photosLayout);
        // Each failed photo is removed from photosLayout, so zero children means all three
        // failures were handled, and the add button is visible again.
        waitUntil(() -> photos.getChildCount() == 0);
        assertEquals("图片上传失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_add_img).getVisibility());
    }

    @Test
    public void pickCommunityBuildingAndThreePhotosThenSubmit() {
        loginBound();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityValidateActivity.class);
        intent.putExtra("model", sts());
        IdentityValidateActivity a = start(IdentityValidateActivity.class, intent);
        type(a, R.id.ed_name, "张三");
        type(a, R.id.ed_idencard, "350102199001011234");

        // Tapping the building field before any community is chosen only shows the prompt toast.
        click(a.findViewById(R.id.tv_storied));
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.tv_zoom));
        // The community list arrives asynchronously in a support AlertDialog. Row 0 is the
        // community whose code the stored row later holds as "100101".
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        tapRow((RecyclerView) dialogView(R.id.rv_list), 0);
        assertEquals("幸福家园", ((TextView) a.findViewById(R.id.tv_zoom)).getText().toString());
        click(a.findViewById(R.id.tv_storied));
        // isShowing is also required so that the community dialog just used is not taken for the
        // building dialog; row 1 of the building list is "2栋".
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        tapRow((RecyclerView) dialogView(R.id.rv_list), 1);
        assertEquals("2栋", ((TextView) a.findViewById(R.id.tv_storied)).getText().toString());
        type(a, R.id.ed_door_no, "301");

        // three photos, then the first one removed and another added
        for (int n = 1; n <= 3; n++) {
            addPhoto(a, n);
        }
        ViewGroup photos = a.findViewById(R.id.photosLayout);
        // Removing the first of three photos leaves two, and the fourth pick brings the count back
        // to three.
        click(photos.getChildAt(0).findViewById(R.id.delIv));
        assertEquals(2, photos.getChildCount());
        addPhoto(a, 4);

        click(a.findViewById(R.id.ll_submit));
        waitToast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
        // The submitted application is the user's "realname" row with status 0.
        Map<String, Object> row = server.db.find("realname", "openid", USER_ID, "status", 0);
        assertEquals("2栋", row.get("hul_no"));
        assertEquals("301", row.get("house_no"));
        assertEquals("100101", row.get("com_code"));
        List<Map<String, Object>> up = uploads();
        // Upload 0 was the deleted photo 1, so image fields 1 to 3 must end with the keys of
        // uploads 1 to 3 (photos 2, 3 and 4). This shows the removed photo is not sent.
        for (int i = 1; i <= 3; i++) {
            assertTrue(Db.str(row.get("pbk_img_" + i)).endsWith((String) up.get(i).get("key")));
        }
    }
}

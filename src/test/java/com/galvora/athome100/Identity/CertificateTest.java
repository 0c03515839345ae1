/*
 * Tests the certificate flow against the local server and its OSS endpoint. Step one takes a name
 * and ID number. Step two takes two photos: the front from the album and the back from the camera.
 * Each photo goes through the crop app, and crop() plays that app by writing a PNG where the
 * screen asked. A submit uploads both pictures, which become rows in oss_objects, and stores a pbk
 * row whose image fields end in those object keys. A last test calls checkCirtificate directly and
 * opens UserIdentityActivity with its name and number, which the screen shows masked.
 */
package com.galvora.athome100.Identity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.galvora.athome100.Identity.activity.identityvalidate.AddCiredficateActivity;
import com.galvora.athome100.Identity.activity.identityvalidate.UserIdentityActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.stub.Db;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AddCiredficateActivity (photos by album and camera, crop, OSS, doAddCirtificate) and UserIdentityActivity. */
public class CertificateTest extends IdentityTestBase {

    /**
     * 18 characters long. The masked form keeps the first 4 and last 4 and stars the 10 between:
     * "3501**********1234".
     */
    private static final String ID_NO = "350102199001011234";

    /**
     * The device's media provider, as far as Android 15 uses it when an app targeting API 28 hands
     * the camera a file Uri: it scans the file and answers a content Uri.
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance. The camera test reads the
         * value from here after the screen has handed over its file.
         */
        static String scanned;

        /**
         * The test treats arg as the path of the file the camera should fill. The content Uri in
         * EXTRA_STREAM is the answer the screen gets back.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void loggedIn() {
        // Makes USER_ID the openid, the key of the pbk row the submit creates.
        loginBound();
    }

    private AddCiredficateActivity openAdd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCiredficateActivity.class);
        // The screen needs STS credentials in "model". sts() fetches them from the server and
        // blocks until the reply arrives.
        intent.putExtra("model", sts());
        return start(AddCiredficateActivity.class, intent);
    }

    /** Plays the crop app: writes the cropped picture where the screen asked and answers. */
    private static void crop(Activity a, int rgb) {
        // Must be called right after the screen has handed a picture to crop, otherwise the next
        // started intent is not the crop action.
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The file is written at the path the screen passed as "output". It is the only way the
        // cropped picture gets back, since the result Intent carries no data.
        png(new File(((Uri) crop.getParcelableExtra("output")).getPath()), rgb);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** Native graphics: the screen decodes, re-encodes and shows real pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nameNumberAndTwoPhotosSubmitTheCertificate() {
        AddCiredficateActivity a = openAdd();
        type(a, R.id.ed_name, "张三");
        type(a, R.id.ed_identitycard, ID_NO);
        click(a.findViewById(R.id.btn_next));
        // After a valid name and number, step one is hidden and step two shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_step_two).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_step_one).getVisibility());

        // front: from the album
        click(a.findViewById(R.id.cv_idencard_a));
        click(dialogView(R.id.tv_pick_photo));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album result carries a file Uri to an 8x8 PNG of the given colour in the app's files
        // dir.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, album("front.png", 0x3366cc));
        crop(a, 0x3366cc);
        // The image view becomes visible only once the screen has taken in the cropped file, so
        // the test runs the looper until then.
        waitUntil(() -> a.findViewById(R.id.iv_img1).getVisibility() == View.VISIBLE);

        // back: from the camera (which writes the file the media scanner was given)
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        click(a.findViewById(R.id.cv_idencard_b));
        click(dialogView(R.id.tv_take_photo));
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's photo is written to the path the screen gave to the media provider.
        png(new File(MediaScanner.scanned), 0xcc6633);
        // The camera reply carries no data, so the screen reads its own file.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        crop(a, 0xcc6633);
        waitUntil(() -> a.findViewById(R.id.iv_img2).getVisibility() == View.VISIBLE);

        click(a.findViewById(R.id.btn_submit));
        waitToast("提交成功");
        assertTrue(a.isFinishing());
        Map<String, Object> pbk = server.db.find("pbk", "openid", USER_ID);
        assertEquals("张三", pbk.get("name"));
        assertEquals(ID_NO, pbk.get("pbk_no"));
        // One OSS object per photo. Each key is the tail of one of the two image URLs stored in
        // the pbk row.
        assertEquals(2, server.db.table("oss_objects").size());
        for (Map<String, Object> obj : server.db.table("oss_objects")) {
            String key = (String) obj.get("key");
            assertTrue(key, Db.str(pbk.get("pbk_img_1")).endsWith(key) || Db.str(pbk.get("pbk_img_2")).endsWith(key));
        }
    }

    @Test
    public void emptyNameAndMissingPhotosAreRefusedByTheScreen() {
        AddCiredficateActivity a = openAdd();
        type(a, R.id.ed_identitycard, ID_NO);
        click(a.findViewById(R.id.btn_next));
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_step_two).getVisibility());

        type(a, R.id.ed_name, "张三");
        click(a.findViewById(R.id.btn_next));
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(server.db.find("pbk", "openid", USER_ID));
    }

    /** As the community tab does: checkCirtificate, then the screen with its name and number. */
    @Test
    public void submittedCertificateIsShownMasked() {
        // The row is seeded directly, so this test does not depend on the upload flow.
        server.db.insert("pbk", Db.row("openid", USER_ID, "name", "张三", "pbk_no", ID_NO));
        // A generic array cannot be created with its type argument, hence the raw array and the
        // suppression. The one slot carries the reply out of the callback.
        @SuppressWarnings("unchecked")
        BaseHttpResult<DataBean>[] reply = new BaseHttpResult[1];
        ApiMethods.checkCirtificate(new MyObserver<BaseHttpResult<DataBean>>(RuntimeEnvironment.getApplication(),
                r -> reply[0] = r), USER_ID, "100000", "daojia100");
        waitUntil(() -> reply[0] != null);
        // The reply is read only after the callback has filled the slot, which waitUntil ensures.
        assertEquals(200, reply[0].getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserIdentityActivity.class);
        intent.putExtra("model", sts());
        // The screen gets the name and number only through these extras, taken from the reply's
        // data.
        intent.putExtra("name", reply[0].getData().getName());
        intent.putExtra("iden", reply[0].getData().getPbk_no());
        UserIdentityActivity a = start(UserIdentityActivity.class, intent);
        // The name keeps only its last character: "张三" shows as "*三".
        assertEquals("*三", ((TextView) a.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("3501**********1234", ((TextView) a.findViewById(R.id.tv_user_identity)).getText().toString());
    }
}

/*
 * Exercises the profile screen: changing the avatar through the camera or the album plus a crop
 * step, changing sex, and the certificate, unbind and logout rows. open registers MediaProvider
 * under the media authority, logs in, starts the screen with an STS model, and waits until the
 * phone number shows. The test plays the camera, album and crop apps itself: it reads the intent
 * the screen started, writes a JPEG where that intent asks, and feeds the result back with
 * receiveResult. waitAvatarStored then checks the upload and the new avatar URL, both on the
 * server and in shared preferences.
 */
package com.galvora.athome100.module.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.galvora.athome100.Identity.activity.LoginActivity;
import com.galvora.athome100.Identity.activity.identityvalidate.AddCiredficateActivity;
import com.galvora.athome100.Identity.activity.identityvalidate.UserIdentityActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.module.user.activity.UserInfoActivity;
import com.galvora.athome100.module.user.activity.wallet.UnBindAccountActivity;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen (avatar, sex, certificate row, unbind row, logout). */
public class UserInfoActivityTest extends UserTestBase {

    /**
     * The device's media provider, as far as the camera intent needs it: on a target SDK below 30,
     * startActivity has it scan a file:// EXTRA_OUTPUT (MediaStore.scanFile) and puts the Uri it
     * answers in the intent; this one answers the file's own Uri.
     */
    public static class MediaProvider extends android.content.ContentProvider {
        /**
         * The answer bundle holds, under EXTRA_STREAM, the file Uri of the path given in arg. The
         * method name and extras are ignored.
         */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * The rest of the provider does nothing: queries and types give null, and deletes and
         * updates report zero rows.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    private UserInfoActivity open() {
        // The provider has to be registered before the screen can start the camera intent, because
        // that start goes through the media authority.
        org.robolectric.Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        loginUser();
        StsModel model = new StsModel();
        model.setAccessKeyId("STS.test");
        model.setAccessKeySecret("secret");
        model.setSecurityToken("token");
        // The STS model travels in the model extra, and the screen uses it for the upload.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("model", model);
        UserInfoActivity activity = start(UserInfoActivity.class, intent);
        // The phone number appears only after the profile load, so later taps act on a fully bound
        // screen.
        waitUntil(() -> PHONE.equals(text(activity.findViewById(R.id.rl_userinfo).getRootView(), R.id.tv_tel)));
        return activity;
    }

    private static PopupWindow popup() {
        // This returns the most recent popup the app showed, which is the avatar or the sex
        // chooser just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void writeJpeg(File file) throws Exception {
        // The parent folders are created first, because the target paths come from intents and may
        // not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Plays the crop app: writes the cropped picture where the screen asked and returns. */
    private static void crop(UserInfoActivity activity) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 3 is the crop step, which both avatar paths pass through.
        assertEquals(3, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(out.getPath()));
        // An empty result Intent is enough here: the cropped picture is read from the output path,
        // not from the result data.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * The cropped picture went to the OSS stand-in and its public URL is the user's avatar, on the
     * stand-in and in the prefs. (With an IP endpoint the SDK sends the object path without the
     * bucket, and presignPublicObjectURL drops the port: the URL ends with the stored object's path.)
     */
    private void waitAvatarStored() {
        Map<String, Object> user = server.db.find("users", "openid", USER_ID);
        String before = (String) user.get("header_imgurl");
        // The old URL is kept so the wait ends only when the server's user row takes a new one.
        waitUntil(() -> !before.equals(user.get("header_imgurl")));
        // Exactly one object is uploaded, and it is not empty.
        assertEquals(1, server.db.table("oss_objects").size());
        Map<String, Object> obj = server.db.table("oss_objects").get(0);
        assertTrue((Integer) obj.get("size") > 0);
        String url = (String) user.get("header_imgurl");
        // The URL is passed as the failure message, so a mismatch shows the actual value.
        assertTrue(url, url.endsWith("/" + obj.get("bucket") + "/" + obj.get("key")));
        // Prefs are written after the server replies, so they are waited on too.
        waitUntil(() -> url.equals(SharedPreferencesUtil.getString(RuntimeEnvironment.getApplication(), "img_url", "")));
    }

    @Test
    public void editsAvatarFromCameraAndSex() throws Exception {
        UserInfoActivity activity = open();
        click(activity.findViewById(R.id.rl_awatar));
        click(popup().getContentView().findViewById(R.id.tv_take_photo));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The JPEG is written to the path the camera intent named as its output. The result data
        // is null, since a camera that writes to EXTRA_OUTPUT returns no picture in the result.
        writeJpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(activity);
        waitAvatarStored();

        click(activity.findViewById(R.id.rl_sex));
        click(popup().getContentView().findViewById(R.id.tv_feman));
        waitToast("修改成功");
        assertEquals("女", text(activity.findViewById(R.id.rl_userinfo).getRootView(), R.id.tv_sex));
        assertEquals("女", server.db.find("users", "openid", USER_ID).get("sex"));
    }

    @Test
    public void avatarFromAlbum() throws Exception {
        UserInfoActivity activity = open();
        click(activity.findViewById(R.id.rl_awatar));
        click(popup().getContentView().findViewById(R.id.tv_pick_photo));
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 2 is the album pick. The picked picture comes back as the result's data
        // Uri.
        assertEquals(2, album.requestCode);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/picked.jpg");
        writeJpeg(picked);
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(activity);
        waitAvatarStored();
    }

    @Test
    public void certificateRowOpensAddOrView() {
        UserInfoActivity activity = open();
        // With no identity row on the server, the row opens the page for adding a certificate.
        click(activity.findViewById(R.id.rl_certified));
        assertEquals(AddCiredficateActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Once an identity row exists, the same row opens the identity page and passes the stored
        // number in the iden extra.
        server.db.insert("pbk", Db.row("openid", USER_ID, "name", NAME, "pbk_no", "350102199001011234"));
        click(activity.findViewById(R.id.rl_certified));
        Intent next = nextStarted(activity);
        assertEquals(UserIdentityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("350102199001011234", next.getStringExtra("iden"));
    }

    @Test
    public void unbindRowOnlyWithBoundAccount() {
        UserInfoActivity activity = open();
        // With no bound account the unbind row is hidden.
        waitUntil(() -> activity.findViewById(R.id.rl_nubind).getVisibility() == android.view.View.GONE);
        server.db.insert("accounts", Db.row("openid", USER_ID, "type", 0, "account", "zs@example.com", "name", NAME));
        // The screen is opened again after the account is inserted, because the row's visibility
        // comes from the data loaded on open.
        UserInfoActivity again = open();
        waitUntil(() -> again.findViewById(R.id.rl_nubind).getVisibility() == android.view.View.VISIBLE);
        click(again.findViewById(R.id.rl_nubind));
        assertEquals(UnBindAccountActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        UserInfoActivity activity = open();
        click(activity.findViewById(R.id.rl_logout));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Logout empties user_id in prefs.
        assertEquals("", SharedPreferencesUtil.getString(c, "user_id", ""));
        // The defaults passed here equal the expected values, so these checks also pass if logout
        // removes the keys instead of writing them.
        assertTrue(SharedPreferencesUtil.getBoolean(c, "need_login", true));
        assertFalse(SharedPreferencesUtil.getBoolean(c, "neeed_cerified", false));
    }
}

package com.galvora.athome100.Identity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.stub.Db;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the identity tests share: a second phone, typing, dialogs, list taps, pictures, STS. */
abstract class IdentityTestBase extends AppTestBase {

    /** A phone with no account in the seed data. */
    static final String NEW_PHONE = "13900000001";

    /** A registered user of NEW_PHONE with no bound house. */
    void addUnboundUser() {
        server.db.insert("users", Db.row("openid", Db.md5(NEW_PHONE), "tel", NEW_PHONE,
                "password", Db.md5("abc123"), "name", "李四", "sex", "女", "header_imgurl", "", "utils", ""));
    }

    /** Like waitUntil, but also moves the main looper's clock (animations, count-downs). */
    static void waitClock(BooleanSupplier condition) {
        waitUntil(condition, Duration.ofMillis(100));
    }

    /** The next activity started (for result or not), moving the clock while waiting. */
    static Intent nextStartedClock(Activity activity) {
        Intent[] next = new Intent[1];
        waitClock(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static <V extends View> V dialogView(int id) {
        V view = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** A finger tap on the row at the adapter position, once the list shows it. */
    static void tapRow(RecyclerView rv, int position) {
        View[] row = new View[1];
        waitUntil(() -> (row[0] = rv.getLayoutManager() == null ? null
                : rv.getLayoutManager().findViewByPosition(position)) != null && row[0].getHeight() > 0);
        float x = row[0].getLeft() + row[0].getWidth() / 2f;
        float y = row[0].getTop() + row[0].getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on the row at the adapter position (BaseQuickAdapter's item click). */
    static void clickRow(RecyclerView rv, int position) {
        View[] row = new View[1];
        waitUntil(() -> (row[0] = rv.getLayoutManager() == null ? null
                : rv.getLayoutManager().findViewByPosition(position)) != null);
        click(row[0]);
    }

    /** A real 8x8 PNG written to the file (the picture a camera, album or crop app leaves). */
    static File png(File file, int rgb) {
        try {
            file.getParentFile().mkdirs();
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ImageIO.write(img, "png", file);
            return file;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** An album pick: a picture in the app's files dir, as the album's result data. */
    static Intent album(String name, int rgb) {
        File file = png(new File(RuntimeEnvironment.getApplication().getFilesDir(), name), rgb);
        return new Intent().setData(Uri.fromFile(file));
    }

    /** The STS credentials the app fetches before opening the certificate screens. */
    static StsModel sts() {
        StsModel[] model = new StsModel[1];
        ApiMethods.getSTSToken(new MyObserver<StsModel>(RuntimeEnvironment.getApplication(), m -> model[0] = m));
        waitUntil(() -> model[0] != null);
        return model[0];
    }
}

/*
 * Checks the first-run guide: four pages with four dots. Clicking a dot scrolls the pager to that
 * page and moves the highlight by the dot's offset from the first dot. The next button shows only
 * on page 3; it opens the login hub, finishes the guide and stores first_open as false.
 */
package com.galvora.athome100.welcome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.Identity.activity.LoginMainACtivity;
import com.galvora.athome100.R;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run guide. */
public class GuideActivityTest extends AppTestBase {

    @Test
    public void dotsJumpToTheirPagesAndNextOpensLoginHub() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        LinearLayout dots = guide.findViewById(R.id.in_ll);
        View light = guide.findViewById(R.id.iv_light_dots);
        View next = guide.findViewById(R.id.bt_next);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertEquals(View.GONE, next.getVisibility());

        View root = guide.getWindow().getDecorView();
        // A bitmap the size of the window gives draw a target, so frames can be drawn by hand.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // This order jumps forward, backward, to the start, and then to the last page.
        for (int page : new int[]{2, 1, 0, 3}) {
            click(dots.getChildAt(page));
            // The pager scrolls as frames are drawn (Robolectric draws none by itself).
            for (int frame = 0; frame < 100 && pager.getScrollX() != page * pager.getWidth(); frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                root.draw(canvas);
            }
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page * pager.getWidth(), pager.getScrollX());
            // For example, with dot 2 at left 80 and dot 0 at 20, the highlight's leftMargin must
            // be 60.
            assertEquals(dots.getChildAt(page).getLeft() - dots.getChildAt(0).getLeft(),
                    ((RelativeLayout.LayoutParams) light.getLayoutParams()).leftMargin);
            // The button shows on the last page only.
            assertEquals(page == 3 ? View.VISIBLE : View.GONE, next.getVisibility());
        }

        click(next);
        Intent hub = nextStarted(guide);
        assertEquals(LoginMainACtivity.class.getName(), hub.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The stored default is read as true, so false shows the guide wrote the flag.
        assertFalse(SharedPreferencesUtil.getBoolean(RuntimeEnvironment.getApplication(), "first_open", true));
    }
}

package com.galvora.athome100.module.supermarket;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.stub.Db;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the shop tab's tests: taps on list rows (the rows' OnItemClickListener is a
 * touch listener), the number a cart badge shows, and the stand-in's cart.
 */
public abstract class ShopTestBase extends AppTestBase {

    /** Waits until the list has a row at this adapter position, laid out on screen. */
    protected static View row(RecyclerView rv, int adapterPosition) {
        View[] v = new View[1];
        waitUntil(() -> {
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= adapterPosition) {
                return false;
            }
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(adapterPosition);
            if (h == null) {
                rv.scrollToPosition(adapterPosition);
                return false;
            }
            v[0] = h.itemView;
            return true;
        });
        return v[0];
    }

    /** A tap on the row as a finger makes it: down and up on its middle, through the list. */
    protected static void tapRow(RecyclerView rv, int adapterPosition) {
        View child = row(rv, adapterPosition);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + Math.min(child.getHeight() / 2f, 4);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the row at this adapter position. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T inRow(RecyclerView rv, int adapterPosition, int id) {
        return (T) row(rv, adapterPosition).findViewById(id);
    }

    /** The text of a TextView of the row at this adapter position ("" when the row has none, e.g. the load-more row). */
    protected static String rowText(RecyclerView rv, int adapterPosition, int id) {
        android.widget.TextView v = inRow(rv, adapterPosition, id);
        return v == null ? "" : v.getText().toString();
    }

    /** The number the badge held in this field of the screen shows. */
    protected static int badge(Object screen, String field) {
        try {
            Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            Object badge = f.get(screen);
            Field n = badge.getClass().getDeclaredField("mBadgeNumber");
            n.setAccessible(true);
            return n.getInt(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the view shows this text; on time-out says what it shows. */
    protected static void waitText(android.widget.TextView view, String text) {
        try {
            waitUntil(() -> text.equals(view.getText().toString()));
        } catch (AssertionError e) {
            org.junit.Assert.assertEquals(text, view.getText().toString());
        }
    }

    /** The user's cart line of this goods and spec x (null when absent). */
    protected Map<String, Object> cartLine(String goodsCode, String x) {
        for (Map<String, Object> c : server.db.filter("cart", "openid", USER_ID, "goods_code", goodsCode)) {
            if (x == null || x.equals(c.get("goods_x"))) {
                return c;
            }
        }
        return null;
    }

    protected int cartNum(String goodsCode, String x) {
        Map<String, Object> c = cartLine(goodsCode, x);
        return c == null ? 0 : Db.num(c.get("goods_num"));
    }
}

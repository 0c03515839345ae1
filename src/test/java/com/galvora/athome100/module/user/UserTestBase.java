package com.galvora.athome100.module.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Shared by the user-tab tests: the seeded user logged in as LoginActivity leaves it, list helpers. */
public abstract class UserTestBase extends AppTestBase {

    protected static final String NAME = "张三";

    /** loginBound() plus the prefs the login writes that the user screens read. */
    protected void loginUser() {
        loginBound();
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.putString(c, "user_name", NAME);
        SharedPreferencesUtil.putString(c, "img_url", server.base() + "img/avatar/1.png");
        SharedPreferencesUtil.putString(c, "user_pwd", "e10adc3949ba59abbe56e057f20f883e");
    }

    protected List<Map<String, Object>> rows(String table) {
        return server.db.table(table);
    }

    protected static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the list to hold n rows. */
    protected static void waitRows(RecyclerView rv, int n) {
        waitUntil(() -> rv.getAdapter() != null && data(rv).size() == n);
    }

    /** Scrolls to the last row, as the user does to load the next page. */
    protected static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil(() -> true);
    }

    /** A finger tap near the left edge of the row at adapter position, away from its buttons. */
    protected static void tap(RecyclerView rv, int position) {
        View row = row(rv, position);
        float x = row.getLeft() + 10;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
    }

    /** The row's view at adapter position, laid out on screen. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}

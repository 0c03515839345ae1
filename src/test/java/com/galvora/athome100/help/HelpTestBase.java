package com.galvora.athome100.help;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.R;
import com.galvora.athome100.stub.StubServer;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the help and store tests: the seeded user as a login leaves it, views by text, a fragment host. */
public abstract class HelpTestBase extends AppTestBase {

    /** Li Si, who publishes some of the seeded missions (openid = md5 of his phone). */
    protected static final String LISI = "9982f948fc5098f6545568ef428df756";

    /** loginBound() plus the name and sex a login stores. */
    protected void login() {
        loginBound();
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "user_name", "张三");
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "user_sex", "男");
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps "确定" on the time picker the screen just opened (its first option: the earliest time today). */
    protected static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), "确定"));
    }

    protected Map<String, Object> row(String table, Object... keyValues) {
        return server.db.find(table, keyValues);
    }

    protected int count(String table, Object... keyValues) {
        return server.db.filter(table, keyValues).size();
    }

    /** A seeded or stored row as the app's model parses it (as the list screens hand it to a detail). */
    protected <T> T model(String table, int rowsid, Class<T> type) {
        return StubServer.GSON.fromJson(StubServer.GSON.toJson(row(table, "rowsid", rowsid)), type);
    }

    /** The view of the list row of this position, once the list has laid it out. */
    protected static View rowView(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0].itemView;
    }

    /** Taps the list row of the data position as a finger would (down, then up at its centre). */
    protected static void tapRow(RecyclerView list, int position) {
        View row = rowView(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + Math.min(row.getHeight() / 2f, 10f);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the fragment in a plain activity, as a host of the app would. */
    protected static <F extends Fragment> F host(F fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A plain host for the fragments nothing in the app places. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}

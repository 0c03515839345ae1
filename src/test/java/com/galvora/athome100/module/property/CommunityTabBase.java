package com.galvora.athome100.module.property;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.module.property.fragment.CommunityFragment;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the home screen as the app does after start-up (on the shop tab) and goes to the community
 * tab as the user does; helpers to tap what the user taps there.
 */
public abstract class CommunityTabBase extends AppTestBase {

    protected HomeActivity home;
    protected CommunityFragment tab;

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The seeded user has submitted an ID certificate (table pbk), as the tiles require. */
    protected void certified() {
        server.db.delete("pbk", "openid", USER_ID);
        server.db.insert("pbk", Db.row("openid", USER_ID, "name", "张三", "pbk_no", "350102199001011234"));
    }

    /** The seeded user has no ID certificate. */
    protected void notCertified() {
        server.db.delete("pbk", "openid", USER_ID);
    }

    /** A second bound house, in 阳光花园. */
    protected void secondHouse() {
        server.db.insert("realname", Db.row("openid", USER_ID, "com_code", "100102", "com_name", "阳光花园",
                "pro_code", "100100", "province", "福建省", "city", "福州市", "hul_no", "A座", "house_no", "0101",
                "role", "租客", "name", "张三", "phone", PHONE, "sex", "男", "status", 1, "createdate", "2024-06-02 10:00:00"));
    }

    /**
     * Logs in as the bound user (who has had the new-user coupon), opens home and goes to the
     * community tab; waits for the tab's data and its real-name check.
     */
    protected void openTab() {
        loginBound();
        SharedPreferencesUtil.putBoolean(app(), "is_pickcoupon", true);
        openHome();
        waitUntil(() -> "幸福家园".equals(text(R.id.tv_community_title)) && tools().getChildCount() > 1
                && v(R.id.iv_community_change).getVisibility() == View.VISIBLE);
        waitRequests();
    }

    /** Home opens on the shop tab (as after start-up and login); the user taps the community tab. */
    protected void openHome() {
        home = start(HomeActivity.class, new Intent(app(), HomeActivity.class).putExtra("type", 1));
        selectTab(0);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                tab = (CommunityFragment) f;
            }
        }
    }

    /** Waits until no request that shows a progress dialog is running. */
    protected static void waitRequests() {
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    protected void selectTab(int position) {
        ((TabLayout) home.findViewById(R.id.tl_main_tabs)).getTabAt(position).select();
        settle();
    }

    protected View v(int id) {
        return tab.getView().findViewById(id);
    }

    protected String text(int id) {
        return String.valueOf(((TextView) v(id)).getText());
    }

    protected RecyclerView tools() {
        return (RecyclerView) v(R.id.rv_tool);
    }

    /** The labels shown in the tool grid, in order ("" for the add cell). */
    protected String toolLabels() {
        StringBuilder sb = new StringBuilder();
        RecyclerView rv = tools();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView label = rv.getChildAt(i).findViewById(R.id.tv_payment_type);
            sb.append(i == 0 ? "" : ",").append(label.getVisibility() == View.VISIBLE ? label.getText() : "");
        }
        return sb.toString();
    }

    /** Runs the main looper a little, so layout passes and posted work run. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** A finger tap on the row at the adapter position (the tool grid listens to touches). */
    protected static void tapRow(RecyclerView rv, int position) {
        View child = rv.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The row view at the adapter position, once laid out. */
    protected static View row(RecyclerView rv, int position) {
        View[] row = new View[1];
        waitUntil(() -> (row[0] = rv.getLayoutManager().findViewByPosition(position)) != null);
        return row[0];
    }

    /** The last shown dialog of the type, or null. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    protected static int shownCount(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += type.isInstance(d) ? 1 : 0;
        }
        return n;
    }

    /** The intent as the started activity receives it: the system passes extras through a Parcel. */
    protected static Intent delivered(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }
}

package com.galvora.athome100.module.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.stub.OrderApi;
import com.galvora.athome100.stub.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the order tests: the seeded orders (stub-data.json "orders") and taps into lists and dialogs. */
public abstract class OrderTestBase extends AppTestBase {

    /** Not yet submitted: 夹心饼干 12.80 + 海南香蕉 19.90 = 32.70. */
    protected static final String NEW_ORDER = "D202406200900000001";
    /** Not yet submitted: 夹心饼干 12.80. */
    protected static final String SMALL_ORDER = "D202406200905000002";
    /** Submitted, unpaid (待付款): 夹心饼干 x2 = 25.60 + delivery 3 = 28.60. */
    protected static final String UNPAID = "D202406180930000003";
    /** Paid, on its way (待收货). */
    protected static final String ON_WAY = "D202406151000000004";
    /** Delivered, to review (待评价): 每日坚果 + 盐焗夏威夷果. */
    protected static final String TO_REVIEW = "D202406101000000005";
    /** Reviewed (已完结): 赣南脐橙 x2 at 49.90. */
    protected static final String FINISHED = "D202406011000000006";

    protected Map<String, Object> order(String code) {
        return server.db.find("orders", "order_code", code);
    }

    /** What placing the order answered (OrderInfo), as OrderSubmitsActivity.show puts it. */
    protected Intent submitIntent(String code) {
        OrderInfo info = StubServer.GSON.fromJson(StubServer.GSON.toJson(OrderApi.orderInfo(order(code))), OrderInfo.class);
        return new Intent(RuntimeEnvironment.getApplication(), OrderSubmitsActivity.class).putExtra("orderinfo", info);
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The shown dialog of this type, waiting until it is shown. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The view with this id in the row at this adapter position. */
    protected static View row(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** A finger tap on the row's left edge, as the row click listeners (OnItemTouchListener) read it. */
    protected static void tapRow(RecyclerView rv, int position) {
        View item = row(rv, position, 0);
        float x = item.getLeft() + 2;
        float y = item.getTop() + 2;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root showing this text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Position of the coupon (or other row) whose text view shows this text. */
    protected static int positionOf(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text.equals(text(row(rv, i, id)))) {
                return i;
            }
        }
        throw new AssertionError("no row showing " + text);
    }
}

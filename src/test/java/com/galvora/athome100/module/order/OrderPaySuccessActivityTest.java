/*
 * Opens the pay success page with a chosen "pay_type" already in shared preferences, then checks
 * the page's text and where its buttons lead. open() writes the preference before start(), so the
 * page has the value when it is created.
 */
package com.galvora.athome100.module.order;

import android.view.View;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.module.help.activity.mission.MyMissionActivity;
import com.galvora.athome100.module.order.my.MyOrdersActivity;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The pay success page: its links follow the "pay_type" the pay screen (or a help post) left. */
public class OrderPaySuccessActivityTest extends OrderTestBase {

    @Before
    public void login() {
        loginBound();
    }

    private static OrderPaySuccessActivity open(String payType) {
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "pay_type", payType);
        return start(OrderPaySuccessActivity.class);
    }

    @Test
    public void shopOrderLinksGoHomeOrToMyOrders() {
        OrderPaySuccessActivity a = open("1");
        click(a.btnViewOrder);
        assertEquals(MyOrdersActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // Each button gets a page of its own, so each nextStarted sees the launch of a single tap.
        OrderPaySuccessActivity b = open("1");
        click(b.btnGoMain);
        assertEquals(HomeActivity.class.getName(), nextStarted(b).getComponent().getClassName());
    }

    @Test
    public void helpPostLinksGoToMissions() {
        // "0" gives the help-post form of the page: a different hint, no recommendations and a
        // link to missions instead of orders.
        OrderPaySuccessActivity a = open("0");
        assertEquals("发布成功啦", text(a.tvHintRed));
        assertEquals(View.GONE, a.llRecommend.getVisibility());
        click(a.btnViewOrder);
        assertEquals(MyMissionActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}

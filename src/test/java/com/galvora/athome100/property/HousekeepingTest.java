/*
 * Browses the housekeeping home screen and the all-services screen against the server's data.
 * MainHouseKeeperActivity fills three sections and a banner. Tapping "more" leads to
 * AllServiceActivity, where tapping a category swaps the service list and sets the static
 * SELECTPOSITION. findPager() takes the ViewPager out of the banner so the test can wait for its
 * page count. At the end, ServiceDetailActivity is started with no extras and must stay open.
 */
package com.galvora.athome100.property;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.donkingliang.banner.CustomBanner;
import com.galvora.athome100.R;
import com.galvora.athome100.module.property.activity.housekeeper.AllServiceActivity;
import com.galvora.athome100.module.property.activity.housekeeper.MainHouseKeeperActivity;
import com.galvora.athome100.module.property.activity.housekeeper.houseservice.ServiceDetailActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Housekeeping home (banner, three sections) and all services by category. */
public class HousekeepingTest extends PropertyTestBase {

    /**
     * Reads a TextView's text from an activity. PropertyTestBase only reads texts from rows on
     * screen.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void browseHousekeepingServices() {
        MainHouseKeeperActivity home = start(MainHouseKeeperActivity.class);
        RecyclerView main = home.findViewById(R.id.rv_service_i);
        // The first section loads asynchronously; its two services mark the data as arrived.
        waitUntil(() -> main.getAdapter().getItemCount() == 2);
        assertEquals("日常保洁", text(home, R.id.tv_service_i));
        assertEquals("深度清洗 健康生活", text(home, R.id.tv_service_des_ii));
        assertEquals(Arrays.asList("日常保洁", "深度保洁"), texts(main, R.id.tv_service_name));
        assertEquals(Arrays.asList("空调清洗", "油烟机清洗", "洗衣机清洗"),
                texts(home.findViewById(R.id.rv_service_ii), R.id.tv_service_name));
        assertEquals(Collections.singletonList("做饭 保洁 照看老人"),
                texts(home.findViewById(R.id.rv_recommend), R.id.tv_recommend_des));
        CustomBanner<?> banner = home.findViewById(R.id.cb_banner);
        // The banner's adapter exists only after its data loads, so the wait checks for null
        // before counting 2 pages.
        waitUntil(() -> findPager(banner).getAdapter() != null && findPager(banner).getAdapter().getCount() == 2);

        click(home.findViewById(R.id.tv_more));
        AllServiceActivity all = open(nextStarted(home));
        RecyclerView types = all.findViewById(R.id.rv_type);
        RecyclerView services = all.findViewById(R.id.rv_service);
        // Three categories load, and the first one is selected at the start.
        waitUntil(() -> types.getAdapter().getItemCount() == 3);
        assertEquals("保洁服务", text(all, R.id.tv_service_type));
        assertEquals(Arrays.asList("日常保洁", "深度保洁"), texts(services, R.id.tv_service_name));
        // Tapping the third category, at index 2, swaps both the heading and the services listed.
        tap(row(types, 2), types);
        assertEquals("保姆月嫂", text(all, R.id.tv_service_type));
        assertEquals(Arrays.asList("住家保姆", "金牌月嫂"), texts(services, R.id.tv_service_name));
        // SELECTPOSITION is static, so the selected index 2 is held beyond this activity instance.
        assertEquals(2, AllServiceActivity.SELECTPOSITION);

        // the service page is layout only (nothing opens it yet)
        assertFalse(start(ServiceDetailActivity.class).isFinishing());
    }

    /**
     * Only the banner's direct children are searched. With no ViewPager among them, the test fails
     * with an AssertionError.
     */
    private static ViewPager findPager(CustomBanner<?> banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }
}

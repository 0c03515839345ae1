/*
 * Checks the user's own mission screens against the stub server's tables. It covers
 * MyMissionActivity's published and taken pages, each a fragment holding a RecyclerView
 * rv_mission, and DaysMissionActivity's week strip and daily list. The cv_junk and cv_peers cards
 * switch a page between mission kinds and reload its list. Each switch is therefore followed by a
 * wait on the adapter data or on the empty image. page finds a fragment among those the activity's
 * fragment manager holds, and shown reads the list's adapter afresh on each poll.
 */
package com.galvora.athome100.help;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.module.help.activity.mission.MyMissionActivity;
import com.galvora.athome100.module.help.activity.missions.DaysMissionActivity;
import com.galvora.athome100.module.help.fragment.my.MyGetFragment;
import com.galvora.athome100.module.help.fragment.my.MyPublishFragment;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** My missions (published and taken) and daily missions. */
public class MyMissionsTest extends HelpTestBase {

    @Before
    public void setUp() {
        login();
    }

    /**
     * Returns the first attached fragment of the given class, and fails the test if the activity
     * holds none.
     */
    private static <F extends Fragment> F page(MyMissionActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Looks the adapter up again on every call, so polls always see the list's current data.
     */
    private static BaseQuickAdapter<?, ?> shown(View root) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.rv_mission)).getAdapter();
    }

    @Test
    public void publishedMissionsOfEachKind() {
        MyMissionActivity a = start(MyMissionActivity.class);
        View v = page(a, MyPublishFragment.class).getView();
        // The published page first lists two help missions.
        waitUntil(() -> shown(v).getData().size() == 2);

        click(v.findViewById(R.id.cv_junk));
        // The wait checks both the size and the element type, since a size of 1 alone could still
        // be help data from before the switch.
        waitUntil(() -> shown(v).getData().size() == 1 && shown(v).getData().get(0) instanceof com.galvora.athome100.model.help.JunkMissionInfo.junkmission);
        // Each kind shows its own row of status tabs.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tl_junkmission_tabs).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tl_helpmission_tabs).getVisibility());

        click(v.findViewById(R.id.cv_peers));
        // With no ride shares, the empty image replaces the list.
        waitUntil(() -> v.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.rv_mission).getVisibility());
    }

    @Test
    public void anEmptyHelpListDoesNotHideTheOtherLists() {
        MyMissionActivity a = start(MyMissionActivity.class);
        View v = page(a, MyPublishFragment.class).getView();
        waitUntil(() -> shown(v).getData().size() == 2);
        ((TabLayout) v.findViewById(R.id.tl_helpmission_tabs)).getTabAt(1).select();
        waitUntil(() -> v.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);

        // Switching kind must bring the list back and hide the empty image the help tab left.
        click(v.findViewById(R.id.cv_junk));
        waitUntil(() -> v.findViewById(R.id.rv_mission).getVisibility() == View.VISIBLE);
        assertEquals(1, shown(v).getData().size());
        assertEquals(View.GONE, v.findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void secondHandListPagesOn() {
        // Twelve more goods for this user join the seeded one, so the second-hand list should
        // reach 13. The seconds digit of createdate cycles through 0–9 via i % 10.
        for (int i = 0; i < 12; i++) {
            server.db.insert("help_goods", Db.row("com_code", COM_CODE, "type", 1, "goods_name", "旧物" + i,
                    "goods_descs", "", "price", "1", "cus_openid", USER_ID, "cus_name", "张三",
                    "final_state", 0, "createdate", "2024-06-10 10:00:0" + (i % 10)));
        }
        MyMissionActivity a = start(MyMissionActivity.class);
        View v = page(a, MyPublishFragment.class).getView();
        waitUntil(() -> shown(v).getData().size() == 2);
        click(v.findViewById(R.id.cv_junk));
        waitUntil(() -> shown(v).getData().size() == 13);
    }

    @Test
    public void takenMissions() {
        // Acts as LISI, whose taken help mission carries the get_name 李四.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "user_id", LISI);
        MyMissionActivity a = start(MyMissionActivity.class);
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp_mission)).setCurrentItem(1);
        View v = page(a, MyGetFragment.class).getView();
        waitUntil(() -> shown(v).getData().size() == 1);
        assertEquals("李四", ((com.galvora.athome100.model.help.MissionInfo.mission) shown(v).getData().get(0)).getGet_name());

        click(v.findViewById(R.id.cv_peers));
        // An empty ride-share list still shows its tab row.
        waitUntil(() -> shown(v).getData().isEmpty() && shown(v) != null
                && v.findViewById(R.id.tl_peersmission_tabs).getVisibility() == View.VISIBLE);
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void dailyMissionsCountWhatTheUserDidToday() {
        // A task created now counts toward what the user did today.
        server.db.insert("help_tasks", Db.row("com_code", COM_CODE, "cus_openid", USER_ID, "tag_value", 1,
                "descs", "今天发布的", "price", "0", "pay_state", 1, "final_state", 0, "createdate", server.db.now()));
        DaysMissionActivity a = start(DaysMissionActivity.class);
        RecyclerView week = a.findViewById(R.id.rv_week);
        // The week strip always has seven days, and today's entry carries the current date.
        assertEquals(7, week.getAdapter().getItemCount());
        assertEquals(CommonUtils.getCurrentDate(), ((com.galvora.athome100.model.help.Week)
                ((BaseQuickAdapter<?, ?>) week.getAdapter()).getData().get(todayIndex())).getDate());

        RecyclerView list = a.findViewById(R.id.rv_mission);
        // Three daily missions are listed, and the header shows the same count.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_mission_num)).getText().toString());
        View first = rowView(list, 0);
        // Each row shows done/target: the first is complete at 1/1, and the second is open at 0/2.
        assertEquals("1/1", ((TextView) first.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("已完成", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
        View second = rowView(list, 1);
        assertEquals("0/2", ((TextView) second.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("未完成", ((TextView) second.findViewById(R.id.tv_state)).getText().toString());
    }

    /** Monday is 0. */
    private static int todayIndex() {
        int d = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 maps Monday (2) to 0
        // and Sunday (1) to 6.
        return (d + 5) % 7;
    }

}

/*
 * Hosts the help fragments in a plain activity and drives them against the stub server. The
 * HelpFragment tests wait for the nearby counts, then open the mission screens and the sale screen
 * from the quick-post dialog. Another HelpFragment test shows guests and uncertified users being
 * stopped with a toast. HelpEachOtherFragment lists the errands and opens the detail,
 * daily-mission and my-mission screens.
 */
package com.galvora.athome100.help;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.module.help.activity.JunkSaleActivity;
import com.galvora.athome100.module.help.activity.mission.MyMissionActivity;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionActivity;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionDetailActivity;
import com.galvora.athome100.module.help.activity.missions.DaysMissionActivity;
import com.galvora.athome100.module.help.fragment.HelpEachOtherFragment;
import com.galvora.athome100.module.help.fragment.HelpFragment;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The help hubs (fragments no screen of the app places), shown in a plain host. */
public class HelpHubsTest extends HelpTestBase {

    /**
     * Reads the text of a TextView found by id under the fragment's root view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void helpHubCountsAndOpensTheMissionScreens() {
        login();
        HelpFragment f = host(new HelpFragment());
        View v = f.getView();
        // Only the help count is waited on. The junk and peers counts are asserted right after, so
        // they must be filled no later than the help count.
        waitUntil(() -> text(v, R.id.tv_help_num).equals("附近总数：3"));
        assertEquals("附近总数：2", text(v, R.id.tv_junk_num));
        assertEquals("附近总数：2", text(v, R.id.tv_peers_num));

        click(v.findViewById(R.id.rl_help));
        assertEquals(HelpMissionActivity.class.getName(), nextStarted(f.getActivity()).getComponent().getClassName());
        click(v.findViewById(R.id.rl_mymission));
        assertEquals(MyMissionActivity.class.getName(), nextStarted(f.getActivity()).getComponent().getClassName());

        ((EditText) v.findViewById(R.id.ed_content)).setText("出一辆婴儿车");
        click(v.findViewById(R.id.iv_submit));
        // Position 1 of the quick-post dialog's list leads to the sale screen, which gets the
        // typed content and an "stsmodel" extra.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent sale = nextStarted(f.getActivity());
        assertEquals(JunkSaleActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("出一辆婴儿车", sale.getStringExtra("content"));
        assertNotNull(sale.getSerializableExtra("stsmodel"));
    }

    @Test
    public void helpHubCountsTheDefaultCommunityWhenNoneIsStored() {
        login();
        // With an empty com_code the counts match the seeded community's (3 errands, 2 sales), so
        // the screen falls back to a community holding that data.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "com_code", "");
        View v = host(new HelpFragment()).getView();
        waitUntil(() -> text(v, R.id.tv_help_num).equals("附近总数：3"));
        assertEquals("附近总数：2", text(v, R.id.tv_junk_num));
    }

    @Test
    public void helpHubWantsALoginThenACertificate() {
        // No login() here, so tapping the help row only shows the login prompt.
        HelpFragment guest = host(new HelpFragment());
        click(guest.getView().findViewById(R.id.rl_help));
        assertEquals("请登录后执行此操作", ShadowToast.getTextOfLatestToast());

        login();
        // A logged-in user with neeed_cerified true is stopped at the next check with the
        // certification prompt.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "neeed_cerified", true);
        HelpFragment uncertified = host(new HelpFragment());
        click(uncertified.getView().findViewById(R.id.rl_help));
        assertEquals("请实名认证后执行此操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpEachOtherListsErrandsAndOpensTheMissionScreens() {
        login();
        HelpEachOtherFragment f = host(new HelpEachOtherFragment());
        View v = f.getView();
        RecyclerView list = v.findViewById(R.id.rv_mission_list);
        // The errand list fills asynchronously, and the wait for all three rows is needed before
        // row 0 can be tapped.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        click(rowView(list, 0));
        assertEquals(HelpMissionDetailActivity.class.getName(), nextStarted(f.getActivity()).getComponent().getClassName());

        click(v.findViewById(R.id.ll_mission_days));
        assertEquals(DaysMissionActivity.class.getName(), nextStarted(f.getActivity()).getComponent().getClassName());
        click(v.findViewById(R.id.ll_mission_me));
        assertEquals(MyMissionActivity.class.getName(), nextStarted(f.getActivity()).getComponent().getClassName());
    }
}

/*
 * Exercises the mission screens for errands, second-hand posts and ride shares against the stub
 * server. Every test starts logged in. Lists are opened through their rows. Detail screens are
 * also opened directly with a "mission" extra that model builds from a stub row. Assertions read
 * the stub tables through row, so each state change the screens request is checked where the
 * server stored it. Some tests switch user_id in shared preferences to act as another party on the
 * same row.
 */
package com.galvora.athome100.help;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.model.help.JunkMissionInfo;
import com.galvora.athome100.model.help.MissionInfo;
import com.galvora.athome100.model.help.PeersMissionInfo;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionActivity;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionDetailActivity;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionSonActivity;
import com.galvora.athome100.module.help.activity.mission.junk.JunkMissionActivity;
import com.galvora.athome100.module.help.activity.mission.junk.JunkMissionDetailActivity;
import com.galvora.athome100.module.help.activity.mission.peers.PeersMissionActivity;
import com.galvora.athome100.module.help.activity.mission.peers.PeersMissionDetailActivity;
import com.galvora.athome100.module.im.tools.TestChatActivity;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Mission lists, details, take, finish, cancel, dial and chat. */
public class HelpMissionsTest extends HelpTestBase {

    /** Wang Wu, the car owner of the seeded ride share. */
    private static final String WANGWU = "c0a94e2da7003acf13dec2af17f9b388";

    @Before
    public void setUp() {
        login();
    }

    /**
     * Starts a detail screen with the serialized mission under "mission", so no list screen is
     * needed.
     */
    private static <T extends android.app.Activity> T detail(Class<T> type, Serializable mission) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("mission", mission);
        return start(type, intent);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void hallOpensAnErrandAndTheUserTakesIt() {
        HelpMissionActivity hall = start(HelpMissionActivity.class);
        // The hall's count fills asynchronously. Waiting for three errands means row 0 exists
        // before it is tapped.
        waitUntil(() -> text(hall, R.id.tv_mission_num).equals("共计3项任务"));
        tapRow(hall.findViewById(R.id.rv_mission), 0);
        HelpMissionDetailActivity d = start(HelpMissionDetailActivity.class, nextStarted(hall));
        assertEquals("帮我取", text(d, R.id.tv_help_type));
        assertEquals("¥5", text(d, R.id.tv_payment));
        assertEquals("李先生", text(d, R.id.tv_name));
        // The cancel row is hidden because the current user neither published nor took this
        // errand.
        assertEquals(View.GONE, d.findViewById(R.id.rl_cancel).getVisibility());
        // The recommendation block appears only after its own request returns, so it is waited on
        // before "换一换" is used.
        waitUntil(() -> d.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE);
        // "换一换" shows the next open errand, and no progress dialog stays behind.
        String first = text(d, R.id.tv_recommend_desc);
        click(d.findViewById(R.id.change));
        waitUntil(() -> !text(d, R.id.tv_recommend_desc).equals(first));
        // No shown dialog may still be showing after the swap, so the progress dialog must be
        // dismissed.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(android.app.Dialog::isShowing));

        click(d.findViewById(R.id.iv_get));
        waitToast("接取成功");
        // Taking an errand sets final_state 1 and stores the taker's id and name on the row.
        Map<String, Object> task = row("help_tasks", "rowsid", 1);
        assertEquals(1, task.get("final_state"));
        assertEquals(USER_ID, task.get("get_openid"));
        assertEquals("张三", task.get("get_name"));
        // Once taken, the get button stops responding so the errand cannot be taken twice.
        assertFalse(d.findViewById(R.id.iv_get).isClickable());
    }

    @Test
    public void kindListShowsThatKindOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpMissionSonActivity.class);
        // Kind 4 in COM_CODE lists one errand, rowsid 4, under the kind's own title.
        intent.putExtra("type", 4);
        intent.putExtra("comcode", COM_CODE);
        HelpMissionSonActivity a = start(HelpMissionSonActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.rv_mission);
        tapRow(list, 0);
        assertEquals("其他", text(a, R.id.tv_title));
        assertEquals(1, list.getAdapter().getItemCount());
        MissionInfo.mission m = (MissionInfo.mission) nextStarted(a).getSerializableExtra("mission");
        assertEquals(4, m.getRowsid());
    }

    @Test
    public void errandTakenMeanwhileIsRefused() {
        HelpMissionDetailActivity d = detail(HelpMissionDetailActivity.class, model("help_tasks", 4, MissionInfo.mission.class));
        // The row is marked taken in the stub after the screen opened, so the screen's copy is
        // stale and the server refuses the take.
        row("help_tasks", "rowsid", 4).put("final_state", 1);
        click(d.findViewById(R.id.iv_get));
        waitToast("该任务已被接取");
    }

    @Test
    public void publisherConfirmsATakenErrandDone() {
        // Row 2 is already taken by LISI. For its publisher the get button confirms completion,
        // which sets final_state 2.
        HelpMissionDetailActivity d = detail(HelpMissionDetailActivity.class, model("help_tasks", 2, MissionInfo.mission.class));
        assertEquals("李四", text(d, R.id.tv_get_name));
        click(d.findViewById(R.id.iv_get));
        waitToast("任务已完成");
        assertEquals(2, row("help_tasks", "rowsid", 2).get("final_state"));
        assertFalse(d.findViewById(R.id.iv_get).isClickable());
    }

    @Test
    public void publisherCancelsAnErrandNobodyTook() {
        // Row 3 has no taker, so the get button is hidden. Cancelling sets final_state 3, shows
        // the get button and hides the cancel row.
        HelpMissionDetailActivity d = detail(HelpMissionDetailActivity.class, model("help_tasks", 3, MissionInfo.mission.class));
        assertEquals("暂无接取", text(d, R.id.tv_get_name));
        assertEquals(View.GONE, d.findViewById(R.id.iv_get).getVisibility());
        click(d.findViewById(R.id.rl_cancel));
        waitToast("任务已取消");
        assertEquals(3, row("help_tasks", "rowsid", 3).get("final_state"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_get).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.rl_cancel).getVisibility());
    }

    @Test
    public void helperGivesATakenErrandBack() {
        // Acting as LISI, the taker of row 2, cancel gives the errand back: final_state 0, no
        // get_openid, and the screen finishes.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "user_id", LISI);
        HelpMissionDetailActivity d = detail(HelpMissionDetailActivity.class, model("help_tasks", 2, MissionInfo.mission.class));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_cancel).getVisibility());
        click(d.findViewById(R.id.rl_cancel));
        waitToast("已放弃该任务");
        Map<String, Object> task = row("help_tasks", "rowsid", 2);
        assertEquals(0, task.get("final_state"));
        assertNull(task.get("get_openid"));
        assertEquals(true, d.isFinishing());
    }

    @Test
    public void secondHandPostIsOpenedToDialAndChat() {
        JunkMissionActivity list = start(JunkMissionActivity.class);
        waitUntil(() -> text(list, R.id.tv_mission_num).equals("共计2项买卖"));
        tapRow(list.findViewById(R.id.rv_mission), 0);
        JunkMissionDetailActivity d = start(JunkMissionDetailActivity.class, nextStarted(list));
        assertEquals("儿童自行车", text(d, R.id.tv_name));
        assertEquals("¥120", text(d, R.id.tv_payment));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_contact).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.rl_cancel).getVisibility());

        // The phone link starts ACTION_DIAL with a tel: uri of the seller's number, so nothing is
        // dialled without the user.
        click(d.findViewById(R.id.tv_tel));
        Intent dial = nextStarted(d);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(d.findViewById(R.id.tv_talk));
        // The chat screen opens with the seller's name as title, and one sent message gives one
        // row in the list.
        TestChatActivity chat = start(TestChatActivity.class, nextStarted(d));
        assertEquals("李四", text(chat, R.id.tv_title));
        ((EditText) chat.findViewById(R.id.ed_message)).setText("还在吗？");
        click(chat.findViewById(R.id.tv_send));
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        assertEquals(1, messages.getAdapter().getItemCount());
    }

    @Test
    public void publisherTakesDownAPost() {
        // The current user published goods row 2, so the contact block is hidden and the cancel
        // row takes the post down (final_state 1).
        JunkMissionDetailActivity d = detail(JunkMissionDetailActivity.class, model("help_goods", 2, JunkMissionInfo.junkmission.class));
        assertEquals(View.GONE, d.findViewById(R.id.ll_contact).getVisibility());
        click(d.findViewById(R.id.rl_cancel));
        waitToast("已下架");
        assertEquals(1, row("help_goods", "rowsid", 2).get("final_state"));
        assertEquals(true, d.isFinishing());
    }

    @Test
    public void passengerTakesSeatsOfACarOwnersRide() {
        PeersMissionActivity list = start(PeersMissionActivity.class);
        waitUntil(() -> text(list, R.id.tv_mission_num).equals("共计2项同行"));
        tapRow(list.findViewById(R.id.rv_mission), 0);
        PeersMissionDetailActivity d = start(PeersMissionDetailActivity.class, nextStarted(list));
        assertEquals("车主", text(d, R.id.tv_help_type));
        assertEquals("共3人", text(d, R.id.tv_all));
        EditText seats = d.findViewById(R.id.ed_custom_num);
        // The ride offers 3 seats, so 4 is refused on the screen at once, while 2 goes to the
        // server.
        seats.setText("4");
        click(d.findViewById(R.id.iv_get));
        assertEquals("输入的人数不能大于总人数", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        seats.setText("2");
        click(d.findViewById(R.id.iv_get));
        waitToast("接单成功");
        // After one passenger takes 2 seats, cnt is 1.
        assertEquals(1, row("help_traffic", "rowsid", 1).get("cnt"));

        // The car owner sees who joined.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "user_id", WANGWU);
        // With user_id switched to the car owner, the same ride shows the joined-passenger block,
        // which lists one passenger.
        PeersMissionDetailActivity owner = detail(PeersMissionDetailActivity.class, model("help_traffic", 1, PeersMissionInfo.peer.class));
        assertEquals(View.VISIBLE, owner.findViewById(R.id.ll_custom_contact).getVisibility());
        RecyclerView joined = owner.findViewById(R.id.rv_custom);
        waitUntil(() -> joined.getAdapter().getItemCount() == 1);
        assertEquals("共1人", text(owner, R.id.tv_all));
    }

    @Test
    public void seatCountThatIsNoNumberIsRefused() {
        PeersMissionDetailActivity d = detail(PeersMissionDetailActivity.class, model("help_traffic", 1, PeersMissionInfo.peer.class));
        ((EditText) d.findViewById(R.id.ed_custom_num)).setText("两");
        // A seat count that is not a number is refused on the screen, and the row's final_state
        // stays 0.
        click(d.findViewById(R.id.iv_get));
        assertEquals("请输入正确的人数", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, row("help_traffic", "rowsid", 1).get("final_state"));
    }

    @Test
    public void passengersPostIsTakenOnceOnly() {
        // Row 2 is a passenger's post. One take moves it to final_state 1, and a later take by
        // another user gets the full-trip toast.
        PeersMissionDetailActivity d = detail(PeersMissionDetailActivity.class, model("help_traffic", 2, PeersMissionInfo.peer.class));
        assertEquals("乘客", text(d, R.id.tv_help_type));
        click(d.findViewById(R.id.iv_get));
        waitToast("接单成功");
        assertEquals(1, row("help_traffic", "rowsid", 2).get("final_state"));

        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "user_id", WANGWU);
        PeersMissionDetailActivity late = detail(PeersMissionDetailActivity.class, model("help_traffic", 2, PeersMissionInfo.peer.class));
        click(late.findViewById(R.id.iv_get));
        waitToast("该行程已满");
    }
}

/*
 * Checks the community message list reached from MessageMainActivity, plus the notice bar of the
 * community tab. openMessages() logs in, taps the community entry and asserts the intent carries
 * querytype 1. It then starts MessageActivity from that intent and waits for a first page of 10
 * notices. It fills the page and adapter fields that scrollToEnd() and the assertions read, so
 * each test that uses them must call it first. The notice-bar test instead uses the tab setup
 * inherited from CommunityTabBase.
 */
package com.galvora.athome100.module.user.activity.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.adapter.user.message.CommunityMessageAdapter;
import com.galvora.athome100.module.property.CommunityTabBase;
import com.galvora.athome100.stub.Db;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Community messages (MessageMainActivity, no route, and MessageActivity type 1). */
public class MessageActivityTest extends CommunityTabBase {

    private MessageActivity page;
    private CommunityMessageAdapter adapter;

    /** Opens the community messages from the message centre and waits for the first page. */
    private void openMessages() {
        loginBound();
        MessageMainActivity main = start(MessageMainActivity.class);
        click(main.findViewById(R.id.tv_community));
        Intent next = nextStarted(main);
        assertEquals(1, next.getIntExtra("querytype", -1));
        page = start(MessageActivity.class, next);
        adapter = (CommunityMessageAdapter) ((RecyclerView) page.findViewById(R.id.rv_message)).getAdapter();
        // A page holds 10 notices, so a full first page is the sign that loading has finished.
        waitUntil(() -> adapter.getData().size() == 10);
    }

    /** The user scrolls to the end of the list. */
    private void scrollToEnd() {
        RecyclerView rv = page.findViewById(R.id.rv_message);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        // settle() lets layout run, so reaching the last position can set off the next page load.
        settle();
    }

    @Test
    public void communityMessagesLoadPageByPage() {
        openMessages();
        assertEquals("社区消息", ((TextView) page.findViewById(R.id.tv_titile)).getText().toString());
        assertEquals("停水通知", adapter.getData().get(0).getTitle());
        scrollToEnd();
        // The data has 12 notices: a page of 10, then 2 more.
        waitUntil(() -> adapter.getData().size() == 12);
        assertEquals("五一值班", adapter.getData().get(11).getTitle());
        scrollToEnd();
        // The second scroll at the end is given time to load more; the count staying at 12 shows
        // there is nothing further.
        pause(300);
        assertEquals(12, adapter.getData().size());
        RecyclerView rv = page.findViewById(R.id.rv_message);
        // getItemCount() counts one view past the 12 notices; that last view is the footer with
        // the no-more-data text.
        TextView end = (TextView) rv.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1);
        assertEquals("没有更多数据了", end.getText().toString());
    }

    @Test
    public void pullToRefreshShowsTheFirstPageAnew() {
        openMessages();
        // The new notice is inserted after the first page has loaded, so only a reload can show
        // it.
        server.db.insert("notices", Db.row("com_code", COM_CODE, "title", "新公告", "value", "今晚8点停电检修",
                "popup", 0, "createdate", "2024-06-30 09:00:00"));
        // onRefresh() is called directly, as a pull gesture would. Idling the main looper runs the
        // work it posts.
        page.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> "新公告".equals(adapter.getData().get(0).getTitle()));
        pause(300);
        // The refresh replaces the list instead of appending to it: still 10 rows, with the new
        // notice first and the old first notice second.
        assertEquals(10, adapter.getData().size());
        assertEquals("停水通知", adapter.getData().get(1).getTitle());
    }

    @Test
    public void noticeBarOfTheTabOpensCommunityMessages() {
        // openTab() sets up the community tab shown in HomeActivity; the notice bar there leads to
        // the same querytype-1 message list.
        openTab();
        click(v(R.id.ll_notice));
        Intent next = nextStarted(home);
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("querytype", -1));
    }
}

/*
 * Posts a notification-click event for a message from 李四 through JMessageClient. It checks that
 * the application starts TestChatActivity in a new task, then that the chat's title shows the
 * sender's name.
 */
package com.galvora.athome100.im;

import android.content.Intent;
import android.widget.TextView;

import com.galvora.athome100.AppTestBase;
import com.galvora.athome100.R;
import com.galvora.athome100.module.im.tools.TestChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tap on an IM message notification opens the chat with its sender. */
public class PushClickTest extends AppTestBase {

    @Test
    public void notificationTapOpensTheChatWithTheSender() {
        // The event goes out on the client's event bus, and the app's subscriber reacts by
        // starting the chat from the application.
        JMessageClient.postEvent(new NotificationClickEvent(new Message(new UserInfo("李四"))));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestChatActivity.class.getName(), chat.getComponent().getClassName());
        // Masking with the flag checks that the new-task bit is set, whatever other flags come
        // with it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, chat.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        TestChatActivity a = start(TestChatActivity.class, chat);
        assertEquals("李四", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

}

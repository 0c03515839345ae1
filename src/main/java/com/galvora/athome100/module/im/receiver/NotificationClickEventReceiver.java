package com.galvora.athome100.module.im.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.galvora.athome100.module.im.tools.TestChatActivity;

/**
 * Receives clicks on IM message notifications and opens the chat with the message's sender.
 * Registered with the JMessage client for the life of the application.
 */
public class NotificationClickEventReceiver {

    private Context mContext;

    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    public void onEvent(NotificationClickEvent notificationClickEvent) {
        Message msg = notificationClickEvent.getMessage();
        if (msg == null) {
            return;
        }
        UserInfo fromUser = msg.getFromUser();
        // Started from the application context, so the chat opens in a new task.
        Intent intent = new Intent(mContext, TestChatActivity.class);
        intent.putExtra("name", fromUser == null ? "" : fromUser.getUserName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }
}

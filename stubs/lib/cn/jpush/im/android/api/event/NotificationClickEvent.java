// Stand-in for the JMessage SDK (cn.jpush.im.android.api.event.NotificationClickEvent): written from
// this project's calls. Posted (JMessageClient.postEvent) when a message notification is tapped.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {

    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

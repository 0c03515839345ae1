// Stand-in for the JMessage SDK (cn.jpush.im.android.api.model.Message): written from this project's
// calls.
package cn.jpush.im.android.api.model;

public class Message {

    private final UserInfo fromUser;

    public Message(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }
}

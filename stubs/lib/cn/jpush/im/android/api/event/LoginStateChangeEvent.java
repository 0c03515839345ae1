// Stand-in for the JMessage SDK (cn.jpush.im.android.api.event.LoginStateChangeEvent): written from
// this project's calls. Posted (JMessageClient.postEvent) when the signed-in user loses the session.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class LoginStateChangeEvent {

    public enum Reason { user_logout, user_password_change }

    private final Reason reason;
    private final UserInfo myInfo;

    public LoginStateChangeEvent(Reason reason, UserInfo myInfo) {
        this.reason = reason;
        this.myInfo = myInfo;
    }

    public Reason getReason() {
        return reason;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }
}

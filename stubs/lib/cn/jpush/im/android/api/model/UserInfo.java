// Stand-in for the JMessage SDK (cn.jpush.im.android.api.model.UserInfo): written from this project's
// calls.
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The avatar's local file; the stand-in keeps no avatars, so null. */
    public File getAvatarFile() {
        return null;
    }
}

package cn.zensaro.biz;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * The IM user signed in on this device, as the IM client reports it.
 */
public final class LoginSession {

    private LoginSession() {
    }

    public static boolean isLoggedIn() {
        return JMessageClient.getMyInfo() != null;
    }

    /**
     * The signed-in user's id, 0 when no user is signed in.
     */
    public static long getCurrentUid() {
        UserInfo myInfo = JMessageClient.getMyInfo();
        return myInfo == null ? 0L : myInfo.getUserID();
    }
}

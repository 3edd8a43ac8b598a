package cn.zensaro.core.account;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * Details of the IM account in use.
 */
public final class AccountHelper {

    private AccountHelper() {
    }

    /**
     * The app key of the signed-in IM user, or an empty string when no user is signed in or it has none.
     */
    public static String getAppKey() {
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo == null || myInfo.getAppKey() == null) {
            return "";
        }
        return myInfo.getAppKey();
    }
}

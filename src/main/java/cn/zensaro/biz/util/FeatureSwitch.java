package cn.zensaro.biz.util;

import java.util.ArrayList;
import java.util.List;

import cn.zensaro.biz.LoginSession;
import cn.zensaro.biz.chatroom.UserInfo;
import cn.zensaro.biz.conversation.ContactManager;
import cn.zensaro.common.log.Logger;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.api.BasicCallback;

/**
 * Guards the IM operations: an operation runs only while an IM user is signed in; otherwise it is refused, logged
 * under its name and, where a callback waits, answered with CODE_NOT_LOGGED_IN.
 */
public final class FeatureSwitch {

    public static final int CODE_NOT_LOGGED_IN = 871300;

    private static final String TAG = "FeatureSwitch";

    private FeatureSwitch() {
    }

    public static boolean isEnabled(String operation) {
        if (LoginSession.isLoggedIn()) {
            return true;
        }
        Logger.warn(TAG, "refused, no IM user signed in: " + operation);
        return false;
    }

    /**
     * Whether the operation may run; when not, the callback (if any) is answered with CODE_NOT_LOGGED_IN.
     */
    public static boolean checkEnabled(String operation, BasicCallback callback) {
        if (isEnabled(operation)) {
            return true;
        }
        invokeCallback(callback, CODE_NOT_LOGGED_IN, operation);
        return false;
    }

    /**
     * The same check as checkEnabled.
     */
    public static boolean checkPreconditions(String operation, BasicCallback callback) {
        return checkEnabled(operation, callback);
    }

    public static void invokeCallback(BasicCallback callback, int responseCode, String responseMessage) {
        if (callback != null) {
            callback.gotResult(responseCode, responseMessage);
        }
    }

    public static void invokeUserInfoCallback(GetUserInfoCallback callback, int responseCode, String responseMessage,
                                              cn.jpush.im.android.api.model.UserInfo info) {
        if (callback != null) {
            callback.gotResult(responseCode, responseMessage, info);
        }
    }

    /**
     * The display name of each user, in order; a user not known on this device shows as its id. Members'
     * nicknames within the group are not kept on this device, so the group does not change the names.
     */
    public static List<String> getDisplayNames(long groupID, List<Long> uids) {
        List<String> names = new ArrayList<String>(uids.size());
        for (Long uid : uids) {
            UserInfo user = uid == null ? null : ContactManager.getInstance().getUserInfo(uid);
            if (user != null && user.getDisplayName() != null) {
                names.add(user.getDisplayName());
            } else {
                names.add(String.valueOf(uid));
            }
        }
        return names;
    }
}

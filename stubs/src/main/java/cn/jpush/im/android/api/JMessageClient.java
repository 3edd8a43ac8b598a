// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.JMessageClient): with no IM server, it keeps the signed-in user's
// profile in memory and answers the calls from it; the IM user is the one named by the system property "jmessage.user", if any.
package cn.jpush.im.android.api;

import android.text.TextUtils;

import java.io.File;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Entry point of the IM client. There is no IM server here: the signed-in user lives in memory, profile
 * updates change that copy, and lookups of anything else answer that it was not found.
 */
public final class JMessageClient {

    /** System property naming the signed-in IM user; setting a new name signs that user in. */
    public static final String USER_PROPERTY = "jmessage.user";

    static final int CODE_SUCCESS = 0;
    static final int CODE_NOT_LOGGED_IN = 871300;
    static final int CODE_INVALID_ARGUMENT = 871301;
    static final int CODE_GROUP_NOT_FOUND = 898002;

    private static UserInfo myInfo;
    // the property value last signed in, so that a signed-out user stays signed out
    private static String signedInName;

    private JMessageClient() {
    }

    /**
     * The signed-in user's profile, or null when no IM user is signed in.
     */
    public static synchronized UserInfo getMyInfo() {
        String name = System.getProperty(USER_PROPERTY);
        if (!TextUtils.isEmpty(name) && !name.equals(signedInName)) {
            signedInName = name;
            myInfo = new LocalUserInfo(name);
        }
        return myInfo;
    }

    /**
     * Copies the given field of info into the signed-in user's profile.
     */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        UserInfo me = getMyInfo();
        if (me == null) {
            answer(callback, CODE_NOT_LOGGED_IN, "no IM user is signed in");
            return;
        }
        if (field == null || info == null) {
            answer(callback, CODE_INVALID_ARGUMENT, "field and info are required");
            return;
        }
        synchronized (JMessageClient.class) {
            switch (field) {
                case nickname:
                    me.setNickname(info.getNickname());
                    break;
            }
        }
        answer(callback, CODE_SUCCESS, "Success");
    }

    /**
     * Makes the given image file the signed-in user's avatar.
     */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        UserInfo me = getMyInfo();
        if (me == null) {
            answer(callback, CODE_NOT_LOGGED_IN, "no IM user is signed in");
            return;
        }
        if (avatar == null || !avatar.isFile()) {
            answer(callback, CODE_INVALID_ARGUMENT, "avatar file not found: " + avatar);
            return;
        }
        synchronized (JMessageClient.class) {
            me.setAvatar(avatar.getAbsolutePath());
        }
        answer(callback, CODE_SUCCESS, "Success");
    }

    /**
     * Signs the IM user out; getMyInfo answers null until another user is signed in.
     */
    public static synchronized void logout() {
        myInfo = null;
    }

    /**
     * Answers that the group was not found: groups live on the IM server, which this build has not.
     */
    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        if (callback != null) {
            callback.gotResult(CODE_GROUP_NOT_FOUND, "group " + groupId + " not found", null);
        }
    }

    private static void answer(BasicCallback callback, int code, String message) {
        if (callback != null) {
            callback.gotResult(code, message);
        }
    }

    private static final class LocalUserInfo extends UserInfo {
        LocalUserInfo(String userName) {
            this.userName = userName;
            this.nickname = userName;
        }
    }
}

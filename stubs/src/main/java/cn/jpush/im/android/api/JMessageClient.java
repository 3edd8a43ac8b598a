// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.JMessageClient): it keeps the signed-in user's profile in memory and
// answers the calls from it; the IM user is the one named by the system property "jmessage.user", if any. A group is looked up on
// the IM service's REST host named by the system property "jalvafen.im.server" (the backend stand-in plays it).
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Entry point of the IM client. The signed-in user lives in memory and profile updates change that copy;
 * a group is asked of the IM service's REST host (GET /v1/groups/&lt;id&gt;), and is not found when that
 * host doesn't know it or none is set.
 */
public final class JMessageClient {

    /** System property naming the signed-in IM user; setting a new name signs that user in. */
    public static final String USER_PROPERTY = "jmessage.user";
    /** System property naming the IM service's REST host, as the app's group-invite screen reads it. */
    public static final String SERVER_PROPERTY = "jalvafen.im.server";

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
     * Asks the IM service's REST host for the group on a thread of its own and answers, on the main
     * thread, its id and name, or that it was not found.
     */
    public static void getGroupInfo(final long groupId, final GetGroupInfoCallback callback) {
        final String host = System.getProperty(SERVER_PROPERTY);
        new Thread(() -> {
            GroupInfo group = null;
            try {
                if (!TextUtils.isEmpty(host)) {
                    HttpURLConnection c = (HttpURLConnection) new URL(host + "/v1/groups/" + groupId).openConnection();
                    if (c.getResponseCode() == 200) {
                        JSONObject o = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                        group = new LocalGroupInfo(o.getLong("gid"), o.getString("name"));
                    }
                    c.disconnect();
                }
            } catch (Exception e) {
                // no answer from the host: the group is not found
            }
            final GroupInfo found = group;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    if (found != null) {
                        callback.gotResult(CODE_SUCCESS, "Success", found);
                    } else {
                        callback.gotResult(CODE_GROUP_NOT_FOUND, "group " + groupId + " not found", null);
                    }
                }
            });
        }).start();
    }

    private static void answer(BasicCallback callback, int code, String message) {
        if (callback != null) {
            callback.gotResult(code, message);
        }
    }

    private static final class LocalGroupInfo extends GroupInfo {
        LocalGroupInfo(long groupID, String groupName) {
            this.groupID = groupID;
            this.groupName = groupName;
        }
    }

    private static final class LocalUserInfo extends UserInfo {
        LocalUserInfo(String userName) {
            this.userName = userName;
            this.nickname = userName;
        }
    }
}

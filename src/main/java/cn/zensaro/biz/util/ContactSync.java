package cn.zensaro.biz.util;

import java.util.Collections;

import cn.zensaro.biz.conversation.ContactManager;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * Keeps the users in memory in step with the user store, and looks users up for list callbacks.
 */
public final class ContactSync {

    private ContactSync() {
    }

    /**
     * Looks the user up and answers the callback with a list holding it, or with null when it was not found.
     */
    public static void getUserInfo(long uid, final GetUserInfoListCallback callback) {
        new GetUserInfoTask(uid, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                if (callback != null) {
                    callback.gotResult(responseCode, responseMessage, info == null ? null : Collections.singletonList(info));
                }
            }
        }, true, false, false).execute();
    }

    /**
     * The user's stored record changed: the copy in memory is dropped, so the next read takes the stored one.
     */
    public static void onUserUpdated(String username, String appKey, long userId) {
        ContactManager.getInstance().removeUserInfo(userId);
    }
}

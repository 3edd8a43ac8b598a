// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.callback.GetUserInfoListCallback): answers a lookup of several users.
package cn.jpush.im.android.api.callback;

import java.util.List;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Answers a lookup of several users with a response code, a message and the users found (null when it failed).
 */
public abstract class GetUserInfoListCallback extends BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, null);
    }
}

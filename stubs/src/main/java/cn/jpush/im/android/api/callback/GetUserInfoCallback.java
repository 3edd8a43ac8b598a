// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.callback.GetUserInfoCallback): answers a user lookup.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Answers a user lookup with a response code, a message and the user (null when the lookup failed).
 */
public abstract class GetUserInfoCallback extends BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, null);
    }
}

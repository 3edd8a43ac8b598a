// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.callback.GetGroupInfoCallback): answers a group lookup.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Answers a group lookup with a response code, a message and the group (null when the lookup failed).
 */
public abstract class GetGroupInfoCallback extends BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, null);
    }
}

package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.conversation.ContactManager;
import cn.zensaro.biz.util.FeatureSwitch;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;

/**
 * Looks up a user's profile and answers the callback with it. There is no IM server in this build, so only the
 * users known on this device and the signed-in user can be found; any other user is answered with
 * CODE_USER_NOT_FOUND.
 */
public class GetUserInfoTask {

    public static final int CODE_USER_NOT_FOUND = 898001;

    private final long uid;
    private final GetUserInfoCallback callback;
    private final boolean useLocal;

    /**
     * @param useLocal whether the users known on this device answer; the two other flags shape the request to the
     *                 IM server, which this build does not make
     */
    public GetUserInfoTask(long uid, GetUserInfoCallback callback, boolean useLocal, boolean serverFlag1, boolean serverFlag2) {
        this.uid = uid;
        this.callback = callback;
        this.useLocal = useLocal;
    }

    public void execute() {
        cn.jpush.im.android.api.model.UserInfo found = null;
        if (useLocal) {
            found = ContactManager.getInstance().getUserInfo(uid);
        }
        if (found == null) {
            cn.jpush.im.android.api.model.UserInfo myInfo = JMessageClient.getMyInfo();
            if (myInfo != null && myInfo.getUserID() == uid) {
                found = myInfo;
            }
        }
        if (found != null) {
            FeatureSwitch.invokeUserInfoCallback(callback, 0, "", found);
        } else {
            FeatureSwitch.invokeUserInfoCallback(callback, CODE_USER_NOT_FOUND, "user " + uid + " not found", null);
        }
    }
}

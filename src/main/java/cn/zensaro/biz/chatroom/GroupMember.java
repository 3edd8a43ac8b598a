/*
 * Group member model over the SDK's GroupMemberInfo that reads and sets the inherited fields and
 * finds the member's UserInfo. getDisplayName prefers the group nickname and otherwise asks
 * getUserInfo. getUserInfo returns the cached object or a ContactManager hit, which it caches.
 * Failing both, it returns a bare placeholder and starts a background fetch.
 */
package cn.zensaro.biz.chatroom;

import android.text.TextUtils;

import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.UserInfo;

public class GroupMember extends GroupMemberInfo {

    protected cn.zensaro.biz.chatroom.UserInfo userInfo;
    private static final String[] messages = {"", "", "", "", ""};

    public GroupMember() {
    }

    public GroupMember(long uid, long cTime) {
        this.uid = uid;
        this.cTime = cTime;
    }

    public final int getFlag() {
        return this.flag;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setGroupId(long groupID) {
        this.groupID = groupID;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setKeepSilence(boolean keepSilence) {
        this.keepSilence = keepSilence;
    }

    public final long getCTime() {
        return this.cTime;
    }

    @Override
    public String getDisplayName() {
        if (!TextUtils.isEmpty(this.nickname)) {
            return this.nickname;
        }

        // This relies on getUserInfo never returning null, which holds because a miss yields a
        // placeholder.
        return this.getUserInfo().getDisplayName();
    }

    @Override
    public Type getType() {
        // The raw flag value is mapped through the SDK's Type lookup.
        Type type = Type.getTypeFromValue(this.flag);
        return type;
    }

    @Override
    public UserInfo getUserInfo() {
        if (this.userInfo != null) {
            return this.userInfo;
        }

        this.userInfo = cn.zensaro.biz.conversation.ContactManager.getInstance().getUserInfo(this.uid);

        // A miss leaves userInfo null and returns an uncached placeholder, so every call before
        // the contact appears locally starts another GetUserInfoTask.
        return this.userInfo == null ? getUserInfoFromServer(uid) : this.userInfo;

    }

    /**
     * 从本地找不到UserInfo，则返回一个只含有uid的new UserInfo,并同时异步向服务器请求对应的UserInfo
     */
    private cn.zensaro.biz.chatroom.UserInfo getUserInfoFromServer(final long uid) {

        // No callback is passed, so this method never sees the fetched result, and the placeholder
        // keeps only the uid.
        new GetUserInfoTask(uid, null, true, false, false).execute();
        cn.zensaro.biz.chatroom.UserInfo lastUserInfo = new cn.zensaro.biz.chatroom.UserInfo();
        lastUserInfo.setUserId(uid);
        return lastUserInfo;
    }

    @Override
    public String toString() {
        // Joins groupID, uid, flag, keepSilence and cTime with entries of messages taken in the
        // order 1, 3, 0, 2, 4, closed by a brace.
        return messages[1] + groupID + messages[3] + uid + messages[0] + flag + messages[2] + keepSilence + messages[4] + cTime + '}';
    }
}

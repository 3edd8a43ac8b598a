/*
 * Group announcement model built on the IM SDK's GroupAnnouncement. A constructor and setters fill
 * the inherited fields, and the class also carries a Gson-mapped user_info object. getPublisher
 * finds the publisher lazily. A zero publisher id gives a cached placeholder, and a locally known
 * contact comes from ContactManager. Otherwise a placeholder is cached while a GetUserInfoTask
 * fetches the user in the background, and the task's callback replaces the field.
 */
package cn.zensaro.biz.chatroom;

import cn.zensaro.core.log.Logger;
import cn.zensaro.biz.LoginSession;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.gson.annotations.SerializedName;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.jpush.im.android.api.model.UserInfo;

public class GroupAnnouncementEntry extends GroupAnnouncement {
    private static final String logTag = "";
    private static final String logMessage = "".intern();
    /**
     * Serialized as user_info. getUserInfo returns it as is, while getPublisher may fill it with a
     * placeholder or with a later ContactManager result.
     */
    @SerializedName("user_info")
    @Expose
    protected cn.zensaro.biz.chatroom.UserInfo userInfo;

    public GroupAnnouncementEntry() {
    }

    public GroupAnnouncementEntry(long groupID, int announceID, String text, long publisher, long cTime) {
        this.groupID = groupID;
        this.announceID = announceID;
        this.text = text;
        this.publisher = publisher;
        this.ctime = cTime;
    }

    public final long getPublisherId() {
        return this.publisher;
    }

    public final void setAnnounceId(int announceID) {
        this.announceID = announceID;
    }

    public final void setPublisherId(long publisher) {
        this.publisher = publisher;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final void setCtime(long cTime) {
        this.ctime = cTime;
    }

    public final void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public final void setGroupId(long groupID) {
        this.groupID = groupID;
    }

    @Override
    public UserInfo getPublisher() {
        // When the FeatureSwitch check fails nothing is looked up and null is returned, so callers
        // must cope with a null publisher.
        if (!cn.zensaro.biz.util.FeatureSwitch.checkPreconditions(logMessage, null)) {
            return null;
        }
        // A zero publisher id gets a placeholder UserInfo with uid 0, created once and reused on
        // later calls.
        if (this.publisher == 0L) {
            if (this.userInfo == null) {
                this.userInfo = new cn.zensaro.biz.chatroom.UserInfo();
                this.userInfo.setUserId(0L);
            }
            return this.userInfo;
        }
        // A contact already known locally wins and is returned without being stored in userInfo.
        cn.zensaro.biz.chatroom.UserInfo userInfo1 = cn.zensaro.biz.conversation.ContactManager.getInstance().getUserInfo(this.publisher);
        if (userInfo1 != null) {
            return userInfo1;
        }
        if (this.userInfo == null) {
            cn.zensaro.biz.chatroom.UserInfo userInfo = new cn.zensaro.biz.chatroom.UserInfo();
            userInfo.setUserId(this.publisher);
            // When logged out, the placeholder is returned but not cached, so the next call tries
            // again.
            if (!LoginSession.isLoggedIn()) {
                return userInfo;
            }
            // Caching before the request means later calls return this placeholder rather than
            // starting a second task while one is pending.
            this.userInfo = userInfo;
            GetUserInfoTask getUserInfoTask = new GetUserInfoTask(this.publisher, new GetUserInfoCallback() {
                private final String logMessage = "".intern();

                @Override
                public final void gotResult(int status, String desc, UserInfo userInfo) {
                    if (status != 0 || userInfo != null) {
                        // The field is re-read from ContactManager rather than taken from the
                        // callback's object. If that lookup is null, the field is null again and
                        // the next getPublisher call requests the user once more.
                        GroupAnnouncementEntry.this.userInfo = cn.zensaro.biz.conversation.ContactManager.getInstance().getUserInfo(GroupAnnouncementEntry.this.publisher);
                        return;
                    }
                    Logger.debug(GroupAnnouncementEntry.logTag, this.logMessage);
                }
            }, true, false, true);
            getUserInfoTask.execute();
        }

        return this.userInfo;
    }
}

/*
 * Builds event-notification content for changes to group membership. The static create method
 * turns uids into display names and records whether the current user is among them. When a
 * post-operation member set is known, it also gets display names for up to 300 other members.
 * Every constructor passes through the private one, which sets contentType to eventNotification.
 */
package cn.zensaro.biz.chatroom;

import cn.zensaro.core.log.Logger;
import cn.zensaro.biz.LoginSession;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.enums.ContentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupEventContent extends EventNotificationContent {
    private static final String logTag = "";
    private static final String logMessage = "".intern();

    private GroupEventContent(long groupID, long operator, EventNotificationType eventType, List<String> userNames, List<String> userDisplayNames, boolean isContainMyself) {
        super();
        this.groupID = groupID;
        this.operator = operator;
        this.eventNotificationType = eventType;
        this.userNames = userNames;
        this.userDisplayNames = userDisplayNames;
        this.isContainsMyself = isContainMyself;
        this.contentType = ContentType.eventNotification;
    }

    public GroupEventContent(long groupID, long operator, EventNotificationType eventType, List<String> userNames, List<String> userDisplayNames, boolean isContainMyself, List<String> otherMemberDisplayNames) {
        this(groupID, operator, eventType, userNames, userDisplayNames, isContainMyself);
        this.otherMemberDisplayNames = otherMemberDisplayNames;
    }

    /**
     * For events without user lists: names and display names stay null and only extra is added.
     */
    public GroupEventContent(long groupID, long operator, EventNotificationContent.EventNotificationType eventType, boolean isContainMyself, String extra) {
        this(groupID, operator, eventType, null, null, isContainMyself, null);
        this.extra = extra;
    }

    public static GroupEventContent create(long groupID, long operator, EventNotificationType eventType, List<Long> uids, List<String> userNames, Set<Long> memberUidSetAfterOp) {
        // Empty uids or names return null after a warning. Null lists are not checked and would
        // throw here.
        if (uids.isEmpty() || userNames.isEmpty()) {
            Logger.warn(logTag, logMessage);
            return null;
        }
        // For additions the new uids are merged into the member set. A set passed in by the caller
        // is changed in place, and without one the set is just the added uids.
        if (EventNotificationType.group_member_added == eventType) {
            if (memberUidSetAfterOp == null) {
                memberUidSetAfterOp = new HashSet<Long>(uids);
            } else {
                memberUidSetAfterOp.addAll(uids);
            }
        }
        List<String> userDisplayNames = cn.zensaro.biz.util.FeatureSwitch.getDisplayNames(groupID, uids);
        // The current uid is boxed, so contains compares by value.
        boolean isContainMyself = uids.contains(LoginSession.getCurrentUid());
        List<String> otherMemberDisplayNames = null;
        if (memberUidSetAfterOp != null) {
            // only the first members of the set are used for the display names
            int maxMembersToBroadcast = 300;
            List<Long> memberUidAfterOp;
            // Only the first 300 uids in the set's iteration order are kept. For example, 450
            // members give a 300-entry list, and at most 2 removals below leave 298 to 300 uids.
            if (maxMembersToBroadcast < memberUidSetAfterOp.size()) {
                Long[] arr = new Long[memberUidSetAfterOp.size()];
                memberUidSetAfterOp.toArray(arr);
                memberUidAfterOp = new ArrayList<Long>(Arrays.asList(Arrays.copyOf(arr, maxMembersToBroadcast)));
            } else {
                memberUidAfterOp = new ArrayList<Long>(memberUidSetAfterOp);
            }
            // operator is a long, not an int, so this resolves to List.remove(Object) and deletes
            // by value, not by index. The operator and the current user are left out of the
            // other-member names.
            memberUidAfterOp.remove(operator);
            memberUidAfterOp.remove(LoginSession.getCurrentUid());
            otherMemberDisplayNames = cn.zensaro.biz.util.FeatureSwitch.getDisplayNames(groupID, memberUidAfterOp);
        }
        return new GroupEventContent(groupID, operator, eventType, userNames, userDisplayNames, isContainMyself, otherMemberDisplayNames);
    }

    public final void setCustom(String custom) {
        this.custom = custom;
    }

    @Override
    public List<String> getOtherMemberDisplayNames() {
        return this.otherMemberDisplayNames;
    }

    @Override
    public List<String> getUserDisplayNames() {
        return this.userDisplayNames;
    }
}

// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.content.EventNotificationContent): the content of a group event message, with the protected fields its subclasses fill.
package cn.jpush.im.android.api.content;

import java.util.List;

/**
 * Content of a group event notification (e.g. members added): who did it, to whom, and their display names.
 */
public abstract class EventNotificationContent extends MessageContent {

    public enum EventNotificationType {
        group_member_added
    }

    protected EventNotificationType eventNotificationType;
    protected long groupID;
    protected long operator;
    protected List<String> userNames;
    protected List<String> userDisplayNames;
    protected List<String> otherMemberDisplayNames;
    protected boolean isContainsMyself;
    protected String extra;
    protected String custom;

    protected EventNotificationContent() {
    }

    /**
     * Display names of the users the event is about.
     */
    public abstract List<String> getUserDisplayNames();

    /**
     * Display names of the other members of the group after the event.
     */
    public abstract List<String> getOtherMemberDisplayNames();
}

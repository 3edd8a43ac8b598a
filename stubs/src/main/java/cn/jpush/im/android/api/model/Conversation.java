// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.model.Conversation): an IM conversation, with the protected fields and the abstract members its subclasses provide.
package cn.jpush.im.android.api.model;

import java.util.Map;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

/**
 * A conversation with a user, a group or a chat room: its target, title, unread count and messages.
 */
public abstract class Conversation {

    protected ConversationType type;
    protected String targetId;
    protected String appKey;
    protected String title;
    protected Object targetInfo;

    protected Conversation() {
    }

    /**
     * The user, group or chat room this conversation is with.
     */
    public abstract Object getTargetInfo();

    public abstract Message getLatestMessage();

    /**
     * Creation time of the latest message, 0 when there is none.
     */
    public abstract long getLastMsgDate();

    public abstract int getUnReadMsgCnt();

    public abstract boolean resetUnreadCount();

    public abstract boolean setUnReadMessageCnt(int count);

    public abstract void retractMessage(Message message, BasicCallback callback);

    public abstract boolean updateMessageExtra(Message message, String key, Boolean value);

    public abstract boolean updateMessageExtra(Message message, String key, Number value);

    public abstract boolean updateMessageExtra(Message message, String key, String value);

    public abstract boolean updateMessageExtras(Message message, Map<String, String> extras);
}

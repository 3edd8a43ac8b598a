/*
 * Conversation adds the IM code's own operations to the library's conversation, and takes its
 * latest message from the conversation manager instead of keeping it. The manager finds it by the
 * type, target and app key fields this object inherits. The last message date is worked out from
 * that message. Each kind of conversation implements the abstract members that read, add, remove
 * and change its messages, receipts, title, draft and unread count.
 */
package cn.zensaro.biz.chatroom;

import java.util.Collection;

import cn.zensaro.biz.conversation.ConversationManager;
import cn.zensaro.biz.protocol.im.receipt.MessageReceipt;
import cn.zensaro.common.task.Task;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;

/**
 * A conversation as the IM code keeps it: the members each kind of conversation provides to change its messages,
 * and its latest message as the conversation manager holds it.
 */
public abstract class Conversation extends cn.jpush.im.android.api.model.Conversation {

    protected Conversation() {
    }

    @Override
    public Message getLatestMessage() {
        // The manager sets a latest message only in updateLatestMessage for this same type, target
        // and app key, so until that runs this returns null.
        return ConversationManager.getInstance().getLatestMessage(type, targetId, appKey);
    }

    @Override
    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        // With no latest message the date is 0 rather than a failure; otherwise it is that
        // message's create time.
        return latest == null ? 0L : latest.getCreateTime();
    }

    /**
     * The end time comes first and the start time second.
     */
    public abstract Task<Long> getMessagesInRange(long endTime, long startTime);

    public abstract Task<Void> updateReceiptStatus(Collection<MessageReceipt> receipts);

    protected abstract Message addMessage(MessageRecord msg);

    protected abstract String getTitle();

    public abstract void setTitle(String title);

    protected abstract boolean removeMessage(long messageId);

    public abstract boolean updateUnreceiptCount(Message msg, int unreceiptCount, long unreceiptTime);

    public abstract boolean updateMessageId(Message msg, long newMessageId);

    public abstract boolean setMessageContent(Message msg, MessageContent content);

    public abstract boolean setMessageStatus(Message msg, MessageStatus status);

    public abstract boolean setCreateTime(Message msg, Long createTime);

    public abstract int getUnreadCount();

    public abstract void setDraft(String draft);

    public abstract boolean markReceipted(Collection<Long> serverMsgIds);
}

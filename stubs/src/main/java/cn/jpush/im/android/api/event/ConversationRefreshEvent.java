// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.event.ConversationRefreshEvent): says a conversation changed.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

/**
 * Posted when a conversation changed, with the reason.
 */
public class ConversationRefreshEvent {

    public enum Reason {
        CONVERSATION_INFO_UPDATED
    }

    private final Conversation conversation;
    private final Reason reason;

    public ConversationRefreshEvent(Conversation conversation, Reason reason) {
        this.conversation = conversation;
        this.reason = reason;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public Reason getReason() {
        return reason;
    }
}

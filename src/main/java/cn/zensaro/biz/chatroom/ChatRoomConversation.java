/*
 * Chat-room version of a conversation. Several counter, draft, title, removal and retraction
 * methods are overridden only to log and return a fixed value. The message setters first check
 * FeatureSwitch.checkEnabled and then write straight onto the MessageRecord passed in. Each added
 * message gets a local id from a synchronized, wrapping counter, and if it is not older than the
 * last message date it is handed to ConversationManager as the latest message. Receipt updates
 * only touch the conversation's latest message. Room details are fetched lazily: getTargetInfo
 * returns a placeholder at once, fills it when GetChatRoomInfoTask calls back, then posts a
 * refresh event.
 */
package cn.zensaro.biz.chatroom;

import cn.zensaro.biz.httptask.task.GetChatRoomInfoTask;
import cn.zensaro.biz.conversation.ConversationManager;
import cn.zensaro.biz.protocol.im.receipt.MessageReceipt;
import cn.zensaro.biz.util.FeatureSwitch;
import cn.zensaro.common.event.EventDispatcher;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Task;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatRoomConversation extends Conversation {
    static final String LOG_TAG = "";
    /**
     * Read and written only inside the synchronized nextSequence, which hands out local message
     * ids.
     */
    private int sequence = 0;

    /**
     * Returns the current value, then increments it. When the counter has reached
     * Integer.MAX_VALUE it restarts at 0 first, so the post-increment never overflows. For
     * example, MAX_VALUE-1 is returned and the counter then holds MAX_VALUE; the next call resets
     * it and returns 0. Ids therefore repeat after a wrap, and MAX_VALUE itself is never returned.
     */
    private synchronized int nextSequence() {
        if (sequence == Integer.MAX_VALUE) {
            sequence = 0;
        }

        return sequence++;
    }

    @Override
    public final Task<Long> getMessagesInRange(long endTime, long startTime) {
        Logger.info(LOG_TAG, lookupStrings[20]);
        return Task.forResult(0L);
    }

    @Override
    public final Task<Void> updateReceiptStatus(Collection<MessageReceipt> receipts) {
        // When the feature check fails this returns null rather than a completed task, so callers
        // must handle a null Task.
        if (!FeatureSwitch.checkEnabled(lookupStrings[18], null)) {
            return null;
        }
        // Each receipt is compared only with the latest message, which is fetched again for each
        // receipt. Receipts for older messages are ignored, and a null latest message just skips
        // the receipt.
        for (MessageReceipt receipt : receipts) {
            MessageRecord latestMsg = (MessageRecord)(getLatestMessage());
            if (latestMsg == null) {
                continue;
            }
            long receiptServerId = receipt.getServerMsgId();
            if (receiptServerId == latestMsg.getServerMessageId()) {
                latestMsg.setUnreceiptCnt(receipt.getUnreceiptCount());
                latestMsg.setUnreceiptMtime(receipt.getUnreceiptMtime());
            }
        }

        return Task.forResult(null);
    }

    @Override
    protected final Message addMessage(MessageRecord msg) {
        // A fresh local id is assigned every time, replacing any id the record already had.
        msg.setId(nextSequence());
        // Because the test is >=, a message with the same timestamp as the current last one still
        // becomes the latest. Of two messages with equal times, the one added later wins.
        if (msg.getCreateTime() >= getLastMsgDate()) {
            ConversationManager.getInstance().updateLatestMessage(type, targetId, appKey, msg);
        }

        return msg;
    }

    @Override
    protected final String getTitle() {
        return title;
    }

    @Override
    public final void setTitle(String newTitle) {
        // Title changes are ignored; in this class the title is assigned only by the room-info
        // callback in getTargetInfo.
        Logger.info(LOG_TAG, lookupStrings[14]);
    }

    @Override
    protected final boolean removeMessage(long arg0) {
        Logger.info(LOG_TAG, lookupStrings[22]);
        // Messages cannot be removed through this class, so this always reports false.
        return false;
    }

    @Override
    public final boolean updateUnreceiptCount(Message msg, int unreceiptCount, long unreceiptTime) {
        if(!FeatureSwitch.checkEnabled(lookupStrings[26], null)) {
            return false;
        }

        // The cast assumes the Message is a MessageRecord; any other implementation throws
        // ClassCastException.
        MessageRecord msgRecord = (MessageRecord)msg;
        // Only a strictly newer time is applied, so a receipt that arrives out of order cannot
        // roll the count back. For example, with a stored mtime of 100, an update at 100 returns
        // false and one at 101 is applied.
        if (unreceiptTime > msgRecord.getUnreceiptMtime()) {
            msgRecord.setUnreceiptCnt(unreceiptCount);
            msgRecord.setUnreceiptMtime(unreceiptTime);
            return true;
        }
        return false;
    }

    @Override
    public final boolean updateMessageId(Message msg, long newMessageId) {
        if(!FeatureSwitch.checkEnabled(lookupStrings[21], null)) {
            return false;
        }

        MessageRecord msgRecord = (MessageRecord)msg;
        // The server id is overwritten unconditionally; markReceipted and updateReceiptStatus
        // match against this value.
        msgRecord.setServerMessageId(newMessageId);
        return true;
    }

    @Override
    public final boolean setMessageContent(Message msg, MessageContent newContent) {
        if(!FeatureSwitch.checkEnabled(lookupStrings[17], null)) {
            return false;
        }

        if (msg == null || newContent == null) {
            Logger.error(LOG_TAG, lookupStrings[16] + msg + lookupStrings[15] + newContent);
            return false;
        }
        MessageRecord msgRecord = (MessageRecord)msg;
        // Both the enum and its string name are stored, so the record's two type fields agree with
        // the new content.
        msgRecord.setContentType(newContent.getContentType());
        msgRecord.setContentTypeName(newContent.getContentType().toString());
        msgRecord.setContent(newContent);
        return true;
    }

    @Override
    public final boolean setMessageStatus(Message msg, MessageStatus messageStatus) {
        if(!FeatureSwitch.checkEnabled(lookupStrings[7], null)) {
            return false;
        }

        if (msg == null || messageStatus == null) {
            Logger.error(LOG_TAG, lookupStrings[5] + msg + lookupStrings[6] + messageStatus);
            return false;
        }
        MessageRecord msgRecord = (MessageRecord)msg;
        msgRecord.setStatus(messageStatus);
        return true;
    }

    @Override
    public final boolean setCreateTime(Message msg, Long createTime) {
        if(!FeatureSwitch.checkEnabled(lookupStrings[28], null)) {
            return false;
        }

        // Zero and negative times are rejected. A null createTime throws NullPointerException when
        // it is unboxed for this comparison.
        if (msg == null || 0 >= createTime) {
            Logger.error(LOG_TAG, lookupStrings[5] + msg + lookupStrings[27] + createTime);
            return false;
        }
        MessageRecord msgRecord = (MessageRecord)msg;
        msgRecord.setCreateTime(createTime);
        return true;
    }

    @Override
    public final synchronized int getUnreadCount() {
        Logger.info(LOG_TAG, lookupStrings[24]);
        return 0;
    }

    @Override
    public final void setDraft(String text) {
        Logger.info(LOG_TAG, lookupStrings[29]);
    }

    @Override
    public final boolean markReceipted(Collection<Long> serverMsgIDs) {
        if(!FeatureSwitch.checkEnabled(lookupStrings[13], null)) {
            return false;
        }

        // As in updateReceiptStatus, only the latest message can be marked and ids of older
        // messages are ignored. The method returns true even if nothing matched.
        for (Long msgID : serverMsgIDs) {
            MessageRecord latestMsg = (MessageRecord)(getLatestMessage());
            if (latestMsg == null) {
                continue;
            }
            // Long.equals compares the boxed id with the autoboxed server id, so the values are
            // compared rather than the references.
            if (msgID.equals(latestMsg.getServerMessageId())) {
                latestMsg.setReceiptStatus(1);
            }
        }
        return true;
    }

    @Override
    public Object getTargetInfo() {
        if(!FeatureSwitch.checkEnabled(lookupStrings[25], null)) {
            return null;
        }

        // The first call builds a placeholder from targetId, which must parse as a long, and
        // starts the fetch. Later calls return the cached object, even while that fetch is still
        // running.
        if (null == this.targetInfo) {
            ChatRoomTargetInfo newInfo = new ChatRoomTargetInfo(Long.parseLong(targetId));
            // The title becomes the name only when it differs from the room id. This matches the
            // callback's fallback, which uses targetId as the title when no name is known.
            if (!targetId.equals(title)) {
                newInfo.setName(title);
            }
            // Stored before the request starts, so repeated calls do not launch a second fetch.
            this.targetInfo = newInfo;

            RequestCallback getInfoCallback = new RequestCallback() {
                private static final String lookupString = "";

                @Override
                public final void gotResult(int status, String desc, Object result) {
                    @SuppressWarnings("unchecked")
                    List<ChatRoomTargetInfo> returnInfo = (List<ChatRoomTargetInfo>)result;

                    // Success needs status 0 and at least one result. The first entry is copied
                    // into the existing placeholder, so callers already holding it see the new
                    // fields.
                    if(status == 0 && returnInfo.size() > 0) {
                        ChatRoomTargetInfo targetInfo = (ChatRoomTargetInfo)ChatRoomConversation.this.targetInfo;
                        targetInfo.copyFrom(returnInfo.get(0));
                        // The title falls back to the room id when the server returns no name.
                        title = targetInfo.getName() == null ? targetId : targetInfo.getName();

                        EventDispatcher.getInstance().post(new ConversationRefreshEvent(ChatRoomConversation.this, ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED));
                    } else {
                        // On failure the cache is cleared, so the next getTargetInfo call starts a
                        // new fetch. A caller already holding the placeholder keeps it as it was.
                        ChatRoomConversation.this.targetInfo = null;
                        Logger.warn(LOG_TAG, lookupString);
                    }
                }

            };

            new GetChatRoomInfoTask(Collections.singleton(Long.parseLong(targetId)), getInfoCallback, false).execute();
        }
        return this.targetInfo;
    }

    @Override
    public int getUnReadMsgCnt() {
        Logger.info(LOG_TAG, lookupStrings[4]);
        return 0;
    }

    @Override
    public synchronized boolean resetUnreadCount() {
        Logger.info(LOG_TAG, lookupStrings[19]);
        return false;
    }

    @Override
    public void retractMessage(Message msg, BasicCallback callback) {
        Logger.info(LOG_TAG, lookupStrings[9]);
        // Retraction is not offered: the callback is answered with a fixed code and no request is
        // made.
        FeatureSwitch.invokeCallback(callback, 871326, lookupStrings[8]);
    }

    @Override
    public synchronized boolean setUnReadMessageCnt(int cnt) {
        Logger.info(LOG_TAG, lookupStrings[23]);
        return false;
    }

    @Override
    public boolean updateMessageExtra(Message message, String key, Boolean value){
        if (!FeatureSwitch.checkEnabled(lookupStrings[2], null)) {
            return false;
        }
        // All three overloads use the same feature key and the same null checks. The content must
        // exist because the extra is stored on it.
        if(message == null || message.getContent() == null || key == null || value == null) {
            Logger.error(LOG_TAG, lookupStrings[1] + message + lookupStrings[3] + key + lookupStrings[0] + value);
            return false;
        }
        ((MessageRecord) message).getContent().setBooleanExtra(key, value);
        return true;
    }

    @Override
    public boolean updateMessageExtra(Message message, String key, Number value){
        if (!FeatureSwitch.checkEnabled(lookupStrings[2], null)) {
            return false;
        }
        if(message == null || message.getContent() == null || key == null || value == null) {
            Logger.error(LOG_TAG, lookupStrings[1] + message + lookupStrings[3] + key + lookupStrings[0] + value);
            return false;
        }
        ((MessageRecord) message).getContent().setNumberExtra(key, value);
        return true;
    }

    @Override
    public boolean updateMessageExtra(Message message, String key, String value){
        if (!FeatureSwitch.checkEnabled(lookupStrings[2], null)) {
            return false;
        }
        if(message == null || message.getContent() == null || key == null || value == null) {
            Logger.error(LOG_TAG, lookupStrings[1] + message + lookupStrings[3] + key + lookupStrings[0] + value);
            return false;
        }
        ((MessageRecord) message).getContent().setStringExtra(key, value);
        return true;
    }

    @Override
    public boolean updateMessageExtras(Message message, Map<String, String> extrasMap) {
        if (!FeatureSwitch.checkEnabled(lookupStrings[11], null)) {
            return false;
        }
        // The whole map is handed to the content in one call; a null map is rejected before the
        // content is touched.
        if(message == null || message.getContent() == null || extrasMap == null) {
            Logger.error(LOG_TAG, lookupStrings[10] + message + lookupStrings[12] + extrasMap);
            return false;
        }
        ((MessageRecord) message).getContent().setExtras(extrasMap);
        return true;
    }

    /**
     * Log message texts indexed by the positions used above, assigned once in the static
     * initializer.
     */
    private static final String lookupStrings[];

    static {
        String unScrambledStrings[] = {
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        };
        lookupStrings = unScrambledStrings;
    }
}

package cn.zensaro.biz.conversation;

import android.content.ContentValues;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;

/**
 * Keeps the state of each conversation (latest message, title, avatar, the peer's stored user values), by
 * conversation type, target and app key.
 */
public final class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    private static final class Entry {
        Message latestMessage;
        String title;
        String avatarPath;
        final ContentValues userValues = new ContentValues();
    }

    private final Map<String, Entry> entries = new HashMap<String, Entry>();

    private ConversationManager() {
    }

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    private static String key(ConversationType type, String targetId, String appKey) {
        return type + "\u0000" + targetId + "\u0000" + (appKey == null ? "" : appKey);
    }

    private Entry entry(ConversationType type, String targetId, String appKey) {
        String key = key(type, targetId, appKey);
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry();
            entries.put(key, entry);
        }
        return entry;
    }

    /**
     * Makes the message the conversation's latest one unless a later message is already kept.
     */
    public synchronized void updateLatestMessage(ConversationType type, String targetId, String appKey, Message message) {
        if (message == null) {
            return;
        }
        Entry entry = entry(type, targetId, appKey);
        if (entry.latestMessage == null || message.getCreateTime() >= entry.latestMessage.getCreateTime()) {
            entry.latestMessage = message;
        }
    }

    public synchronized Message getLatestMessage(ConversationType type, String targetId, String appKey) {
        Entry entry = entries.get(key(type, targetId, appKey));
        return entry == null ? null : entry.latestMessage;
    }

    public synchronized void updateTitle(ConversationType type, String targetId, String appKey, String title) {
        entry(type, targetId, appKey).title = title;
    }

    public synchronized void updateAvatar(ConversationType type, String targetId, String appKey, String avatarPath) {
        entry(type, targetId, appKey).avatarPath = avatarPath;
    }

    /**
     * Takes the user's stored values into the single conversation with that user.
     */
    public synchronized void syncUserInfo(String username, String appKey, ContentValues values) {
        if (values == null) {
            return;
        }
        entry(ConversationType.single, username, appKey).userValues.putAll(values);
    }
}

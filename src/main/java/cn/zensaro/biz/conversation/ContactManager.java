package cn.zensaro.biz.conversation;

import java.util.HashMap;
import java.util.Map;

import cn.zensaro.biz.chatroom.UserInfo;
import cn.zensaro.biz.userdb.UserStore;

/**
 * Keeps the IM users known on this device in memory, loaded from the user store.
 */
public final class ContactManager {

    private static final ContactManager INSTANCE = new ContactManager();

    private final Map<Long, UserInfo> users = new HashMap<Long, UserInfo>();

    private ContactManager() {
    }

    public static ContactManager getInstance() {
        return INSTANCE;
    }

    /**
     * The user's copy in memory, else the stored one (then kept in memory), else null.
     */
    public UserInfo getUserInfo(long uid) {
        synchronized (users) {
            UserInfo user = users.get(uid);
            if (user != null) {
                return user;
            }
        }
        return getUser(uid);
    }

    /**
     * Reads the user anew from the store and keeps it in memory; a user not stored yields the copy in memory, if any.
     */
    public UserInfo getUser(long uid) {
        UserInfo stored = UserStore.getUser(uid);
        synchronized (users) {
            if (stored != null) {
                users.put(uid, stored);
                return stored;
            }
            return users.get(uid);
        }
    }

    /**
     * Drops the copy in memory, so that the next read takes the stored one.
     */
    public void removeUserInfo(long uid) {
        synchronized (users) {
            users.remove(uid);
        }
    }
}

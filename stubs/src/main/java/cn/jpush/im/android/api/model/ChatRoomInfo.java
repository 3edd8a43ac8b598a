// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.model.ChatRoomInfo): a chat room's details, with the protected fields its subclasses fill.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;

public abstract class ChatRoomInfo {

    protected long roomID;
    protected long ownerUID;
    protected String name;
    protected String desc;
    protected String appkey;
    protected long createTime;
    protected int maxMemberCount;
    protected int totalMemberCount;

    protected ChatRoomInfo() {
    }

    public String getName() {
        return name;
    }

    /**
     * Looks up the room owner's profile and answers the callback with it.
     */
    public abstract void getOwnerInfo(GetUserInfoCallback callback);
}

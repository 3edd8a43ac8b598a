/*
 * Chat-room detail model built from a room id, whose fields are filled in bulk by copyFrom from a
 * server result. getOwnerInfo finds the owner's user info in one of two ways. If the owner id is
 * still 0, it first requests the room info through GetChatRoomInfoTask, records the owner id and
 * then runs GetUserInfoTask with the caller's callback. Otherwise it asks ContactSync directly.
 * When no result is found, the callback gets the status and description with no user.
 */
package cn.zensaro.biz.chatroom;

import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.biz.util.ContactSync;
import cn.zensaro.biz.util.FeatureSwitch;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.Collections;
import java.util.List;

import cn.zensaro.biz.httptask.task.GetChatRoomInfoTask;

public class ChatRoomTargetInfo extends ChatRoomInfo {
    private static final String lookupString = "";

    public ChatRoomTargetInfo(long roomID) {
        this.roomID = roomID;
    }

    /**
     * roomID is not copied, so the target keeps the id it was built with.
     */
    final void copyFrom(ChatRoomTargetInfo src) {
        this.name = src.name;
        this.appkey = src.appkey;
        this.ownerUID = src.ownerUID;
        this.maxMemberCount = src.maxMemberCount;
        this.desc = src.desc;
        this.totalMemberCount = src.totalMemberCount;
        this.createTime = src.createTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public void getOwnerInfo(final GetUserInfoCallback callback) {
        if (!FeatureSwitch.checkEnabled(lookupString, callback)) {
            return;
        }

        // An owner id of 0 means the owner is not known yet. The id learned in the callback is
        // cached, so later calls take the ContactSync branch.
        if(0L == this.ownerUID) {
            // owner is not known yet: fetch the room info first, then the owner's user info
            RequestCallback getInfoCallback = new RequestCallback() {

                @Override
                public final void gotResult(int status, String desc, Object result) {
                    @SuppressWarnings("unchecked")
                    List<ChatRoomTargetInfo> returnInfo = (List<ChatRoomTargetInfo>)result;

                    // Status is not checked here: any non-empty list counts as success. A null or
                    // empty list passes status and desc through with no user.
                    if(null != returnInfo && returnInfo.size() > 0) {
                        ChatRoomTargetInfo info = (ChatRoomTargetInfo)returnInfo.get(0);
                        ChatRoomTargetInfo.this.ownerUID = info.ownerUID;
                        new GetUserInfoTask(info.ownerUID, callback, true, false, false).execute();
                    } else {
                        FeatureSwitch.invokeUserInfoCallback(callback, status, desc, null);
                    }
                }
            };

            new GetChatRoomInfoTask(Collections.singleton(this.roomID), getInfoCallback, false).execute();
        } else {
            ContactSync.getUserInfo(this.ownerUID, new GetUserInfoListCallback() {

                @Override
                public final void gotResult(int status, final String desc, final List<UserInfo> result) {
                    // Only the first user is used; a null or empty list gives the callback null
                    // info with the reported status.
                    UserInfo info = null;
                    if(null != result) {
                        if (!result.isEmpty()) {
                            info = result.get(0);
                        }
                    }
                    FeatureSwitch.invokeUserInfoCallback(callback, status, desc, info);
                }
            });
        }

    }
}

package cn.zensaro.biz.httptask.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;

/**
 * Looks up chat rooms by id and answers the callback with their details. Chat rooms live only on the IM server,
 * which this build has not, so the answer is CODE_CHAT_ROOM_NOT_FOUND with an empty list.
 */
public class GetChatRoomInfoTask {

    public static final int CODE_CHAT_ROOM_NOT_FOUND = 851003;

    private final Collection<Long> roomIds;
    private final RequestCallback<List<ChatRoomInfo>> callback;

    /**
     * @param serverFlag shapes the request to the IM server, which this build does not make
     */
    public GetChatRoomInfoTask(Collection<Long> roomIds, RequestCallback<List<ChatRoomInfo>> callback, boolean serverFlag) {
        this.roomIds = roomIds;
        this.callback = callback;
    }

    public void execute() {
        if (callback != null) {
            callback.gotResult(CODE_CHAT_ROOM_NOT_FOUND, "chat rooms not found: " + roomIds, new ArrayList<ChatRoomInfo>());
        }
    }
}

// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.model.Message): an IM message, with the protected fields its subclasses fill.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;

public abstract class Message {

    protected int id;
    protected MessageContent content;
    protected long createTime;
    protected MessageStatus status = MessageStatus.created;

    protected Message() {
    }

    public MessageContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}

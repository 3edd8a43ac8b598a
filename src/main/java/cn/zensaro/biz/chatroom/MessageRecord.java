/*
 * MessageRecord is a message with public setters for the fields the library's message keeps (id,
 * content, status, create time), plus values the base class does not hold: server message id,
 * content type and its name, and read-receipt count, time and status. Every setter is final, so a
 * subclass cannot change how a field is written.
 */
package cn.zensaro.biz.chatroom;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;

/**
 * A message as a conversation keeps it: with its server id, content type and read-receipt state.
 */
public class MessageRecord extends Message {

    private long serverMessageId;
    private ContentType contentType;
    private String contentTypeName;
    /**
     * How many receivers have not read the message yet, with the time of that count below; the
     * same pair a MessageReceipt carries.
     */
    private int unreceiptCnt;
    private long unreceiptMtime;
    private int receiptStatus;

    public MessageRecord() {
    }

    /**
     * The local id is an int, while the server id below is a long.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final long getServerMessageId() {
        return serverMessageId;
    }

    public final void setServerMessageId(long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public final void setContent(MessageContent content) {
        this.content = content;
    }

    public final void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public final void setContentTypeName(String contentTypeName) {
        this.contentTypeName = contentTypeName;
    }

    public final void setStatus(MessageStatus status) {
        this.status = status;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    public final long getUnreceiptMtime() {
        return unreceiptMtime;
    }

    public final void setUnreceiptMtime(long unreceiptMtime) {
        this.unreceiptMtime = unreceiptMtime;
    }

    public final void setReceiptStatus(int receiptStatus) {
        this.receiptStatus = receiptStatus;
    }
}

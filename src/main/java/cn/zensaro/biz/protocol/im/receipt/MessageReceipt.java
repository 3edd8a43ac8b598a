package cn.zensaro.biz.protocol.im.receipt;

/**
 * A read receipt for a sent message: how many receivers have not read it yet, as of when.
 */
public final class MessageReceipt {

    private final long serverMsgId;
    private final int unreceiptCount;
    private final long unreceiptMtime;

    public MessageReceipt(long serverMsgId, int unreceiptCount, long unreceiptMtime) {
        this.serverMsgId = serverMsgId;
        this.unreceiptCount = unreceiptCount;
        this.unreceiptMtime = unreceiptMtime;
    }

    public long getServerMsgId() {
        return serverMsgId;
    }

    public int getUnreceiptCount() {
        return unreceiptCount;
    }

    public long getUnreceiptMtime() {
        return unreceiptMtime;
    }
}

// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.enums.MessageStatus): the delivery state of a message.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created,
    send_success,
    send_fail
}

// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.enums.ConversationType): the kind of a conversation.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single
}

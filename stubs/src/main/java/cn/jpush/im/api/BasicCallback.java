// Stand-in for the JMessage IM SDK (cn.jpush.im.api.BasicCallback): the base of every JMessage callback.
package cn.jpush.im.api;

/**
 * Answers a JMessage call with a response code (0 for success) and a message.
 */
public abstract class BasicCallback {

    public BasicCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}

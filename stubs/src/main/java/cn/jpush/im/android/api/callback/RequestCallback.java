// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.callback.RequestCallback): a callback with a result.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

/**
 * Answers a JMessage request with a response code, a message and the result (null when the request failed).
 */
public abstract class RequestCallback<T> extends BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage, T result);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, null);
    }
}

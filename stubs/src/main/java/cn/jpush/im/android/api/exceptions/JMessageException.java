// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.exceptions.JMessageException): a failed IM operation.
package cn.jpush.im.android.api.exceptions;

public class JMessageException extends Exception {

    public JMessageException(String message) {
        super(message);
    }
}

// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.content.MessageContent): the content of a message, with its extras.
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Content of a message: its type and the extras (string, number and boolean values by key) set on it.
 */
public abstract class MessageContent {

    protected ContentType contentType;

    private final Map<String, String> stringExtras = new HashMap<String, String>();
    private final Map<String, Number> numExtras = new HashMap<String, Number>();
    private final Map<String, Boolean> booleanExtras = new HashMap<String, Boolean>();

    protected MessageContent() {
    }

    public ContentType getContentType() {
        return contentType;
    }

    public synchronized void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public synchronized void setNumberExtra(String key, Number value) {
        numExtras.put(key, value);
    }

    public synchronized void setBooleanExtra(String key, Boolean value) {
        booleanExtras.put(key, value);
    }

    /**
     * Adds the given string extras, replacing the values of keys already set.
     */
    public synchronized void setExtras(Map<String, String> extras) {
        stringExtras.putAll(extras);
    }
}

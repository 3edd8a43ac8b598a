package cn.zensaro.cache;

import java.util.Collection;

/**
 * A cache of values by key.
 */
public interface Cache<Key, Value> {

    Value get(Key key);

    Collection<Value> values();

    boolean put(Key key, Value value);

    Value remove(Key key);

    void evictAll();
}

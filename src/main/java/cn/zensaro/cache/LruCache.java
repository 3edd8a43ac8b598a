/*
 * An abstract in-memory cache that bounds the total of sizeOf over its values by maxSize and
 * evicts the least recently accessed entries first. A LinkedHashMap kept in access order holds
 * entries from least to most recently used, so its first entry is always the next to evict. put
 * adjusts the running size, then calls trimToSize, which removes head entries one at a time until
 * the total fits. Every read or change of the map and size is synchronized on the instance.
 * Subclasses supply sizeOf, and it must return the same size for the same value, or the running
 * total drifts and trimToSize throws.
 */
package cn.zensaro.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基于内存的LRU缓存
 */
public abstract class LruCache<Key, Value> implements Cache<Key, Value> {
    /**
     * Message table filled once at class load: indices 0, 2, 3 and 4 are exception messages and
     * index 1 is the toString format.
     */
    private static final String[] STRINGS;

    /**
     * Access-ordered map, so a get counts as a use and moves that entry to the tail.
     */
    private final LinkedHashMap<Key, Value> map;

    /**
     * Size of this cache in units. Not necessarily the number of elements.
     */
    private int size;
    /**
     * Upper bound in sizeOf units, not in entries; the constructor rejects 0 and negative values.
     */
    private final int maxSize;

    static {
        // Slots are filled in order 0, 1, 2, 3, 4, with next choosing the following slot, and
        // STRINGS is assigned only after slot 4 is written.
        String[] decoded = new String[5];
        String encoded = "";
        int next = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // The XOR key cycles through five values by character index modulo 5.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 30;
                                break;
                            case 1:
                                key = 37;
                                break;
                            case 2:
                                key = 95;
                                break;
                            case 3:
                                key = 120;
                                break;
                            default:
                                key = 104;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (next) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            next = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            next = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            slot = 4;
                            encoded = "";
                            next = 3;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            STRINGS = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            next = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                pending = 1;
            }
        }
    }

    public LruCache(int maxSize)
    {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(STRINGS[4]);
        }
        this.maxSize = maxSize;
        // The third argument true selects access order rather than insertion order; capacity 0
        // just grows on the first puts.
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /**
     * 通过key获取数据
     */
    @Override
    public final Value get(Key key)
    {
        // A null key is rejected before the lock is taken.
        if (key == null) {
            throw new NullPointerException(STRINGS[0]);
        }
        synchronized (this) {
            // Locked even for a read because an access-ordered get relinks the entry, which is a
            // structural change to the map.
            return map.get(key);
        }
    }

    /**
     * 获取map里的数据
     */
    @Override
    public final Collection<Value> values() {
        synchronized (this) {
            // Copied under the lock so callers can iterate without holding it; the list runs from
            // least to most recently used.
            return new ArrayList<>(map.values());
        }
    }

    /**
     * 存进map里
     */
    @Override
    public final boolean put(Key key, Value value)
    {
        if (key == null || value == null) {
            throw new NullPointerException(STRINGS[2]);
        }
        Value previous;
        synchronized (this) {
            // The new size is added before the put and any replaced value's size is taken off
            // after it, e.g. replacing a size-4 value with a size-6 one gives a net +2.
            size += sizeOf(value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= sizeOf(previous);
            }
        }
        // Runs outside the synchronized block; trimToSize takes the lock again on each pass, so
        // put always returns true even when the new entry is evicted at once.
        trimToSize(maxSize);
        return true;
    }

    /**
     * 清理缓存空间
     * 当size大于maxSize时,清理掉LinkedHashMap顺序存储的第一个值
     */
    private void trimToSize(int maxSize) {
        while (true) {
            Key key;
            Value value;
            synchronized (this) {
                // A negative total, or a nonzero total with an empty map, means sizeOf gave
                // different sizes for the same value.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName()
                            + STRINGS[3]);
                }
                if (size <= maxSize || map.isEmpty()) {
                    break;
                }
                // The head of an access-ordered map is the least recently used entry.
                Map.Entry<Key, Value> toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                value = toEvict.getValue();
                map.remove(key);
                size -= sizeOf(value);
            }
        }
    }

    /**
     * 移除数据
     */
    @Override
    public final Value remove(Key key) {
        if (key == null) {
            throw new NullPointerException(STRINGS[0]);
        }
        Value previous;
        synchronized (this) {
            // The size is reduced only when a value was actually mapped, so removing an absent key
            // leaves it unchanged.
            previous = map.remove(key);
            if (previous != null) {
                size -= sizeOf(previous);
            }
        }
        return previous;
    }

    /**
     * 清空数据
     */
    @Override
    public final void evictAll() {
        // A size is never at or below -1, so the loop only stops on an empty map; a bound of 0
        // would leave entries of size 0.
        trimToSize(-1); // -1 will evict 0-sized elements
    }


    /**
     * 抽象方法，返回每个单位的值的大小。
     */
    public abstract int sizeOf(Value value);

    @Override
    public final synchronized String toString()
    {
        // The format is filled with maxSize only.
        return String.format(STRINGS[1], maxSize);
    }

}

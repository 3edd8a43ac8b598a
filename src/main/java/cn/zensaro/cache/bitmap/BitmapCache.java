/*
 * Process-wide singleton that keeps Bitmaps in memory keyed by file name, backed by a
 * BitmapLruCache whose budget is one sixteenth of the VM's maximum heap. getInstance creates it on
 * first use, and all callers then share that cache. getBitmap returns null for an empty or null
 * name without touching the cache. putBitmap refuses an empty name or a null bitmap by logging a
 * warning and returning false; otherwise it returns the cache's own put result. STRINGS holds the
 * three log texts used in that warning.
 */
package cn.zensaro.cache.bitmap;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.zensaro.core.log.Logger;
import cn.zensaro.cache.Cache;

/**
 * 基于内存的位图缓存
 */
public final class BitmapCache {


    /**
     * Created once in the constructor and never replaced.
     */
    private Cache<String, Bitmap> cache;
    private static BitmapCache instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    private BitmapCache() {
        // Maximum heap in KiB; dividing before casting keeps large heaps within int range.
        int max_memory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // The budget is a sixteenth of the heap, expressed in bytes and rounded down to a whole
        // KiB, e.g. a 262144 KiB heap gives 16384 × 1024 = 16777216.
        int size = 1024 * (max_memory / 16);
        cache = new BitmapLruCache(size);
    }

    /**
     * 获取缓存图片
     */
    public final Bitmap getBitmap(String fileName) {
        // TextUtils.isEmpty is true for both null and an empty string.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        return cache.get(fileName);
    }

    /**
     * 缓存图片
     */
    public final boolean putBitmap(String fileName, Bitmap bitmap) {
        if (TextUtils.isEmpty(fileName) || bitmap == null) {
            // The warning includes both the file name and the bitmap, so the log shows which
            // argument was rejected.
            Logger.warn(STRINGS[2], STRINGS[1] + fileName + STRINGS[0] + bitmap);
            return false;
        }
        // Any eviction that the put triggers happens inside the cache.
        return cache.put(fileName, bitmap);
    }

    
    /**
     * Three log texts, filled once by the static block below.
     */
    private static final String[] STRINGS;

    
    static {
        // Slots are filled in order 0, 1, 2, and STRINGS is assigned only after slot 2 is written.
        String[] decoded = new String[3];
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
                        switch (keyIndex % 5) {
                            case 0:
                                key = 96;
                                break;
                            case 1:
                                key = 104;
                                break;
                            case 2:
                                key = 59;
                                break;
                            case 3:
                                key = 67;
                                break;
                            default:
                                key = 95;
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
                            slot = 2;
                            encoded = "";
                            next = 1;
                            continue outer;
                        case 1:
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
}

package cn.zensaro.cache.bitmap;

import android.graphics.Bitmap;

import cn.zensaro.cache.LruCache;

/**
 * An LRU cache of bitmaps whose size is counted in bytes.
 */
final class BitmapLruCache extends LruCache<String, Bitmap> {

    BitmapLruCache(int maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}

// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player.AVOptions): the player options the app
// sets, as integer values under their keys.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Only stores each value under its key; the stubbed player never reads them, unlike PLDroidPlayer,
 * which applies them.
 */
public class AVOptions {

    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_FAST_OPEN = "fast-open";
    public static final String KEY_OPEN_RETRY_TIMES = "open-retry-times";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_TIMEOUT = "timeout";
    public static final String KEY_CACHE_BUFFER_DURATION = "cache-buffer-duration";
    public static final String KEY_MAX_CACHE_BUFFER_DURATION = "max-cache-buffer-duration";
    public static final String KEY_ACCURATE_SEEK = "accurate-seek";
    public static final String KEY_PREFER_FORMAT = "prefer-format";

    private final Map<String, Integer> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }
}

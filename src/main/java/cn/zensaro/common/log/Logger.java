/*
 * Logger offers static calls that write a tag and message to the Android log at debug, info, warn
 * or error level.
 */
package cn.zensaro.common.log;

import android.util.Log;

/**
 * Writes the IM code's messages to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        // String.valueOf logs a null message as the text "null" instead of passing null on.
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}

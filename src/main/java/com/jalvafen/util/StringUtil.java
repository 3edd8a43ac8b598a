package com.jalvafen.util;

import java.util.Locale;

/**
 * Text forms of values shown by the video screens.
 */
public class StringUtil {

    /**
     * A duration in milliseconds as minutes and seconds, e.g. 75500 gives "01:15"; an hour or more
     * gives "1:02:05".
     */
    public static String getDurationText(long ms) {
        long totalSeconds = ms / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}

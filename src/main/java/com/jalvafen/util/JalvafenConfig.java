package com.jalvafen.util;

import android.os.Environment;

/**
 * Where the short-video screens write their work files: the trimmed clip, the edited clip, the
 * clip transcoded for upload and its cover image.
 */
public class JalvafenConfig {
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/Jalvafen/";
    public static final String TRIM_FILE_PATH = VIDEO_STORAGE_DIR + "trimmed.mp4";
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.mp4";
    public static final String TRANSIMG_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.jpg";
}

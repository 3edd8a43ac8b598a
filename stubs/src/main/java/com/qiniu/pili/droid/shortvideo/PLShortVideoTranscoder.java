// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder).
// It decodes no video, so it changes no size or bitrate: transcode() writes the source file
// unchanged to the destination and reports progress and the outcome on the main thread. It
// answers false (and starts nothing) when the source file can't be read.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {

    private final String sourcePath;
    private final String destPath;
    private final VideoFileCopy copy = new VideoFileCopy();

    public PLShortVideoTranscoder(Context context, String sourcePath, String destPath) {
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        if (listener == null || !VideoFileCopy.canRead(sourcePath) || destPath == null) {
            return false;
        }
        copy.start(sourcePath, destPath, listener);
        return true;
    }
}

// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer). It
// decodes no video, so it cuts no frames: trim() writes the source file unchanged to the
// destination and reports progress and the outcome to the listener on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {

    public enum TRIM_MODE {
        FAST, ACCURATE
    }

    private final String sourcePath;
    private final String destPath;
    private final VideoFileCopy copy = new VideoFileCopy();

    public PLShortVideoTrimmer(Context context, String sourcePath, String destPath) {
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        if (listener == null) {
            return;
        }
        copy.start(sourcePath, destPath, listener);
    }

    public void cancelTrim() {
        copy.cancel();
    }

    public void destroy() {
        copy.cancel();
    }
}

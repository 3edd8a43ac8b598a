// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo.PLShortVideoUploader), the
// short-video upload to Qiniu's cloud. That cloud service can't be reached here: startUpload
// answers onUploadVideoFailed on the main thread and uploads nothing.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoUploader {

    /** Qiniu's "cannot connect to host" code. */
    public static final int ERROR_CANNOT_CONNECT = -1004;

    private final Handler main = new Handler(Looper.getMainLooper());
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(String filePath, String token) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onUploadVideoFailed(ERROR_CANNOT_CONNECT,
                            "the video upload service is not available");
                }
            }
        });
    }

    public void cancelUpload() {
        main.removeCallbacksAndMessages(null);
    }
}

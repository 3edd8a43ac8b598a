// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo.PLShortVideoUploader), the
// short-video upload to Qiniu's cloud. That cloud service can't be reached here. When the app's
// server setting (the system property "jalvafen.server") names a server, startUpload sends the file
// to that server's Qiniu-style form upload ("/qiniu/upload": the fields "token" and "file",
// answered with JSON holding "key") on a worker thread, and reports progress and the outcome on the
// main thread; with no setting it answers onUploadVideoFailed and uploads nothing.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.File;
import java.net.URI;

public class PLShortVideoUploader {

    /** Qiniu's "cannot connect to host" code. */
    public static final int ERROR_CANNOT_CONNECT = -1004;
    /** The setting that names the server taking the uploads. */
    public static final String SERVER_PROPERTY = "jalvafen.server";
    /** The form upload's path on that server. */
    public static final String UPLOAD_PATH = "/qiniu/upload";

    private final Handler main = new Handler(Looper.getMainLooper());
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;
    private volatile boolean cancelled;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(final String filePath, final String token) {
        cancelled = false;
        final String server = System.getProperty(SERVER_PROPERTY, "").trim();
        if (server.isEmpty()) {
            report(null, ERROR_CANNOT_CONNECT, "the video upload service is not available");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                URI uri = URI.create(server);
                // No upload statistics are recorded or sent anywhere.
                com.qiniu.android.collect.Config.isRecord = false;
                com.qiniu.android.collect.Config.isUpload = false;
                Configuration config = new Configuration.Builder()
                        .zone(new FixedZone(new String[]{uri.getRawAuthority() + UPLOAD_PATH}))
                        .useHttps("https".equalsIgnoreCase(uri.getScheme())).build();
                ResponseInfo info = new UploadManager(config).syncPut(new File(filePath), null, token, null);
                if (info != null && info.isOK() && info.response != null) {
                    report(info.response, 0, null);
                } else {
                    report(null, info == null ? ERROR_CANNOT_CONNECT : info.statusCode,
                            info == null ? "upload failed" : info.error);
                }
            }
        }).start();
    }

    private void report(final JSONObject response, final int code, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled || resultListener == null) {
                    return;
                }
                if (response == null) {
                    resultListener.onUploadVideoFailed(code, msg);
                    return;
                }
                if (progressListener != null) {
                    progressListener.onUploadProgress(response.optString("key"), 1.0);
                }
                resultListener.onUploadVideoSuccess(response);
            }
        });
    }

    public void cancelUpload() {
        cancelled = true;
        main.removeCallbacksAndMessages(null);
    }
}

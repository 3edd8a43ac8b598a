package com.prinoza.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;

import com.prinoza.baselibrary.data.IChoseImageEntity;
import com.prinoza.baselibrary.data.net.RetrofitFactory;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads chosen images to Qiniu storage with an upload token from the app's server
 * (getQiniuToken) and hands back the keys Qiniu stored them under; the screens join each key to
 * the image host the token answer names.
 *
 * In production the files go to Qiniu's cloud. When the server setting (the system property
 * RetrofitFactory.SERVER_PROPERTY) names another server, they go to that server's UPLOAD_PATH,
 * which answers like Qiniu's form upload: a multipart POST with the fields "token" and "file",
 * answered with JSON holding "key".
 */
public final class QiNiuUtils {

    /** Path of the form upload on a server named by the setting. */
    public static final String UPLOAD_PATH = "/qiniu/upload";

    private static final ExecutorService UPLOADER = Executors.newSingleThreadExecutor();

    private static UploadManager uploadManager;
    private static String uploadManagerServer;

    private QiNiuUtils() {
    }

    public interface QiNiuCallback {
        /** The keys of the uploaded files, in the order of the list given. */
        void onSuccess(List<String> picUrls);

        void onError(String msg);
    }

    /**
     * Uploads the files one after the other on a background thread; the callback runs on the main
     * thread, once: with all keys, or with the first failure. An empty list succeeds at once.
     */
    public static void putImages(final String token, List<? extends IChoseImageEntity> list,
                                 final QiNiuCallback callback) {
        final List<String> paths = new ArrayList<>();
        for (IChoseImageEntity entity : list) {
            paths.add(entity.getFilePath());
        }
        final UploadManager manager = uploadManager();
        final Handler main = new Handler(Looper.getMainLooper());
        UPLOADER.execute(new Runnable() {
            @Override
            public void run() {
                final List<String> keys = new ArrayList<>();
                for (String path : paths) {
                    final String error = upload(manager, token, path, keys);
                    if (error != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(error);
                            }
                        });
                        return;
                    }
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(keys);
                    }
                });
            }
        });
    }

    /**
     * Uploads one file and adds its key to keys; returns the failure text, or null on success.
     */
    private static String upload(UploadManager manager, String token, String path, List<String> keys) {
        if (path == null || !new File(path).isFile()) {
            return "文件不存在: " + path;
        }
        ResponseInfo info = manager.syncPut(new File(path), null, token, null);
        if (info == null || !info.isOK() || info.response == null) {
            return info == null ? "上传失败" : info.error;
        }
        String key = info.response.optString("key", "");
        if (key.isEmpty()) {
            return "上传失败";
        }
        keys.add(key);
        return null;
    }

    private static synchronized UploadManager uploadManager() {
        String property = System.getProperty(RetrofitFactory.SERVER_PROPERTY);
        String server = property == null || property.trim().isEmpty() ? "" : RetrofitFactory.server();
        if (uploadManager != null && server.equals(uploadManagerServer)) {
            return uploadManager;
        }
        // No upload statistics are recorded or sent anywhere.
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
        Configuration.Builder builder = new Configuration.Builder();
        if (!server.isEmpty()) {
            URI uri = URI.create(server);
            builder.zone(new FixedZone(new String[]{uri.getRawAuthority() + UPLOAD_PATH}))
                    .useHttps("https".equalsIgnoreCase(uri.getScheme()));
        }
        uploadManager = new UploadManager(builder.build());
        uploadManagerServer = server;
        return uploadManager;
    }
}

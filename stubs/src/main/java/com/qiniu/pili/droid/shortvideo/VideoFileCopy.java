// Part of the Qiniu PLDroidShortVideo stand-in (not an SDK class): the work behind the editor's
// save, the trimmer and the transcoder, which can't decode video here. It copies the source file
// to the destination as it is, on a worker thread, and reports progress and the outcome to the
// PLVideoSaveListener on the main thread; cancel() stops it and removes the partial file.
package com.qiniu.pili.droid.shortvideo;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

final class VideoFileCopy {

    /** The source can't be read. */
    static final int ERROR_INVALID_ARG = -4;
    /** The destination can't be written. */
    static final int ERROR_IO = -5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AtomicBoolean canceled = new AtomicBoolean();

    static boolean canRead(String path) {
        return path != null && new File(path).isFile();
    }

    synchronized void start(final String sourcePath, final String destPath,
                            final PLVideoSaveListener listener) {
        cancel();
        final AtomicBoolean jobCanceled = new AtomicBoolean();
        canceled = jobCanceled;
        new Thread(new Runnable() {
            @Override
            public void run() {
                copy(sourcePath, destPath, listener, jobCanceled);
            }
        }, "video-file-copy").start();
    }

    synchronized void cancel() {
        canceled.set(true);
    }

    private void copy(String sourcePath, String destPath, final PLVideoSaveListener listener,
                      AtomicBoolean canceled) {
        if (!canRead(sourcePath) || destPath == null) {
            fail(listener, ERROR_INVALID_ARG);
            return;
        }
        File source = new File(sourcePath);
        final File dest = new File(destPath);
        if (source.getAbsoluteFile().equals(dest.getAbsoluteFile())) {
            progress(listener, 1f);
            succeed(listener, dest.getPath());
            return;
        }
        File parent = dest.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = Math.max(1, source.length());
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(dest)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (canceled.get()) {
                    break;
                }
                out.write(buffer, 0, read);
                done += read;
                progress(listener, (float) done / total);
            }
        } catch (IOException e) {
            dest.delete();
            fail(listener, ERROR_IO);
            return;
        }
        if (canceled.get()) {
            dest.delete();
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSaveVideoCanceled();
                }
            });
            return;
        }
        succeed(listener, dest.getPath());
    }

    private void progress(final PLVideoSaveListener listener, final float percentage) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgressUpdate(Math.min(1f, percentage));
            }
        });
    }

    private void succeed(final PLVideoSaveListener listener, final String path) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoSuccess(path);
            }
        });
    }

    private void fail(final PLVideoSaveListener listener, final int errorCode) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(errorCode);
            }
        });
    }
}

package com.jalvafen.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.jalvafen.common.BaseApp;
import com.jalvafen.common.CommonCallback;
import com.jalvafen.data.entity.VideoChooseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the phone's videos from the media store and draws their thumbnails.
 */
public class VideoLocalUtil {

    /**
     * Queries the media store off the main thread and hands the videos, oldest first, to the
     * callback on the main thread.
     */
    public void getLocalVideoList(final CommonCallback<List<VideoChooseBean>> callback) {
        final ContentResolver resolver = BaseApp.context.getContentResolver();
        new AsyncTask<Void, Void, List<VideoChooseBean>>() {
            @Override
            protected List<VideoChooseBean> doInBackground(Void... voids) {
                List<VideoChooseBean> list = new ArrayList<>();
                String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
                Cursor cursor = null;
                try {
                    cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, MediaStore.Video.Media.DATE_ADDED + " ASC");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(0);
                            long duration = cursor.getLong(1);
                            if (path != null) {
                                list.add(new VideoChooseBean(path, formatDuration(duration)));
                            }
                        }
                    }
                } catch (SecurityException e) {
                    // no permission to read the media store: no videos
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return list;
            }

            @Override
            protected void onPostExecute(List<VideoChooseBean> list) {
                callback.callback(list);
            }
        }.execute();
    }

    /**
     * Draws the first frame of the video at path into the image view once it is decoded.
     */
    public static void displayVideoThumb(Context context, final String path, final ImageView imageView) {
        imageView.setTag(path);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A recycled row may show another video by now.
                if (bitmap != null && path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }

    private static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo.PLMediaFile): facts about
// a video file, read from its container metadata with the platform MediaMetadataRetriever (0 when
// the file has none). It decodes no frames, so getVideoFrameByTime answers null.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class PLMediaFile {

    private final long durationMs;
    private final int videoWidth;
    private final int videoHeight;
    private final int videoBitrate;
    private final int videoFrameCount;

    public PLMediaFile(String path) {
        long duration = 0;
        int width = 0;
        int height = 0;
        int bitrate = 0;
        int frameCount = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bitrate = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            frameCount = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
        } catch (RuntimeException e) {
            // not a readable media file: no facts
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
        durationMs = duration;
        videoWidth = width;
        videoHeight = height;
        videoBitrate = bitrate;
        videoFrameCount = frameCount;
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getDurationMs() {
        return durationMs;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** In bits per second. */
    public int getVideoBitrate() {
        return videoBitrate;
    }

    /** All frames from the metadata; key frames can't be counted without decoding (0). */
    public int getVideoFrameCount(boolean keyFrame) {
        return keyFrame ? 0 : videoFrameCount;
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame, int width, int height) {
        return null;
    }

    public void release() {
    }
}

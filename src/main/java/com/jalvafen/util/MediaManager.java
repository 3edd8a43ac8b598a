package com.jalvafen.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one sound at a time: a new sound stops and releases the one before it.
 */
public class MediaManager {
    private static MediaPlayer mMediaPlayer;

    /**
     * Streams the audio at url (a push's voice message); it plays once it is prepared.
     */
    public static void playSound(String url) {
        release();
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseIfCurrent(mp);
            }
        });
        // A failed stream is dropped quietly; returning true keeps the completion listener out.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                releaseIfCurrent(mp);
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            releaseIfCurrent(player);
        }
    }

    /**
     * Plays a bundled sound (R.raw) once.
     */
    public static void playSoundAssets(Context context, int rawResId) {
        release();
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        if (player == null) {
            return;
        }
        mMediaPlayer = player;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseIfCurrent(mp);
            }
        });
        player.start();
    }

    /**
     * Stops and frees whatever is playing.
     */
    public static void release() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private static void releaseIfCurrent(MediaPlayer mp) {
        if (mp == mMediaPlayer) {
            mMediaPlayer = null;
        }
        mp.release();
    }
}

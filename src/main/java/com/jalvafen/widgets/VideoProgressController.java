/*
 * Maps between play time and x on one VideoProgressView and turns touches on that view into seeks.
 * setVideoProgressView installs the touch listener and places the line at the stored time, so a
 * time set before the view was attached is kept. addRangeSliderView has no effect until a view is
 * set. currentTimeMs is written by every seek, every setCurrentTimeMs call and every range handle
 * drag. A cancelled touch reports currentTimeMs back as the final seek time.
 */
package com.jalvafen.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ties a VideoProgressView to a video of durationMs: a point across the view's width stands for the
 * same fraction of the video. Dragging on the view seeks (reported to the listener while moving and
 * once more on release), setCurrentTimeMs moves the position line, and addRangeSliderView lays a
 * range slider on the view.
 */
public class VideoProgressController {
    private final long durationMs;
    private VideoProgressView progressView;
    private VideoProgressSeekListener seekListener;
    private long currentTimeMs;

    public VideoProgressController(Context context, long durationMs) {
        this.durationMs = durationMs;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setVideoProgressView(VideoProgressView view) {
        progressView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The time is computed from x before the action is examined, so down, move and up
                // all seek to the finger's clamped position.
                long timeMs = xToTime(event.getX());
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        setCurrentTimeMs(timeMs);
                        if (seekListener != null) {
                            seekListener.onVideoProgressSeek(timeMs);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        setCurrentTimeMs(timeMs);
                        if (seekListener != null) {
                            seekListener.onVideoProgressSeekFinish(timeMs);
                        }
                        return true;
                    // A cancel ignores the finger's position and ends the seek at the last stored
                    // time, which is the time the line already shows.
                    case MotionEvent.ACTION_CANCEL:
                        if (seekListener != null) {
                            seekListener.onVideoProgressSeekFinish(currentTimeMs);
                        }
                        return true;
                    // Other actions are consumed as well, so this listener keeps handling the rest
                    // of the gesture.
                    default:
                        return true;
                }
            }
        });
        // Places the line for a view attached after a time was set; before any view exists,
        // setCurrentTimeMs only stores the time.
        setCurrentTimeMs(currentTimeMs);
    }

    public void setVideoProgressSeekListener(VideoProgressSeekListener listener) {
        seekListener = listener;
    }

    /**
     * Moves the position line to the given play time.
     */
    public void setCurrentTimeMs(long timeMs) {
        currentTimeMs = timeMs;
        if (progressView != null) {
            progressView.setCursorX(timeToX(timeMs));
        }
    }

    public void addRangeSliderView(RangeSliderViewContainer slider) {
        if (progressView != null) {
            progressView.addOverlay(slider);
        }
    }

    long getDurationMs() {
        return durationMs;
    }

    int getWidth() {
        // The width is 0 until a view is set, and also until that view is laid out. A zero width
        // makes both conversions below return 0.
        return progressView == null ? 0 : progressView.getWidth();
    }

    float timeToX(long timeMs) {
        if (durationMs <= 0) {
            return 0;
        }
        // With width 600 and duration 60000, 15000 ms maps to x 150. A zero or negative duration
        // maps every time to 0.
        return getWidth() * (float) timeMs / durationMs;
    }

    long xToTime(float x) {
        int width = getWidth();
        if (width <= 0) {
            return 0;
        }
        // The x is clamped to the view's width, so touches past an edge seek to 0 or durationMs.
        // With width 600 and duration 60000, x 300 gives 30000.
        float ratio = Math.max(0f, Math.min(1f, x / width));
        return (long) (ratio * durationMs);
    }

    public interface VideoProgressSeekListener {
        void onVideoProgressSeek(long currentTimeMs);

        void onVideoProgressSeekFinish(long currentTimeMs);
    }
}

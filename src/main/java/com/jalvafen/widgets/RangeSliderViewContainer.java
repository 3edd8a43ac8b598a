/*
 * Keeps a begin and end time in milliseconds, drawn over a strip whose width spans durationMs, and
 * lets the user drag either end. Until init runs, durationMs is zero, so both handles map to x 0
 * and every touch maps to time 0. onTouchEvent picks a handle on ACTION_DOWN and sends each later
 * move through moveHandle. moveHandle clamps the time, redraws, moves the controller's position
 * line to the dragged end and reports the range. A down that misses both handles is declined, so
 * the view beneath can take the gesture as a seek.
 */
package com.jalvafen.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The range to keep of a video, laid over its thumbnail strip: two handles mark the begin and the
 * end, the parts outside are dimmed. Dragging a handle reports the new range to the listener.
 * The range is at least MIN_RANGE_MS long (or the whole video if it is shorter) and at most
 * maxDurationMs.
 */
public class RangeSliderViewContainer extends View {
    private static final long MIN_RANGE_MS = 1000;

    private VideoProgressController controller;
    private long durationMs;
    private long maxDurationMs;
    private long beginMs;
    private long endMs;
    /** -1 none, 0 the begin handle, 1 the end handle. */
    private int dragging = -1;
    private OnDurationChangeListener listener;
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * Width of each handle bar in pixels, from 12 dp. Twice this width is how far a touch may land
     * from a handle and still grab it.
     */
    private final float handleWidth;

    public RangeSliderViewContainer(Context context) {
        super(context);
        handleWidth = 12 * context.getResources().getDisplayMetrics().density;
        handlePaint.setColor(Color.parseColor("#1CB5A3"));
        shadePaint.setColor(Color.parseColor("#99000000"));
    }

    /**
     * Starts with the range [startMs, startMs + maxDurationMs] within a video of durationMs.
     */
    public void init(VideoProgressController controller, long startMs, long durationMs, long maxDurationMs) {
        this.controller = controller;
        this.durationMs = durationMs;
        this.maxDurationMs = maxDurationMs;
        this.beginMs = startMs;
        // The end is cut at the video's length. For example, startMs 2000, maxDurationMs 15000 and
        // durationMs 10000 give the range 2000 to 10000.
        this.endMs = Math.min(durationMs, startMs + maxDurationMs);
        invalidate();
    }

    public void setDurationChangeListener(OnDurationChangeListener listener) {
        this.listener = listener;
    }

    private float xOf(long timeMs) {
        if (durationMs <= 0) {
            return 0;
        }
        // Maps time linearly onto the width, returning 0 when durationMs is 0 instead of dividing
        // by it. With width 600 and duration 30000, 5000 ms lies at x 100.
        return getWidth() * (float) timeMs / durationMs;
    }

    private long timeOf(float x) {
        if (getWidth() <= 0) {
            return 0;
        }
        // The x is clamped to the view before scaling, so a drag past either edge yields 0 or
        // durationMs and never a time outside the video.
        float ratio = Math.max(0f, Math.min(1f, x / getWidth()));
        return (long) (ratio * durationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float begin = xOf(beginMs);
        float end = xOf(endMs);
        float height = getHeight();
        canvas.drawRect(0, 0, begin, height, shadePaint);
        canvas.drawRect(end, 0, getWidth(), height, shadePaint);
        // Each handle bar is drawn inside the range and clipped at the other end. When the range
        // is narrower than a handle, the two bars overlap but never spill outside the range.
        canvas.drawRect(begin, 0, Math.min(begin + handleWidth, end), height, handlePaint);
        canvas.drawRect(Math.max(end - handleWidth, begin), 0, end, height, handlePaint);
        // Bars a quarter handle thick run along the top and bottom of the kept part, framing it
        // together with the handles.
        float line = handleWidth / 4;
        canvas.drawRect(begin, 0, end, line, handlePaint);
        canvas.drawRect(begin, height - line, end, height, handlePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float begin = xOf(beginMs);
                float end = xOf(endMs);
                float reach = handleWidth * 2;
                float toBegin = Math.abs(x - begin);
                float toEnd = Math.abs(x - end);
                // When both handles are in reach, the nearer one wins, and a tie goes to the begin
                // handle. With handles at 100 and 130, reach 48 and a touch at 120, the distances
                // are 20 and 10, so the end handle is picked.
                if (toBegin <= reach && toBegin <= toEnd) {
                    dragging = 0;
                } else if (toEnd <= reach) {
                    dragging = 1;
                } else {
                    // Not on a handle: the strip below handles the touch as a seek.
                    dragging = -1;
                    return false;
                }
                // Stops parent views from taking over the gesture while a handle is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    moveHandle(timeOf(x));
                }
                // Moves that arrive while no handle is held are not consumed.
                return dragging >= 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = dragging >= 0;
                dragging = -1;
                return handled;
            default:
                return dragging >= 0;
        }
    }

    private void moveHandle(long timeMs) {
        // The smallest allowed range is one second, or the whole video when it is shorter than
        // that.
        long minRange = Math.min(MIN_RANGE_MS, durationMs);
        if (dragging == 0) {
            // The begin stays at least minRange before the end and never goes below 0. If that
            // leaves more than maxDurationMs, the begin is pulled up to end minus maxDurationMs.
            // With end 20000 and max 15000, a drag to 1000 first gives 1000, then 5000.
            long newBegin = Math.max(0, Math.min(timeMs, endMs - minRange));
            if (endMs - newBegin > maxDurationMs) {
                newBegin = endMs - maxDurationMs;
            }
            beginMs = newBegin;
        } else {
            // Mirrors the begin case: the end stays at least minRange after the begin and at most
            // durationMs, then is cut to maxDurationMs after the begin.
            long newEnd = Math.min(durationMs, Math.max(timeMs, beginMs + minRange));
            if (newEnd - beginMs > maxDurationMs) {
                newEnd = beginMs + maxDurationMs;
            }
            endMs = newEnd;
        }
        invalidate();
        if (controller != null) {
            // Moves the controller's position line to whichever end was dragged, so the line
            // follows the handle.
            controller.setCurrentTimeMs(dragging == 0 ? beginMs : endMs);
        }
        if (listener != null) {
            listener.onDurationChange(beginMs, endMs);
        }
    }

    public interface OnDurationChangeListener {
        void onDurationChange(long beginMs, long endMs);
    }
}

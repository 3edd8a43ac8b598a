/*
 * Keeps a vertical list creeping on its own: a runnable reposts itself through the view's queue
 * every TIME_AUTO_POLL ms and scrolls 2 px each time. running says a chain of posts is live, and
 * canRun says scrolling is wanted, so a touch can pause the list and its release can resume it.
 * The runnable holds the view only through a weak reference, so a post still waiting does not keep
 * the view alive.
 */
package com.jalvafen.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

/**
 * A list that scrolls itself upwards, a couple of pixels every TIME_AUTO_POLL ms, for the winners
 * tickers (their adapters repeat the entries without end). Touching it pauses the scrolling;
 * it is vertical unless a layout manager is set.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Not final: setTIME_AUTO_POLL changes it, and each repost reads the current value.
     */
    private long TIME_AUTO_POLL = 16;
    private final AutoPollTask autoPollTask;
    private boolean running;
    private boolean canRun;

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }

    private static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> reference;

        AutoPollTask(AutoPollRecyclerView view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = reference.get();
            // Clearing either flag ends the chain. The step is 2 px on each axis, but a vertical
            // layout moves only along y.
            if (view != null && view.running && view.canRun) {
                view.scrollBy(2, 2);
                view.postDelayed(view.autoPollTask, view.TIME_AUTO_POLL);
            }
        }
    }

    /**
     * Milliseconds between two scroll steps; smaller is faster.
     */
    public void setTIME_AUTO_POLL(long time) {
        TIME_AUTO_POLL = time;
    }

    public void start() {
        // Removes the pending post first, so two chains never run at once; two chains would double
        // the speed.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        canRun = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // canRun stays true so the release below restarts the scrolling. A list that was
                // never started, or was stopped by stop(), stays still when touched.
                if (running) {
                    stop();
                    canRun = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flags keep their values, so scrolling comes back on the next start() or touch
        // release.
        removeCallbacks(autoPollTask);
    }
}

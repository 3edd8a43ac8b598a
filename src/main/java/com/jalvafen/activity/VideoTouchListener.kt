/*
 * Tells single taps from double taps on the video by counting ACTION_DOWN events within
 * activity.timeout milliseconds, using the clickCount and handler that live on the activity.
 */
package com.jalvafen.activity

import android.view.MotionEvent
import android.view.View

class VideoTouchListener(private val activity: BlossomShowRcActivity) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (activity.mCurVideoBean == null) {
            return false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Each down posts a delayed check, and the first check to run reads the total; two
            // taps inside the timeout give a count of 2, so a like is sent instead of toggling
            // playback.
            activity.clickCount++
            activity.handler.postDelayed(object : Runnable {
                override fun run() {
                    if (activity.mVideoPlayViewHolder != null) {
                        if (activity.clickCount == 1) {//单击
                            if (activity.mVideoPlayViewHolder!!.isPlaying()) {
                                activity.mVideoPlayViewHolder!!.pausePlay()
                                activity.mVideoPlayViewHolder!!.showPlayBtn()
                            } else {
                                activity.mVideoPlayViewHolder!!.resumePlay()
                                activity.mVideoPlayViewHolder!!.hidePlayBtn()
                            }
                        } else {//双击
                            if (activity.mCurVideoBean!!.is_zan == 0) {
                                activity.mPresenter.dianZan(activity.mCurVideoBean!!.id, 1)
                            }
                        }
                    }
                    // Clears every pending post on this handler, including the second tap's check,
                    // so one gesture is judged only once.
                    activity.handler.removeCallbacksAndMessages(null)
                    activity.clickCount = 0
                }
            }, activity.timeout.toLong())
        }
        // Returning false leaves the view's own touch handling in place.
        return false
    }

}

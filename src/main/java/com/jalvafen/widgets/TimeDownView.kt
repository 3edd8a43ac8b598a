package com.jalvafen.widgets

import android.content.Context
import android.os.SystemClock
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * A countdown shown as "HH:MM:SS": startTime(hours, minutes, seconds) starts it from that time
 * left, and it ticks down once a second until it reaches 00:00:00.
 */
class TimeDownView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var endAt = 0L

    private val tick = object : Runnable {
        override fun run() {
            val left = Math.max(0L, (endAt - SystemClock.uptimeMillis() + 999) / 1000)
            text = String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
            if (left > 0) postDelayed(this, 1000)
        }
    }

    fun startTime(hours: Int, minutes: Int, seconds: Int) {
        removeCallbacks(tick)
        endAt = SystemClock.uptimeMillis() + ((hours * 60L + minutes) * 60 + seconds) * 1000
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}

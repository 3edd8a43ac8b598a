package com.prinoza.baselibrary.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView

/**
 * The "get code" button of the SMS screens. requestSendVerifyNumber, called once the server has
 * sent a code, disables it and counts down 60 seconds on it; then it can be tapped again.
 */
class VerifyTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : TextView(context, attrs) {

    private val label: CharSequence = if (text.isNullOrEmpty()) "获取验证码" else text
    private var count = COUNT
    private val ticker = Handler(Looper.getMainLooper())

    private val countDown = object : Runnable {
        override fun run() {
            if (count > 0) {
                text = "重新发送(${count}s)"
                isEnabled = false
                count--
                ticker.postDelayed(this, 1000)
            } else {
                reset()
            }
        }
    }

    init {
        text = label
    }

    fun requestSendVerifyNumber() {
        ticker.removeCallbacks(countDown)
        count = COUNT
        countDown.run()
    }

    private fun reset() {
        count = COUNT
        isEnabled = true
        text = label
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ticker.removeCallbacks(countDown)
    }

    companion object {
        private const val COUNT = 60
    }
}

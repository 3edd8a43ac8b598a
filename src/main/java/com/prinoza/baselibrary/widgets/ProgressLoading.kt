package com.prinoza.baselibrary.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The loading dialog screens show while a request runs: a spinner with a short text on a dark,
 * rounded panel. Back does not close it; hideLoading does.
 */
class ProgressLoading private constructor(context: Context) : Dialog(context) {

    init {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val panel = LinearLayout(context)
        panel.orientation = LinearLayout.VERTICAL
        panel.gravity = Gravity.CENTER
        panel.setPadding(padding, padding, padding, padding)
        panel.background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = 8 * density
        }
        panel.addView(ProgressBar(context))
        val text = TextView(context)
        text.text = "加载中..."
        text.setTextColor(Color.WHITE)
        text.setPadding(0, (8 * density).toInt(), 0, 0)
        panel.addView(text)
        setContentView(panel)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0f)
    }

    fun showLoading() {
        val host = context.findActivity()
        if (host != null && host.isFinishing) {
            return
        }
        if (!isShowing) {
            show()
        }
    }

    fun hideLoading() {
        if (isShowing) {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ProgressLoading = ProgressLoading(context)
    }
}

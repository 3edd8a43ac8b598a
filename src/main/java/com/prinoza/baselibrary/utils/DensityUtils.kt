package com.prinoza.baselibrary.utils

import android.content.Context

/**
 * Sizes of the screen and conversions between dp and px.
 */
object DensityUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** Width of the screen in px; 0 without a context. */
    @JvmStatic
    fun getWindowWidth(context: Context?): Int {
        return context?.resources?.displayMetrics?.widthPixels ?: 0
    }

    /** Height of the screen in px; 0 without a context. */
    @JvmStatic
    fun getWindowHeight(context: Context?): Int {
        return context?.resources?.displayMetrics?.heightPixels ?: 0
    }

    /** Height of the status bar in px, from the system dimension (0 if it has none). */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

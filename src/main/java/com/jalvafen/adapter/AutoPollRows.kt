package com.jalvafen.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

/**
 * The one-line row of the winners tickers (AutoPollAdapter, AutoPollActAdapter,
 * AutoPollLuckAdapter): a single text line, ellipsized at the end.
 */
class AutoPollViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
    companion object {
        fun create(parent: ViewGroup): AutoPollViewHolder {
            val textView = TextView(parent.context)
            textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.setSingleLine(true)
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            textView.setTextColor(Color.parseColor("#666666"))
            return AutoPollViewHolder(textView)
        }
    }
}

/**
 * A ticker repeats its entries without end, so it reports a practically endless count and row i
 * shows entry i modulo the size. An empty list shows nothing.
 */
fun tickerCount(size: Int): Int = if (size == 0) 0 else Int.MAX_VALUE

/**
 * A mobile number with its middle four digits hidden, e.g. 13812345678 gives 138****5678.
 */
fun maskMobile(mobile: String): String =
        if (mobile.length >= 11) mobile.substring(0, 3) + "****" + mobile.substring(mobile.length - 4) else mobile

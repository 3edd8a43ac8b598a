/*
 * Binds the lucky draw's log entries into the shared one-line rows of AutoPollViewHolder. It
 * cycles through the list so the count from tickerCount never runs past the list.
 */
package com.jalvafen.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalvafen.data.entity.LuckDrawInfo

/**
 * The lucky draw's scrolling log of prizes won, repeated without end.
 */
class AutoPollLuckAdapter(private val context: Context, private val list: List<LuckDrawInfo.DrawLogBean>) :
        RecyclerView.Adapter<AutoPollViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoPollViewHolder = AutoPollViewHolder.create(parent)

    override fun onBindViewHolder(holder: AutoPollViewHolder, position: Int) {
        // Row 7 of a 3-entry log shows entry 1. tickerCount returns 0 for an empty log, so this
        // modulo never divides by zero.
        val item = list[position % list.size]
        holder.textView.text = "${item.nickname} 抽中了 ${item.prize_name}"
    }

    override fun getItemCount(): Int = tickerCount(list.size)
}

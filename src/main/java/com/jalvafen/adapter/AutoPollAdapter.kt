package com.jalvafen.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalvafen.data.entity.IndexData

/**
 * The home screen's scrolling list of winners: who won which prize, repeated without end.
 */
class AutoPollAdapter(private val list: List<IndexData.WinningLogListBean>) : RecyclerView.Adapter<AutoPollViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoPollViewHolder = AutoPollViewHolder.create(parent)

    override fun onBindViewHolder(holder: AutoPollViewHolder, position: Int) {
        val item = list[position % list.size]
        holder.textView.text = "恭喜 ${item.nickname} 获得 ${item.prize_name}"
    }

    override fun getItemCount(): Int = tickerCount(list.size)
}

package com.jalvafen.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalvafen.data.entity.BrushActPrizeData

/**
 * The brushing activity's scrolling list of winners, repeated without end. A winner without a
 * nickname is shown by the masked mobile number.
 */
class AutoPollActAdapter(private val list: List<BrushActPrizeData>) : RecyclerView.Adapter<AutoPollViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoPollViewHolder = AutoPollViewHolder.create(parent)

    override fun onBindViewHolder(holder: AutoPollViewHolder, position: Int) {
        val item = list[position % list.size]
        val who = if (item.nickname.isNullOrBlank()) maskMobile(item.mobile ?: "") else item.nickname
        holder.textView.text = "恭喜 $who 获得 ${item.prize_name}"
    }

    override fun getItemCount(): Int = tickerCount(list.size)
}

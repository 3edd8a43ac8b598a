/*
 * Binds the home icons into item_rv_index rows and forwards taps and long presses to the one
 * optional listener set through setonItemClickListener. The list is held as given, not copied, so
 * the row count follows whatever the owner puts in it.
 */
package com.jalvafen.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jalvafen.R
import com.jalvafen.data.entity.IndexIcon

/**
 * The icons of the home grid in the edit screen, as the home screen shows them (item_rv_index).
 * A tap reports the position; a long press hands the row to the listener, which starts a drag.
 */
class MoreIconAdapter(private val list: List<IndexIcon>) : RecyclerView.Adapter<MoreIconAdapter.ViewHolder>() {

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onLongClick(viewHolder: RecyclerView.ViewHolder)
    }

    fun setonItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val image: SimpleDraweeView = itemView.findViewById(R.id.ivImg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rv_index, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.title.text = item.name
        item.icon?.let { holder.image.loadImage(it) }
        holder.itemView.setOnClickListener { v ->
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) listener?.onItemClick(v, index)
        }
        holder.itemView.setOnLongClickListener {
            listener?.onLongClick(holder)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun getItemCount(): Int = list.size
}

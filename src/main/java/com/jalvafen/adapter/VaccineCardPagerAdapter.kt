/*
 * Builds each vaccination card in code: a CardView with the vaccine image on the left and a column
 * of texts on the right. setData copies the orders, and getItemPosition forces every page to
 * rebuild on notifyDataSetChanged, so the caller's notify shows new cards at once. The class is
 * open for subclasses.
 */
package com.jalvafen.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.CardView
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jalvafen.data.entity.VaccineOrderBean

/**
 * The vaccination cards of the vaccine screen, one page per paid order: the vaccine, its maker,
 * the order number, how many doses are done and the next appointment. A tap on a card reports its
 * position.
 */
open class VaccineCardPagerAdapter(private val context: Context) : PagerAdapter() {

    private val data = mutableListOf<VaccineOrderBean>()
    /**
     * Read when a card is tapped, so a listener set after the pages exist still gets the taps;
     * before that, taps do nothing.
     */
    private var listener: SwitchListener? = null

    interface SwitchListener {
        fun OnItemClick(position: Int)
    }

    fun setListener(listener: SwitchListener) {
        this.listener = listener
    }

    /**
     * Replaces the cards; the caller notifies.
     */
    fun setData(list: List<VaccineOrderBean>?) {
        data.clear()
        // A null list leaves the pager empty. The entries are copied, so later changes to the
        // caller's list are not seen.
        if (list != null) data.addAll(list)
    }

    override fun getCount(): Int = data.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = data[position]
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()

        val card = CardView(context)
        card.radius = 8 * density
        card.setCardBackgroundColor(Color.WHITE)
        card.useCompatPadding = true

        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(padding, padding, padding, padding)
        val image = SimpleDraweeView(context)
        image.loadImage(item.vaccine_img)
        // An 80 dp square, for example 240 px at density 3.0.
        val imageSize = (80 * density).toInt()
        row.addView(image, LinearLayout.LayoutParams(imageSize, imageSize))

        val texts = LinearLayout(context)
        texts.orientation = LinearLayout.VERTICAL
        texts.setPadding(padding, 0, 0, 0)
        texts.addView(text(item.vaccine_name, 16f, "#333333"))
        texts.addView(text(item.producer, 13f, "#666666"))
        texts.addView(text("订单号：${item.no}", 12f, "#999999"))
        // Shows doses done over doses in the order; for example, 1 and 3 give 已接种 1/3 针.
        texts.addView(text("已接种 ${item.injected_count}/${item.vaccine_num} 针", 14f, "#1CB5A3"))
        // The appointment line appears only while doses remain and a time is set. With 3 of 3
        // done, or a blank time, the card ends at the dose count.
        if (!item.appointment_at.isNullOrBlank() && item.injected_count < item.vaccine_num) {
            texts.addView(text("预约时间：${item.appointment_at}", 12f, "#666666"))
        }
        // Zero width with weight 1 lets the text column take all the width left beside the image.
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        card.addView(row)
        // Reports the position the card was built for. Since every page rebuilds on notify, it
        // matches the current data.
        card.setOnClickListener { listener?.OnItemClick(position) }
        container.addView(card)
        return card
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun text(value: String?, sizeSp: Float, color: String): TextView {
        val textView = TextView(context)
        textView.text = value ?: ""
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        textView.setTextColor(Color.parseColor(color))
        return textView
    }
}

/*
 * Builds each brushing-mode card in code: a CardView holding a header (arrows and title), then the
 * name, duration, description and the guide link. Every click goes to the one SwitchListener the
 * screen sets. setData only copies the list, so the screen calls notifyDataSetChanged, and
 * getItemPosition then makes every page rebuild.
 */
package com.jalvafen.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.CardView
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvafen.data.entity.CardItem

/**
 * The brushing-mode cards of the brushing screen, one page per mode: its title, description and
 * duration. The arrows move to the previous or next mode, "使用说明" opens the mode's guide and a
 * tap on the card is reported as an item click.
 */
class CardPagerStatusAdapter(private val context: Context) : PagerAdapter() {

    private val data = mutableListOf<CardItem>()
    /**
     * Null until setListener is called. Each handler reads it at click time, so a listener set
     * after the pages are built still gets their clicks; before that, clicks do nothing.
     */
    private var listener: SwitchListener? = null

    interface SwitchListener {
        fun OnItemClick()
        fun switchToBack()
        fun switchToForward()
        fun startAction()
    }

    fun setListener(listener: SwitchListener) {
        this.listener = listener
    }

    /**
     * Replaces the cards; the caller notifies.
     */
    fun setData(list: List<CardItem>?) {
        // The entries are copied, so later changes to the caller's list don't reach the pager. A
        // null list leaves no cards.
        data.clear()
        if (list != null) data.addAll(list)
    }

    override fun getCount(): Int = data.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
     * replaced cards and the first/last arrow state show at once.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = data[position]
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()

        val card = CardView(context)
        card.radius = 8 * density
        card.setCardBackgroundColor(Color.WHITE)
        card.useCompatPadding = true

        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        content.setPadding(padding, padding, padding, padding)

        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        // The back arrow is hidden on the first card and the forward arrow on the last. With 3
        // cards, page 0 shows only › and page 2 only ‹.
        val back = arrow(context, "‹", position > 0) { listener?.switchToBack() }
        val title = text(context, item.title, 18f, "#333333")
        title.gravity = Gravity.CENTER
        val forward = arrow(context, "›", position < data.size - 1) { listener?.switchToForward() }
        header.addView(back)
        // Zero width with weight 1 gives the title all the space left between the arrows.
        header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(forward)
        content.addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        content.addView(text(context, item.name, 14f, "#666666"))
        // Joins the item's minutes and seconds unpadded; for example, 2 and 30 give 2分30秒.
        content.addView(text(context, "${item.min}分${item.sec}秒", 28f, "#1CB5A3"))
        content.addView(text(context, item.desc, 13f, "#999999"))
        val guide = text(context, "使用说明", 14f, "#1CB5A3")
        guide.setPadding(padding, padding / 2, padding, padding / 2)
        guide.setOnClickListener { listener?.startAction() }
        content.addView(guide)

        card.addView(content)
        card.setOnClickListener { listener?.OnItemClick() }
        container.addView(card)
        return card
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun text(context: Context, value: String?, sizeSp: Float, color: String): TextView {
        val textView = TextView(context)
        textView.text = value ?: ""
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        textView.setTextColor(Color.parseColor(color))
        textView.gravity = Gravity.CENTER
        return textView
    }

    private fun arrow(context: Context, label: String, shown: Boolean, action: () -> Unit): TextView {
        val arrow = text(context, label, 28f, "#1CB5A3")
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        arrow.setPadding(padding, 0, padding, 0)
        // INVISIBLE rather than GONE keeps the arrow's width, so the title stays centred on the
        // first and last cards too.
        arrow.visibility = if (shown) View.VISIBLE else View.INVISIBLE
        arrow.setOnClickListener { action() }
        return arrow
    }
}

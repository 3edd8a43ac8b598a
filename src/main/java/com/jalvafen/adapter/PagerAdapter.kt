package com.jalvafen.adapter

import android.view.View
import android.view.ViewGroup

/**
 * Shows ready-made views as pages. The list is the screen's own: it changes the list and then
 * calls notifyDataSetChanged.
 */
class PagerAdapter(private val list: ArrayList<View>) : android.support.v4.view.PagerAdapter() {

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = list[position]
        // A page view can have only one parent.
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Pages are rebuilt on notify, so a refilled list shows at once.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}

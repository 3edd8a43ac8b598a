/*
 * Sets the gaps around each grid cell from the item's adapter position and the grid's span count.
 * A layout manager that is not a GridLayoutManager counts as one column.
 */
package com.prinoza.baselibrary.divider

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Even gaps between the cells of the chosen-images grid (GridLayoutManager), none at the outer
 * edges.
 */
class ChoseImageDivider(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * 8 dp, rounded to the nearest pixel.
     */
    private val space = (8 * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item without an adapter position gets no gap.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Column c gets c*space/spanCount on the left and the rest of one space on the right, so
        // neighbouring gaps add up to one space. With 3 columns and space 24, the left/right gaps
        // are 0/16, 8/8 and 16/0.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        // Only rows after the first get a top gap.
        if (position >= spanCount) {
            outRect.top = space
        }
    }
}

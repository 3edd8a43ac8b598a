/*
 * Caps the list's height at 240 dp; below that it sizes to its content.
 */
package com.jalvafen.widgets

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.prinoza.baselibrary.utils.DensityUtils

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)  {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {

        // The caller's height spec is discarded and replaced by an AT_MOST limit.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(context, 240f), MeasureSpec.AT_MOST))
    }
}

package com.jalvafen.transformer

import android.support.v4.view.ViewPager
import android.support.v7.widget.CardView
import android.view.View

/**
 * For card pagers whose neighbouring cards peek in at the sides: the centred card is at full size
 * and lifted, the cards beside it are shrunk by up to SCALE_GAP and lie flat. Positions are taken
 * relative to the pager's padded content area, so a padded pager still centres its card.
 */
open class ShadowTransformer(private val viewPager: ViewPager) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val clientWidth = viewPager.measuredWidth - viewPager.paddingLeft - viewPager.paddingRight
        val offset = if (clientWidth > 0) viewPager.paddingLeft.toFloat() / clientWidth else 0f
        val distance = Math.min(1f, Math.abs(position - offset))
        val scale = 1f - SCALE_GAP * distance
        page.scaleX = scale
        page.scaleY = scale
        if (page is CardView) {
            val base = BASE_ELEVATION * page.resources.displayMetrics.density
            page.cardElevation = base + base * MAX_ELEVATION_FACTOR * (1f - distance)
        }
    }

    companion object {
        private const val SCALE_GAP = 0.1f
        private const val BASE_ELEVATION = 2f
        private const val MAX_ELEVATION_FACTOR = 3f
    }
}

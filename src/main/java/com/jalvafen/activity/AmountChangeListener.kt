/*
 * Copies every amount chosen in the AmountView into the activity's count, which BuyAction later
 * sends as the item quantity.
 */
package com.jalvafen.activity

import android.view.View
import com.jalvafen.widgets.AmountView

internal class AmountChangeListener(
        private val provider: BottomSheetLayerFactory) : AmountView.OnAmountChangeListener {
    override fun onAmountChange(view: View, amount: Int) {
        provider.activity.count = amount
    }
}

/*
 * Listener that copies each new AmountView amount into the activity's count, which the cart and
 * checkout actions send.
 */
package com.jalvafen.activity

import android.view.View

import com.jalvafen.widgets.AmountView

class SpecAmountChangeListener(val outer: BottomSheetContent) : AmountView.OnAmountChangeListener {
    override fun onAmountChange(view: View, amount: Int) {
        outer.activity.count = amount
    }
}

/*
 * Sets delivery type 3 for the Shunfeng row, then has the activity redraw through updateView.
 */
package com.jalvafen.activity

internal class ShunfengDeliveryAction(
        private val provider: BottomSheetLayerFactory) : () -> Unit {
    override fun invoke() {
            provider.activity.deliveryType = 3
            provider.activity.updateView()
    }
}

/*
 * Sets delivery type 2 for the normal row, then has the activity redraw through updateView.
 */
package com.jalvafen.activity

internal class NormalDeliveryAction(
        private val provider: BottomSheetLayerFactory) : () -> Unit {
    override fun invoke() {
            provider.activity.deliveryType = 2
            provider.activity.updateView()
    }
}

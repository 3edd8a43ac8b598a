/*
 * Sets delivery type 1 for the hospital row, then has the activity redraw through updateView.
 */
package com.jalvafen.activity

internal class HospitalDeliveryAction(
        private val provider: BottomSheetLayerFactory) : () -> Unit {
    override fun invoke() {
            provider.activity.deliveryType = 1
            provider.activity.updateView()
    }
}

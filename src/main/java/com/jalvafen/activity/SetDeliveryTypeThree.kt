/*
 * Action that sets the activity's delivery type to 3 and refreshes its view.
 */
package com.jalvafen.activity

class SetDeliveryTypeThree(val outer: BottomSheetContent) : () -> Unit {
    override fun invoke() {
        outer.activity.deliveryType = 3
        outer.activity.updateView()
    }
}

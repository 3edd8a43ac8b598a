/*
 * Action that sets the activity's delivery type to 2 and refreshes its view.
 */
package com.jalvafen.activity

class SetDeliveryTypeTwo(val outer: BottomSheetContent) : () -> Unit {
    override fun invoke() {
        outer.activity.deliveryType = 2
        outer.activity.updateView()
    }
}

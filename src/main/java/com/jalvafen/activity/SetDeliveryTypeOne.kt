/*
 * Action that sets the activity's delivery type to 1 and refreshes its view.
 */
package com.jalvafen.activity

class SetDeliveryTypeOne(val outer: BottomSheetContent) : () -> Unit {
    override fun invoke() {
        outer.activity.deliveryType = 1
        outer.activity.updateView()
    }
}

/*
 * Click action that, when checkIsSelect() passes, has the activity's presenter add the current
 * goods to the shopping cart.
 */
package com.jalvafen.activity

import com.prinoza.baselibrary.utils.LoginUtils

class AddToCartAction(val outer: BottomSheetContent) : () -> Unit {
    override fun invoke() {
        if (outer.activity.checkIsSelect()) {
            outer.activity.mPresenter.addToShoppingCart(
                    outer.activity.goods_id, outer.activity.count.toString(), LoginUtils.getAuthId(), outer.activity.ids)
        }
    }
}

/*
 * Callbacks delivering the cart item list and a payload-free delete completion.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ShoppingCart

interface ShoppingCartView : BaseView {
    fun onDataResult(result: List<ShoppingCart>)
    fun onDelResult()
}

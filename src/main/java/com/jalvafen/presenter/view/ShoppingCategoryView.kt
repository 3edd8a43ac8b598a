/*
 * Single callback delivering the list of ShoppingCategory entries to the screen.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ShoppingCategory

interface ShoppingCategoryView : BaseView {
    fun onCategoryResult(result: List<ShoppingCategory>)
}

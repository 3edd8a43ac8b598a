/*
 * Callbacks for a product detail screen covering collect, add, detail, evaluations, price info,
 * and wish list add and delete.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.data.entity.GoodPrice

interface ProductDetailView : BaseView {
    /**
     * Every callback has an empty default body, so a screen may override only the results it cares
     * about.
     */
    fun onCollectResult(result: String) {}
    fun onAddResult(result: String) {}
    fun onDetailResult(result: GoodDetail) {}
    fun onResult(result: List<GoodEvaluate>) {}
    fun onInfoResult(result: GoodPrice) {}
    fun onAddWishResult(result: BaseData) {}
    fun onDeleteWishResult(result: BaseData) {}
}

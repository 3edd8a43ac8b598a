/*
 * Four callbacks, all empty by default, deliver a GoodDetail, BloSaleData and two
 * BrushSalePayedListData results, one for the to-pay list and one for the payed list.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.BloSaleData
import com.jalvafen.data.entity.BrushSalePayedListData
import com.jalvafen.data.entity.GoodDetail

interface BlossomSaleView : BaseView {
    fun onDetailResult(result: GoodDetail) {}
    fun onGetSaleData(result: BloSaleData) {}
    fun onGetToPayListResult(result: BrushSalePayedListData) {}
    fun onGetPayedListResult(result: BrushSalePayedListData) {}
}

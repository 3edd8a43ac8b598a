/*
 * Five required callbacks deliver a GoodEvaluate list, a GoodDetail, a GoodPrice, and String
 * results for add and collect, so an implementer must override all five.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.data.entity.GoodPrice

interface BlossomBrushView : BaseView {
    fun onResult(result: List<GoodEvaluate>)
    fun onDetailResult(result: GoodDetail)
    fun onAddResult(result: String)
    fun onCollectResult(result: String)
    fun onInfoResult(result: GoodPrice)
}

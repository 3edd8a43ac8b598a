/*
 * Declares two abstract methods that receive an OrderVirtualDetail and a String.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.OrderVirtualDetail

interface OrderEvaluateView:BaseView{
    fun onDataResult(result:OrderVirtualDetail)
    fun onEvaluateResult(result:String)
}

/*
 * Declares one optional method that receives a list of OneYuanGoods; its default body does
 * nothing.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.OneYuanGoods

interface OneYuanView:BaseView{
    fun onOneYuanResult(result: List<OneYuanGoods>){}
}

/*
 * Screen callback for the ZhongCaoGood list; having no default body, every implementer must
 * override it.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ZhongCaoGood

interface ZhongCaoChoseProductView:BaseView{
    fun onDataResult(result:List<ZhongCaoGood>)
}

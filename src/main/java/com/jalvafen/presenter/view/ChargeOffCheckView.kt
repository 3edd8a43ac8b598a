/*
 * Both callbacks are abstract, so an implementer must handle a string result and a GeneralCheck
 * detail.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.GeneralCheck

interface ChargeOffCheckView : BaseView{
    fun onChargeResult(result: String)
    fun onDetailResult(result: GeneralCheck)
}

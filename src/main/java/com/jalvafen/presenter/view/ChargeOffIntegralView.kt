/*
 * Declares one required callback that delivers a ChargeOffIntegral to the implementer.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ChargeOffIntegral

interface ChargeOffIntegralView : BaseView{
    fun onResult(result: ChargeOffIntegral)
}

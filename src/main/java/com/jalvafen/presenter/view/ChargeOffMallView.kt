/*
 * Declares one required callback that delivers a ChargeOffOrderDetail to the implementer.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ChargeOffOrderDetail

interface ChargeOffMallView : BaseView{
    fun onVirtualResult(result: ChargeOffOrderDetail)
}

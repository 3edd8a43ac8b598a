/*
 * Declares one required callback that delivers a list of GeneralCheck items.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.GeneralCheck

interface CheckView : BaseView{
    fun onDataResult(result: List<GeneralCheck>)
}

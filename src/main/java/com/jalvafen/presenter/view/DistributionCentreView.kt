/*
 * Declares two required callbacks, one for ShareInfo and one for a list of ShareGoods, which an
 * implementer must both handle.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ShareGoods
import com.jalvafen.data.entity.ShareInfo

interface DistributionCentreView : BaseView {
    fun onInfoResult(result: ShareInfo)

    fun onDataResult(result: List<ShareGoods>)
}

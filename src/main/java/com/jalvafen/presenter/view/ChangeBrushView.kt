/*
 * Declares optional callbacks for brush exchange data, the exchange outcome and a QiNiuToken.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BrushChangeListData
import com.jalvafen.data.entity.QiNiuToken

interface ChangeBrushView:BaseView {
    /**
     * 获取兑换刷号需要用到的数据
     */
    fun onGetChangeBrushListResult(result: BrushChangeListData) {}
    /**
     *进行兑换刷号
     */
    fun onChangeBrushResult(result: BaseData) {}
    /**
     * Has an empty default body, like its neighbours, so overriding it is optional.
     */
    fun onTokenResult(result: QiNiuToken) {}
}

package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.BusinessStatus

/**
 * The single callback has no default body, so every implementer must handle the status result.
 */
interface BusinessApplyStatusView : BaseView{
    /**
     * code == 0 正常填写状态
     * code == 1 状态审核通过
     * code == 3 状态审核中
     * code == 4 状态审核失败
     * code == 5 状态审核未通过
     */
    fun onDataResult(result: BusinessStatus)
}

/*
 * Declares callbacks for hot actions, hospital areas, sign-up, follow, action detail and sharing.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.HotAction
import com.jalvafen.data.entity.HotActionDetail

/**
 * Only the two list callbacks have default bodies; the four others are abstract, so every
 * implementer must override them.
 */
interface HotActionView: BaseView {
    fun onResult(result: List<HotAction>){}
    fun onHospitalResult(result: List<HospitalArea>){}
    fun onBaomin(result: String)
    fun onGuanzhu(result: String)
    fun onActionDetail(result: HotActionDetail)
    fun onAddShare(result: String)
}

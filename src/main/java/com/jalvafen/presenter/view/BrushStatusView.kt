/*
 * Declares optional callbacks for user data, brush payment status, tiered pricing and mode
 * setting, each with an empty default body.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BrushInfoData
import com.jalvafen.data.entity.BrushStatusData
import com.jalvafen.data.entity.LoginData

/**
 * Missing data is reported through a separate argument-free callback, so the other callbacks never
 * need to be passed an empty value.
 */
interface BrushStatusView:BaseView {
    /**
     * 用户数据
     */
    fun onDataResult(result: LoginData) {}
    /**
     * 获取刷号支付信息
     */
    fun onGetBrushStausResult(t: BrushStatusData) {}
    /**
     * 刷号阶梯价格
     */
    fun onGetBrushInfoResult(t: BrushInfoData) { }
    /**
     * 设置刷号模式
     */
    fun onSetBrushMode(result: BaseData) {}
    /**
     * 没有数据
     */
    fun onDataIsNull() {}
}

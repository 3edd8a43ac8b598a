/*
 * Declares result callbacks for account lists, PK results, search, user data, assisting and
 * sub-account deletion, each with an empty default body.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BrushScorePkResult
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.UserData

/**
 * Deletion reports the subUserId next to the result, so the implementer knows which sub-account
 * the response concerns.
 */
interface BrushScorePkView:BaseView {
    /**
     * 获取账号列表（包括主账号的）
     */
    fun onGetUserListResult(result: List<UserData>) {}
    /**
     * PK结果
     */
    fun onUserPkResult(result: BrushScorePkResult) {}
    /**
     * 搜搜刷号
     */
    fun onSearchDataResult(result: List<UserData>) {}
    /**
     * 刷号信息
     */
    fun onDataResult(result: LoginData) {}
    /**
     * 作为辅助号
     */
    fun onDoneTaskResult(t: BaseData) {}
    /**
     * 删除子账号
     */
    fun onDelAccountResult(t: BaseData, subUserId: Int) {}
}

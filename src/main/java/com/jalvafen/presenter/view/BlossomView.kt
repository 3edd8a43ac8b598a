/*
 * Callbacks for the my-brush page, all empty by default; they deliver icon lists, permission
 * results, show feeds, brush mode, personal data, unbinding, brush time and HealthInfo.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BlossomIconData
import com.jalvafen.data.entity.BrushPersonalData
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.ShowData

/**
 * 我的刷头页面的回调
 */
interface BlossomView : BaseView{
    /**
     * 获取优品结果
     */
    fun onIconListResult(result: List<BlossomIconData>) {}

    /**
     * 刷头权限设置结果
     */
    fun onDataResult(result: LoginData) {}

    fun onShowListResult(result: ShowData) {}

    /**
     * getShowList takes a token and returns Unit; its empty default does nothing unless
     * overridden.
     */
    fun getShowList(token: String) {}

    fun onSetBrushMode(result: BaseData) {}

    fun onGetBrushPersonalDataResult(result: BrushPersonalData) {}

    fun unBindBrushResult(result: BaseData) {}

    fun onUpdateBrushTimeResult(result: BaseData) {}

    fun onHealthInfoResult(result: HealthInfo) {}
}

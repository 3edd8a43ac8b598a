/*
 * Declares the callbacks a screen uses to receive results for brush activities: sharing, activity
 * data and lists, joining and quitting, a check string, draw records, single-activity detail and
 * prize detail. Every method has an empty default body, so an implementer overrides only the
 * results it handles.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BrushActData
import com.jalvafen.data.entity.BrushActivityData
import com.jalvafen.data.entity.BrushActivityJoinerData
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.data.entity.LuckGift

/**
 * Inherits from BaseView, so an implementer still provides whatever BaseView requires; everything
 * added here is optional.
 */
interface BrushActivitykView:BaseView {
    /**
     * 欢乐刷 分享成功
     */
    fun onShareResult(result: BaseData) {}
    /**
     * 获取抽奖活动的刷活动数据
     */
    fun onBrushActDataResult(result: BrushActData) {}
    /**
     * 获取默认的已参与活动列表
     */
    fun onGetBrushActJoinedListResult(result: List<BrushActivityJoinerData>) {}
    /**
     * 报名参加活动
     */
    fun onJoinBrushActResult(result: BaseData) {}
    /**
     * 获取活动列表
     */
    fun onGetBrushActivityListResult(result: List<BrushActivityData>) {}
    /**
     * 退出刷活动列表
     */
    fun onQuitBrushActResult(result: BaseData) {}
    /**
     * 检验返回
     */
    fun onCheckResult(result: String) {}
    /**
     * 刷活动抽奖记录
     */
    fun onActDrawRecord(result: List<LuckDrawRecord>) {}
    /**
     * 获取单个活动的详细信息
     */
    fun onGetBrushActDetailResult(result: BrushActivityData) {}
    /**
     * 获取奖励信息
     */
    fun onGetPrizeDetail(result: LuckGift) {}
}

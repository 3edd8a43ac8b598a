/*
 * Declares optional callbacks for Happy data, follow text, a diary list, and argument-free like
 * and collect signals.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Happy
import com.jalvafen.data.entity.HappyDiary

/**
 * onDianZan and onCollectDiary take no arguments, so the implementer gets only notice that the
 * action completed.
 */
interface HappyView :BaseView{
    fun onResult(result: Happy){}
    /**
     *关注/取关之后改变的文字
     */
    fun guanZhu(string: String){}
    /**
     * 日记列表
     */
    fun onDiaryResult(result: List<HappyDiary>){}
    /**
     * 点赞或取消点赞
     */
    fun onDianZan(){}
    /**
     * 收藏日记
     */
    fun onCollectDiary(){}
}

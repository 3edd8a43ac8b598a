/*
 * Declares optional callbacks for a string commit result, a BaseData add result and the feedback
 * list.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.BloFeedBackData

/**
 * onCommitResult has no doc comment, unlike the other two, and receives only a plain string.
 */
interface FeedbackView: BaseView {
    fun onCommitResult(result: String){}
    /**
     * 返回是提交反馈结果
     */
    fun onAddResult(result: BaseData){}
    /**
     * 得到用户的反馈信息列表
     */
    fun onGetFeedBackListResult(result: List<BloFeedBackData>) {}
}

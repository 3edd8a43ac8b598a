/*
 * Callbacks for show posts, comments, uploads, likes and follows; most are empty by default, but
 * onTokenResult and onUploadResult must be implemented.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.data.entity.ShowBean
import com.jalvafen.data.entity.ShowCommentData
import com.jalvafen.data.entity.ShowData

interface BlossomShowView : BaseView {
    fun onGetShowCommentList(t: ShowCommentData, update: Boolean) {}
    fun onShowListResult(result: List<ShowBean>) {}
    fun onTokenResult(result: QiNiuToken)
    fun onUploadResult(result: BaseData)
    fun onAddShowComment(t: BaseData) {}
    /**
     * The showId is passed alongside the deletion's BaseData.
     */
    fun onDeleteShow(t: BaseData, showId: Int) {}
    fun onDoneTaskResult(t: BaseData) {}
    fun onDianZan(t: BaseData) {}
    fun onGuanzhu(t: BaseData) {}
    fun onShowResult(result: ShowBean) {}
    /**
     * An overload of onShowListResult that takes ShowData instead of a ShowBean list; each
     * overload must be overridden separately.
     */
    fun onShowListResult(result: ShowData) {}
}

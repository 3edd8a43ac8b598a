/*
 * Optional, empty-by-default callbacks for a video screen receiving BaseData replies and
 * ShowCommentData with an update flag.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.ShowCommentData

interface VideoView : BaseView {
    fun onDianZan(t: BaseData) {}
    fun onGetShowCommentList(t: ShowCommentData, update: Boolean) {}
    fun onAddShowComment(t: BaseData) {}
    fun onGuanzhu(t: BaseData) {}
}

/*
 * Declares six result methods, all abstract but onCommentDetailResult. onDianzan receives a
 * String, while onSubmitJudge, onReplyJudge and onCollect receive nothing.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.CommentDetail

interface InformationDetailView:BaseView{
    fun onArticleDetail(result:ArticleDetail)
    fun onSubmitJudge()
    fun onReplyJudge()
    fun onCollect()
    fun onDianzan(result:String)
    fun onCommentDetailResult(result:CommentDetail){}
}

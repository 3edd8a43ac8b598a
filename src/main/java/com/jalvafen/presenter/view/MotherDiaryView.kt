/*
 * Declares six argument-free abstract methods in Dia and Art variants, plus onCommentDetailResult,
 * which has an empty default.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.CommentDetail

interface MotherDiaryView:BaseView{
    fun onCollectDia()
    fun onDianZanDia()
    fun onReplyDia()
    fun onCollectArt()
    fun onDianZanArt()
    fun onReplyArt()
    fun onCommentDetailResult(result:CommentDetail){}
}

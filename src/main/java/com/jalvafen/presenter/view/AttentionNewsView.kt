/*
 * Delivers an AttentionArticle list and a collect String result paired with a position Int; both
 * are required.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.AttentionArticle

interface AttentionNewsView : BaseView {
    fun onDataResult(result: List<AttentionArticle>)
    fun onCollectResult(position: Int, result: String)
}

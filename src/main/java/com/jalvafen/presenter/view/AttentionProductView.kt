/*
 * Delivers a FollowGoods list and a collect String result paired with a position Int; both are
 * required.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.FollowGoods

interface AttentionProductView : BaseView {
    fun onDataResult(result: List<FollowGoods>)
    fun onCollectResult(position: Int, result: String)
}

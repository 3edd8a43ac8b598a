/*
 * Delivers a FollowUser list and a follow String result paired with a position Int; both are
 * required.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.FollowUser

interface AttentionUserView : BaseView {
    fun onDataResult(result: List<FollowUser>)
    fun onFollowResult(position: Int, result: String)
}

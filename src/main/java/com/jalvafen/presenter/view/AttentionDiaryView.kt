/*
 * Delivers a FollowDiary list and a follow String result paired with a position Int; both are
 * required.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.FollowDiary

interface AttentionDiaryView : BaseView {
    fun onDataResult(result: List<FollowDiary>)
    fun onFollowResult(position: Int, result: String)
}

/*
 * Single callback delivering a list of ListGood items to the screen.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ListGood

interface RankView : BaseView {
    fun onResult(result: List<ListGood>)
}

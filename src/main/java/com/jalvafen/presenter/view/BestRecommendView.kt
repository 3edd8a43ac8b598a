/*
 * A single required callback that delivers a ListGood list to the view.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ListGood

interface BestRecommendView : BaseView {
    fun onResult(result: List<ListGood>)
}

/*
 * Single callback handing the screen a list of GoodEvaluate entries.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.GoodEvaluate

interface ProductEvaluateView : BaseView {
    fun onResult(result: List<GoodEvaluate>)
}

/*
 * A single required callback that hands the view an AdvBean list.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.AdvBean

interface AdvView : BaseView {
    fun onResult(result: List<AdvBean>)
}

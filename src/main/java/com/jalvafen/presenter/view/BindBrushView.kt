/*
 * A single callback, empty by default, that receives a BaseData result.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData

interface BindBrushView: BaseView {
    fun onBindBrushResult(t: BaseData) {}
}

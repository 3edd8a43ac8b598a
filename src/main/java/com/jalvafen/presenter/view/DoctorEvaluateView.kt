/*
 * Declares one required callback that delivers a list of DoctorEvaluate items.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.DoctorEvaluate

interface DoctorEvaluateView : BaseView{
    fun onResult(result: List<DoctorEvaluate>)
}

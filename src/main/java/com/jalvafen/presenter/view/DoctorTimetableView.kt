/*
 * Declares one required callback that delivers a list of DoctorTimetable entries.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.DoctorTimetable

interface DoctorTimetableView : BaseView{
    fun onResult(result: List<DoctorTimetable>)
}

/*
 * Declares two abstract methods: one receives a MotherClassroom list, and onDianZan takes no
 * argument.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.MotherClassroom

interface MotherClassroomView:BaseView{
    fun onResult(result: List<MotherClassroom>)
    fun onDianZan()
}

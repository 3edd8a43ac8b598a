/*
 * Declares required callbacks for doctor detail and for a string follow result.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.DoctorDetail

interface DoctorDetailView :BaseView{
    fun onDetailResult(result: DoctorDetail)

    fun onFollowResult(result: String)
}

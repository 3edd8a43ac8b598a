/*
 * Delivers a ListDoctor list and a follow String result paired with a position Int; both are
 * required.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ListDoctor

interface AttentionDoctorView : BaseView {
    fun onDataResult(result: List<ListDoctor>)
    fun onFollowResult(position: Int, result: String)
}

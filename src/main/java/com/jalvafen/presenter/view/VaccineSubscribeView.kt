/*
 * Optional callbacks delivering the subscribed VaccineBean list and the reply to a removal
 * together with its id.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.VaccineBean

interface VaccineSubscribeView : BaseView {
    fun onGetVaccineSubscribeList(t: List<VaccineBean>) {}
    fun onRemoveVaccineSubscribeList(t: BaseData, id: Int) {}
}

/*
 * Lists and deletes a user's saved addresses for a ChoseAddressView through the injected
 * UserServiceImpl. Each call is skipped when checkNetWork returns false and is otherwise preceded
 * by showLoading.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Address
import com.jalvafen.presenter.view.ChoseAddressView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class ChoseAddressPresenter @Inject constructor() : BasePresenter<ChoseAddressView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getAddress(token: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(userServiceImpl.getAddress(token), object : BaseSubscriber<List<Address>>(mView) {
            override fun onNext(t: List<Address>) {
                super.onNext(t)
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * position is never sent to the service, which only receives token and id; whatever index the
     * caller passes, such as 2, comes back unchanged to onDelResult together with the response's
     * msg.
     */
    fun delAddress(token: String, id: String, position: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        excute(userServiceImpl.delAddress(token, id), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onDelResult(t.msg, position)
            }
        }, lifecycleProvider)
    }
}

/*
 * Loads the detail of one bill log entry, identified by token and log_id, and hands the single
 * BillDetail result to the view's onDataResult.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BillDetail
import com.jalvafen.presenter.view.BillDetailView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BillDetailPresenter @Inject constructor():BasePresenter<BillDetailView>(){
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * The steps run in a fixed order: connectivity guard, then showLoading, then the subscription
     * bound to lifecycleProvider.
     */
    fun getBillLogDetail(token:String,log_id:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userServiceImpl.getBillLogDetail(token, log_id).excute(object :BaseSubscriber<BillDetail>(mView){
            override fun onNext(t: BillDetail) {
                super.onNext(t)
                mView.onDataResult(t)
            }

        },lifecycleProvider)
    }
}

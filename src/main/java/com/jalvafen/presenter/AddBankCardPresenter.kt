/*
 * Presenter that submits a bank card through UserServiceImpl and passes the server's message back
 * to AddBankCardView.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.AddBankCardView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class AddBankCardPresenter @Inject constructor():BasePresenter<AddBankCardView>() {
    @Inject
    lateinit var userServiceImpl:UserServiceImpl

    /**
     * Arguments reach addBankCard in the same order, including the bnak_name spelling. When the
     * network check fails, nothing is shown or sent.
     */
    fun addBankCard(token:String,truename:String,bnak_name:String,bank_numb:String,bank_address:String,type:String,car_id:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userServiceImpl.addBankCard(token,truename,bnak_name,bank_numb,bank_address,type,car_id ),object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // The view receives the response msg text rather than a plain success signal.
                mView.onCommitResult(t.msg)
            }
        },lifecycleProvider)
    }



}

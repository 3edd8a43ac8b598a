/*
 * Loads a list of MotherClassroom items via getYmkt and supports dianZan on an item. Both methods
 * use the same sequence as the other presenters: a network check, then showLoading, then an excute
 * subscription tied to lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.MotherClassroom
import com.jalvafen.presenter.view.MotherClassroomView
import com.jalvafen.service.impl.HappyServiceImpl

import javax.inject.Inject

class MotherClassroomPresenter @Inject constructor() : BasePresenter<MotherClassroomView>() {

    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl

    fun getYmkt(p:String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        happyServiceImpl.getYmkt(p).excute(object :
            BaseSubscriber<List<MotherClassroom>>(mView) {
            override fun onNext(t: List<MotherClassroom>) {
                super.onNext(t)
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * The String returned by the service is not used: onDianZan is called with no argument, so the
     * view only learns that the call emitted a value.
     */
    fun dianZan(id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.dianZan(id).excute(object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onDianZan()
            }
        },lifecycleProvider)
    }
}

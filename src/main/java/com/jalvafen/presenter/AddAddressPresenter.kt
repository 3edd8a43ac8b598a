/*
 * Presenter for the add-address screen. Each call checks the network, shows loading, runs a
 * UserServiceImpl request through excute with lifecycleProvider, and forwards success to
 * AddAddressView.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Province
import com.jalvafen.presenter.view.AddAddressView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class AddAddressPresenter @Inject constructor(): BasePresenter<AddAddressView>() {
    @Inject
    lateinit var userServiceImpl:UserServiceImpl


    /**
     * All ten values pass to addAddress unchanged and in this order. On success the view only gets
     * onCommitResult, not the returned BaseData.
     */
    fun addAddress(token:String,type:String,username:String,mobile:String,province_id:String,city_id:String,area_id:String,address:String,is_default:String,address_id:String){
        // Without a network the method returns before showLoading, so no request starts and the
        // view gets no callback.
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userServiceImpl.addAddress(token,type,username,mobile,province_id,city_id,area_id,address,is_default,address_id),object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onCommitResult()
            }
        },lifecycleProvider)
    }

    fun getCity(){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userServiceImpl.getCity(),object :BaseSubscriber<List<Province>>(mView){
            override fun onNext(t: List<Province>) {
                super.onNext(t)
                mView.onCityResult(t)
            }

        },lifecycleProvider)
    }


}

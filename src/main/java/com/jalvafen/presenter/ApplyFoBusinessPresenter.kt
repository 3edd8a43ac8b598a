package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.presenter.view.ApplyForBusinessView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

/**
 * Each network request below is bound to lifecycleProvider, and every result is handed to mView
 * after the base subscriber has run.
 */
class ApplyFoBusinessPresenter @Inject constructor() : BasePresenter<ApplyForBusinessView>(){

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 申请成为商家
     */
    fun applyForBusiness(token:String,desc:String,seller_name:String,zizhi_image:String,logo:String){
        // Without a network, return before showing loading so no indicator is left waiting for a
        // reply.
        if (!checkNetWork()){
            return
        }
        mView.showLoading()

        // The view receives the server's message text whether or not it reports acceptance.
        excute(userServiceImpl.applyForBusiness(token, desc, seller_name, zizhi_image, logo), object : BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onCommitResult(t.msg)
            }
        }, lifecycleProvider)
    }

    /**
     * 获取七牛云token
     */
    fun getQiNiuToken(token: String){
        // When there is no network, no request is sent and no indicator is shown.
        if (!checkNetWork()){
            return
        }
        // The indicator stays up through the upload that follows, until the application's
        // answer or the upload's failure hides it.
        mView.showLoading()
        excute(userServiceImpl.getQiNiuToken(token),object : BaseSubscriber<QiNiuToken>(mView, false){
            override fun onNext(t: QiNiuToken) {
                super.onNext(t)
                mView.onTokenResult(t)
            }
        },lifecycleProvider)

    }
}

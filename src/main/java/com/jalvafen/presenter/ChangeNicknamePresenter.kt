/*
 * Sends a nickname change for the user identified by the token through the injected user service,
 * and tells the view when the call succeeds. When checkNetWork() fails, the method returns before
 * showing loading or sending anything.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.ChangeNicknameView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class ChangeNicknamePresenter @Inject constructor():BasePresenter<ChangeNicknameView>() {

    @Inject
    lateinit var userServiceImpl:UserServiceImpl

    fun changeNickname(token:String,nickname:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        userServiceImpl.changeNickname(token,nickname)
            .excute(object : BaseSubscriber<BaseData>(mView){
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    // The response body is not passed on; the view is only told that the change
                    // went through.
                    mView.onChangeResult()
                }
            },lifecycleProvider)
    }
}

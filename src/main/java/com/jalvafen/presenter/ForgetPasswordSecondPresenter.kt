/*
 * Submits a forgotten-password reset. releaseReport checks the network and shows loading. It then
 * runs userServiceImpl.forgetPassword through excute, with a subscriber tied to mView and
 * lifecycleProvider.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.ForgetPasswordSecondView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class ForgetPasswordSecondPresenter
@Inject constructor() : BasePresenter<ForgetPasswordSecondView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun releaseReport(
        new_password: String,
        conf_password: String,
        mes_code: String,
        mobile: String
    ) {
        if (!checkNetWork()) {
            return
        }

        mView.showLoading()
        // The four arguments go to forgetPassword unchanged and in the order they are declared.
        excute(
            userServiceImpl.forgetPassword(
                new_password, conf_password, mes_code, mobile
            ), object : BaseSubscriber<BaseData>(mView){
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    // Only t.msg is forwarded, so the view gets the message text, not the full
                    // BaseData.
                    mView.onCommitResult(t.msg)
                }
            },lifecycleProvider
        )
    }

}

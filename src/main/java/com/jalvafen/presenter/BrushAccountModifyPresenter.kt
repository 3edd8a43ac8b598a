/*
 * Presenter for creating or editing a sub-account profile, and for fetching the upload token used
 * for its picture. Each method returns with no request when checkNetWork() is false. Otherwise it
 * shows the loading indicator, calls a service with excute bound to lifecycleProvider, and passes
 * the result to BrushAccountModifyView. Both addAccount and modifyAccount report through
 * onAccountResult, so the view gets the same callback for a create and an edit.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.presenter.view.BrushAccountModifyView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BrushAccountModifyPresenter @Inject constructor() : BasePresenter<BrushAccountModifyView>() {
    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * All profile fields are passed to the service in this order, with whitening as the only
     * numeric one. head_pic is a string here, so any picture must already be uploaded before this
     * call.
     */
    fun addAccount(
        name: String, sex: String, tooth_type: String,
        habits: String, head_pic: String, whitening: Int, birthday: String
    ) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.addAccount(
            name, sex, tooth_type,
            habits, head_pic, whitening, birthday
        ).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onAccountResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Same fields and order as addAccount, with subUserId added first to pick the account being
     * changed.
     */
    fun modifyAccount(
        subUserId:Int,
        name: String, sex: String, tooth_type: String,
        habits: String, head_pic: String, whitening: Int, birthday: String
    ) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.modifyAccount(
            subUserId,
            name, sex, tooth_type,
            habits, head_pic, whitening, birthday
        ).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onAccountResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Uses userServiceImpl, while the account calls above use blossomServiceImpl.
     */
    fun getQiNiuToken(token: String) {
        // Without a network no request is made and no indicator is shown. Otherwise the indicator
        // stays up through the upload that follows the token, until the view's upload callback
        // hides it.
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        userServiceImpl.getQiNiuToken(token).excute(
            object : BaseSubscriber<QiNiuToken>(mView, false) {

                override fun onNext(t: QiNiuToken) {
                    super.onNext(t)
                    mView.onTokenResult(t)
                }
            }, lifecycleProvider
        )
    }

}

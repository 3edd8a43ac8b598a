/*
 * Submits withdrawals, binds external accounts and loads user data for a WithdrawView through
 * UserServiceImpl. Each method returns without a request when checkNetWork() is false. Otherwise
 * the service observable runs through excute with a BaseSubscriber bound to mView and
 * lifecycleProvider, and onNext hands the result to the view after super.onNext.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.LoginData
import com.jalvafen.presenter.view.WithdrawView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class WithdrawPresenter @Inject
constructor() : BasePresenter<WithdrawView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    // All four arguments are Strings sent unchanged; from the BaseData reply only msg reaches
    // onResult, so the view never sees the other fields.
    fun commitWithdraw(token: String, bank_numb: String, car_id: String, deposit_money: String) {
        if (!checkNetWork())
            return

        mView.showLoading()
        userServiceImpl.commitWithdraw(token, bank_numb, car_id, deposit_money).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onResult(t.msg)
            }
        }, lifecycleProvider)
    }

    // Follows the same flow as commitWithdraw, but sends a type in place of bank_numb and car_id;
    // it likewise reports only t.msg to onResult.
    fun commitWithdrawByThree(token: String, type: String, deposit_money: String) {
        if (!checkNetWork())
            return

        mView.showLoading()
        userServiceImpl.commitWithdrawByThree(token, type, deposit_money).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onResult(t.msg)
            }
        }, lifecycleProvider)
    }

    fun bindOtherAccount(type: String, oauth: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        userServiceImpl.bindOtherAccount(type, oauth).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onBindOtherAccount(t)
            }
        }, lifecycleProvider)
    }

    // This is the only method here that skips showLoading; the LoginData result goes to
    // onDataResult.
    fun getUserInfo(token: String) {
        if (!checkNetWork())
            return
        userServiceImpl.getUserInfo(token).excute(
                object : BaseSubscriber<LoginData>(mView) {
                    override fun onNext(t: LoginData) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                },
                lifecycleProvider
        )
    }

}

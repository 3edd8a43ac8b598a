/*
 * Requests user info, a page of wish-list goods and a discount description, passing each reply to
 * its own MineView callback. Every method returns without touching the view when checkNetWork
 * fails. Each then subscribes through excute, passing lifecycleProvider and a BaseSubscriber built
 * on mView.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.GoodWish
import com.jalvafen.data.entity.LoginData
import com.jalvafen.presenter.view.MineView
import com.jalvafen.service.impl.ShoppingServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class MinePresenter @Inject constructor() : BasePresenter<MineView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl



    /**
     * Unlike getWishGoodList, this method never calls showLoading, so the view gets no loading
     * state for this request.
     */
    fun getUserInfo(token: String) {
        if (!checkNetWork()) {
            return
        }
        userServiceImpl.getUserInfo(token).excute(object : BaseSubscriber<LoginData>(mView) {
            override fun onNext(t: LoginData) {
                super.onNext(t)
                mView.onDataResult(t)
            }
        }, lifecycleProvider)
    }

    fun getWishGoodList(page: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        shoppingServiceImpl.getWishGoodList(page).excute(object : BaseSubscriber<List<GoodWish>>(mView) {
            override fun onNext(t: List<GoodWish>) {
                super.onNext(t)
                mView.onGetWishResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * This method also skips showLoading, and the String reply goes unchanged to onDescResult.
     */
    fun getDiscountDesc(){
        if (!checkNetWork()){
            return
        }
        userServiceImpl.getDiscountDesc().excute(object : BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onDescResult(t)
            }
        },lifecycleProvider)
    }
}

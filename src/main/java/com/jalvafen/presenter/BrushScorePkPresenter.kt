/*
 * Presenter for the score-PK screen. It pages and searches users, starts a PK against a chosen
 * user, marks a task done and loads info for the logged-in auth id. Every method returns silently
 * when checkNetWork fails. Otherwise it passes the service's answer to exactly one view method
 * through a BaseSubscriber bound to lifecycleProvider. No state is kept between calls.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.entity.BrushScorePkResult
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.UserData
import com.jalvafen.presenter.view.BrushScorePkView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BrushScorePkPresenter @Inject constructor(): BasePresenter<BrushScorePkView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getUserList(page: Int){
        if(!checkNetWork())
            return
        mView.showLoading()
        // page is forwarded unchanged; paging rules belong to the service.
        userServiceImpl.getUserList(page)
                .excute(object : BaseSubscriber<List<UserData>>(mView) {
                    override fun onNext(t: List<UserData>) {
                        super.onNext(t)
                        mView.onGetUserListResult(t)
                    }
                }, lifecycleProvider)

    }


    fun doneTask(taskId: Int) {
        if(!checkNetWork())
            return
        // Runs without showLoading, like getUserInfo, and the second service argument is fixed at
        // 0 for every call made from this presenter.
        userServiceImpl.doneTask(taskId, 0)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onDoneTaskResult(t)
                    }
                }, lifecycleProvider)

    }

    fun searchUser(keyword: String) {
        if(!checkNetWork())
            return
        mView.showLoading()
        // Search answers are not checked for staleness, so if two searches overlap, the older
        // keyword's result can reach onSearchDataResult after the newer one's.
        userServiceImpl.searchUser(keyword)
                .excute(object : BaseSubscriber<List<UserData>>(mView) {
                    override fun onNext(t: List<UserData>) {
                        super.onNext(t)
                        mView.onSearchDataResult(t)
                    }
                }, lifecycleProvider)
    }

    fun pkUser(userId: String) {
        if(!checkNetWork())
            return
        mView.showLoading()
        userServiceImpl.pkUser(userId)
                .excute(object : BaseSubscriber<BrushScorePkResult>(mView) {
                    override fun onNext(t: BrushScorePkResult) {
                        super.onNext(t)
                        mView.onUserPkResult(t)
                    }
                }, lifecycleProvider)

    }

    fun getUserInfo() {
        if(!checkNetWork())
            return
        // The auth id is read when the request starts, so the info is for whoever is logged in at
        // that moment.
        userServiceImpl.getUserInfo(LoginUtils.getAuthId())
                .excute(object : BaseSubscriber<LoginData>(mView) {
                    override fun onNext(t: LoginData) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                }, lifecycleProvider)
    }
}

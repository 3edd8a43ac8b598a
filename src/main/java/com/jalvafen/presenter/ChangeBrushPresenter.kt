/*
 * Backs a brush change screen. It submits a change request, loads a page of change records and
 * fetches a QiNiuToken from the user service, and each result goes to its own ChangeBrushView
 * callback. None of the three methods calls showLoading, and each returns with no callback when
 * checkNetWork is false.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BrushChangeListData
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.presenter.view.ChangeBrushView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class ChangeBrushPresenter @Inject constructor() : BasePresenter<ChangeBrushView>() {

    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    //申请换刷
    fun changeBrush(owner: String, phone: String, note: String, images: String) {
        // images arrives as a single String and is forwarded unchanged along with owner, phone and
        // note.
        if (!checkNetWork()) return
        blossomServiceImpl.changeBrush(owner, phone, note, images).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onChangeBrushResult(t)
            }
        }, lifecycleProvider)
    }

    fun getChangeBrushList(page: Int) {
        if (!checkNetWork()) return
        blossomServiceImpl.getChangeBrushList(page).excute(object : BaseSubscriber<BrushChangeListData>(mView) {
            override fun onNext(t: BrushChangeListData) {
                super.onNext(t)
                mView.onGetChangeBrushListResult(t)
            }
        }, lifecycleProvider)
    }

    fun getQiNiuToken(token: String) {
        if (!checkNetWork()) return
        // This is the only subscriber in these presenters built with a second argument, false,
        // passed to BaseSubscriber alongside mView.
        userServiceImpl.getQiNiuToken(token).excute(object : BaseSubscriber<QiNiuToken>(mView, false) {
            override fun onNext(t: QiNiuToken) {
                super.onNext(t)
                mView.onTokenResult(t)
            }
        }, lifecycleProvider)
    }

}

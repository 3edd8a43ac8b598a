/*
 * Presenter for creating, editing and deleting a report through UserServiceImpl, and for fetching
 * a QiNiuToken. Each method checks the network first and routes success to one AddRecordView
 * callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.presenter.view.AddRecordView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class AddRecordPresenter @Inject constructor() : BasePresenter<AddRecordView>() {
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * Parameters go to releaseReport in this order, with token last. updateReport takes token
     * first, so callers must match each signature.
     */
    fun releaseReport(
        talk_img: String,
        check_hosptial: String,
        mylink: String,
        truename: String,
        token: String
    ) {
        if (!checkNetWork()) return
        // No showLoading here, unlike getQiNiuToken and deleteReport.
        excute(
            userServiceImpl.releaseReport(talk_img, check_hosptial, mylink, truename, token),
            object : BaseSubscriber<BaseData>(mView) {
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    mView.onCommitResult()
                }
            },
            lifecycleProvider
        )
    }

    fun getQiNiuToken(token: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(
            userServiceImpl.getQiNiuToken(token),
            object : BaseSubscriber<QiNiuToken>(mView, false) {
                override fun onNext(t: QiNiuToken) {
                    super.onNext(t)
                    mView.onTokenResult(t)
                }
            },
            lifecycleProvider
        )
    }

    fun updateReport(
        token: String,
        talk_id: String,
        mylink: String,
        truename: String,
        check_hosptial: String,
        talk_img: String
    ) {
        if (!checkNetWork()) return
        // As with releaseReport, no loading is shown before this request starts.
        excute(
            userServiceImpl.updateReport(token, talk_id, mylink, truename, check_hosptial, talk_img),
            object : BaseSubscriber<BaseData>(mView) {
                // Create and update both end in onCommitResult, so the view cannot tell them apart
                // from the callback alone.
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    mView.onCommitResult()
                }
            },
            lifecycleProvider
        )
    }

    fun deleteReport(token: String, talk_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(
            userServiceImpl.deleteReport(token, talk_id),
            object : BaseSubscriber<BaseData>(mView) {
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    // Delete reports the response msg text through onDeleteResult instead.
                    mView.onDeleteResult(t.msg)
                }
            },
            lifecycleProvider
        )
    }

}

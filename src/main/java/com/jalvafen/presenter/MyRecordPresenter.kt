/*
 * Serves a record screen with two independent requests through userServiceImpl. getReports loads
 * page p of List<Report> into onDataResult, and getUrl fetches an H5Url for a numeric type into
 * onUrlResult. Both show loading first and share no state, so their callbacks can arrive in either
 * order.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.H5Url
import com.jalvafen.data.entity.Report
import com.jalvafen.presenter.view.MyRecordView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

/**
 * 孕检记录
 */
class MyRecordPresenter @Inject constructor() : BasePresenter<MyRecordView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl


    fun getReports(token: String, p: Int) {
        if (!checkNetWork()) {
            return
        }

        mView.showLoading()
        // token and p pass through unchanged, and the list is handed on whether it is empty or
        // not.
        userServiceImpl.getReports(token, p).excute(
                object : BaseSubscriber<List<Report>>(mView) {

                    override fun onNext(t: List<Report>) {
                        super.onNext(t)
                        mView.onDataResult(t)
                    }
                }, lifecycleProvider
        )


    }

    fun getUrl(type: Int) {

        // Same offline path as getReports: the call returns without a request or an indicator.
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // type is forwarded as an Int, and this presenter does not check its range.
        userServiceImpl.getUrl(type).excute(object :BaseSubscriber<H5Url>(mView){
            override fun onNext(t: H5Url) {
                super.onNext(t)
                mView.onUrlResult(t)
            }
        }, lifecycleProvider)


    }


}

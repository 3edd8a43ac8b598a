/*
 * Backs a clock list screen. Each public method stops at once if checkNetWork fails, and may show
 * a loading indicator. It then runs one BlossomServiceImpl request through excute with
 * lifecycleProvider and hands the payload to a BlossomClockView callback after calling
 * super.onNext. The calls are independent and keep no state of their own beyond the injected
 * service.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.ClockData
import com.jalvafen.presenter.view.BlossomClockView
import com.jalvafen.service.impl.BlossomServiceImpl
import javax.inject.Inject

class BlossomClockPresenter @Inject constructor() : BasePresenter<BlossomClockView>() {
    /**
     * Field-injected lateinit, so it holds a value only after the injector has run; calling any
     * method before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl


    fun getClockList(show: Boolean) {
        // When offline, the method returns without showing loading or calling any view callback,
        // so the view hears nothing from this path.
        if (!checkNetWork())
            return
        // With show set to false, a caller can refresh the list silently; with true, loading
        // appears before the request starts.
        if (show) {
            mView.showLoading()
        }

        blossomServiceImpl.getClockList().excute(object : BaseSubscriber<List<ClockData>>(mView) {
            override fun onNext(t: List<ClockData>) {
                super.onNext(t)
                mView.onGetClockList(t)
            }
        }, lifecycleProvider)
    }

    fun delClock(time: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.delClock(time).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // The time argument is echoed back so the view can match the result to the clock
                // it asked to remove.
                mView.onDelClockResult(t, time)
            }
        }, lifecycleProvider)
    }

    fun addClock(time: String, remark: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.addClock(time, remark).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // addClock and modifyClock both report through onsetClockStateResult, so the
                // callback alone does not say which of the two ran.
                mView.onsetClockStateResult(t)
            }
        }, lifecycleProvider)
    }

    fun modifyClock(id: Int, time: String, remark: String, state: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.modifyClock(id, time, remark, state).excute(object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onsetClockStateResult(t)
            }
        }, lifecycleProvider)
    }
}

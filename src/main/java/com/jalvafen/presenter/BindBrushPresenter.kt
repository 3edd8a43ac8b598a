/*
 * Sends a macId to BlossomServiceImpl.bindBrush and hands the whole BaseData reply to the view's
 * onBindBrushResult, which is left to interpret it.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.BindBrushView
import com.jalvafen.service.impl.BlossomServiceImpl

import javax.inject.Inject

class BindBrushPresenter @Inject constructor() : BasePresenter<BindBrushView>() {

    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl

    fun bindBrush(macId: String) {

        // Returning here, before showLoading, means an offline call never puts the view into a
        // loading state.
        if (!checkNetWork())
            return

        mView.showLoading()

        blossomServiceImpl.bindBrush(macId).excute(
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // This runs after super.onNext, so whatever the base subscriber does with
                        // the reply happens first.
                        mView.onBindBrushResult(t)
                    }
                },
                lifecycleProvider
        )


    }
}

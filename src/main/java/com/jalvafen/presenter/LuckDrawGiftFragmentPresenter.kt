/*
 * Loads the draw prize list for a gift fragment. getDrawPrizeList returns at once when
 * checkNetWork fails. Otherwise it shows loading and asks LuckDrawServiceImpl for the list for the
 * given type and p, then passes that list to onResult after super.onNext.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.LuckDraw
import com.jalvafen.presenter.view.LuckDrawGiftView
import com.jalvafen.service.impl.LuckDrawServiceImpl
import javax.inject.Inject

class LuckDrawGiftFragmentPresenter @Inject constructor() : BasePresenter<LuckDrawGiftView>(){

    @Inject
    lateinit var luckDrawServiceImpl: LuckDrawServiceImpl

    fun getDrawPrizeList(type: String, p: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        luckDrawServiceImpl.getDrawPrizeList(type,p).excute(object : BaseSubscriber<List<LuckDraw>>(mView) {

            override fun onNext(t: List<LuckDraw>) {
                super.onNext(t)
                mView.onResult(t)
            }

        },lifecycleProvider)

    }



}

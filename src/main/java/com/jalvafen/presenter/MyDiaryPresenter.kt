/*
 * Lists the user's diaries page by page and deletes single diaries, both through the injected
 * userServiceImpl. Each method returns early when checkNetWork() fails; otherwise it shows loading
 * and reports to MyDiaryView. The view gets onResult with the page's List<MyDiary>, or
 * onDeleteDiary once a delete response arrives. A delete does not reload the list here, so
 * refreshing is left to the view.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.MyDiary
import com.jalvafen.presenter.view.MyDiaryView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class MyDiaryPresenter @Inject constructor() : BasePresenter<MyDiaryView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getMyDiary(token: String, p: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Each call delivers only page p, so merging pages is up to the view's onResult.
        userServiceImpl.getMyDiary(token, p).excute(
                object : BaseSubscriber<List<MyDiary>>(mView) {
                    override fun onNext(t: List<MyDiary>) {
                        super.onNext(t)
                        mView.onResult(t)
                    }
                }, lifecycleProvider
        )
    }

    /**
     * 删除日记
     */
    fun deleteDiary(diary_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        userServiceImpl.deleteDiary(diary_id).excute(
                object : BaseSubscriber<BaseData>(mView) {

                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onDeleteDiary()
                    }
                }, lifecycleProvider
        )


    }


}

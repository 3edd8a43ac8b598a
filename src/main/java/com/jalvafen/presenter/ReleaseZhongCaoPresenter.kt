/*
 * Loads the starting goods data for a ZhongCao post, fetches a QiNiuToken and submits the finished
 * post, each reported to ReleaseZhongCaoView. All three methods follow the same steps: they skip
 * the request when checkNetWork() fails, show loading, and then subscribe through excute tied to
 * lifecycleProvider. The view chains the steps; nothing here enforces that the detail or the token
 * comes before releaseZhongCao.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.data.entity.ZhongCaoGoodDetail
import com.jalvafen.presenter.view.ReleaseZhongCaoView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class ReleaseZhongCaoPresenter @Inject constructor() : BasePresenter<ReleaseZhongCaoView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /*
    获取种草初始信息
   */
    fun getZhongCaoGoodDetail(token: String, goods_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userServiceImpl.getZhongCaoGoodDetail(token, goods_id),
                object : BaseSubscriber<ZhongCaoGoodDetail>(mView) {
                    override fun onNext(t: ZhongCaoGoodDetail) {
                        super.onNext(t)
                        // The view receives the complete ZhongCaoGoodDetail and fills the form
                        // from it.
                        mView.onDataResult(t)
                    }
                }, this.lifecycleProvider)
    }

    fun releaseZhongCao(token: String, rec_id: String, content: String, post_image: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        // rec_id, content and post_image are passed through unchanged, and post_image travels as a
        // single String.
        excute(userServiceImpl.releaseZhongCao(token, rec_id, content, post_image),
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // Only the reply's msg reaches onCommitResult, so the view can show the
                        // server's own text.
                        mView.onCommitResult(t.msg)
                    }
                }, this.lifecycleProvider)
    }

    fun getQiNiuToken(token: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userServiceImpl.getQiNiuToken(token),
                object : BaseSubscriber<QiNiuToken>(mView, false) {
                    override fun onNext(t: QiNiuToken) {
                        super.onNext(t)
                        mView.onTokenResult(t)
                    }
                }, this.lifecycleProvider)
    }
}

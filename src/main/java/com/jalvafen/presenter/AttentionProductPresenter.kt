/*
 * Loads followed goods page by page and collects a single good. Both calls share the same
 * sequence: a network check, the loading indicator, and a request passed lifecycleProvider.
 * Listing uses userServiceImpl and collecting uses shoppingServiceImpl, so both injected fields
 * must be set before either method is called.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.FollowGoods
import com.jalvafen.presenter.view.AttentionProductView
import com.jalvafen.service.impl.ShoppingServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class AttentionProductPresenter @Inject constructor() : BasePresenter<AttentionProductView>() {

    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 获取关注商品
     */
    fun getFollowGoods(token: String, p: Int) {
        // With no network the method returns before showLoading, so no indicator appears and no
        // request is made.
        if (!checkNetWork()) {
            return
        }

        mView.showLoading()

        excute(userServiceImpl.getFollowGoods(token, p), object : BaseSubscriber<List<FollowGoods>>(mView) {

            override fun onNext(t: List<FollowGoods>) {
                super.onNext(t)
                (mView as AttentionProductView).onDataResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 收藏商品
     */
    fun collectGood(position: Int, goods_id: String, token: String) {
        if (!checkNetWork()) {
            return
        }

        mView.showLoading()
        excute(shoppingServiceImpl.collectGood(goods_id, token), object : BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // The reply's msg and the unchanged position go back to the view, which needs the
                // position to find the changed row.
                mView.onCollectResult(position, t.msg)
            }
        }, lifecycleProvider)
    }
}

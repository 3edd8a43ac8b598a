/*
 * Backs the product detail screen: it loads details, reviews and spec prices, toggles wish-list
 * and favourite state, adds items to the cart and records a share. Every method follows the same
 * order: check the network, show loading (shareTask skips this step), then subscribe through
 * excute with a view-bound BaseSubscriber tied to lifecycleProvider. Each success result is handed
 * to its own ProductDetailView callback after super.onNext runs. Both services are field-injected,
 * so no method may run before injection has happened.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.data.entity.GoodPrice
import com.jalvafen.presenter.view.ProductDetailView
import com.jalvafen.service.impl.ShoppingServiceImpl
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class ProductDetailPresenter @Inject constructor() : BasePresenter<ProductDetailView>() {

    /**
     * Being lateinit, reading this before injection throws UninitializedPropertyAccessException
     * rather than returning null.
     */
    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl


    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun getGoodEvaluate(goods_id: String) {
        // With no network the method returns before showLoading, so the view gets neither a
        // loading state nor a result.
        if (!checkNetWork())
            return
        mView.showLoading()
        shoppingServiceImpl.getGoodEvaluate(goods_id)
            .excute(object : BaseSubscriber<List<GoodEvaluate>>(mView) {

                override fun onNext(t: List<GoodEvaluate>) {
                    super.onNext(t)
                    mView.onResult(t)
                }

            }, lifecycleProvider)

    }


    /**
     * Unlike the other methods, this never calls showLoading, and its onNext passes nothing to the
     * view, so the share result is not shown.
     */
    fun shareTask() {
        if (!checkNetWork())
            return
        userServiceImpl.shareTask()
            .excute(object : BaseSubscriber<BaseData>(mView) {

                override fun onNext(t: BaseData) {
                    super.onNext(t)
                }

            }, lifecycleProvider)

    }

    fun getGoodDetail(goods_id: String, token: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        shoppingServiceImpl.getGoodDetail(goods_id, token)
            .excute(object : BaseSubscriber<GoodDetail>(mView) {

                override fun onNext(t: GoodDetail) {
                    super.onNext(t)
                    mView.onDetailResult(t)
                }

            }, lifecycleProvider)

    }


    /**
     * The full BaseData is forwarded, so the view can read both the status and the message of the
     * add.
     */
    fun addWishGood(goods_id: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        shoppingServiceImpl.addWishGood(goods_id)
            .excute(object : BaseSubscriber<BaseData>(mView) {
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    mView.onAddWishResult(t)
                }

            }, lifecycleProvider)

    }


    /**
     * Mirrors addWishGood, reporting the deletion's full BaseData through a separate callback.
     */
    fun deleteWishGood(goods_id: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        shoppingServiceImpl.deleteWishGood(goods_id)
            .excute(object : BaseSubscriber<BaseData>(mView) {
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    mView.onDeleteWishResult(t)
                }

            }, lifecycleProvider)

    }

    /**
     * Only t.msg is passed on, so the view shows the server's text rather than checking a status
     * field.
     */
    fun collectGood(goods_id: String, token: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        shoppingServiceImpl.collectGood(goods_id, token)
            .excute(object : BaseSubscriber<BaseData>(mView) {
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    mView.onCollectResult(t.msg)
                }

            }, lifecycleProvider)

    }


    /**
     * All four values are strings and go to the service in the same order, goods_type_id last;
     * goods_num is not checked or converted here.
     */
    fun addToShoppingCart(goods_id: String, goods_num: String, token: String,goods_type_id:String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        shoppingServiceImpl.addToShoppingCart(goods_id, goods_num, token,goods_type_id)
            .excute(object : BaseSubscriber<BaseData>(mView) {
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    mView.onAddResult(t.msg)
                }

            }, lifecycleProvider)

    }

    /**
     * The GoodPrice returned for this goods_id and goods_type_id pair is passed to onInfoResult
     * unchanged.
     */
    fun getSpecInfo(goods_id: String, goods_type_id: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        shoppingServiceImpl.getSpecInfo(goods_id, goods_type_id)
            .excute(object : BaseSubscriber<GoodPrice>(mView) {
                override fun onNext(t: GoodPrice) {
                    super.onNext(t)
                    mView.onInfoResult(t)
                }
            }, lifecycleProvider)
    }


}

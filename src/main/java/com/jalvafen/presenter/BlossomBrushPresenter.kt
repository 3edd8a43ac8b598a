/*
 * Backs a brush product screen with one network request per public method, using
 * ShoppingServiceImpl or UserServiceImpl. Each method checks the network and returns early without
 * it, then usually shows loading. It then runs the request through excute, together with
 * lifecycleProvider and a BaseSubscriber built on mView. The parsed reply goes to a matching
 * BlossomBrushView callback. The methods keep no state of their own, so they can be called in any
 * order and report back only through the view.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.data.entity.GoodPrice
import com.jalvafen.presenter.view.BlossomBrushView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.ShoppingServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BlossomBrushPresenter @Inject constructor() : BasePresenter<BlossomBrushView>() {

    /**
     * All three services are filled by field injection after construction and must not be read
     * before the injector has run.
     */
    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl
    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 商品评价
     */
    fun getGoodEvaluate(goods_id: String) {

        if (!checkNetWork())
            return

        mView.showLoading()

        shoppingServiceImpl.getGoodEvaluate(goods_id).excute(
                object : BaseSubscriber<List<GoodEvaluate>>(mView) {
                    // The whole evaluation list is forwarded as received, and an empty list still
                    // reaches onResult.
                    override fun onNext(t: List<GoodEvaluate>) {
                        super.onNext(t)
                        (mView as BlossomBrushView).onResult(t)
                    }
                },
                lifecycleProvider
        )

    }

    /**
     * 分享任务
     */
    fun shareTask() {

        // Unlike the other methods here, this one never calls showLoading.
        if (!checkNetWork())
            return

        userServiceImpl.shareTask().excute(
                object : BaseSubscriber<BaseData>(mView) {
                    // Only super.onNext runs, so no view callback is made for a successful share.
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                    }
                },
                lifecycleProvider
        )

    }


    /**
     * 刷牙商品详情
     */
    fun getGoodDetail(goods_id: String, token: String) {

        if (!checkNetWork())
            return

        mView.showLoading()

        // goods_id and token go to the service unchanged, and the parsed GoodDetail is delivered
        // whole to onDetailResult.
        shoppingServiceImpl.getGoodDetail(goods_id, token).excute(
                object : BaseSubscriber<GoodDetail>(mView) {
                    override fun onNext(t: GoodDetail) {
                        super.onNext(t)
                        mView.onDetailResult(t)
                    }
                },
                lifecycleProvider
        )

    }

    /**
     * 刷牙收藏商品
     */
    fun collectGood(goods_id: String, token: String) {

        if (!checkNetWork())
            return

        mView.showLoading()

        shoppingServiceImpl.collectGood(goods_id, token).excute(
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // Only the reply's msg text reaches the view, not the rest of the
                        // BaseData.
                        mView.onCollectResult(t.msg)
                    }
                },
                lifecycleProvider
        )

    }

    /**
     * 添加到购物车
     */
    fun addToShoppingCart(goods_id: String, goods_num: String, token: String, goods_type_id: String) {

        if (!checkNetWork())
            return

        mView.showLoading()

        // goods_num is passed on as the String it arrived as, with no parsing or range check here.
        shoppingServiceImpl.addToShoppingCart(goods_id, goods_num, token, goods_type_id).excute(
                object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // As with collecting, only msg is forwarded to onAddResult.
                        mView.onAddResult(t.msg)
                    }
                },
                lifecycleProvider
        )

    }

    /**
     * 获取规格以及参数
     */
    fun getSpecInfo(goods_id: String, goods_type_id: String) {

        if (!checkNetWork())
            return

        mView.showLoading()

        // The goods_id and goods_type_id pair selects the spec, and the resulting GoodPrice goes
        // to onInfoResult.
        shoppingServiceImpl.getSpecInfo(goods_id, goods_type_id).excute(
                object : BaseSubscriber<GoodPrice>(mView) {
                    override fun onNext(t: GoodPrice) {
                        super.onNext(t)
                        mView.onInfoResult(t)
                    }
                },
                lifecycleProvider
        )

    }
}

/*
 * Shows the details of one points-exchange goods item and lets the user go on to
 * ExchangeConfirmActivity. onCreate reads the item id from the "id" extra, initView configures the
 * WebView and creates the banner list, and then initData asks the presenter for the item.
 * onGoodDetailResult fills the points, stock and text views, turns each banner image URL into a
 * BannerEntity for the carousel, and loads the HTML detail into the WebView. The other
 * ExchangeView callbacks only forward to their inherited versions.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.MyGift
import com.jalvafen.data.entity.MyGiftOrder
import com.jalvafen.data.entity.ScoreGoods
import com.jalvafen.data.entity.ScoreGoodsDetail
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.presenter.ExchangePresenter
import com.jalvafen.presenter.view.ExchangeView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import kotlinx.android.synthetic.main.activity_exchange_gift_detail.*
import org.jetbrains.anko.startActivity
import java.util.ArrayList

class ExchangeGiftDetailActivity : BaseMvpActivity<ExchangePresenter>(), ExchangeView{
    override fun onExchangeResult() {
        super.onExchangeResult()
    }

    override fun onGiftInfoResult(result: MyGiftOrder) {
        super.onGiftInfoResult(result)
    }

    override fun onGiftListResult(result: List<MyGift>) {
        super.onGiftListResult(result)
    }

    override fun onGoodListResult(result: ScoreGoods) {
        super.onGoodListResult(result)
    }

    private var adapter: BaseQuickAdapter<BannerEntity, BaseViewHolder>? = null

    /**
     * Created in initView. Reading or adding to it before then throws
     * UninitializedPropertyAccessException, so onGoodDetailResult relies on initView having run.
     */
    private lateinit var bannerList: MutableList<BannerEntity>

    override fun injectComponent() {
        DaggerLuckDrawComponent.builder()
                .activityComponent(mActivityComponent)
                .luckDrawModule(LuckDrawModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun onGoodDetailResult(result: ScoreGoodsDetail) {
        tvJifen.text = result.score.toString()
        // The stock count is prefixed with 剩余 (remaining), e.g. store_count 5 shows "剩余5".
        tvShenyu.text = "剩余"+result.store_count.toString()
        tvText.text = result.goods_name
        tvDesc.text = result.introduce

        for(i in result.banner_image.indices){
            // The same URL fills the first three fields and the rest are zeros and empty strings,
            // so two URLs yield two entries.
            val b = BannerEntity(result.banner_image[i],result.banner_image[i],result.banner_image[i],0,0,"","","","")
            bannerList.add(b)
        }

        // The banner is started only after every entry has been added, so it receives the full
        // list at once.
        mBanner.setImageLoader(FrescoBannerLoader()).setImages(bannerList).start()

        // A null base URL and an HTML MIME type with UTF-8 let the detail markup render as a page.
        webView.loadDataWithBaseURL(null, MyUtils.myUtils.toString(result.detail), "text/html; charset=utf-8", "utf-8", null)
    }

    private var goodsId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_gift_detail)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        goodsId = intent.getStringExtra("id")

        // initView must come before initData so that bannerList exists before the detail request
        // is sent.
        initView()
        initData()
    }

    private fun initData() {
        mPresenter.getScoreGoodsInfo(goodsId)
    }

    private fun initView() {

        webView.settings.javaScriptEnabled = false
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false //若为true则显示缩放按钮
        // displayZoomControls only takes effect when built-in zoom is enabled.
        webView.settings.displayZoomControls = true

        bannerList = ArrayList()

        tvCommit.onClick {
            // Passes the id under the same "id" key that ExchangeConfirmActivity reads.
            startActivity<ExchangeConfirmActivity>("id" to goodsId)
        }
    }




}

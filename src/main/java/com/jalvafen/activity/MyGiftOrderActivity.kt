/*
 * Shows the details of one exchanged gift. onCreate reads the "id" extra, and initData sends that
 * id to ExchangePresenter.getScoreOrderInfo. The answer arrives in onGiftInfoResult, which fills
 * the QR code image, goods image, name, points, order number and exchange date.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.MyGiftOrder
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.presenter.ExchangePresenter
import com.jalvafen.presenter.view.ExchangeView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_my_gift_order.*

class MyGiftOrderActivity : BaseMvpActivity<ExchangePresenter>(), ExchangeView {
    override fun injectComponent() {
        // Builds the graph that supplies mPresenter and registers this activity to receive its
        // callbacks.
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent).luckDrawModule(LuckDrawModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onGiftInfoResult(result: MyGiftOrder) {
        ivImg.loadImage(result.qrcode)
        ivGoodsImg.loadImage(result.image)
        mTvIsExpress.text = result.goods_name
        // The score gets the points suffix, so a score of 50 shows as "50积分".
        tvScore.text = result.score.toString()+"积分"
        tvSn.text = result.order_sn
        tvGetTime.text = result.exchange_date
    }

    private var id_2 = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_gift_order)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary) ,0)
        // The id must be set before initData, which passes it to the presenter.
        id_2 = intent.getStringExtra("id")
        initView()
        initData()
    }

    private fun initData(){
        mPresenter.getScoreOrderInfo(id_2)
    }

    private fun initView(){
    }
}

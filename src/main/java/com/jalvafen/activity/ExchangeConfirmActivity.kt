/*
 * Shows a confirmation screen for exchanging points for one goods item, identified by the "id"
 * extra. onCreate reads the id and asks the presenter for the item's details, and
 * onGoodDetailResult fills the image, name and point amounts. Tapping confirm sends the exchange
 * request for the same id. onExchangeResult then shows a single-button success dialog whose button
 * closes the screen. Presenter callbacks reach this activity because injectComponent sets
 * mPresenter.mView to it.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.MyGift
import com.jalvafen.data.entity.MyGiftOrder
import com.jalvafen.data.entity.ScoreGoods
import com.jalvafen.data.entity.ScoreGoodsDetail
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.presenter.ExchangePresenter
import com.jalvafen.presenter.view.ExchangeView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.DialogFragmentHelper
import com.jalvafen.widgets.SingleDialog
import kotlinx.android.synthetic.main.activity_exchang_confirm.*

class ExchangeConfirmActivity : BaseMvpActivity<ExchangePresenter>(), ExchangeView, SingleDialog.OnSureClickListener {
    // These three callbacks only forward to the inherited versions, and this screen shows no gift
    // or list data.
    override fun onGiftInfoResult(result: MyGiftOrder) {
        super.onGiftInfoResult(result)
    }

    override fun onGiftListResult(result: List<MyGift>) {
        super.onGiftListResult(result)
    }

    override fun onGoodListResult(result: ScoreGoods) {
        super.onGoodListResult(result)
    }

    override fun injectComponent() {
        DaggerLuckDrawComponent.builder()
                .activityComponent(mActivityComponent)
                .luckDrawModule(LuckDrawModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun onGoodDetailResult(result: ScoreGoodsDetail) {
        ivImg.loadImage(result.image)
        mTvIsExpress.text = result.goods_name
        // The score is shown twice with the 积分 (points) suffix and once bare in the total, e.g.
        // score 200 gives "200积分", "200积分" and "200".
        tvScore.text = result.score.toString() + "积分"
        mTvOrderMoney.text = result.score.toString() + "积分"
        mTvTotal.text = result.score.toString()
    }

    override fun onExchangeResult() {
        // The dialog's confirm listener finishes the activity, returning to the previous screen.
        DialogFragmentHelper.showSingleDialog(supportFragmentManager, "兑换成功,请到我的礼品中查看", this)
    }

    override fun onSure() {
        finish()
    }

    private var goodsId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchang_confirm)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // This is the same key that ExchangeGiftDetailActivity puts its goodsId under, and the
        // value feeds both the detail request and the exchange request.
        goodsId = intent.getStringExtra("id")

        initView()
        initData()
    }

    private fun initView() {
        mTvConfirm.onClick {
            mPresenter.exchangeScoreGoods(goodsId)
        }
    }

    private fun initData() {
        mPresenter.getScoreGoodsInfo(goodsId)
    }

}

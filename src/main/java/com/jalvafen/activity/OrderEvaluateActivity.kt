/*
 * Shows one purchased goods order and lets the user submit a review with separate service and
 * product ratings. After injection binds the presenter to this view, onCreate uses the "type"
 * extra to choose which detail request to make. The reply to either request is rendered by
 * onDataResult. The commit button passes the text and both ratings to the presenter with no local
 * checks. A success reply arrives in onEvaluateResult, which shows the returned message, reports
 * result code 1004, posts a MallOrderRefresh event on the bus and finishes.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.OrderVirtualDetail
import com.jalvafen.event.MallOrderRefresh
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.OrderEvaluatePresenter
import com.jalvafen.presenter.view.OrderEvaluateView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.ext.loadImage
import kotlinx.android.synthetic.main.activity_order_evaluate.*

class OrderEvaluateActivity : BaseMvpActivity<OrderEvaluatePresenter>(), OrderEvaluateView {

    override fun injectComponent() {
        DaggerOrderComponent.builder().activityComponent(mActivityComponent)
                .orderModule(OrderModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_evaluate)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)


        val orderGoodId = intent.getStringExtra("id")

        // type 1: virtual goods order, type 2: real goods order
        when (intent.getIntExtra("type", 1)) {
            1 -> {
                mPresenter.getOrderVirtualDetail(LoginUtils.getAuthId(), orderGoodId)
            }
            2 -> {
                mPresenter.getOrderRealDetail(LoginUtils.getAuthId(), orderGoodId)
            }
        }

        // Ratings are passed as raw floats, so an untouched bar is sent as 0f.
        mTvCommit.onClick {
            mPresenter.evaluateOrder(LoginUtils.getAuthId(), orderGoodId,
                    mEtContent.text.toString(), mRbServer.rating, mRbProduct.rating)
        }
    }

    override fun onEvaluateResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        setResult(1004)
        Bus.send(MallOrderRefresh())
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onDataResult(result: OrderVirtualDetail) {
        val goodsInfo = result.goods_info
        mIvProduct.loadImage(goodsInfo.goods_image)
        mTvTitle.text = goodsInfo.goods_name
        // A null spec_name is shown as empty text instead of "null".
        mTvSpec.text = goodsInfo.spec_name ?: ""
        // A goods_num of 3 displays as "X3".
        mTvNum.text = "X" + goodsInfo.goods_num



        // A goods_xdb of 0 hides both the value and its description label; otherwise a value of 50
        // is shown as "50".
        if (goodsInfo.goods_xdb == 0) {
            mTvProductGold.setVisible(false)
            mTvProductGoldDesc.setVisible(false)
        } else {
            mTvProductGold.text = goodsInfo.goods_xdb.toString()
        }

        // This is an exact float comparison. A sale_price of 12.5 shows as "¥12.5", while 0f hides
        // the money text entirely.
        if (goodsInfo.sale_price == 0f) {
            mTvProductMoney.setVisible(false)
        } else {
            mTvProductMoney.text = "¥" + goodsInfo.sale_price
        }
    }
}

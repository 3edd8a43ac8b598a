/*
 * Shows the details of one virtual order. onCreate reads the order id from the launching intent
 * and asks the injected presenter to load it. The presenter calls back onDataResult, which fills
 * in the QR code, goods, price and payment fields and decides which action buttons to show. The
 * same id is passed on to the evaluate and refund screens. When those screens return,
 * onActivityResult hides the matching button.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.OrderVirtualDetail
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.OrderVirtualDetailPresenter
import com.jalvafen.presenter.view.OrderVirtualDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_order_virtual_detail.*
import org.jetbrains.anko.startActivityForResult

/*
* 虚拟订单 详情
* */
class OrderVirtualDetailActivity : BaseMvpActivity<OrderVirtualDetailPresenter>(), OrderVirtualDetailView {

    override fun injectComponent() {
        DaggerOrderComponent.builder()
                .activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build()
                .inject(this)
        // This must follow inject, because inject is what assigns mPresenter, and the presenter
        // uses this view to deliver onDataResult.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_virtual_detail)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // getStringExtra returns null when the caller passed no "id" extra, and that null is still
        // sent to the presenter and to both child screens.
        val id = intent.getStringExtra("id")
        mPresenter.getOrderVirtualDetail(LoginUtils.getAuthId(), id)
        mTvEvaluate.onClick {
            // Request code 1004 is sent here, but this button is only hidden later if the child
            // screen finishes with result code 1004.
            startActivityForResult<OrderEvaluateActivity>(1004, "id" to id)
        }
        mTvRefund.onClick {
            startActivityForResult<OrderProductRefundActivity>(1007, "id" to id, "type" to 1)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onDataResult(result: OrderVirtualDetail) {
        val qrcode = result.qrcode
        // The QR image is loaded only for a non-blank URL, and mTvUsed is only overwritten when
        // is_used is 1, so otherwise both views keep their layout defaults.
        if (!qrcode.qrcode.isNullOrBlank()) {
            mIvCode.loadImage(qrcode.qrcode)
        }
        if (qrcode.is_used == 1) {
            mTvUsed.text = "已使用"
        }
        val goodsInfo = result.goods_info
        mIvProduct.loadImage(goodsInfo.goods_image)
        mTvTitle.text = goodsInfo.goods_name
        mTvSpec.text = goodsInfo.spec_name ?: ""
        mTvNum.text = "X" + goodsInfo.goods_num
        // When goods_xdb is 0, both the gold value and its label are hidden. Any other value shows
        // total_xdb instead, for example 120.
        if (goodsInfo.goods_xdb == 0) {
            mTvProductGold.setVisible(false)
            mTvProductGoldDesc.setVisible(false)
        }else{
            mTvProductGold.text = goodsInfo.total_xdb.toString()
        }
        // This is an exact float comparison, so only a sale_price of exactly 0f hides the money
        // text. Otherwise total_price is shown after a ¥ prefix, for example ¥59.9.
        if (goodsInfo.sale_price==0f) {
            mTvProductMoney.setVisible(false)
        }else{
            mTvProductMoney.text = "¥" + goodsInfo.total_price.toString()
        }
        val orderInfo = result.order_info
        mTvOrderNo.text = orderInfo.order_sn
        mTvTime.text = orderInfo.pay_date
        mTvPayType.text = orderInfo.pay_name
        //可评价  //申请退款
        mTvEvaluate.setVisible(orderInfo.order_status == 2)
        mTvRefund.setVisible(orderInfo.order_status == 1)
        // Status 2 shows only the evaluate button and status 1 only the refund button. Any other
        // status hides the whole bottom bar.
        mBottom.setVisible(orderInfo.order_status == 1 || orderInfo.order_status == 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branches on the child's result code, not on the request code. A result of 1004
        // hides evaluate, 1007 hides refund, and any other code changes nothing.
        when (resultCode) {
            1004 -> mTvEvaluate.setVisible(false) //评论成功
            1007 -> mTvRefund.setVisible(false) //退款成功
        }
    }
}

/*
 * Loads and shows the details of one doctor appointment order, identified by the "id" extra,
 * together with its QR code. The presenter fetches the data for the logged-in user and reports
 * back through onDataResult. The refund button is revealed only for orders with status 1. It opens
 * the refund screen and is hidden again when that screen returns result code 1007.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat

import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.OrderDoctorDetail
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.OrderDoctorDetailPresenter
import com.jalvafen.presenter.view.OrderDoctorDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_order_doctor_detail.*

import org.jetbrains.anko.startActivityForResult

class OrderDoctorDetailActivity : BaseMvpActivity<OrderDoctorDetailPresenter>(), OrderDoctorDetailView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_doctor_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        // The same id is used both to fetch the details and to open the refund screen.
        val orderGoodId = intent.getStringExtra("id")
        mPresenter.getOrderDoctorDetail(LoginUtils.authId, orderGoodId)

        mTvRefund.onClick {
            // Starts the refund screen with request code 1007 and passes type 3 along with the
            // order id.
            startActivityForResult<OrderProductRefundActivity>(1007, "type" to 3, "id" to orderGoodId)
        }
    }

    override fun injectComponent() {
        DaggerOrderComponent.builder().activityComponent(mActivityComponent).orderModule(OrderModule()).build().inject(this)
        mPresenter.mView = this

    }

    override fun onDataResult(result: OrderDoctorDetail) {
        mIvCode.loadImage(result.qrcode)
        // Only status 1 reveals the refund button. Statuses 2 and 5 show the used label. Any other
        // status leaves both the text and the button as the layout sets them.
        when {
            result.order_status == 1 -> {
                mTvStatus.text = "未使用"
                mTvRefund.setVisible(true)
            }
            result.order_status == 2 || result.order_status == 5 -> {
                mTvStatus.text = "已使用"

            }
        }
        mIvHead.loadImage(result.image)
        mTvDoctorName.text = result.nickname
        mTvTitle.text = result.title
        mTvLevel.text = result.level
        mRatingBar.rating = result.score
        mTvName.text = result.name
        mTvMobile.text = result.mobile
        mTvTime.text = result.see_time
        mTvAddress.text = result.see_address
        mTvDepartment.text = result.department
        mTvMoney.text = result.total_price
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Tests the result code, not the request code, so the refund screen must finish with 1007
        // as its result for the button to be hidden.
        if (resultCode == 1007) {
            mTvRefund.setVisible(false)
        }
    }
}

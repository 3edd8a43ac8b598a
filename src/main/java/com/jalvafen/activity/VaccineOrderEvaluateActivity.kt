/*
 * Lets the user rate a vaccine order. It reads an order id from the launching intent and asks the
 * presenter for the order detail. When the detail arrives, it fills in the product summary. On
 * commit, it sends the typed text and two star ratings through the same presenter. When the result
 * comes back, it shows the server message, posts a refresh event on the bus and closes. Commit
 * depends on the detail having loaded first, because the id it submits comes from that detail.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast

import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.rx.BaseData
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.event.VaccineOrderRefresh
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.presenter.VaccineListPresenter
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_vaccine_order_evaluate.*

class VaccineOrderEvaluateActivity : BaseMvpActivity<VaccineListPresenter>(), VaccineListView {

    private var orderId = 0
    private var orderDetail: VaccineOrderBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine_order_evaluate)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)

        // A missing extra yields 0, and only a positive id triggers the detail request, so with no
        // id the detail never loads.
        orderId = intent.getIntExtra("id",0)

        if(orderId > 0){
            mPresenter.getVaccineOrderDetail(orderId,true)
        }

        mTvCommit.onClick {
            // orderDetail is set only in onGetVaccineOrderDetail, so a tap on commit before the
            // detail has arrived is ignored.
            val orderDetail = orderDetail ?: return@onClick
            val content = mEtContent.text.toString()
            val serviceStar = mRbServer.rating
            val productStar = mRbProduct.rating
            // The submitted id is the one from the loaded detail, not the orderId taken from the
            // intent.
            mPresenter.evaluateVaccine(orderDetail.id, content, serviceStar, productStar)
        }
    }

    override fun injectComponent() {
        DaggerVaccineComponent.builder().activityComponent(mActivityComponent)
                .vaccineModule(VaccineModule()).build().inject(this)
        // The presenter reports back through mView, so it must point here after injection for the
        // callbacks below to reach this screen.
        mPresenter.mView = this
    }


    // Keeps the detail for the commit handler and shows the order total as the price.
    override fun onGetVaccineOrderDetail(t: VaccineOrderBean) {
        super.onGetVaccineOrderDetail(t)
        this.orderDetail = t
        mIvProduct.loadImage(orderDetail!!.vaccine_img)
        mTvTitle.text = orderDetail!!.vaccine_name
        mTvNum.text = "×${orderDetail!!.vaccine_num}"
        mTvProductMoney.text = "¥${orderDetail!!.total}"
    }

    override fun onEvaluateResult(result: BaseData) {
        val toast = Toast.makeText(this, result.msg, Toast.LENGTH_SHORT)
        toast.show()
        // Other screens subscribed to VaccineOrderRefresh reload their order data before this one
        // finishes.
        Bus.send(VaccineOrderRefresh())
        finish()
    }

}

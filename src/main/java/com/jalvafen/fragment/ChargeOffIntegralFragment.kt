/*
 * Shows the detail of a points order on the charge-off screen. onViewCreated sends the logged-in
 * auth id and the host ChargeOffActivity's id to the presenter, and the reply arrives in onResult,
 * which writes it straight into the layout's views. injectComponent supplies mPresenter and
 * registers this fragment as its view, so that must have happened before onViewCreated issues the
 * request.
 */
package com.jalvafen.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.ChargeOffActivity
import com.jalvafen.data.entity.ChargeOffIntegral
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.ChargeOffIntegralPresenter
import com.jalvafen.presenter.view.ChargeOffIntegralView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.activity_charge_off_integral.*

class ChargeOffIntegralFragment : BaseMvpFragment<ChargeOffIntegralPresenter>(), ChargeOffIntegralView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_charge_off_integral, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val authId = LoginUtils.getAuthId()
        // The cast requires the host to be a ChargeOffActivity; any other host throws
        // ClassCastException here.
        mPresenter.getChargeOffIntegralDetail(authId, (activity as ChargeOffActivity).id)
    }

    override fun injectComponent() {
        DaggerOrderComponent.builder()
                .activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build()
                .inject(this)
        mPresenter.setMView(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(result: ChargeOffIntegral) {
        mIvProduct.loadImage(result.image)
        mTvTitle.text = result.goods_name
        mTvNum.text = "x${result.num}"
        // There is only one score value, so item price and total both show it, e.g. score 120
        // gives "120积分" in each.
        mTvProductMoney.text = "${result.score}积分"
        mTvTotalMoney.text = "${result.score}积分"
        mTvOrderNo.text = result.order_sn
        mTvTime.text = result.exchange_date
        mTvPayType.text = result.pay_name
    }

}

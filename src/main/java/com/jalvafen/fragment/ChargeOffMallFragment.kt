/*
 * Shows the detail of a virtual-goods order on the charge-off screen, priced in cash, in coins
 * (goods_xdb) or both. onViewCreated sends the auth id and the host ChargeOffActivity's id to the
 * presenter, which answers through onVirtualResult. That callback fills the views and picks one of
 * three price layouts. injectComponent must already have supplied mPresenter and registered this
 * fragment as its view.
 */
package com.jalvafen.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.ChargeOffActivity
import com.jalvafen.data.entity.ChargeOffOrderDetail
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.ChargeOffMallPresenter
import com.jalvafen.presenter.view.ChargeOffMallView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.activity_charge_off_mall.*

class ChargeOffMallFragment : BaseMvpFragment<ChargeOffMallPresenter>(), ChargeOffMallView {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_charge_off_mall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val authId = LoginUtils.getAuthId()
        // Requires a ChargeOffActivity host; the cast throws otherwise.
        mPresenter.getOrderVirtualDetail(authId, (activity as ChargeOffActivity).id)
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
    override fun onVirtualResult(result: ChargeOffOrderDetail) {
        mIvProduct.loadImage(result.goods_image)
        mTvTitle.text = result.goods_name
        mTvSpec.text = result.spec_key_name
        mTvNum.text = "x${result.goods_num}"
        // This is the default cash price; the first and last branches keep it, and the second
        // turns its view off.
        mTvProductMoney.text = "¥${result.sale_price}"
        // Branch order matters: an item with zero coins and a zero price takes the first branch,
        // which is cash only, and shows ¥ amounts.
        when {
            result.goods_xdb == 0 -> {
                // No coins are charged here, so the coin line is turned off with
                // setVisible(false).
                mTvProductGold.setVisible(false)
                mTvTotalMoney.text = "¥${result.total_price}"
                mTvProductMoney.text = "¥${result.sale_price}"
            }
            // This branch is reached only when goods_xdb is nonzero, so a zero sale price means
            // the item is paid in coins alone.
            result.sale_price.toDouble() == 0.0 -> {
                mTvProductMoney.setVisible(false)
                mTvProductGold.text = "${result.goods_xdb} 喜得币"
                mTvTotalMoney.text = "${result.total_xdb}喜得币"
            }
            else -> {
                mTvProductGold.text = "${result.goods_xdb}"
                mTvProductMoney.text = "¥${result.sale_price}"
                // A mixed payment shows both totals, e.g. total_price 10 and total_xdb 50 give
                // "¥10  50喜得币".
                mTvTotalMoney.text = "¥${result.total_price}" + "  " + "${result.total_xdb}喜得币"
            }
        }
        mTvOrderNo.text = result.order_sn
        mTvTime.text = result.add_date
        mTvPayType.text = result.pay_name
    }

}

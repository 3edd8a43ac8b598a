/*
 * Shows the details of a project order. onCreate first builds an adapter backed by an empty list
 * for the project items. It then reads the order id from the intent and asks the injected
 * presenter to load it. onDataResult fills in the QR code, usage state, project header, item rows,
 * totals and payment info. It appends to the lateinit list and adapter, so initView must run
 * before any result arrives.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.OrderXiDeDetail
import com.jalvafen.data.entity.project_child
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.OrderXiDeDetailPresenter
import com.jalvafen.presenter.view.OrderXiDeDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_order_xi_de_detail.*

/*
* 订单 详情
* */
class OrderXiDeDetailActivity : BaseMvpActivity<OrderXiDeDetailPresenter>(), OrderXiDeDetailView {

    // Created in initView and bound to mRecycler. It renders the shared list, so any change to
    // list needs notifyDataSetChanged.
    private lateinit var adapter: BaseQuickAdapter<project_child, BaseViewHolder>
    private lateinit var list: MutableList<project_child>

    override fun injectComponent() {
        DaggerOrderComponent.builder()
                .activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build()
                .inject(this)
        // This must come after inject, which is what assigns mPresenter.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_xi_de_detail)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // Runs before the load request so that list and adapter already exist when onDataResult is
        // called.
        initView()
        val id = intent.getStringExtra("id")
        mPresenter.getOrderXiDeDetail(LoginUtils.getAuthId(), id)
    }

    private fun initView() {
        list = mutableListOf()
        // The adapter keeps this same list instance, so later addAll calls on list are what it
        // displays.
        adapter = object : BaseQuickAdapter<project_child, BaseViewHolder>(R.layout.layout_order_happy_item, list) {
            override fun convert(helper: BaseViewHolder, item: project_child) {
                // Each row shows the item name and its price after a ¥ prefix, for example ¥200.
                helper.setText(R.id.mTvTitle, item.name)
                        .setText(R.id.mTvMoney, "¥" + item.price)
            }
        }

        mRecycler.adapter = adapter
    }

    override fun onDataResult(result: OrderXiDeDetail) {
        val qrcode = result.qrcode
        // Both states are written here. is_used 1 shows the used text, and any other value shows
        // the pending text.
        if (qrcode.is_used == 1) {
            mTvUsed.text = "已使用"
        } else {
            mTvUsed.text = "待使用"
        }
        mIvCode.loadImage(qrcode.qrcode)
        val projectInfo = result.project_info
        mIvProduct.loadImage(projectInfo.image)
        mTvTitle.text = projectInfo.project_name
        mTvNum.text = "X" + projectInfo.goods_num
        val project = result.project
        // This appends rather than replaces, so a second result would add its rows after the
        // existing ones.
        list.addAll(project.list)
        adapter.notifyDataSetChanged()
        // Amounts are concatenated as they are after the ¥ sign. For example, a total of 1000 and
        // a remainder of 700 show ¥1000 and ¥700.
        mTvTotalMoney.text = "¥" + project.total_price
        mTvRetainageMoney.text = "¥" + project.remain_price
        val orderInfo = result.order_info
        mTvOrderNo.text = orderInfo.order_sn
        mTvTime.text = orderInfo.pay_date
        mTvMoney.text = "¥" + orderInfo.order_amount
        mTvPayType.text = orderInfo.pay_name
    }
}

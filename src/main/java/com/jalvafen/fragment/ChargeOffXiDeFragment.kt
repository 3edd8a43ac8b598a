/*
 * Shows the detail of a project order on the charge-off screen: a header for the project, a list
 * of its sub-items and the payment record. onViewCreated first runs initView, which binds an empty
 * list to the recycler through an adapter. It then asks the presenter for the detail using the
 * auth id and the host ChargeOffActivity's id. onDataResult fills the header, appends the
 * sub-items to that same list and tells the adapter to redraw, then writes the totals and payment
 * fields.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.ChargeOffActivity
import com.jalvafen.data.entity.OrderXiDeDetail
import com.jalvafen.data.entity.project_child
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.ChargeOffOrderXiDeDetailPresenter
import com.jalvafen.presenter.view.OrderXiDeDetailView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.activity_charge_off_xi_de.*

class ChargeOffXiDeFragment : BaseMvpFragment<ChargeOffOrderXiDeDetailPresenter>(), OrderXiDeDetailView {

    // The adapter shares this list, so the rows it shows are exactly this list's contents, and the
    // list is changed in place rather than reassigned.
    private lateinit var list: MutableList<project_child>
    private lateinit var adapter: BaseQuickAdapter<project_child, BaseViewHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_charge_off_xi_de, container, false)
    }

    override fun injectComponent() {
        DaggerOrderComponent.builder()
                .activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build()
                .inject(this)
        mPresenter.setMView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the request so that list and adapter are initialized when
        // onDataResult arrives; otherwise the lateinit access throws.
        initView()
        val authId = LoginUtils.getAuthId()
        mPresenter.getOrderXiDeDetail(authId, (activity as ChargeOffActivity).id)
    }

    private fun initView() {
        //项目子项列表
        list = ArrayList()
        adapter = object : BaseQuickAdapter<project_child, BaseViewHolder>(R.layout.layout_order_happy_item, this.list) {
            // Each row shows the sub-item's name and its price prefixed with ¥, e.g. price 30
            // gives "¥30".
            override fun convert(helper: BaseViewHolder, item: project_child) {
                helper.setText(R.id.mTvTitle, item.name)
                        .setText(R.id.mTvProductMoney, "¥${item.price}")
            }

        }
        mRecycler.adapter = adapter
    }

    override fun onDataResult(result: OrderXiDeDetail) {
        //项目详情
        val projectInfo = result.project_info
        mIvProduct.loadImage(projectInfo.image)
        mTvTitle.text = projectInfo.project_name
        mTvNum.text = "X${projectInfo.goods_num}"
        //项目子项列表
        val project = result.project
        // Items are appended without replacing earlier ones, and notifyDataSetChanged then rebinds
        // every row.
        list.addAll(project.list)
        adapter.notifyDataSetChanged()
        mTvTotalMoney.text = "¥${project.total_price}"
        mTvRetainageMoney.text = "¥${project.total_sale_price}"
        //支付信息
        val orderInfo = result.order_info
        mTvOrderNo.text = orderInfo.order_sn
        mTvTime.text = orderInfo.pay_date
        mTvMoney.text = "¥${orderInfo.order_amount}"
        mTvPayType.text = orderInfo.pay_name
    }

}

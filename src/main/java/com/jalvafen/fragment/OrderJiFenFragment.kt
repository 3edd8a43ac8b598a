/*
 * Shows a paged, filterable list of mall orders paid in points, and lets the user pay, cancel,
 * open, evaluate, delete or consult on each one. Requests come from the RadioGroup filter, from
 * pull-to-refresh or load-more, and from the MallOrderRefresh bus event, and all of them go
 * through loadData to the injected presenter. The presenter answers through onDataResult, which
 * appends rows to the shared list that the adapter draws and moves page forward. Taps read the
 * order at the adapter position. The pay path saves that position in index and opens the password
 * dialog, and entering six digits calls balancePayByJf. initDialogView must run before alertDialog
 * is first used, because the lazy builder reads contentView.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import cn.kuaishang.callback.SdkVipCallback
import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.model.KsEcg
import cn.kuaishang.model.KsEcv
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tuo.customview.VerificationCodeView
import com.jalvafen.R
import com.jalvafen.activity.OrderEvaluateActivity
import com.jalvafen.activity.OrderRealDetailActivity
import com.jalvafen.activity.OrderVirtualDetailActivity
import com.jalvafen.activity.PayPasswordActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.MallOrder
import com.jalvafen.event.MallOrderRefresh
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.OrderXiDePresenter
import com.jalvafen.presenter.view.OrderXiDeView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.layout_set_pay_password.view.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.startActivity

/**
 * Implements OrderXiDeView so the presenter can return list, pay, cancel and delete results here;
 * mPresenter is wired up in injectComponent.
 */
class OrderJiFenFragment : BaseMvpFragment<OrderXiDePresenter>(), OrderXiDeView {

    /**
     * Next page to request. onDataResult increments it only when rows came back, so after an empty
     * page, load-more asks for the same page again.
     */
    private var page = 1
    // 初始筛选项，getOrderStatus() 对其返回空字符串
    private var checkedId = R.id.mRbAll
    /**
     * Row being paid. It is set just before the dialog shows and read when the code is complete,
     * so it refers to the intended order only while list keeps its order.
     */
    private var index = 0
    /**
     * Same list instance the adapter was built with, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private lateinit var list: MutableList<MallOrder>
    private lateinit var adapter: BaseMultiItemQuickAdapter<MallOrder, BaseViewHolder>

    /**
     * Assigned in initDialogView; it must be set before alertDialog is first accessed, since the
     * lazy initializer reads it.
     */
    private lateinit var contentView: View
    /**
     * Built once on first access. The dismiss listener wipes the entered digits, so each reopening
     * starts empty.
     */
    val alertDialog: AlertDialog by lazy {
        val builder = AlertDialog.Builder(activity)
        builder.setView(contentView)
        builder.setOnDismissListener {
            contentView.findViewById<VerificationCodeView>(R.id.mVerificationCode).clearInputContent()
        }
        builder.create()
    }

    private fun initDialogView() {
        // Inflated with no parent, so root layout params are not applied; the dialog supplies the
        // window.
        contentView = layoutInflater.inflate(R.layout.layout_set_pay_password, null)
        contentView.mIvClose.onClick {
            alertDialog.dismiss()
        }

        contentView.mVerificationCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                val inputContent = contentView.mVerificationCode.inputContent
                // Pays only once all six digits are present. For example, "123456" sends this
                // row's order_goods_id, the type string from getOrderType and the sub-user id; the
                // !! throws if GlobalBaseInfo.subUser is unset.
                if (inputContent.length == 6) {
                    mPresenter.balancePayByJf(LoginUtils.getAuthId(), list[index].order_goods_id, inputContent, getOrderType(list[index].order_type), GlobalBaseInfo.subUser!!.id)
                }
            }

            override fun deleteContent() {}
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's return value is dropped and this fragment's own layout is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_order_ji_fen, container, false)
    }

    override fun injectComponent() {
        // mView is assigned after inject, so the presenter created by Dagger can call back into
        // this fragment.
        DaggerOrderComponent.builder().activityComponent(mActivityComponent).orderModule(OrderModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates list and adapter before any result can arrive, and
        // initDialogView prepares contentView before any pay tap can touch alertDialog.
        initView()
        initDialogView()
        initObserve()
        page = 1
        // The first load calls the presenter directly; list is still empty from initView, so there
        // is nothing to clear.
        mPresenter.getWishOrders(LoginUtils.getAuthId(), page, getOrderStatus())
    }

    private fun initView() {
        list = mutableListOf()
        // Item types 1 to 4 all use the same layout; the type is still read in the status-1 branch
        // to pick the button text.
        adapter = object : BaseMultiItemQuickAdapter<MallOrder, BaseViewHolder>(list) {
            init {
                addItemType(1, R.layout.layout_order_one)
                addItemType(2, R.layout.layout_order_one)
                addItemType(3, R.layout.layout_order_one)
                addItemType(4, R.layout.layout_order_one)
            }

            override fun convert(helper: BaseViewHolder, item: MallOrder) {
                when (item.delivery_type) {
                    0 -> {
                        helper.getView<LinearLayout>(R.id.mLytDelivery).visibility = View.GONE
                    }
                    1 -> {
                        helper.getView<LinearLayout>(R.id.mLytDelivery).visibility = View.GONE
                    }
                    2 -> {
                        helper.getView<LinearLayout>(R.id.mLytDelivery).visibility = View.VISIBLE
                        helper.setText(R.id.mTvDeliveryName, "普通快递:")
                        helper.setText(R.id.mTvDeliveryMoney, "￥" + item.delivery_cost)
                    }
                    3 -> {
                        helper.setText(R.id.mTvDeliveryName, "顺丰快递:")
                        helper.getView<LinearLayout>(R.id.mLytDelivery).visibility = View.VISIBLE
                        helper.setText(R.id.mTvDeliveryMoney, "￥" + item.delivery_cost)
                    }
                }

                helper.setText(R.id.mTvOrderNo, "订单编号：" + item.order_sn)
                        .setText(R.id.mTvOrderDate, item.order_date)
                        .setText(R.id.mTvGoodsTitle, item.goods_name)
                        .setText(R.id.mTvGoodsDetail, item.info)
                        .setGone(R.id.mTvGoodsPrice, true)
                        .setText(R.id.mTvGoodsPrice, item.sale_jf.toString())
                        .setGone(R.id.mTvMoney, false)
                        .setText(R.id.mTvTotalPrice, (item.sale_jf * item.goods_num.toInt()).toString() + "积分")
                        .setText(R.id.mTvGoodsCount, "X" + item.goods_num)
                        .getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(item.goods_image)

                val goodsOldPrice: TextView = helper.getView(R.id.mTvGoodsPrice)
                val jiFenDrawable = activity!!.resources.getDrawable(R.mipmap.icon_jf)
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its intrinsic minimum size.
                jiFenDrawable.setBounds(0, 0, jiFenDrawable.minimumWidth, jiFenDrawable.minimumHeight)
                goodsOldPrice.setCompoundDrawables(jiFenDrawable, null, null, null)

                // Statuses 3 and 4 hide both buttons and show the consult button; the other
                // branches hide consult.
                when (item.order_status) {
                    0 -> {
                        // Unpaid orders show cancel on the left and pay on the right, and both are
                        // registered for child clicks.
                        helper.setGone(R.id.mTvLeft, true).setVisible(R.id.mTvRight, true).setGone(R.id.mTvConsult, false).setText(R.id.mTvRight, "立即支付")
                                .addOnClickListener(R.id.mTvLeft).addOnClickListener(R.id.mTvRight)
                    }
                    1 -> {
                        // For item type 2 with delivery_type 1, or any other item type, the text
                        // is "立即使用". For type 2 with another delivery type, is_send 0 gives "查询订单"
                        // and anything else gives "确认收货".
                        val text = if (helper.itemViewType == 2) {
                            if (item.delivery_type == 1) {
                                "立即使用"
                            } else {
                                if (item.is_send == 0) "查询订单" else "确认收货"
                            }
                        } else {
                            "立即使用"
                        }
                        helper.setGone(R.id.mTvLeft, false).setVisible(R.id.mTvRight, true).setGone(R.id.mTvConsult, false).setText(R.id.mTvRight, text).addOnClickListener(R.id.mTvRight)
                    }
                    2 -> {
                        // Order types 1 to 3 get evaluate and the rest get delete, which matches
                        // the status-2 test in the click handler.
                        helper.setGone(R.id.mTvLeft, false).setVisible(R.id.mTvRight, true).setGone(R.id.mTvConsult, false).setText(R.id.mTvRight, if (item.order_type in 1..3) "评价" else "删除订单").addOnClickListener(R.id.mTvRight)
                    }
                    3, 4 -> {
                        helper.setGone(R.id.mTvLeft, false).setVisible(R.id.mTvRight, false).setGone(R.id.mTvConsult, true).addOnClickListener(R.id.mTvConsult)
                    }
                    5 -> {
                        helper.setGone(R.id.mTvLeft, false).setVisible(R.id.mTvRight, true).setGone(R.id.mTvConsult, false).setText(R.id.mTvRight, "删除订单").addOnClickListener(R.id.mTvRight)

                    }
                }
            }
        }

        // view is non-null here because initView runs from onViewCreated.
        val mRecycler = view!!.findViewById<RecyclerView>(R.id.mRecycler)
        mRecycler.adapter = adapter

        // Shown by the adapter whenever list has no rows, for example after a page-1 reload that
        // returns nothing.
        adapter.emptyView = getEmptyView(activity, R.mipmap.empty_order, "亲，您没有相关信息哟~")

        // Tapping an unpaid order opens the pay dialog after the same pay-password check the pay
        // button makes; other orders open the product page.
        adapter.setOnItemClickListener { _, _, position ->
            if (list[position].order_status == 0) {
                if (GlobalBaseInfo.baseInfo!!.pay_password.isNotEmpty()) {
                    index = position
                    alertDialog.show()
                } else {
                    startActivity<PayPasswordActivity>()
                }
            } else startActivity<ProductDetailActivity>("id" to list[position].goods_id)
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {

                R.id.mTvLeft -> {
                    // On confirm, the presenter cancels and answers in onCancelResult, which
                    // reloads from page 1.
                    activity.alert("是否要取消该订单？", null) {
                        positiveButton(android.R.string.yes) {
                            mPresenter.cancelPayOrder(LoginUtils.getAuthId(), list[position].order_goods_id, getOrderType(list[position].order_type))
                        }
                        negativeButton(android.R.string.no) { }
                    }.show()
                }

                R.id.mTvRight -> {
                    // There is no branch for statuses 3 and 4 because their rows hide mTvRight.
                    when (list[position].order_status) {
                        0 -> {
                            //立即支付：弹出支付密码输入框
                            if (GlobalBaseInfo.baseInfo!!.pay_password.isNotEmpty()) {
                                //打开输入框
                                contentView.mVerificationCode.clearInputContent()
                                index = position
                                alertDialog.show()
                            } else {
                                //去修改支付密码
                                startActivity<PayPasswordActivity>()
                            }
                        }

                        1 -> {
                            // Order type 1 always opens the virtual detail. Type 2 opens the
                            // virtual detail for delivery_type 1 and the real detail otherwise.
                            // Other types do nothing.
                            when (list[position].order_type) {
                                1 -> {
                                    startActivity<OrderVirtualDetailActivity>("id" to list[position].order_goods_id)
                                }
                                2 -> {
                                    if (list[position].delivery_type == 1)
                                        startActivity<OrderVirtualDetailActivity>("id" to list[position].order_goods_id)
                                    else
                                        startActivity<OrderRealDetailActivity>("id" to list[position].order_goods_id)
                                }
                            }
                        }

                        //评价, or 删除 when the type can't be evaluated
                        2, 5 -> if (list[position].order_status == 2 && list[position].order_type in 1..3) {
                            // Only status 2 with types 1 to 3 reaches evaluate, and it passes the
                            // raw order_type rather than getOrderType's string. Status 5 always
                            // falls through to delete.
                            startActivity<OrderEvaluateActivity>("id" to list[position].order_goods_id, "type" to list[position].order_type)
                        } else {
                            //删除
                            activity.alert("是否要删除订单", null) {
                                positiveButton(android.R.string.yes) {
                                    // position is passed through so onDeleteResult can remove that
                                    // exact row without reloading.
                                    mPresenter.deleteOrder(LoginUtils.getAuthId(), list[position].order_goods_id, getOrderType(list[position].order_type), position)
                                }
                                negativeButton(android.R.string.no) {}
                            }.show()
                        }
                    }
                }

                R.id.mTvConsult -> {
                    //客服
                    GlobalBaseInfo.baseInfo?.let {
                        // Consultation happens only when baseInfo is present; otherwise the tap
                        // does nothing. Both SDK callbacks are empty, so the outcome is not acted
                        // on.
                        val user = KsEcv(it.user_id, it.nickname)
                        // sale_price is converted to Float for the SDK goods record.
                        val goods = KsEcg(list[position].goods_id, list[position].goods_name, list[position].sale_price.toFloat(), list[position].goods_image)
                        KSConfig.goodsConsult(activity, user, goods, object : SdkVipCallback {
                            override fun onResult(result: String?) {
                            }

                            override fun onFail(reason: String?) {
                            }
                        })
                    }
                }
            }

        }

        val refreshLayout = view!!.findViewById<SmartRefreshLayout>(R.id.mRefresh)

        // Pull-to-refresh resets to page 1; load-more keeps the page left by the last
        // onDataResult.
        refreshLayout.refresh({
            page = 1
            loadData()
        }, {
            loadData()
        })

        view!!.findViewById<RadioGroup>(R.id.mRgXiType).setOnCheckedChangeListener { _, checkedId ->
            this.checkedId = checkedId
            page = 1
            loadData()
        }
    }

    override fun onDataResult(result: List<MallOrder>) {
        // Both finish calls stop whichever indicator, refresh or load-more, started the request.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()

        // An empty result leaves page and list untouched, so the list shows exactly what earlier
        // pages returned.
        if (result.isNotEmpty()) {
            page++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initObserve() {
        // Any MallOrderRefresh posted on the bus reloads from page 1; the subscription is
        // registered with this fragment as its owner.
        Bus.observe<MallOrderRefresh>()
                .subscribe {
                    page = 1
                    loadData()
                }
                .registerInBus(this)
    }

    private fun loadData() {
        // A page-1 load clears the list first, so the fresh rows replace the old ones instead of
        // being appended.
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }

        mPresenter.getWishOrders(LoginUtils.getAuthId(), page, getOrderStatus())
    }

    private fun getOrderStatus(): String {
        // mRbUnSend maps to "1", mRbPayed to "2" and mRbComplete to "3"; every other id sends an
        // empty status.
        return when (checkedId) {
            R.id.mRbUnSend -> {
                "1"
            }
            R.id.mRbPayed -> {
                "2"
            }
            R.id.mRbComplete -> {
                "3"
            }
            else -> {
                ""
            }
        }
    }

    override fun onDeleteResult(result: String, position: Int) {
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
        // Removes the row locally, relying on position still matching the row that was confirmed
        // for deletion.
        list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun onJfBalanceResult() {
        // Dismissing also clears the code through the dialog's dismiss listener, and the reload
        // then shows the order's new status.
        alertDialog.dismiss()
        page = 1
        loadData()
    }

    /**
     * 取消支付
     * */
    override fun onCancelResult() {
        page = 1
        loadData()
    }

    private fun disableRadioGroup(view: View) {
        val mRgXiType = view.findViewById<RadioGroup>(R.id.mRgXiType)
        val childCount = mRgXiType.childCount
        // Disables each child of the filter group; with no children the loop runs zero times.
        for (i in 0..childCount - 1) {
            mRgXiType.getChildAt(i).isEnabled = false
        }
    }

    /**
     * Maps order_type to the request type string: 1 and 2 become "1", 3 becomes "2", and anything
     * else becomes "3". Pay, cancel and delete use it.
     */
    fun getOrderType(order_type: Int): String {
        return when (order_type) {
            1, 2 -> {
                "1"
            }
            3 -> {
                "2"
            }
            else -> {
                "3"
            }

        }
    }
}

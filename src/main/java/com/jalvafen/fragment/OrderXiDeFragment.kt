/*
 * Shows a paged list of orders priced in a virtual currency, filtered by a radio group, and lets
 * the user pay, cancel, delete, evaluate or open each order, or start a goods consultation about
 * it. onViewCreated builds the list, adapter, pay dialog and event-bus subscription, then asks the
 * presenter for page p; the presenter answers through onDataResult, which appends rows and
 * advances p. Refresh, a filter change, a bus event, a finished payment and a cancel all set p
 * back to 1 and reload, which clears the list first. Payment goes through a six-digit dialog, and
 * the shared field index tells that dialog which row was tapped.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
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
import cn.kuaishang.callback.SdkVipCallback
import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.model.KsEcg
import cn.kuaishang.model.KsEcv
import kotlinx.android.synthetic.main.fragment_order_xi_de.*
import kotlinx.android.synthetic.main.layout_set_pay_password.view.*
import org.jetbrains.anko.noButton
import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.yesButton

class OrderXiDeFragment : BaseMvpFragment<OrderXiDePresenter>(), OrderXiDeView {

    /**
     * Next page to request. It starts at 1 and rises only when a non-empty page arrives, so after
     * an empty page a further load-more asks for the same page again.
     */
    private var p = 1
    /**
     * Selected radio button id, which getOrderStatus turns into the status filter. The initial
     * mRbAll falls to that mapping's else branch.
     */
    private var checkedId = R.id.mRbAll

    private lateinit var adapter: BaseMultiItemQuickAdapter<MallOrder, BaseViewHolder>
    private lateinit var list: MutableList<MallOrder>

    private lateinit var contentView: View

    /**
     * Built on first access, and it reads contentView, so initDialogView must run before anything
     * touches alertDialog, or the lateinit read throws. The dismiss listener clears the typed
     * digits so the next opening starts empty.
     */
    val alertDialog: AlertDialog by lazy {
        val builder = AlertDialog.Builder(activity!!)

        builder.setView(contentView)
        builder.setOnDismissListener {
            contentView.mVerificationCode.clearInputContent()
        }

        builder.create()
    }

    /**
     * Inflates the pay-password layout with no parent, because the dialog hosts it. The close icon
     * only dismisses the dialog.
     */
    private fun initDialogView() {
        contentView = layoutInflater.inflate(R.layout.layout_set_pay_password, null)

        contentView.mIvClose.onClick { alertDialog.dismiss() }

        contentView.mVerificationCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                val code = contentView.mVerificationCode.inputContent
                // Pays only once exactly six characters are entered, and it charges the row whose
                // position the last opening click stored in index.
                if (code.length == 6) {
                    mPresenter.balancePay(
                            LoginUtils.getAuthId(),
                            list[index].order_goods_id,
                            code,
                            getOrderType(list[index].order_type)
                    )
                }
            }

            override fun deleteContent() {

            }
        })
    }

    /**
     * Position of the order being paid. Both the row click and the right-button click write it
     * just before they show alertDialog.
     */
    private var index = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_order_xi_de, container, false)
    }

    override fun injectComponent() {
        // Injects mPresenter, then points the presenter's view back at this fragment so its
        // results come to the callbacks below.
        DaggerOrderComponent.builder().activityComponent(mActivityComponent).orderModule(OrderModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initView creates list and adapter, which onDataResult needs, and
        // initDialogView must run before any click can reach alertDialog.
        initView()
        initDialogView()
        initObserve()
        mPresenter.getXiDeOrders(LoginUtils.getAuthId(), p, getOrderStatus())
    }

    private fun initView() {
        list = ArrayList()

        // All four item types share one layout. convert still reads helper.itemViewType to choose
        // the right-button text for type 2.
        adapter = object : BaseMultiItemQuickAdapter<MallOrder, BaseViewHolder>(list) {

            init {
                addItemType(1, R.layout.layout_order_one)
                addItemType(2, R.layout.layout_order_one)
                addItemType(3, R.layout.layout_order_one)
                addItemType(4, R.layout.layout_order_one)
            }

            override fun convert(helper: BaseViewHolder, item: MallOrder) {
                helper.setText(R.id.mTvOrderNo, "订单编号：" + item.order_sn)
                        .setText(R.id.mTvDate, item.order_date)
                        .setText(R.id.mTvGoodsName, item.goods_name)
                        .setText(R.id.mTvInfo, item.info)
                        .setGone(R.id.mTvXdbSingle, true)
                        .setText(R.id.mTvXdbSingle, "${item.sale_xdb}")
                        .setGone(R.id.mTvMoney, false)
                        .setText(R.id.mTvXdbTotal, "${item.sale_xdb * Integer.parseInt(item.goods_num)}喜得币")
                        .setText(R.id.mTvNum, "X" + item.goods_num)
                        .getView<SimpleDraweeView>(R.id.mIvProduct)
                        .loadImage(item.goods_image)

                when (item.order_status) {
                    // 待支付
                    0 -> {
                        // Pending payment shows both buttons: the left one cancels the order and
                        // the right one opens the pay dialog.
                        helper.setGone(R.id.mTvLeft, true)
                                .setVisible(R.id.mTvRight, true)
                                .setGone(R.id.mTvWuliu, false)
                                .setText(R.id.mTvRight, "立即支付")
                                .addOnClickListener(R.id.mTvLeft)
                                .addOnClickListener(R.id.mTvRight)
                    }
                    // 待发货(虚拟待使用)
                    1 -> {
                        helper.setGone(R.id.mTvLeft, false)
                                .setVisible(R.id.mTvRight, true)
                                .setGone(R.id.mTvWuliu, false)
                                .setText(R.id.mTvRight, when (helper.itemViewType) {
                                    // For view type 2, is_send 0 shows the query text and any
                                    // other value shows confirm receipt. Every other type shows
                                    // use now, although a click opens a detail screen only for
                                    // order_type 1 or 2.
                                    2 -> if (item.is_send == 0) {
                                        "查询订单"
                                    } else {
                                        "确认收货"
                                    }
                                    else -> "立即使用"
                                })
                                .addOnClickListener(R.id.mTvRight)
                    }
                    // 已完成
                    2 -> {
                        // Completed orders of types 1 to 3 offer an evaluation and other types
                        // offer deletion, the same split the click handler makes.
                        helper.setGone(R.id.mTvLeft, false)
                                .setVisible(R.id.mTvRight, true)
                                .setGone(R.id.mTvWuliu, false)
                                .setText(R.id.mTvRight, when (item.order_type) {
                                    in 1..3 -> "评价"
                                    else -> "删除订单"
                                })
                                .addOnClickListener(R.id.mTvRight)
                    }
                    // 已关闭/已申请退款
                    3, 4 -> {
                        // Closed or refunded orders hide the right button and show only mTvWuliu,
                        // which starts the goods consultation below.
                        helper.setGone(R.id.mTvLeft, false)
                                .setVisible(R.id.mTvRight, false)
                                .setGone(R.id.mTvWuliu, true)
                                .addOnClickListener(R.id.mTvWuliu)
                    }
                    // 已取消
                    5 -> {
                        helper.setGone(R.id.mTvLeft, false)
                                .setVisible(R.id.mTvRight, true)
                                .setGone(R.id.mTvWuliu, false)
                                .setText(R.id.mTvRight, "删除订单")
                                .addOnClickListener(R.id.mTvRight)
                    }
                }
            }

        }

        mRecycler.adapter = adapter
        adapter.emptyView = getEmptyView(activity!!, R.mipmap.empty_order, "亲，您没有相关信息哟~")

        // Tapping a pending order opens the pay dialog, or the pay-password setup when no password
        // is set. Tapping any other order opens its product by goods_id.
        adapter.setOnItemClickListener { _, _, i ->
            if (list[i].order_status == 0) {
                // When baseInfo or pay_password is null this comparison is not true, so the dialog
                // opens rather than the setup screen.
                if (GlobalBaseInfo.baseInfo?.pay_password?.isEmpty() == true) {
                    startActivity<PayPasswordActivity>()
                } else {
                    index = i
                    alertDialog.show()
                }
            } else {
                startActivity<ProductDetailActivity>(
                        "id" to list[i].goods_id
                )
            }
        }

        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.mTvLeft -> {
                    alert("是否要取消该订单？") {
                        yesButton {
                            // The order type goes through getOrderType first. On success
                            // onCancelResult reloads from page 1.
                            mPresenter.cancelPayOrder(LoginUtils.getAuthId(),
                                    list[i].order_goods_id, getOrderType(list[i].order_type))
                        }
                        noButton {  }
                    }.show()
                }
                R.id.mTvRight -> {
                    when (list[i].order_status) {
                        // 待支付
                        0 -> {
                            // 是否设置了支付密码
                            val baseInfo = GlobalBaseInfo.baseInfo

                            // The !! throws when baseInfo is null, unlike the null-tolerant check
                            // in the row click above.
                            if (baseInfo!!.pay_password.isNotEmpty()) {
                                index = i
                                // Clears the digits before showing, so leftover input cannot
                                // complete a payment at once.
                                contentView.mVerificationCode.clearInputContent()
                                alertDialog.show()
                            } else {
                                startActivity<PayPasswordActivity>()
                            }
                        }
                        // 待使用
                        1 -> {
                            // Types other than 1 and 2 do nothing here.
                            when (list[i].order_type) {
                                1 -> startActivity<OrderVirtualDetailActivity>("id" to list[i].order_goods_id)
                                2 -> startActivity<OrderRealDetailActivity>("id" to list[i].order_goods_id)
                            }

                        }
                        // 已完成: evaluated when its type can be; else deleted, as a cancelled one
                        2, 5 -> if (list[i].order_status == 2 && list[i].order_type in 1..3) {
                            // Status 5, or status 2 with a type outside 1 to 3, goes to the delete
                            // confirmation. Position i is passed along so onDeleteResult can
                            // remove that row.
                            startActivity<OrderEvaluateActivity>("id" to list[i].order_goods_id, "type" to list[i].order_type)
                        } else {
                            alert("是否要删除订单") {
                                yesButton {
                                    mPresenter.deleteOrder(LoginUtils.getAuthId(),
                                            list[i].order_goods_id, getOrderType(list[i].order_type), i)
                                }
                                noButton {  }
                            }.show()
                        }
                    }
                }
                R.id.mTvWuliu -> {
                    val baseInfo = GlobalBaseInfo.baseInfo
                    if (baseInfo != null) {
                        // Starts a goods consultation with the user's id and nickname and the
                        // row's goods, converting sale_price to Float. Both callbacks ignore the
                        // outcome, and nothing happens when baseInfo is null.
                        val ecv = KsEcv(baseInfo.user_id, baseInfo.nickname)
                        val ecg = KsEcg(list[i].goods_id, list[i].goods_name,
                                list[i].sale_price.toFloat(), list[i].goods_image)

                        KSConfig.goodsConsult(activity!!, ecv, ecg, object : SdkVipCallback {
                            override fun onFail(error: String?) {
                            }

                            override fun onResult(result: String?) {
                            }
                        })
                    }
                }
            }
        }

        // Pull-to-refresh sets p back to 1. Load-more keeps p, which onDataResult already advanced
        // after the previous page.
        mRefresh.refresh({
            p = 1
            loadData()
        }, {
            loadData()
        })

        // Changing the filter restarts paging, so loadData clears the list and requests page 1
        // with the new status.
        mRgXiType.setOnCheckedChangeListener { _, id ->
            checkedId = id
            p = 1
            loadData()
        }
    }

    override fun onDataResult(result: List<MallOrder>) {
        // Both spinners are stopped whichever gesture started the request.
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()

        if (result.isNotEmpty()) {
            // For example, after page 1 arrives p becomes 2, so the next load-more asks for page
            // 2.
            p++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initObserve() {
        // Any MallOrderRefresh posted on the bus reloads from page 1. registerInBus files the
        // subscription under this fragment.
        Bus.observe<MallOrderRefresh>()
                .subscribe {
                    p = 1
                    loadData()
                }
                .registerInBus(this)
    }

    private fun loadData() {
        // Clearing before a first-page request makes the result replace the rows. Later pages are
        // appended in onDataResult.
        if (p == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }

        mPresenter.getXiDeOrders(LoginUtils.getAuthId(), p, getOrderStatus())
    }

    private fun getOrderStatus(): String {
        // Maps the checked button to a filter string. For example, mBtnPay sends "1". These
        // strings are separate from the 0 to 5 order_status values used in convert.
        return when (checkedId) {
            R.id.mBtnPay -> "1"
            R.id.mBtnUse -> "2"
            R.id.mBtnComplete -> "3"
            else -> ""
        }
    }

    override fun onDeleteResult(result: String, position: Int) {
        val toast = Toast.makeText(activity, result, Toast.LENGTH_SHORT)
        toast.show()

        // Removes the row locally by the position captured when the delete dialog opened, without
        // reloading the list.
        list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun onBalanceResult() {
        // Dismissing also clears the code through the dismiss listener. The reload then shows the
        // order's new status.
        alertDialog.dismiss()
        p = 1
        loadData()
    }

    override fun onCancelResult() {
        p = 1
        loadData()
    }

    private fun disableRadioGroup(view: View) {
        val radioGroup = view.findViewById(R.id.mRgXiType) as RadioGroup
        // The range 0 to childCount - 1 covers every child. An empty group runs no iterations.
        for (i in 0..radioGroup.childCount - 1) {
            val childAt = radioGroup.getChildAt(i)
            childAt.isEnabled = false
        }
    }

    /**
     * Maps order_type to the type string the presenter calls take: 1 or 2 gives "1", 3 gives "2"
     * and anything else gives "3". For example, type 2 sends "1".
     */
    fun getOrderType(order_type: Int): String {
        var type = "3"

        when (order_type) {
            1, 2 -> type = "1"
            3 -> type = "2"
            else -> type = "3"
        }

        return type
    }

}

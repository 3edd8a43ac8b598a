/*
 * Shows a paged, filterable list of mall orders and lets the user pay, cancel, review, delete or
 * ask about each one. Checking a filter button, pulling to refresh, a bus event or a finished
 * payment sets page p back to 1 and calls loadData, which clears the list and asks the presenter
 * for that page. onDataResult then appends the page and advances p. A row's action button stores
 * its position in index, and the payment sheet and the password dialog read list[index] when they
 * later call the presenter. The presenter's result callbacks either remove a row or reload from
 * page 1.
 */
package com.jalvafen.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tuo.customview.VerificationCodeView
import com.jalvafen.R
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.activity.OrderDoctorDetailActivity
import com.jalvafen.activity.OrderDoctorEvaluateActivity
import com.jalvafen.activity.OrderEvaluateActivity
import com.jalvafen.activity.OrderRealDetailActivity
import com.jalvafen.activity.OrderVirtualDetailActivity
import com.jalvafen.activity.OrderXiDeDetailActivity
import com.jalvafen.activity.PayPasswordActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.MallOrder
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.event.MallOrderRefresh
import com.jalvafen.event.WxPayResultEvent
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.OrderMallPresenter
import com.jalvafen.presenter.view.OrderMallView
import com.jalvafen.ui.fragment.BaseMvpFragment

import cn.kuaishang.callback.SdkVipCallback
import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.model.KsEcg
import cn.kuaishang.model.KsEcv

import kotlinx.android.synthetic.main.fragment_order_mall.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.find
import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.uiThread

/**
 * type chooses which filter button starts checked: 0 all, 1 need pay, 2 need use, 3 used, and any
 * other value refund. Lint's ValidFragment check is suppressed because the fragment takes a
 * constructor argument.
 */
@SuppressLint("ValidFragment")
class OrderMallFragment(var type: Int) : BaseMvpFragment<OrderMallPresenter>(),
    OrderMallView {

    /**
     * Builds the order component from mActivityComponent and injects mPresenter. It then hands
     * this fragment to the presenter as its view, so the on...Result callbacks below arrive here.
     */
    override fun injectComponent() {
        DaggerOrderComponent.builder().activityComponent(mActivityComponent)
            .orderModule(OrderModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    /**
     * Backed by list, which is passed to the adapter's constructor, so changing list and then
     * calling notifyDataSetChanged redraws the rows.
     */
    private lateinit var adapter: BaseMultiItemQuickAdapter<MallOrder, BaseViewHolder>
    private lateinit var list: MutableList<MallOrder>
    private lateinit var emptyView: View
    /**
     * Id of the checked filter radio button; getOrderStatus turns it into the status string sent
     * with each request.
     */
    private var checkedId = R.id.mRbAll
    /**
     * Next page to request, starting at 1. Setting it to 1 before loadData means the list is
     * rebuilt from scratch.
     */
    private var p = 1
    /**
     * Position of the row whose child view was last clicked. The pay sheet and the password dialog
     * use it later, so it must point at the order being paid.
     */
    private var index = 0

    /**
     * Password-entry layout created in initDialogView. It must be set before alertDialog is first
     * used, because that lazy builder reads it.
     */
    @SuppressLint("InflateParams")
    private lateinit var contentView: View

    /**
     * Builds the pay-way bottom sheet on first access and wires its buttons through init. The
     * click handlers inside init refer to chosePayWay, but they only run after the lazy value
     * exists.
     */
    private val chosePayWay by lazy {
        val v = layoutInflater.inflate(R.layout.layout_chose_pay_way, null)
        val dialog = BottomSheetDialog(activity!!)
        dialog.setContentView(v)
        v.init()
        dialog
    }


    /**
     * Clears the price text and wires the confirm button to the selected radio. WeChat and Alipay
     * close the sheet and request a pay config for list[index], with "2" and the mapped order
     * type. Balance opens the password dialog only if the user already has a pay password;
     * otherwise it opens PayPasswordActivity and leaves the sheet open. If no radio is checked,
     * checkedRadioButtonId matches no branch and nothing happens.
     */
    @SuppressLint("SetTextI18n")
    private fun View.init() {
        find<TextView>(R.id.mTvPrice).text = ""
        find<TextView>(R.id.mTvConfirm).onClick {
            when (find<RadioGroup>(R.id.mRgPay).checkedRadioButtonId) {
                R.id.mRbWx -> {
                    chosePayWay.dismiss()
                    mPresenter.getWxPayConfig(
                        LoginUtils.getAuthId(),
                        list[index].order_goods_id,
                        "2",
                        getOrderType(list[index].order_type)
                    )
                }
                R.id.mRbAli -> {
                    chosePayWay.dismiss()
                    mPresenter.getAliPayConfig(
                        LoginUtils.getAuthId(),
                        list[index].order_goods_id,
                        "2",
                        getOrderType(list[index].order_type)
                    )
                }
                R.id.mRbBalance -> {
                    // The !! throws if the base info has not been loaded.
                    if (GlobalBaseInfo.getBaseInfo()!!.pay_password.isNotEmpty()) {
                        // Clears any code left from the last attempt before the dialog is shown
                        // again.
                        contentView.find<VerificationCodeView>(R.id.mVerificationCode)
                            .clearInputContent()
                        chosePayWay.dismiss()
                        alertDialog.show()
                    } else {
                        startActivity<PayPasswordActivity>()
                    }
                }
            }
        }
        find<ImageView>(R.id.mIvClose).onClick {
            chosePayWay.dismiss()
        }
    }

    /**
     * The dialog cannot be cancelled, so the back key and outside touches leave it open. Only the
     * close icon or onBalanceResult dismisses it, and the dismiss listener then clears the entered
     * code.
     */
    private val alertDialog: AlertDialog by lazy {
        val builder = AlertDialog.Builder(activity!!)
        builder.setView(contentView)
        builder.setCancelable(false)
        builder.setOnDismissListener {
            contentView.find<VerificationCodeView>(R.id.mVerificationCode).clearInputContent()
        }
        builder.create()
    }

    /**
     * Inflates the password layout into contentView and wires its close icon. When the code view
     * reports input complete, a six-character code calls balancePay for list[index]; shorter input
     * is ignored.
     */
    private fun initDialogView() {
        contentView = layoutInflater.inflate(R.layout.layout_set_pay_password, null)
        contentView.find<ImageView>(R.id.mIvClose).onClick {
            alertDialog.dismiss()
        }
        contentView.find<VerificationCodeView>(R.id.mVerificationCode)
            .setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
                // Deleting digits needs no action here.
                override fun deleteContent() {

                }

                override fun inputComplete() {
                    val code = contentView.find<VerificationCodeView>(R.id.mVerificationCode)
                        .getInputContent()
                    if (code.length == 6) {
                        mPresenter.balancePay(
                            LoginUtils.getAuthId(),
                            list[index].order_goods_id,
                            code,
                            getOrderType(list[index].order_type)
                        )
                    }
                }
            })
    }

    /**
     * Inflates the order list layout; setup waits for onViewCreated, when the synthetic view
     * references exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_order_mall, container, false)
    }

    /**
     * initView runs first because it creates list, adapter and emptyView, which loadData needs.
     * Checking the initial filter there can already trigger a load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initDialogView()
        initObserve()
    }

    private fun initView() {
        list = arrayListOf()
        // The library picks each row's layout from the item's type. Types 1 and 2 share
        // layout_order_one, 3 uses layout_order_two and 4 uses layout_order_three. convert checks
        // helper.itemViewType because only some layouts contain certain views.
        adapter = object :
            BaseMultiItemQuickAdapter<MallOrder, BaseViewHolder>(list) {

            init {
                addItemType(1, R.layout.layout_order_one)
                addItemType(2, R.layout.layout_order_one)
                addItemType(3, R.layout.layout_order_two)
                addItemType(4, R.layout.layout_order_three)
            }

            // Fills one row: the delivery line, header fields, price or coin totals, and which
            // action buttons show for the order status.
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: MallOrder) {
                //2 普通快递   3 顺丰快递
                when (item.delivery_type) {
                    // delivery_type 0 and 1 hide the delivery line, and 2 and 3 show it with a
                    // label and cost. Any other value leaves the visibility from the recycled
                    // view.
                    0 -> helper.getView<LinearLayout>(R.id.mLytDelivery).visibility = View.GONE
                    1 -> helper.getView<LinearLayout>(R.id.mLytDelivery).visibility = View.GONE
                    2 -> {
                        helper.getView<LinearLayout>(R.id.mLytDelivery).visibility = View.VISIBLE
                        helper.setText(R.id.mTvDeliveryName, "普通快递:")
                        helper.setText(R.id.mTvDeliveryMoney, "￥${item.delivery_cost}")
                    }
                    3 -> {
                        helper.setText(R.id.mTvDeliveryName, "顺丰快递:")
                        helper.getView<LinearLayout>(R.id.mLytDelivery).visibility = View.VISIBLE
                        helper.setText(R.id.mTvDeliveryMoney, "￥${item.delivery_cost}")
                    }
                }
                // Order number, date, name, info and image are set on every layout type.
                helper.setText(R.id.mTvOrderNo, "订单编号：${item.order_sn}")
                    .setText(R.id.mTvCreateTime, item.order_date)
                    .setText(R.id.mTvDetail, item.goods_name)
                    .setText(R.id.mTvInfo, item.info)
                    .getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(item.goods_image)

                // The coin badge exists only in the type 1 and 2 layout. It is shown when sale_xdb
                // is nonzero, since setGone's second argument means visible.
                if (helper.itemViewType == 1 || helper.itemViewType == 2) {
                    if (item.sale_xdb == 0) helper.setGone(R.id.mTvXdb, false) else helper.setGone(
                        R.id.mTvXdb,
                        true
                    )
                }
                // Type 3 rows show no quantity.
                if (helper.itemViewType == 1 || helper.itemViewType == 2 || helper.itemViewType == 4) {
                    helper.setText(R.id.mTvCount, "X${item.goods_num}")
                }

                if (item.sale_xdb == 0) {
                    helper.setText(R.id.mTvPriceReal, "¥${item.sale_price}")
                    helper.setText(
                        R.id.mTvHeji,
                        "¥${
                        if (item.delivery_cost.isNullOrBlank()) item.sale_price.toDouble() * item.goods_num.toInt() else item.sale_price.toDouble() * item.goods_num.toInt() + item.delivery_cost!!.toDouble()
                        }"
                    )
                } else {
                    // A zero price shows only the coin total. Example: sale_xdb 30 and goods_num
                    // "2" give "60喜得币". Otherwise the money total and the coin total are shown
                    // together, for example "¥25.0 60喜得币".
                    if (item.sale_price.toDouble() == 0.0) {
                        helper.setText(R.id.mTvXdb, "${item.sale_xdb}")
                            .setText(R.id.mTvPriceReal, "")
                            .setText(R.id.mTvHeji, "${item.sale_xdb * item.goods_num.toInt()}喜得币")
                    } else {
                        helper.setText(R.id.mTvXdb, item.sale_xdb.toString())
                            .setText(R.id.mTvPriceReal, "¥${item.sale_price}")
                            .setText(
                                R.id.mTvHeji,
                                "¥${
                                if (item.delivery_cost.isNullOrBlank()) item.sale_price.toDouble() * item.goods_num.toInt() else item.sale_price.toDouble() * item.goods_num.toInt() + item.delivery_cost!!.toDouble()
                                } ${item.sale_xdb * item.goods_num.toInt()}喜得币"
                            )
                    }
                }

                // The button layout follows the order status. mTvRight is hidden with setVisible,
                // which keeps its space, while mTvLeft and mTvCounsel use setGone. The listeners
                // added here feed the child click handler, which branches on the same status.
                when (item.order_status) {//订单状态  0-待付款 1-待使用 (实物商品待发货) 2-已使用（待评价） 3-已取消  4-退款 5历史订单
                    0 -> {
                        helper.setGone(R.id.mTvLeft, true)
                            .setVisible(R.id.mTvRight, true)
                            .setGone(R.id.mTvCounsel, false)
                            .setText(R.id.mTvRight, "立即支付")
                            .addOnClickListener(R.id.mTvLeft)
                            .addOnClickListener(R.id.mTvRight)
                    }
                    // For type 2 rows the right label depends on delivery: delivery_type 1 reads
                    // as use, is_send 0 as query, and anything else as confirm receipt. All other
                    // types read as use.
                    1 -> {
                        helper.setGone(R.id.mTvLeft, false)
                            .setVisible(R.id.mTvRight, true)
                            .setGone(R.id.mTvCounsel, false)
                            .setText(
                                R.id.mTvRight,
                                if (helper.itemViewType == 2) {
                                    when {
                                        item.delivery_type == 1 -> {
                                            "立即使用"
                                        }
                                        item.is_send == 0 -> {
                                            "查询订单"
                                        }
                                        else -> {
                                            "确认收货"
                                        }
                                    }
                                } else "立即使用"
                            )
                            .addOnClickListener(R.id.mTvRight)
                    }
                    // order_type 1 to 3 offers a review; any other type offers delete instead.
                    2 -> {
                        helper.setGone(R.id.mTvLeft, false)
                            .setVisible(R.id.mTvRight, true)
                            .setGone(R.id.mTvCounsel, false)
                            .setText(
                                R.id.mTvRight, if (item.order_type in 1..3) {
                                    "评价"
                                } else {
                                    "删除订单"
                                }
                            )
                            .addOnClickListener(R.id.mTvRight)
                    }
                    // Cancelled and refunded orders show only the consult button.
                    3, 4 -> {
                        helper.setGone(R.id.mTvLeft, false)
                            .setVisible(R.id.mTvRight, false)
                            .setGone(R.id.mTvCounsel, true)
                            .addOnClickListener(R.id.mTvCounsel)
                    }
                    5 -> {
                        helper.setGone(R.id.mTvLeft, false)
                            .setVisible(R.id.mTvRight, true)
                            .setGone(R.id.mTvCounsel, false)
                            .setText(R.id.mTvRight, "删除订单")
                            .addOnClickListener(R.id.mTvRight)
                    }
                }
            }
        }
        mRecycler.adapter = adapter
        // The empty view's text is rewritten in loadData to match the current filter.
        emptyView = activity!!.getEmptyView(R.mipmap.empty_order)
        adapter.setEmptyView(emptyView)
        // Row taps open details by view type: 1 and 2 open the product by goods_id, 3 the doctor
        // by doctor_id, and 4 the XiDe order by order_goods_id.
        adapter.setOnItemClickListener { adapter, _, position ->
            when (adapter.getItemViewType(position)) {
                1 -> {
                    startActivity<ProductDetailActivity>("id" to list[position].goods_id)
                }
                2 -> {
                    startActivity<ProductDetailActivity>("id" to list[position].goods_id)
                }
                3 -> {
                    startActivity<DoctorDetailActivity>("id" to list[position].doctor_id)
                }
                4 -> {
                    startActivity<OrderXiDeDetailActivity>("id" to list[position].order_goods_id)
                }
            }
        }
        // index is stored before any dialog opens, so the pay sheet and password dialog act on the
        // tapped row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            index = position
            when (view.id) {
                R.id.mTvLeft -> {
                    // Confirming calls cancelPayOrder; onCancelResult then reloads from page 1.
                    alert("是否要取消该订单？") {
                        positiveButton(android.R.string.yes) {
                            mPresenter.cancelPayOrder(
                                LoginUtils.getAuthId(),
                                list[position].order_goods_id,
                                getOrderType(list[position].order_type)
                            )
                        }
                        negativeButton(android.R.string.no) {}
                    }.show()
                }
                R.id.mTvRight -> {
                    // Branches on order_status to match the labels set in convert.
                    when (list[position].order_status) {
                        0 -> {
                            //支付
                            chosePayWay.show()
                        }
                        1 -> {
                            when (list[position].order_type) {
                                1 -> {//查看
                                    startActivity<OrderVirtualDetailActivity>("id" to list[position].order_goods_id)
                                }
                                2 -> {
                                    // Type 2 orders with delivery_type 1 open the virtual detail
                                    // screen; all other deliveries open the real-goods screen.
                                    if (list[position].delivery_type == 1) {
                                        startActivity<OrderVirtualDetailActivity>("id" to list[position].order_goods_id)
                                    } else {
                                        startActivity<OrderRealDetailActivity>("id" to list[position].order_goods_id)
                                    }
                                }
                                3 -> {
                                    startActivity<OrderDoctorDetailActivity>("id" to list[position].order_goods_id)
                                }
                                4 -> {
                                    startActivity<OrderXiDeDetailActivity>("id" to list[position].order_goods_id)
                                }
                            }
                        }
                        // Reviews go to the doctor screen for order_type 3, or to
                        // OrderEvaluateActivity with the type for 1 and 2. Other types confirm a
                        // delete.
                        2 -> {
                            if (list[position].order_type in 1..3) {
                                if (list[position].order_type == 3) {
                                    startActivity<OrderDoctorEvaluateActivity>("id" to list[position].order_goods_id)
                                } else {
                                    startActivity<OrderEvaluateActivity>(
                                        "id" to list[position].order_goods_id,
                                        "type" to list[position].order_type
                                    )
                                }

                            } else {
                                //删除订单
                                alert("是否要删除订单") {
                                    positiveButton(android.R.string.yes) {
                                        // position is passed along so onDeleteResult can remove
                                        // the same row.
                                        mPresenter.deleteOrder(
                                            LoginUtils.getAuthId(),
                                            list[position].order_goods_id,
                                            getOrderType(list[position].order_type),
                                            position
                                        )
                                    }
                                    negativeButton(android.R.string.no) {}
                                }.show()
                            }
                        }
                        5 -> {//删除订单
                            alert("是否要删除订单") {
                                positiveButton(android.R.string.yes) {
                                    mPresenter.deleteOrder(
                                        LoginUtils.getAuthId(),
                                        list[position].order_goods_id,
                                        getOrderType(list[position].order_type),
                                        position
                                    )
                                }
                                negativeButton(android.R.string.no) {}
                            }.show()
                        }
                    }
                }
                // Opens a goods consultation only when base info exists; otherwise the tap does
                // nothing. sale_price.toFloat throws on non-numeric text. Both SDK callbacks are
                // ignored.
                R.id.mTvCounsel -> {
                    val info = GlobalBaseInfo.getBaseInfo()
                    if (info != null) {
                        val ecv = KsEcv(
                            info.user_id,
                            info.nickname
                        )
                        val goodsInfo = KsEcg(
                            list[position].goods_id,
                            list[position].goods_name,
                            list[position].sale_price.toFloat(),
                            list[position].goods_image
                        )
                        KSConfig.goodsConsult(activity!!, ecv, goodsInfo, object : SdkVipCallback {
                            override fun onFail(error: String?) {
                            }

                            override fun onResult(result: String?) {
                            }

                        })
                    }
                }
            }

        }
        // The first callback restarts at page 1. The second requests page p as it is, which
        // onDataResult has already advanced.
        mRefresh.refresh({ p = 1;loadData() }, { loadData() })
        // Switching filters stores the id and reloads from page 1, so pages from the old filter
        // are cleared.
        mRgType.setOnCheckedChangeListener { _, checkedId ->
            this.checkedId = checkedId
            p = 1
            loadData()
        }
        // Setting isChecked fires the listener above if the checked button changes, which starts
        // the first load.
        when (type) {
            0 -> {
                mRbAll.isChecked = true
            }
            1 -> {
                mRbNeedPay.isChecked = true
            }
            2 -> {
                mRbNeedUse.isChecked = true
            }
            3 -> {
                mRbUsed.isChecked = true
            }
            else -> {
                mRbRefund.isChecked = true
            }
        }
    }

    /**
     * Both refresh indicators are stopped whatever the outcome. An empty page leaves p unchanged,
     * so the next load-more asks for the same page. A nonempty page is appended and p advances;
     * for example, page 1 arriving sets p to 2.
     */
    override fun onDataResult(result: List<MallOrder>) {
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        if (result.isNotEmpty()) {
            p++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Both events reload from page 1. registerInBus ties the subscriptions to this fragment, so
     * Bus.unregister in onDestroy releases them.
     */
    private fun initObserve() {
        Bus.bus.ofType(MallOrderRefresh::class.java).subscribe {
            p = 1
            loadData()
        }.registerInBus(this)
        Bus.bus.ofType(WxPayResultEvent::class.java).subscribe {
            p = 1
            loadData()
        }.registerInBus(this)
    }

    /**
     * On page 1 it sets the empty text for the filter and clears the rows before requesting, so
     * stale rows do not stay while the new data loads. Later pages append without clearing.
     */
    internal fun loadData() {
        if (p == 1) {
            val tv = emptyView.find<TextView>(R.id.mTv)
            when (getOrderStatus()) {//订单状态  空-全部 1-待付款 2-待使用 3-已使用  4-退款
                "1" -> tv.text = "亲，您暂时还没有未支付的订单哟~"
                "2" -> tv.text = "亲，您暂时还没有待使用的订单哟~"
                "3" -> tv.text = "亲，您暂时还没有已使用的订单哟~"
                "4" -> tv.text = "亲，您暂时没有退款的订单哟~"
                else -> tv.text = "亲，您没有相关信息哟~"
            }
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getMallOrders(LoginUtils.getAuthId(), p, getOrderStatus())
    }

    /**
     * The "all" button and any unknown id both map to the empty status string.
     */
    private fun getOrderStatus(): String {
        return when (checkedId) {
            R.id.mRbAll -> ""
            R.id.mRbNeedPay -> "1"
            R.id.mRbNeedUse -> "2"
            R.id.mRbUsed -> "3"
            R.id.mRbRefund -> "4"
            else -> ""
        }
    }

    /**
     * Removes the row at the position captured when delete was confirmed and shows the server's
     * message.
     */
    override fun onDeleteResult(result: String, position: Int) {
        toast(result)
        list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    /**
     * Dismissing also clears the code through the dialog's dismiss listener.
     */
    override fun onBalanceResult() {
        alertDialog.dismiss()
        p = 1
        loadData()
    }

    override fun onCancelResult() {
        p = 1
        loadData()
    }

    /**
     * Copies the server's pay config into a WeChat PayReq and sends it. The list reloads when a
     * WxPayResultEvent is posted, through the subscription in initObserve.
     */
    override fun onWxResult(result: WxPayConfig) {
        val api = WXAPIFactory.createWXAPI(activity, null)
        val req = PayReq()
        req.appId = result.appid
        req.partnerId = result.partnerid
        req.prepayId = result.prepayid
        req.nonceStr = result.noncestr
        req.timeStamp = result.timestamp
        req.packageValue = result.packages
        req.sign = result.sign
        api.sendReq(req)
    }

    /**
     * payV2 blocks, so it runs inside doAsync and the result is handled in uiThread. A
     * resultStatus of "9000" is treated as success and reloads the list; any other status shows
     * memo in a toast.
     */
    override fun onAliResult(result: String) {
        doAsync {
            val res = PayTask(activity!!).payV2(result, true)
            uiThread {
                if (res["resultStatus"] == "9000") {
                    p = 1
                    loadData()
                } else {
                    toast("支付失败${res["memo"]}")
                }
            }
        }
    }

    /**
     * Drops the bus subscriptions registered in initObserve.
     */
    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

    /**
     * Maps an item's order_type to the type string the presenter calls send. 1 and 2 become "1", 3
     * becomes "2", and 4 or any other value becomes "3"; for example, a doctor order of type 3 is
     * sent as "2".
     */
    internal fun getOrderType(status: Int): String {
        return when (status) {
            1 -> 1.toString()
            2 -> 1.toString()
            3 -> 2.toString()
            4 -> 3.toString()
            else -> 3.toString()
        }
    }
}

/*
 * Shows the carts passed in the intent for confirmation, totals their prices, creates the order
 * through the presenter and then runs payment. onCreate reads the extras, fills the adapter-backed
 * list and calls reloadPrice, which sets the totals and the isXiDeOrder and isJfOrder flags. The
 * confirm button calls orderCommit. The presenter answers through onOrderCreate, which stores
 * order_id and opens either the password dialog or the pay-way sheet. Balance, Alipay and WeChat
 * results, the last arriving as a bus event, all end by opening PayResultActivity and finishing
 * this screen.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.alipay.sdk.app.PayTask
import com.tuo.customview.VerificationCodeView
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.roundToCent
import com.jalvafen.data.entity.Address
import com.jalvafen.data.entity.ShoppingCart
import com.jalvafen.data.entity.ShoppingCartChild
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.event.WxPayResultEvent
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.itemDiv.ShoppingCartDividerItem
import com.jalvafen.presenter.OrderConfirmPresenter
import com.jalvafen.presenter.view.OrderConfirmView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_order_confirm.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.uiThread

class OrderConfirmActivity : BaseMvpActivity<OrderConfirmPresenter>(), OrderConfirmView {

    override fun injectComponent() {
        DaggerOrderComponent.builder()
                .activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build()
                .inject(this)
        // Presenter callbacks such as onResult and onOrderCreate reach this activity only through
        // this link, and onCreate already calls getAddress.
        mPresenter.mView = this
    }

    /**
     * Assigned in initView, so it must not be touched before initView runs; the outer adapter
     * holds this same list object.
     */
    private lateinit var list: MutableList<ShoppingCart>
    private lateinit var adapter: BaseQuickAdapter<ShoppingCart, BaseViewHolder>
    /**
     * Sum of selected goods quantities over all carts, added to by reloadPrice and sent as a
     * string to orderCommit.
     */
    private var totalCount = 0
    /**
     * A type of 1 commits by cart ids; any other value commits by goods_type_id and the first
     * goods id.
     */
    private var type = 1 // 订单类型
    private var isXiDeOrder = false // 是否是喜得币订单
    private var isJfOrder = false // 是否是积分订单
    /**
     * A value of 1 hides the delivery row and shows the hospital address; values above 1 make an
     * address mandatory for orders that are not all virtual.
     */
    var deliveryType = 1
    var deliveryName = "医院自取"
    var deliveryCost = 0f
    var isOnline = 0
    /**
     * Password layout inflated by initDialogView; alertDialog reads it lazily, so that dialog must
     * not be used before initDialogView has run.
     */
    private lateinit var view: View //密码对话框
    private var address: Address? = null
    /**
     * Empty until onOrderCreate stores the created id; orderCommit and every pay call send it.
     */
    private var order_id = ""
    private var goods_type_id: String? = null
    private var share_user_id = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirm)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // A missing extra gives 0, which takes the address-chooser branch below but does not make
        // an address mandatory at confirm, since that check needs a value above 1.
        deliveryType = intent.getIntExtra("deliveryType", 0)
        deliveryName = intent.getStringExtra("deliveryName") ?: deliveryName
        deliveryCost = intent.getFloatExtra("deliveryCost", 0f)
        type = intent.getIntExtra("type", 1)
        if (type == 2) {
            goods_type_id = intent.getStringExtra("goods_type_id")
        }
        // The local list shadows the field; its items are copied into the field only after
        // initView has created that field.
        val list = intent.getSerializableExtra("data") as MutableList<ShoppingCart>
        share_user_id = intent.getStringExtra("share_user_id") ?: ""
        initView()
        this.list.addAll(list)
        // Must follow addAll, because reloadPrice walks the field list and sets the order flags
        // that onOrderCreate and the dialogs read.
        reloadPrice()
        // isAllVirtualOrder starts true and is cleared by the first cart holding any goods with
        // is_online == 1, which also ends the loop. For carts A, with only is_online 0, and B,
        // with one is_online 1, it ends false at B.
        for (item in list) {
            val goodsList = item.goods_list.filter { i -> i.is_online == 1 }
            if (goodsList.isNotEmpty()) {
                isAllVirtualOrder = false
            }
            if (!isAllVirtualOrder) {
                break
            }
        }
        if (isAllVirtualOrder) {
            mChoseAddress.setVisible(!isAllVirtualOrder)
        } else {
            /**
             * 切换默认地址栏
             */
            if (deliveryType == 1) {
                mLytHospitalAddress.visibility = View.VISIBLE
                mChoseAddress.visibility = View.GONE
            } else {
                mLytHospitalAddress.visibility = View.GONE
                mChoseAddress.visibility = View.VISIBLE
            }
        }
        initDialogView()
        initObserve()
        mPresenter.getAddress(LoginUtils.getAuthId())
        // Branch order matters: the address check comes first, then cart commits (type 1, cart ids
        // and sub-user 0), then points orders (first goods of the first cart, sub-user id), then
        // the call form without a sub-user. The last two branches need goods_type_id, which
        // onCreate reads only when type is 2.
        mTvConfirm.onClick {
            if (!isAllVirtualOrder && deliveryType > 1 && address == null) {
                Toast.makeText(this@OrderConfirmActivity, "请选择地址", Toast.LENGTH_SHORT).show();
            } else if (type == 1) {
                mPresenter.orderCommit(LoginUtils.getAuthId(), address?.address_id ?: "", type.toString(), totalCount.toString()
                        , "", "", order_id, getCartIds(), share_user_id, 0, deliveryType, deliveryCost.toString())
            } else if (isJfOrder) {
                mPresenter.orderCommit(LoginUtils.getAuthId(), address?.address_id ?: "", type.toString(), totalCount.toString()
                        , goods_type_id!!, list[0].goods_list[0].goods_id, order_id, "", share_user_id, GlobalBaseInfo.subUser!!.id, deliveryType, deliveryCost.toString())
            } else {
                mPresenter.orderCommit(LoginUtils.getAuthId(), address?.address_id ?: "", type.toString(), totalCount.toString()
                        , goods_type_id!!, list[0].goods_list[0].goods_id, order_id, "", share_user_id, deliveryType, deliveryCost.toString())
            }

        }

    }

    private fun initView() {

        // Pickup (1) hides the delivery row; any other type shows its name and fee.
        if (deliveryType == 1) {
            mLytDelivery.visibility = View.GONE
        } else {
            mLytDelivery.visibility = View.VISIBLE
            mTvDeliveryName.text = deliveryName
            mTvDeliveryFee.text = "￥$deliveryCost"
        }
        /**
         * 初始化商品列表
         */
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<ShoppingCart, BaseViewHolder>(R.layout.layout_shopping_cart_item, list) {
            override fun convert(helper: BaseViewHolder, item: ShoppingCart) {
                helper.setGone(R.id.mIvGou, false).setText(R.id.mTvNum, "数量 ${item.totalCount}")
                        .setText(R.id.mTvTotalPrice,
                                when {
                                    // Totals text: zero coins shows money only, zero money shows
                                    // coins only, otherwise both. For example, totalCoin "0" and
                                    // totalMoney "12.0" give "¥12.0".
                                    item.totalCoin.toInt() == 0 -> "¥${item.totalMoney}"
                                    item.totalMoney.toDouble() == 0.0 -> "${item.totalCoin}喜得币"
                                    else -> "¥${item.totalMoney} ${item.totalCoin}喜得币"
                                })
                        .setText(R.id.mTvStoreName, item.seller_name)
                val mRecycler = helper.getView<RecyclerView>(R.id.mRecyclerProduct)
                // Each cart row gets its own nested adapter over that cart's goods_list.
                mRecycler.adapter = object : BaseQuickAdapter<ShoppingCartChild, BaseViewHolder>(R.layout.layout_shopping_cart_child_item, item.goods_list) {
                    override fun convert(helper: BaseViewHolder, item: ShoppingCartChild) {
                        helper.setText(R.id.mTvTitle, item.goods_name).setText(R.id.mTvSpec, item.spec_key_name)
                                .setText(R.id.mTvNum, "X" + item.goods_num)
                                .setText(R.id.mTvRealPrice, "¥${item.sale_price}")
                                .setText(R.id.mTvGoodsCoin, item.goods_xdb)
                                .setGone(R.id.mTvRealPrice, item.sale_price.toDouble() > 0)
                                .setGone(R.id.mTvGoodsCoin, item.goods_xdb.toInt() > 0)
                                .setGone(R.id.mIvGou, false)
                                .setGone(R.id.line, helper.layoutPosition < data.size - 1)
                                .getView<SimpleDraweeView>(R.id.mIvProduct)
                                .loadImage(item.image)

                    }
                }
            }
        }
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(ShoppingCartDividerItem(this))
        /**
         *  跳转到选择地址界面
         */
        mChoseAddress.onClick {
            // The reply is handled in onActivityResult, which tests the result code against 1001.
            startActivityForResult<ChoseAddressActivity>(1001)
        }
    }

    private fun disableRadioGroup(view: View) {
        // Disables every child of mRgPay so the balance option checked in init cannot be changed;
        // with no children the range is empty.
        val radioGroup = view.findViewById<RadioGroup>(R.id.mRgPay) as ViewGroup
        for (i in 0..radioGroup.childCount - 1) {
            radioGroup.getChildAt(i).isEnabled = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun init(view: View) {
        // The amount label is derived from the texts reloadPrice wrote into mTvTotal and mTvCoin.
        // A zero coin count shows money only. A zero money amount forces and locks balance
        // payment. Otherwise both are shown. For example, "¥0.0" with "50" checks balance and
        // shows "50积分" for a points order.
        if (isJfOrder) {
            (view.findViewById<TextView>(R.id.mTvPrice)).text =
                    when {
                        mTvCoin.text.toString().toInt() == 0 -> mTvTotal.text.toString()
                        mTvTotal.text.toString().replace("¥", "").toDouble() == 0.0 -> {
                            view.findViewById<RadioButton>(R.id.mRbBalance).isChecked = true
                            disableRadioGroup(view)
                            "${mTvCoin.text}积分"
                        }
                        else -> "${mTvTotal.text} ${mTvCoin.text}积分"
                    }
        } else {

            (view.findViewById<TextView>(R.id.mTvPrice)).text =
                    when {
                        mTvCoin.text.toString().toInt() == 0 -> mTvTotal.text.toString()
                        mTvTotal.text.toString().replace("¥", "").toDouble() == 0.0 -> {
                            view.findViewById<RadioButton>(R.id.mRbBalance).isChecked = true
                            disableRadioGroup(view)
                            "${mTvCoin.text}喜得币"
                        }
                        else -> "${mTvTotal.text} ${mTvCoin.text}喜得币"
                    }
        }

        view.findViewById<TextView>(R.id.mTvConfirm).onClick {
            // No checked button does nothing. WeChat and Alipay close the sheet and request a
            // config that comes back in onWxResult or onAliResult. Balance opens the password
            // dialog only when a pay password exists; otherwise it opens PayPasswordActivity and
            // leaves the sheet open.
            when (view.findViewById<RadioGroup>(R.id.mRgPay).checkedRadioButtonId) {
                R.id.mRbWx -> {
                    chosePayWay.dismiss()
                    mPresenter.getWxPayConfig(LoginUtils.getAuthId(), order_id, "1", "1")
                }
                R.id.mRbAli -> {
                    chosePayWay.dismiss()
                    mPresenter.getAliPayConfig(LoginUtils.getAuthId(), order_id, "1", "1")
                }
                R.id.mRbBalance -> {
                    if (GlobalBaseInfo.baseInfo!!.pay_password.isNotEmpty()) {
                        chosePayWay.dismiss()
                        alertDialog.show()
                    } else {
                        startActivity<PayPasswordActivity>()
                    }
                }
            }
        }
        // Closing the sheet counts as unpaid: the result screen gets type 0 and this screen
        // finishes.
        view.findViewById<ImageView>(R.id.mIvClose).onClick {
            chosePayWay.dismiss()
            startActivity<PayResultActivity>("type" to 0)
            finish()
        }
    }

    private fun initDialogView() {
        this.view = layoutInflater.inflate(R.layout.layout_set_pay_password, null)
        // For coin or points orders, closing counts as unpaid; other orders only dismiss the
        // dialog and stay on this screen.
        view.findViewById<ImageView>(R.id.mIvClose).onClick {
            alertDialog.dismiss()
            if (isXiDeOrder) {
                startActivity<PayResultActivity>("type" to 0, "isXiDe" to isXiDeOrder)
                finish()
            }
            if (isJfOrder) {
                startActivity<PayResultActivity>("type" to 0, "isJfOrder" to isJfOrder)
                finish()
            }
        }
        view.findViewById<VerificationCodeView>(R.id.mVerificationCode).setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                val content = view.findViewById<VerificationCodeView>(R.id.mVerificationCode).inputContent
                // Payment is sent only once all 6 digits are entered; points orders go through
                // balancePayByJf with the sub-user id.
                if (content.length == 6) {
                    if (isJfOrder) {
                        mPresenter.balancePayByJf(LoginUtils.getAuthId(), order_id, content, "1", GlobalBaseInfo.subUser!!.id)
                    } else {
                        mPresenter.balancePay(LoginUtils.getAuthId(), order_id, content, "1")
                    }
                }
            }

            override fun deleteContent() {
            }
        })
    }

    /**
     * Built on first show; it is not cancelable, so only the close button or a payment callback
     * dismisses it. Each dismiss clears the code view, so reopening starts empty.
     */
    private val alertDialog by lazy {
        val mAlertDialog = AlertDialog.Builder(this)
        mAlertDialog.setView(view)
        mAlertDialog.setCancelable(false)
        mAlertDialog.setOnDismissListener {
            view.findViewById<VerificationCodeView>(R.id.mVerificationCode).clearInputContent()
        }
        mAlertDialog.create()
    }

    /**
     * Built on first show, so init runs once and the amount label keeps the totals from that
     * moment.
     */
    private val chosePayWay by lazy {
        val view = layoutInflater.inflate(R.layout.layout_chose_pay_way, null)
        val mDialog = BottomSheetDialog(this)
        mDialog.setContentView(view)
        init(view)
        mDialog
    }
    /**
     * Starts true and is cleared in onCreate when any cart holds non-virtual goods; it hides the
     * address chooser and skips the address check.
     */
    private var isAllVirtualOrder = true

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-null reply with result code 1001 replaces the address; any other reply keeps
        // the current one.
        if (resultCode == 1001 && data != null) {
            address = data.getSerializableExtra("data") as Address
            mTvAddressHint.setVisible(false)
            mLytPersonAddress.setVisible(true)
            mTvName.text = address!!.username.toString()
            mTvTel.text = address!!.mobile.toString()
            mTvAddress.text = address!!.address.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun reloadPrice() {
        var total = 0.0
        var cartCount = 0
        var coinCount: Int //单个购物车内喜得币数量
        var jifenCount = 0 //单个购物车内积分数量
        var coinOrPointTotal = 0
        for (item in list) {
            var priceTotal = 0.0
            // cartCount holds the per-cart quantity and is reset for every cart, as are the points
            // and coin counts.
            cartCount = 0
            jifenCount = 0
            coinCount = 0
            for (i in item.goods_list) {
                if (i.select) {
                    priceTotal += i.sale_price.toDouble() * i.goods_num
                    jifenCount += i.goods_jf * i.goods_num
                    coinCount += i.goods_xdb.toInt() * i.goods_num
                    cartCount += i.goods_num
                }
            }
            item.totalMoney = priceTotal.roundToCent().toString()
            item.totalCoin = coinCount.toString()
            item.totalCount = cartCount
            // Adds onto the field without resetting it, so each call here accumulates.
            totalCount += cartCount
            total += priceTotal
            // A cart with points contributes its points to coinOrPointTotal instead of its coins, and
            // the label switches to points.
            if (jifenCount > 0) {
                coinOrPointTotal += jifenCount
                mTvCoinDesc.text = "消耗积分: "
            } else {
                coinOrPointTotal += coinCount
            }
            // Tests the running total over carts processed so far, so a cart after a paid one
            // cannot set the coin or points flags.
            if (total == 0.0) {
                mTvConfirm.text = "去兑换"
                if (coinCount > 0) {
                    isXiDeOrder = true
                }
                if (jifenCount > 0) {
                    isJfOrder = true
                }
            }
        }
        mTvTotal.text = "¥${(total + deliveryCost).roundToCent()}"
        mTvCoin.text = "${coinOrPointTotal}"
    }


    /**
     * Presenter callback after a successful balance payment: the result screen gets type 1.
     */
    override fun onBalanceResult() {
        alertDialog.dismiss()
        startActivity<PayResultActivity>("type" to 1, "isXiDe" to isXiDeOrder)
        finish()
    }

    override fun onJfBalanceResult() {
        alertDialog.dismiss()
        startActivity<PayResultActivity>("type" to 1, "isJfOrder" to isJfOrder)
        finish()
    }

    /**
     * Coin orders always go to the password dialog, or to PayPasswordActivity when no pay password
     * is set. Points orders with a delivery type above 1 open the pay-way sheet; otherwise they
     * follow the coin path. All other orders open the sheet.
     */
    override fun onOrderCreate(result: String) {
        order_id = result
        if (isXiDeOrder) {
            if (GlobalBaseInfo.baseInfo!!.pay_password.isNotEmpty()) {
                alertDialog.show()
            } else {
                startActivity<PayPasswordActivity>()
            }
        } else if (isJfOrder) {
            if (deliveryType > 1) {
                chosePayWay.show()
            } else {
                if (GlobalBaseInfo.baseInfo!!.pay_password.isNotEmpty()) {
                    alertDialog.show()
                } else {
                    startActivity<PayPasswordActivity>()
                }
            }
        } else {
            chosePayWay.show()
        }
    }

    /**
     * Joins the cart_id of every goods in every cart, selected or not, with commas and drops the
     * trailing one: "a,b," becomes "a,b". With no goods it returns "".
     */
    private fun getCartIds(): String {
        var id = ""
        for (i in list) {
            for (j in i.goods_list) {
                id += j.cart_id + ","
            }
        }
        if (id.isNotEmpty()) {
            id = id.substring(0, id.length - 1)
        }
        return id
    }

    override fun onResult(result: List<Address>) {
        // Only an address with is_default == 1 is shown; a list without one shows the hint just
        // like an empty list.
        if (result.isNullOrEmpty()) {
            mTvAddressHint.setVisible(true)
            mLytPersonAddress.setVisible(false)
        } else {
            val address = result.firstOrNull { it.is_default == 1 }
            if (address != null) {
                this.address = address
                mTvAddressHint.setVisible(false)
                mLytPersonAddress.setVisible(true)
                mTvName.text = address.username.toString()
                mTvTel.text = address.mobile.toString()
                mTvAddress.text = address.address.toString()
            } else {
                mTvAddressHint.setVisible(true)
                mLytPersonAddress.setVisible(false)
            }
        }
    }

    override fun onWxResult(result: WxPayConfig) {
        // Copies the server-signed fields into a PayReq and hands it to the WeChat SDK; the
        // outcome comes back as a WxPayResultEvent handled in initObserve.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this@OrderConfirmActivity, null)
        val req = PayReq()
        req.appId = result.appid
        req.nonceStr = result.noncestr
        req.packageValue = result.packages
        req.partnerId = result.partnerid
        req.prepayId = result.prepayid
        req.sign = result.sign
        req.timeStamp = result.timestamp
        api.sendReq(req)
    }

    override fun onAliResult(result: String) {
        // payV2 blocks while the Alipay flow runs, so it runs off the main thread and the result
        // is handled back on the UI thread.
        doAsync {
            val resultMap = PayTask(this@OrderConfirmActivity).payV2(result, true)
            uiThread {
                // Only the status string "9000" leads to the type 1 result screen; anything else
                // shows the memo and sends type 0.
                if (resultMap["resultStatus"] == "9000") {
                    startActivity<PayResultActivity>("type" to 1, "isXiDe" to isXiDeOrder)
                    finish()
                } else {
                    Toast.makeText(this@OrderConfirmActivity, "支付失败${resultMap["memo"]}", Toast.LENGTH_SHORT).show()
                    startActivity<PayResultActivity>("type" to 0, "isXiDe" to isXiDeOrder)
                    finish()
                }
            }
        }
    }

    private fun initObserve() {
        // The event's type goes straight to the result screen; registerInBus ties the subscription
        // to this activity so the unregister in onDestroy disposes it.
        Bus.observe<WxPayResultEvent>()
                .subscribe {
                    startActivity<PayResultActivity>("type" to it.type, "isXiDe" to isXiDeOrder)
                    finish()
                }.registerInBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }


}

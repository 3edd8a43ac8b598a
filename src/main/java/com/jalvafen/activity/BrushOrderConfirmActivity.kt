/*
 * Shows the confirmation screen for a cart or single-goods order, then creates the order and pays
 * for it by WeChat, Alipay or account balance. onCreate reads the goods, delivery choice and order
 * type from the Intent. It fills the grouped goods list and the total, and asks the presenter for
 * the user's addresses. The confirm button calls orderCommit, and the presenter answers through
 * the OrderConfirmView callbacks. onOrderCreate keeps the order id and opens either the pay-way
 * sheet or the six-digit password dialog. Every payment path ends by opening PayResultActivity
 * with type 1 for success or 0 for failure, then finishing this screen.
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
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.alipay.sdk.app.PayTask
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
import com.tencent.mm.opensdk.openapi.WXAPIFactory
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

import kotlinx.android.synthetic.main.activity_brush_order_confirm.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.uiThread

class BrushOrderConfirmActivity : BaseMvpActivity<OrderConfirmPresenter>(), OrderConfirmView {

    /**
     * Order kind taken from the Intent: 1 commits the cart by cart ids, and 2 commits one goods
     * item with goods_type_id.
     */
    private var type = 1

    /**
     * Built on first use from the lateinit view, so initDialogView must run before anything shows
     * this dialog; onCreate does that before any click handler is set. Dismissing clears the
     * entered digits, so each opening starts empty.
     */
    private val alertDialog: AlertDialog by lazy {
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(false)
        builder.setOnDismissListener {
            view.findViewById<VerificationCodeView>(R.id.mVerificationCode).clearInputContent()
        }
        builder.create()
    }

    /**
     * Lazy, so init fills the price label from mTvTotal and mTvCoin only on the first show. Later
     * changes to those texts are not reflected in the sheet.
     */
    private val chosePayWay: BottomSheetDialog by lazy {
        val view = layoutInflater.inflate(R.layout.layout_chose_pay_way, null)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(view)
        init(view)
        bottomSheetDialog
    }

    private lateinit var adapter: BaseQuickAdapter<ShoppingCart, BaseViewHolder>
    private var goods_type_id: String? = null

    /**
     * Decides whether onOrderCreate goes straight to the password dialog and is passed to
     * PayResultActivity as "isXiDe".
     */
    private var isXiDeOrder = false

    override fun onJfBalanceResult() {
        super.onJfBalanceResult()
    }

    /**
     * Sets the sheet's price label and wires its confirm and close buttons. Example: total "¥0.0"
     * with coin "30" checks Balance, disables every pay option and shows "30喜得币". Coin "0" shows
     * only the total text.
     */
    @SuppressLint("SetTextI18n")
    private fun init(view: View) {
        val mTvTotalPrice = view.findViewById<TextView>(R.id.mTvPrice)
        val tvPrice = if (mTvCoin.text.toString().toInt() == 0) {
            mTvTotal.text.toString()
        } else {
            if (mTvTotal.text.toString().replace("¥", "").toDouble() == 0.0) {
                val mRbBalance: RadioButton = view.findViewById(R.id.mRbBalance)
                mRbBalance.isChecked = true
                disableRadioGroup(view)
                mTvCoin.text.toString() + "喜得币"
            } else
                mTvTotal.text.toString() + " " + mTvCoin.text.toString() + "喜得币"
        }
        mTvTotalPrice.text = tvPrice

        onClick(view.findViewById<TextView>(R.id.mTvConfirm)) {
            // WeChat and Alipay ask the presenter for a payment config for order_id, and the reply
            // arrives in onWxResult or onAliResult.
            when (view.findViewById<RadioGroup>(R.id.mRgPay).checkedRadioButtonId) {
                R.id.mRbWx -> {
                    chosePayWay.dismiss()
                    mPresenter.getWxPayConfig(LoginUtils.authId, order_id, type = "1", order_type = "1")
                }
                R.id.mRbAli -> {
                    chosePayWay.dismiss()
                    mPresenter.getAliPayConfig(LoginUtils.authId, order_id, type = "1", order_type = "1")
                }
                R.id.mRbBalance -> {
                    // Balance payment needs a pay password. Without one the user is sent to
                    // PayPasswordActivity and the sheet stays open.
                    if (GlobalBaseInfo.baseInfo!!.pay_password.isNotEmpty()) {
                        chosePayWay.dismiss()
                        alertDialog.show()
                    } else {
                        startActivity<PayPasswordActivity>()
                    }
                }
            }
        }

        // Closing the sheet is treated as an unpaid order: it shows the result screen with type 0
        // and ends this activity.
        onClick(view.findViewById<ImageView>(R.id.mIvClose)) {
            chosePayWay.dismiss()
            startActivity<PayResultActivity>("type" to 0)
            finish()
        }
    }

    /**
     * Disables each direct child of the group, so the user cannot switch away from the option
     * already checked.
     */
    private fun disableRadioGroup(view: View) {
        val mRgPayWay = view.findViewById<RadioGroup>(R.id.mRgPay)
        for (i in 0..mRgPayWay.childCount - 1) {
            val childAt = mRgPayWay.getChildAt(i)
            childAt.isEnabled = false
        }

    }

    private lateinit var view: View

    private fun initDialogView() {
        view = layoutInflater.inflate(R.layout.layout_set_pay_password, null)
        onClick(view.findViewById<ImageView>(R.id.mIvClose)) {
            alertDialog.dismiss()
            if (isXiDeOrder) {
                startActivity<PayResultActivity>("type" to 0, "isXiDe" to isXiDeOrder)
                finish()
            }
        }
        // The code is sent only when exactly six characters are entered. balancePay uses the
        // order_id that onOrderCreate stored.
        view.findViewById<VerificationCodeView>(R.id.mVerificationCode).setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun deleteContent() {
            }

            override fun inputComplete() {
                val code = view.findViewById<VerificationCodeView>(R.id.mVerificationCode).inputContent
                if (code.length == 6) {
                    mPresenter.balancePay(LoginUtils.authId, order_id, code, "1")
                }
            }

        })
    }

    private lateinit var list: MutableList<ShoppingCart>


    override fun injectComponent() {
        DaggerOrderComponent.builder().activityComponent(mActivityComponent).orderModule(OrderModule()).build().inject(this)
        // Lets the injected presenter deliver results back to this activity's OrderConfirmView
        // callbacks.
        mPresenter.mView = this
    }

    /**
     * Delivery type 1 means hospital pickup, which hides the delivery row and the address picker.
     * Any higher value needs a chosen address before confirming.
     */
    var deliveryType = 1
    var deliveryName = "医院自取"
    var deliveryCost = 0f
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brush_order_confirm)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        deliveryType = intent.getIntExtra("deliveryType", 0)
        deliveryName = intent.getStringExtra("deliveryName")
        deliveryCost = intent.getFloatExtra("deliveryCost", 0f)
        type = intent.getIntExtra("type", 1)
        if (type == 2) goods_type_id = intent.getStringExtra("goods_type_id")
        val mList = intent.getSerializableExtra("data") as MutableList<ShoppingCart>
        share_user_id = intent.getStringExtra("share_user_id") ?: ""
        initView()
        // initView must run first because it creates list and hands that same list to the adapter.
        // reloadPrice then reads these items.
        list.addAll(mList)
        reloadPrice()
        if (deliveryType == 1) {
            mLytHospitalAddress.visibility = View.VISIBLE
            mChoseAddress.visibility = View.GONE
        } else {
            mLytHospitalAddress.visibility = View.GONE
            mChoseAddress.visibility = View.VISIBLE
        }
        initDialogView()
        initObserve()
        mPresenter.getAddress(LoginUtils.authId)
        // Confirming without an address is refused only when deliveryType is above 1. An empty
        // address id is sent for pickup.
        onClick(mLytConfirm) {
            if (deliveryType > 1 && address == null) {
                Toast.makeText(this@BrushOrderConfirmActivity, "请选择地址", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (type == 1) {
                // Cart order: sends the comma-joined cart ids and no goods id.
                mPresenter.orderCommit(LoginUtils.authId, address?.address_id ?: "", type.toString(), totalCount.toString(), "", "", order_id, getCartIds(), share_user_id, deliveryType, deliveryCost.toString())
            } else {
                // Single-goods order: uses goods_type_id, which onCreate reads only when type is
                // 2. The goods id comes from the first item of the first group.
                mPresenter.orderCommit(LoginUtils.authId, address?.address_id
                        ?: "", type.toString(), totalCount.toString()
                        , goods_type_id!!, mList[0].goods_list[0].goods_id, order_id, "", share_user_id, deliveryType, deliveryCost.toString())
            }
        }
    }

    private fun initView() {
        if (deliveryType == 1)
            mLytDelivery.visibility = View.GONE
        else {
            mLytDelivery.visibility = View.VISIBLE
            mTvDeliveryName.text = deliveryName
            mTvDeliveryFee.text = "￥$deliveryCost"
        }

        list = arrayListOf()
        // Each row is a seller group, and its nested RecyclerView gets a new child adapter over
        // that group's goods_list on every bind.
        adapter = object : BaseQuickAdapter<ShoppingCart, BaseViewHolder>(R.layout.layout_shopping_cart_item, list) {
            override fun convert(helper: BaseViewHolder, item: ShoppingCart) {
                helper.setGone(R.id.mIvGou, false)
                        .setText(R.id.mTvCount, "数量 ${item.totalCount}")
                        .setText(R.id.mTvMoney, "¥${item.totalMoney}")
                        .setText(R.id.mTvStoreName, item.seller_name)

                object : BaseQuickAdapter<ShoppingCartChild, BaseViewHolder>(R.layout.layout_shopping_cart_child_item, item.goods_list) {
                    override fun convert(helper: BaseViewHolder, childItem: ShoppingCartChild) {
                        helper.setText(R.id.mTvTitle, childItem.goods_name)
                                .setText(R.id.mTvSubTitle, childItem.spec_key_name)
                                .setText(R.id.mTvCount, "X" + childItem.goods_num)
                                .setText(R.id.mTvReallyPrice, "¥" + childItem.sale_price)
                                .setText(R.id.mTvPrice, childItem.goods_xdb)
                                .setGone(R.id.mTvReallyPrice, childItem.sale_price.toDouble() > 0.0)
                                .setGone(R.id.mTvPrice, childItem.goods_xdb.toInt() > 0)
                                .setGone(R.id.mIvGou, false)
                                .setGone(R.id.line, helper.layoutPosition < item.goods_list.size - 1)
                                .getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(childItem.image)
                    }
                }.let { helper.getView<RecyclerView>(R.id.mRecyclerProduct).adapter = it }
            }
        }
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(ShoppingCartDividerItem(this))

        // The chosen address comes back in onActivityResult.
        onClick(mChoseAddress) {
            startActivityForResult<ChoseAddressActivity>(1001)
        }
    }

    private var address: Address? = null

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ChoseAddressActivity reports a pick with result code 1001 and the Address under "data".
        // Any other result leaves the current address unchanged.
        if (resultCode == 1001 && data != null) {
            val address = data.getSerializableExtra("data") as Address
            this.address = address
            mTvAddressHint.setVisible(false)
            mLytPersonAddress.setVisible(true)
            mTvName.text = address.username.toString()
            mTvTel.text = address.mobile.toString()
            mTvAddress.text = address.address.toString()
        }
    }

    /**
     * Counts only selected children and stores each group's totalMoney and totalCount for the
     * adapter. Example: 2×12.5 and 1×30 give 55.0; adding deliveryCost 5 shows "¥60.0".
     */
    private fun reloadPrice() {
        var price = 0.0
        for (shoppingCart in list) {
            var childPrice = 0.0
            var childCount = 0
            for (shoppingCartChild in shoppingCart.goods_list) {
                if (shoppingCartChild.select) {
                    childPrice += shoppingCartChild.sale_price.toDouble() * shoppingCartChild.goods_num
                    childCount += shoppingCartChild.goods_num
                }
            }

            shoppingCart.totalMoney = childPrice.roundToCent().toString()
            shoppingCart.totalCount = childCount
            totalCount += childCount
            price += childPrice
        }
        price += deliveryCost
        mTvTotal.text = "¥${price.roundToCent()}"
    }

    private var totalCount = 0

    /**
     * Balance payment succeeded: close the password dialog and report success.
     */
    override fun onBalanceResult() {
        alertDialog.dismiss()
        startActivity<PayResultActivity>("type" to 1, "isXiDe" to isXiDeOrder)
        finish()
    }

    /**
     * The returned id is kept in order_id, and every later payment call uses it.
     */
    override fun onOrderCreate(result: String) {
        order_id = result
        if (isXiDeOrder) {
            if (GlobalBaseInfo.baseInfo!!.pay_password.isNotEmpty()) {
                alertDialog.show()
            } else {
                startActivity<PayPasswordActivity>()
            }
        } else {
            chosePayWay.show()
        }
    }


    /**
     * Joins every child's cart_id with commas and drops the trailing comma. Example: ids 12 and 15
     * give "12,15", and an empty list gives "".
     */
    private fun getCartIds(): String {
        var ids = ""
        for (shoppingCart in list) {
            for (shoppingCartChild in shoppingCart.goods_list) {
                ids += "${shoppingCartChild.cart_id},"
            }
        }
        if (ids.isNotEmpty())
            ids = ids.substring(0, ids.length - 1)
        return ids
    }

    /**
     * Fills the address card with the first address whose is_default is 1. If none is marked
     * default, nothing changes.
     */
    override fun onResult(result: List<Address>) {
        result.firstOrNull { it.is_default == 1 }?.apply {
            this@BrushOrderConfirmActivity.address = this
            mTvAddressHint.setVisible(false)
            mLytPersonAddress.setVisible(true)
            mTvName.text = this.username.toString()
            mTvTel.text = this.mobile.toString()
            mTvAddress.text = this.address.toString()
        }
    }


    private var order_id = ""
    private var share_user_id = ""

    /**
     * Copies the server's signed fields into a PayReq and hands it to the WeChat app. The outcome
     * comes back as a WxPayResultEvent handled in initObserve.
     */
    override fun onWxResult(result: WxPayConfig) {
        val iwxapi = WXAPIFactory.createWXAPI(this, null)
        val payReq = PayReq()
        payReq.appId = result.appid
        payReq.nonceStr = result.noncestr
        payReq.packageValue = result.packages
        payReq.partnerId = result.partnerid
        payReq.prepayId = result.prepayid
        payReq.sign = result.sign
        payReq.timeStamp = result.timestamp
        iwxapi.sendReq(payReq)
    }

    override fun onAliResult(result: String) {

        // payV2 blocks until the Alipay flow ends, so it runs off the main thread. The screen
        // change is posted back with uiThread.
        doAsync {
            val alipay = PayTask(this@BrushOrderConfirmActivity)
            val result = alipay.payV2(result, true)

            uiThread {
                // 判断resultStatus 为9000则代表支付成功
                if (result["resultStatus"] == "9000") {
                    // A resultStatus of "9000" counts as success, and any other status shows the
                    // memo and reports failure. Both branches finish the activity.
                    startActivity<PayResultActivity>("type" to 1, "isXiDe" to isXiDeOrder)
                    finish()
                } else {
                    Toast.makeText(this@BrushOrderConfirmActivity, "支付失败${result["memo"]}", Toast.LENGTH_SHORT).show()
                    startActivity<PayResultActivity>("type" to 0, "isXiDe" to isXiDeOrder)
                    finish()
                }

            }
        }
    }

    private fun initObserve() {
        // WeChat results reach this screen only through this bus subscription. The event's type is
        // passed on as the result type.
        Bus.bus.ofType(WxPayResultEvent::class.java).subscribe {
            startActivity<PayResultActivity>("type" to it.type, "isXiDe" to isXiDeOrder)
            finish()
        }.registerInBus(this)
    }

    /**
     * Drops the subscription registered in initObserve, so later events do not start activities
     * from a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }
}

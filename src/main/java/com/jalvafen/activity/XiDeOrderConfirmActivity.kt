/*
 * Shows an order confirmation screen for projects and rooms passed in as JSON, adds up their
 * prices, and takes the user through submitting the order and paying by Alipay, WeChat or balance.
 * onCreate reads the intent extras, builds the pay-password dialog view, parses and lists the
 * items, then asks the presenter for the payable amount and the hospital areas. Presenter
 * callbacks drive the rest: onCommitResult stores the order id and opens the pay-way sheet, whose
 * choice triggers a config request or the password dialog, and a successful payment leads to
 * PayResultActivity. WeChat results arrive over the Bus subscription set up in initObserve and
 * removed in onDestroy.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tuo.customview.VerificationCodeView
import com.jalvafen.R
import com.jalvafen.data.entity.HappyOnePro
import com.jalvafen.data.entity.HappyOneRoom
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.event.WxPayResultEvent
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.presenter.XiDeOneAndOnePresenter
import com.jalvafen.presenter.view.XiDeOneAndOneView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CustomTwoDataPicker
import com.alipay.sdk.app.PayTask
import kotlinx.android.synthetic.main.activity_xi_de_order_confirm.*
import kotlinx.android.synthetic.main.layout_chose_pay_way.view.*
import kotlinx.android.synthetic.main.layout_set_pay_password.view.mVerificationCode
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread

class XiDeOrderConfirmActivity : BaseMvpActivity<XiDeOneAndOnePresenter>(), XiDeOneAndOneView {

    private var id_2 = ""

    private lateinit var proAdapter: BaseQuickAdapter<HappyOnePro, BaseViewHolder>
    private lateinit var roomAdapter: BaseQuickAdapter<HappyOneRoom, BaseViewHolder>
    private lateinit var proList: MutableList<HappyOnePro>
    private lateinit var roomList: MutableList<HappyOneRoom>

    private lateinit var proData: String
    private lateinit var roomData: String

    /**
     * Sum in whole units of every project and room price, filled once in initView and shown as the
     * total; the amount to pay is shown separately in mTvCoin from onGetRealMoneyResult.
     */
    private var money = 0
    /**
     * Project ids joined with a trailing comma in initView, so ids 3 and 7 give "3,7,", which
     * initData then trims to "3,7".
     */
    private var proId = ""
    private var roomId = ""

    private lateinit var customTwoDataPicker: CustomTwoDataPicker

    /**
     * Starts as the logged-in hospital id and is replaced by whatever id the area picker returns;
     * it is sent with submitOrder.
     */
    private var areaId = ""


    /**
     * Built on first use from the field view, so initDialogView must have run before any access,
     * or the lateinit view throws.
     */
    private val alertDialog by lazy {
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.create()
    }


    /**
     * Empty until onCommitResult; the Ali, WeChat and balance requests all send this value.
     */
    private var order_id = ""
    private lateinit var view: View


    /**
     * Created once, on first show; the money line copies mTvCoin at that moment, so later changes
     * to mTvCoin do not reach the sheet.
     */
    private val chosePayWay by lazy {
        val view = layoutInflater.inflate(R.layout.layout_chose_pay_way, null)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(view)
        init(view)
        bottomSheetDialog
    }

    override fun injectComponent() {
        DaggerHappyComponent.builder()
                .activityComponent(mActivityComponent)
                .happyModule(HappyModule())
                .build()
                .inject(this)
        // Makes this activity the target of the presenter's result callbacks.
        mPresenter.mView = this
    }


    override fun onGetRealMoneyResult(result: String) {
        mTvCoin.text = "￥$result"
    }

    override fun onCommitResult(result: String) {
        order_id = result
        chosePayWay.show()
    }

    override fun onBalanceResult() {
        // Balance payment has no SDK step, so the result screen opens directly and the password
        // dialog is closed afterwards.
        startActivity<PayResultActivity>("type" to 1)
        dismissDialog()
    }

    override fun onWxResult(result: WxPayConfig) {
        chosePayWay.dismiss()
        // The server's config fields map one-to-one onto PayReq; the outcome comes back later as a
        // WxPayResultEvent, handled in initObserve.
        val api = WXAPIFactory.createWXAPI(this, null)
        val req = PayReq()
        req.appId = result.appid
        req.nonceStr = result.noncestr
        req.packageValue = result.packages
        req.partnerId = result.partnerid
        req.prepayId = result.prepayid
        req.timeStamp = result.timestamp
        req.sign = result.sign
        api.sendReq(req)
    }


    override fun onAliResult(result: String) {
        // PayTask.payV2 blocks while the Alipay flow runs, so it is called off the main thread and
        // its result is handled on the UI thread.
        doAsync {
            val task = PayTask(this@XiDeOrderConfirmActivity)
            val payResult = task.payV2(result, true)
            uiThread {
                // Only resultStatus 9000 counts as success; any other status shows the memo in a
                // toast and leaves this screen open.
                if (payResult["resultStatus"] == "9000") {
                    startActivity<PayResultActivity>("type" to 1)
                    finish()
                } else {
                    val toast = Toast.makeText(this@XiDeOrderConfirmActivity, "支付失败" + payResult["memo"], Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }

    override fun onHospitalAreaResult(result: List<HospitalArea>) {
        customTwoDataPicker.setData(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xi_de_order_confirm)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // All three extras are read as Strings; proId and roomId carry JSON arrays of items rather
        // than ids.
        id_2 = intent.getStringExtra("id")
        proData = intent.getStringExtra("proId")
        roomData = intent.getStringExtra("roomId")
        tvArea.text = LoginUtils.hospitalName
        areaId = LoginUtils.hospitalId
        // initDialogView comes first so alertDialog has its view; initView must precede initData
        // because it builds the comma-joined ids that initData trims.
        initDialogView()
        initView()
        initData()
        initObserve()

        mPresenter.getHospitalArea()
    }


    private fun initView() {
        proList = ArrayList()
        val gson = Gson()
        // A TypeToken keeps the generic element type so Gson builds HappyOnePro objects instead of
        // maps.
        val props = gson.fromJson<MutableList<HappyOnePro>>(proData, object : TypeToken<MutableList<HappyOnePro>>() {}.type)
        proList.addAll(props)

        for (pro in proList) {
            money += pro.money
            proId += "${pro.project_id},"
        }

        proAdapter = object : BaseQuickAdapter<HappyOnePro, BaseViewHolder>(R.layout.item_xide_jiancha, proList) {
            override fun convert(helper: BaseViewHolder?, item: HappyOnePro?) {
                helper!!.setText(R.id.tvContent, item!!.project_name)
                        .setText(R.id.tvPrice, "￥${item.money}元/次")
            }
        }
        rv_view.adapter = proAdapter
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)


        roomList = ArrayList()
        val rooms = gson.fromJson<MutableList<HappyOneRoom>>(roomData, object : TypeToken<MutableList<HappyOneRoom>>() {}.type)
        roomList.addAll(rooms)
        for (room in roomList) {
            money += room.money
            roomId += "${room.project_house_id},"

        }
        roomAdapter = object : BaseQuickAdapter<HappyOneRoom, BaseViewHolder>(R.layout.item_xide_fangxing, roomList) {
            override fun convert(helper: BaseViewHolder?, item: HappyOneRoom?) {
                helper!!.setText(R.id.tvPrice, "￥${item!!.money}元/次")
                        .setText(R.id.tvContent, item.house_name)
                val holder = helper.getView<SimpleDraweeView>(R.id.ivImg)
                loadImage(holder, item.image)
            }
        }
        rv_view1.adapter = roomAdapter
        rv_view1.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)


        mTvTotal.text = "￥$money"
        // Sends the trimmed id strings, the extra id and the chosen area; success comes back in
        // onCommitResult.
        mTvConfirm.onClick {
            mPresenter.submitOrder(proId, roomId, id_2, areaId)
        }


        // The picker returns a province name, an area name and the area id; only the id goes to
        // the server.
        val resultHandler = object : CustomTwoDataPicker.ResultHandler {
            override fun handle(result: String, type: String, id: String) {
                tvProvince.text = result
                tvArea.text = type
                areaId = id
            }
        }
        customTwoDataPicker = CustomTwoDataPicker(this, resultHandler)
        rlHospitalArea.onClick {
            customTwoDataPicker.setIsLoop(false)
            customTwoDataPicker.show()
        }
    }

    private fun initData() {
        // drop the trailing comma of the joined ids
        proId = proId.removeSuffix(",")
        roomId = roomId.removeSuffix(",")

        // The server's payable amount comes back in onGetRealMoneyResult and is shown in mTvCoin.
        mPresenter.getRealMoney(proId, roomId, id_2)
    }


    @SuppressLint("SetTextI18n")
    private fun init(view: View) {
        view.mTvPrice.text = mTvCoin.text.toString()
        view.mTvConfirm.onClick {


            // If no radio button is checked, nothing happens and the sheet stays open.
            when (view.mRgPay.checkedRadioButtonId) {
                R.id.mRbAli -> {
                    mPresenter.getAliPayConfig(LoginUtils.authId, order_id, "1", "3")
                    chosePayWay.dismiss()
                }
                R.id.mRbWx -> {
                    chosePayWay.dismiss()
                    mPresenter.getWxPayConfig(LoginUtils.authId, order_id, "1", "3")
                }
                R.id.mRbBalance -> {
                    chosePayWay.dismiss()
                    // Balance payment continues in the password dialog, which sends the request
                    // once the code is complete.
                    alertDialog.show()
                }
            }
        }
        view.mIvClose.onClick {
            chosePayWay.dismiss()
        }
    }


    private fun initDialogView() {
        view = layoutInflater.inflate(R.layout.layout_set_pay_password, null)
        view.mIvClose.onClick {
            alertDialog.dismiss()
        }

        view.mVerificationCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                val code = view.mVerificationCode.inputContent
                // Only a full six-character code is sent; any other length is ignored.
                if (code.length == 6) {
                    mPresenter.balancePay(order_id, code, "3")
                }
            }

            override fun deleteContent() {

            }

        })
    }

    private fun dismissDialog() {
        // Reading isShowing builds the dialog if it was never used, and dismiss runs only while it
        // is visible.
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }


    private fun initObserve() {
        // Each WeChat result event opens the result screen with the event's type and closes this
        // screen.
        Bus.observe<WxPayResultEvent>()
                .subscribe {
                    startActivity<PayResultActivity>("type" to it.type)
                    finish()
                }.registerInBus(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the Bus subscription registered with this activity so events stop reaching a
        // destroyed screen.
        Bus.unregister(this)
    }
}

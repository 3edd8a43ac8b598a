/*
 * Books a doctor appointment and then takes payment for it. onCreate loads the confirmation data
 * that onResult shows, and on commit it submits the order. onSubmitResult then stores the returned
 * order id and opens the pay-way sheet. The sheet routes to a WeChat, Alipay or balance payment,
 * and all three send order_id, so the sheet only makes sense after a submit succeeds. Every
 * outcome (balance callback, Alipay result, or a WxPayResultEvent from the bus) ends by opening
 * PayResultActivity and finishing this screen.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.prinoza.baselibrary.ext.checkIsEmpty
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tuo.customview.VerificationCodeView
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.DoctorOrderConfirm
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.event.WxPayResultEvent
import com.jalvafen.injection.component.DaggerDoctorComponent
import com.jalvafen.injection.module.DoctorModule
import com.jalvafen.presenter.OrderDoctorPresenter
import com.jalvafen.presenter.view.OrderDoctorView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_order_doctor.*
import kotlinx.android.synthetic.main.layout_set_pay_password.view.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread

class OrderDoctorActivity : BaseMvpActivity<OrderDoctorPresenter>(), OrderDoctorView {

    /**
     * work_plan_id and doctor_id are set from intent extras in onCreate; order_id stays empty
     * until onSubmitResult sets it.
     */
    private var work_plan_id = ""
    private var doctor_id = ""
    private var order_id = ""

    /**
     * Comes from the caller's extras and is only copied to the rating bar in onResult.
     */
    var score = 0f

    /**
     * Lazy, so it is built from the view that initDialogView has already assigned. Touching it
     * earlier would throw, because that lateinit is not yet set. Because it is not cancelable,
     * only the close icon or leaving the screen removes it.
     */
    private val alertDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false)
            .setOnDismissListener {
                // Clearing on every dismiss means a reopened dialog starts with an empty code
                // field instead of the digits typed last time.
                view.findViewById<VerificationCodeView>(R.id.mVerificationCode).clearInputContent()
            }.create()
    }

    /**
     * Inflated from the password layout in initDialogView, which onCreate calls before anything
     * can show the dialog.
     */
    lateinit var view: View

    /**
     * Built on first show in onSubmitResult, so the price that init copies is whatever mTvMoney
     * holds at that moment. The local view shadows the password-dialog field.
     */
    private val chosePayWay: BottomSheetDialog by lazy {
        val view = layoutInflater.inflate(R.layout.layout_chose_pay_way, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        init(view)
        dialog
    }

    private fun initDialogView() {
        view = layoutInflater.inflate(R.layout.layout_set_pay_password, null)
        view.mIvClose.onClick {
            alertDialog.dismiss()
        }

        view.mVerificationCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                val content = view.mVerificationCode.inputContent
                // Pay with the balance once the full six-digit password is entered
                if (content.length == 6) {
                    mPresenter.balancePay(
                        LoginUtils.authId, order_id, content, "2"
                    )
                }
            }

            // Deleting digits does nothing here, because a payment is only attempted on complete
            // input.
            override fun deleteContent() {
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun init(view: View) {
        val price = view.findViewById<TextView>(R.id.mTvPrice)
        price.text = mTvMoney.text
        view.findViewById<TextView>(R.id.mTvConfirm).onClick {
            // If no radio button is checked, no branch matches and the click does nothing.
            when (view.findViewById<RadioGroup>(R.id.mRgPay).checkedRadioButtonId) {
                R.id.mRbWx -> {
                    chosePayWay.dismiss()
                    mPresenter.getWxPayConfig(LoginUtils.authId, order_id, "1", "2")
                }
                R.id.mRbAli -> {
                    chosePayWay.dismiss()
                    mPresenter.getAliPayConfig(LoginUtils.authId, order_id, "1", "2")
                }
                R.id.mRbBalance -> {
                    // A non-empty stored pay password opens the password dialog. Without one, the
                    // user is sent to set a password and the sheet stays open.
                    if (GlobalBaseInfo.getBaseInfo()!!.pay_password.isNotEmpty()) {
                        chosePayWay.dismiss()
                        alertDialog.show()
                    } else {
                        startActivity<PayPasswordActivity>()
                    }
                }
            }
        }
        // Closing the sheet abandons payment but still opens the result screen, without a type
        // extra, and finishes.
        view.findViewById<ImageView>(R.id.mIvClose).onClick {
            chosePayWay.dismiss()
            startActivity<PayResultActivity>()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_doctor)
        StatusBarUtil.setTranslucentForImageView(this, 0, mActionBar)
        // date feeds both the confirmation request and the submit call; time is used only by the
        // submit.
        work_plan_id = intent.getStringExtra("work_plan_id")
        doctor_id = intent.getStringExtra("doctor_id")
        score = intent.getFloatExtra("score", 0f)
        val date = intent.getStringExtra("see_doctor_time")
        val time = intent.getStringExtra("see_time_stamp")

        // Must run before anything touches alertDialog, since that lazy builder reads view.
        initDialogView()
        // Subscribes before any payment can start, so a WeChat result event posted while this
        // screen lives reaches it.
        initObserve()
        mPresenter.getDoctorOrderConfirm(
            doctor_id, work_plan_id, date, LoginUtils.authId
        )

        mTvCancel.onClick {
            finish()
        }

        mTvCommit.onClick {
            // Each check uses the field's hint as its message. Name is checked before mobile, and
            // the order is submitted only when both pass.
            if (mEtName.checkIsEmpty(this@OrderDoctorActivity, mEtName.hint.toString())) {
                if (mEtMobile.checkIsEmpty(
                        this@OrderDoctorActivity,
                        mEtMobile.hint.toString()
                    )
                ) {
                    mPresenter.submitDoctorOrder(
                        work_plan_id,
                        mEtName.text.toString(),
                        mEtMobile.text.toString(),
                        LoginUtils.authId,
                        date, time
                    )
                }
            }
        }
    }

    /**
     * Builds the graph that supplies mPresenter, then points the presenter back at this view so
     * its callbacks reach the methods below.
     */
    override fun injectComponent() {
        DaggerDoctorComponent.builder()
            .activityComponent(mActivityComponent)
            .doctorModule(DoctorModule()).build().inject(this)
        mPresenter.mView = this
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(result: DoctorOrderConfirm) {
        mIvHead.loadImage(result.image)
        mTvName.text = result.nickname
        mTvTitle.text = result.title
        mTvLevel.text = result.level
        // The rating comes from the score extra, not from the confirmation result.
        mRatingBar.rating = score
        mTvTime.text = "就诊日期      ${result.see_doctor_time}"
        mTvLocation.text = "就诊地点      ${result.see_doctor_address}"
        mTvOffice.text = "挂号科室      ${result.department}"
        // init later copies this whole label text into the sheet's price field.
        mTvMoney.text = "挂号费用      ${result.price}"
    }

    override fun onSubmitResult(result: String) {
        // The result string is the new order id, which every payment request needs.
        this.order_id = result
        chosePayWay.show()
    }

    override fun onBalanceResult() {
        alertDialog.dismiss()
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
        startActivity<PayResultActivity>("type" to 1)
        finish()
    }

    /**
     * Copies the server-provided fields into a PayReq and hands it to the WeChat SDK. The outcome
     * arrives later through the bus subscription, not here.
     */
    override fun onWxResult(result: WxPayConfig) {
        val wxapi = WXAPIFactory.createWXAPI(this, null)
        val request = PayReq()
        request.appId = result.appid
        request.partnerId = result.partnerid
        request.prepayId = result.prepayid
        request.nonceStr = result.noncestr
        request.timeStamp = result.timestamp
        request.packageValue = result.packages
        request.sign = result.sign
        wxapi.sendReq(request)
    }

    /**
     * payV2 blocks, so it runs on a background thread, and uiThread moves the navigation back. A
     * resultStatus of "9000" opens the result screen with type 1; any other status shows the memo
     * and uses type 0.
     */
    override fun onAliResult(result: String) {
        doAsync {
            val alipay = PayTask(this@OrderDoctorActivity)
            val map = alipay.payV2(result, true)
            uiThread {
                if (map["resultStatus"] == "9000") {
                    startActivity<PayResultActivity>("type" to 1)
                    finish()
                } else {
                    Toast.makeText(this@OrderDoctorActivity, "支付失败" + map["memo"], Toast.LENGTH_SHORT)
                        .show()
                    startActivity<PayResultActivity>("type" to 0)
                    finish()
                }
            }
        }
    }

    private fun initObserve() {
        // Forwards the event's type unchanged to the result screen.
        val subscription = Bus.observe<WxPayResultEvent>().subscribe {
            chosePayWay.dismiss()
            startActivity<PayResultActivity>("type" to it.type)
            finish()
        }
        subscription.registerInBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering drops the subscription made in initObserve, so events posted after
        // destruction do not reach this activity.
        Bus.unregister(this)
    }

}

/*
 * Confirms the purchase of a vaccine passed in the intent: it shows the total price, lets the user
 * pick a vaccination date, and then pays through Alipay, WeChat Pay or account balance. Payment
 * requests go to VaccineListPresenter, which calls back onAliResult, onWxResult or
 * onBalanceResult. Each success path opens VaccinePayResultActivity and finishes this screen. The
 * payment-way bottom sheet and the password dialog are built lazily and share the field view, so
 * initDialogView must run in onCreate before alertDialog is first used. WeChat results arrive
 * later through the bus subscription made in initObserve and released in onDestroy.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.jaeger.library.StatusBarUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tuo.customview.VerificationCodeView
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.data.entity.WxPayConfig
import com.jalvafen.event.WxPayResultEvent
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.presenter.VaccineListPresenter
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.ui.activity.BaseMvpActivity

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_vaccine_order_confirm.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread

class VaccineOrderConfirmActivity : BaseMvpActivity<VaccineListPresenter>(), VaccineListView {

    /**
     * Price times count as a decimal string, set once in onCreate and shown with a ¥ prefix.
     */
    private var totalMoney: String = ""
    /**
     * Holds the picked date in yyyy-MM-dd form; it stays empty if no date is picked and is sent as
     * is with every payment request.
     */
    var apointTime: String = ""
    /**
     * Number of doses; when the intent has no "count" extra it falls back to vaccineBean.limit.
     */
    private var totalCount: Int = 0
    private lateinit var vaccineBean: VaccineBean
    /**
     * Holds the password dialog layout inflated in initDialogView; alertDialog and its dismiss
     * listener both read it.
     */
    private lateinit var view: View
    //选择支付方式
    private val chosePayWay by lazy {
        //选择支付的弹窗
        val view = layoutInflater.inflate(R.layout.layout_chose_pay_way_vaccine, null)
        // This block runs only on the first use of chosePayWay, which is the confirm click, so the
        // sheet and its listeners are built once.
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        init(view)
        dialog
    }
    /**
     * Keeps only the calendar day, with zero-padded month and day and no time part, using the
     * default locale and time zone.
     */
    fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    @SuppressLint("SetTextI18n")
    private fun init(view: View) {
        val mTvMoney = view.findViewById<TextView>(R.id.mTvMoney)
        // Looked up on the activity rather than the sheet, because the total lives in the screen
        // layout; its text is copied once, when the sheet is first built.
        val mTvTotal = findViewById<TextView>(R.id.mTvTotal)
        //显示支付价格
        mTvMoney.text = mTvTotal.text.toString()
        //确认支付
        view.findViewById<TextView>(R.id.mTvPayConfirm).onClick {
            //选择支付方式
            when (view.findViewById<RadioGroup>(R.id.mRgPay).checkedRadioButtonId) {
            //支付宝
                R.id.mRbAli -> {
                    chosePayWay.dismiss()
                    // The sheet closes first; the signed order string comes back in onAliResult.
                    mPresenter.getAliPayConfig(vaccineBean.id,totalCount,apointTime)
                }
            //微信支付
                R.id.mRbWx -> {
                    chosePayWay.dismiss()
                    mPresenter.getWxPayConfig(vaccineBean.id,totalCount,apointTime)
                }
            //余额支付
                R.id.mRbBalance -> {
                    //是否有设置支付密码
                    if (GlobalBaseInfo.getBaseInfo()!!.pay_password.isNotEmpty()) {
                        chosePayWay.dismiss()
                        alertDialog.show()
                    } else {
                        startActivity<PayPasswordActivity>()
                    }
                }
            }
        }
        view.findViewById<ImageView>(R.id.mIvClose).onClick {
            chosePayWay.dismiss()
        }
    }

    //输入支付密码的弹窗
    private fun initDialogView() {
        view = layoutInflater.inflate(R.layout.layout_set_pay_password, null)
        val mIvClose = view.findViewById(R.id.mIvClose) as ImageView
        mIvClose.onClick {
            alertDialog.dismiss()
        }
        val codeView = view.findViewById(R.id.mVerificationCode) as VerificationCodeView
        // Payment is sent from the input-complete callback, and only when exactly six characters
        // were entered.
        codeView.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                val code = codeView.inputContent
                if (code.length == 6) {
                    // The result returns through onBalanceResult, which closes this dialog.
                    mPresenter.balancePay(vaccineBean.id,totalCount, code,apointTime)
                }
            }

            override fun deleteContent() {

            }
        })
    }

    override fun injectComponent() {
        DaggerVaccineComponent.builder()
                .activityComponent(mActivityComponent)
                .vaccineModule(VaccineModule())
                .build()
                .inject(this)
        // Links the presenter's callbacks back to this activity; this must happen before any
        // payment call.
        mPresenter.setMView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine_order_confirm)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        vaccineBean = intent.getSerializableExtra("data") as VaccineBean
        totalCount = intent.getIntExtra("count", vaccineBean.limit)

        if (vaccineBean == null) return
        // BigDecimal keeps the product exact. For example, a price of 12.5 and a count of 3 give
        // "37.5".
        totalMoney = BigDecimal(vaccineBean.price).multiply(BigDecimal(totalCount)).toString()
        initView()
        // Must run before alertDialog is created, since the lazy dialog uses view.
        initDialogView()
        initObserve()

        mLytApoint.onClick {
            val selectedDate = Calendar.getInstance()//系统当前时间
            val startDate = Calendar.getInstance()
            // Start and end both land on today, keeping the current time of day. The picker
            // therefore allows today through the same day two years on.
            startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH))
            val endDate = Calendar.getInstance()
            endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH))
            //这里可以设置时间范围，结束时间为两年后
            val nextYear = Calendar.getInstance()
            nextYear.set(selectedDate.get(Calendar.YEAR) + 2, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH))
            val pvTime = TimePickerBuilder(this@VaccineOrderConfirmActivity, OnTimeSelectListener { date, v ->
                apointTime = getTime(date)
                tvApointTime.text = "预约接种日期:" + apointTime
            })
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(18)//标题文字大小
                    .setTitleText("请选择接种日期")//标题文字
                    .setDate(startDate)//默认选中今天
                    .setRangDate(endDate, nextYear)//起始终止年月日设定
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .setTitleColor(ContextCompat.getColor(this@VaccineOrderConfirmActivity, R.color.colorSecondPrimary))
                    .build()
            pvTime.show()
        }

        mLytConfirm.onClick {
            // The first click builds the sheet, and later clicks reuse it.
            chosePayWay.show()
        }
    }

    private fun initView() {
        // Needs at least one entry in vaccineBean.images.
        mIvProduct.loadImage(vaccineBean.images[0])
        mTvTitle.text = vaccineBean.name
        mTvNum.text = "×$totalCount"
        mTvProductMoney.text = "¥${vaccineBean.price}"
        mTvTotal.text = "¥$totalMoney"
        // Turns literal backslash-n sequences from the data into real line breaks.
        mTvAttentionTip.text = vaccineBean.attention.replace("\\n", "\n")
        //非限量疫苗就隐藏预约时间 0是非限量，非0是限量
        if (vaccineBean.quantity<=0){
            mLytApoint.setVisible(false)
        }
    }

    override fun onBalanceResult(t: VaccineOrderBean) {
        alertDialog.dismiss()
        // State 2 is a reservation and reports the queue position. State 3 is a purchase, and its
        // message depends on whether a date was booked. Any other state shows no message but still
        // goes to the result screen.
        if (t.state==2){//预订
            Toast.makeText(this,"恭喜您成功预订了"+t.vaccine_name+"，您前面还有"+t.waiting+"人排队，请关注您的排队进度",Toast.LENGTH_SHORT).show()
        }
        if (t.state==3){//直接购买

            if (t.appointment_at.isNullOrBlank()){
                Toast.makeText(this,"恭喜您成功购买了"+t.vaccine_name+"，请您先到订单中心预约接种时间",Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this,"恭喜您成功购买了"+t.vaccine_name+"，请您按预约时间（"+t.appointment_at+"）到院接种",Toast.LENGTH_SHORT).show()
            }
        }
        // The result screen gets goods_id and goods_details, the same extras every success path
        // sends.
        startActivity<VaccinePayResultActivity>("id" to vaccineBean.goods_id,"content" to vaccineBean.goods_details)
        finish()
    }
    //微信支付请求
    override fun onWxResult(result: WxPayConfig) {
        // Request fields are copied from the server's config. The payment outcome does not return
        // here; it arrives as a WxPayResultEvent on the bus.
        val api = WXAPIFactory.createWXAPI(this, null)
        val request = PayReq()
        request.appId = result.appid
        request.nonceStr = result.noncestr
        request.packageValue = result.packages
        request.partnerId = result.partnerid
        request.prepayId = result.prepayid
        request.sign = result.sign
        request.timeStamp = result.timestamp
        api.sendReq(request)
    }
    //支付宝支付请求
    override fun onAliResult(result: String) {
        //异步调用
        doAsync {
            //调用支付宝支付服务
            val aliPayResultMap = PayTask(this@VaccineOrderConfirmActivity).payV2(result, true)
            //回主线程
            uiThread {
                //是否成功
                if (aliPayResultMap["resultStatus"] == "9000") {
                    startActivity<VaccinePayResultActivity>("id" to vaccineBean.goods_id,"content" to vaccineBean.goods_details)
                    finish()
                } else {//支付失败
                    Toast.makeText(this@VaccineOrderConfirmActivity, "支付失败" + aliPayResultMap["memo"], Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun initObserve() {
        //观察是否有微信支付结果
        Bus.observe<WxPayResultEvent>()
                .subscribe{
                    startActivity<VaccinePayResultActivity>("id" to vaccineBean.goods_id,"content" to vaccineBean.goods_details)
                    finish()
                }
                .registerInBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscription registered in initObserve, so a later event cannot start
        // activities from a destroyed screen.
        Bus.unregister(this)
    }
    //支付密码
    private val alertDialog by lazy {
        val builder = AlertDialog
                .Builder(this)
                .setView(view)
                .setCancelable(false)
                .setOnDismissListener {
                    // Clears the entered digits whenever the dialog closes, so the next attempt
                    // starts empty.
                    view.findViewById<VerificationCodeView>(R.id.mVerificationCode).clearInputContent()
                }
                .create()
        builder
    }

}

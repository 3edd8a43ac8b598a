/*
 * Runs a camera QR scanner and routes each decoded result. A JSON payload is dispatched on its
 * integer "type" field, either straight to another screen or to a presenter request; a plain web
 * URL opens in the in-app web page; anything else is rejected. Presenter replies arrive through
 * the QRCodeScanView callbacks further down, which read the id that the scan handler stored in
 * id_2 (and user_id), so those fields must be set before the request is made. After most
 * rejections and errors, reScan restarts recognition after two seconds.
 */
package com.jalvafen.activity

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.CheckIsSignEntry
import com.jalvafen.data.entity.HotActionDetail
import com.jalvafen.im.activity.GroupInfoActivity
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.QRCodeScanPresenter
import com.jalvafen.presenter.view.QRCodeScanView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_qrcode_scan.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.json.JSONException
import org.json.JSONObject

import per.goweii.anylayer.AnyLayer

//扫码
class QRCodeScanActivity : BaseMvpActivity<QRCodeScanPresenter>(), QRCodeView.Delegate, QRCodeScanView {

    /**
     * Comes from the "join" intent extra. For type 9 codes, when apply is false, true means check
     * that the activity has begun and then join it; false means query the apply status instead.
     */
    private var join = false
    /**
     * Comes from the "apply" intent extra and wins over join for type 9 codes: the detail screen
     * opens at once with no presenter call.
     */
    private var apply = false
    /**
     * Set only in onCheckIsSignResult and read in onApplyResult(String); being lateinit, reading
     * it before a check-is-sign reply throws.
     */
    lateinit var checkIsSignEntry: CheckIsSignEntry
    /**
     * Id from the last scanned payload of type 7, 9, 10, 100 or 101. The presenter callbacks
     * receive only the result, so they take the id from here.
     */
    var id_2 = ""
    /**
     * Set only by type 10 scans and sent with id_2 when the charge-off dialog is confirmed.
     */
    var user_id = ""
    /**
     * Built on first access in onActionDetail. Confirm sends the charge-off and leaves rescanning
     * to onChargeOffResult or onError. Close rescans directly.
     */
    private val dialog: AnyLayer by lazy {
        AnyLayer.with(this)
            .contentView(R.layout.layout_action_charge_off)
            .gravity(Gravity.CENTER)
            .backgroundResource(R.color.clarity_40)
            .cancelableOnTouchOutside(true)
            .onClick(R.id.btn_go, { layer, _ ->
                mPresenter.chargeOffAction(id_2, user_id, LoginUtils.getAuthId())
                layer.dismiss()
            })
            .onClick(R.id.icon_close, { layer, _ ->
                layer.dismiss()
                reScan()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_scan)
        // Both extras default to false when the caller omits them.
        join = intent.getBooleanExtra("join", false)
        apply = intent.getBooleanExtra("apply", false)
        // The delegate is set before the camera starts so that decoded results reach
        // onScanQRCodeSuccess.
        mQRCodeView.setDelegate(this)
        initQRCodeView()
        mIvBack.onClick { finish() }
    }

    /**
     * Both components inject into this activity. mView is assigned afterwards so that presenter
     * replies call back into this screen; this must happen before any presenter request.
     */
    override fun injectComponent() {
        DaggerUserComponent.builder()
            .activityComponent(mActivityComponent)
            .userModule(UserModule())
            .build()
            .inject(this)
        DaggerInformationComponent.builder()
            .activityComponent(mActivityComponent)
            .build().inject(this)
        mPresenter.mView = this
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopCamera in onStop, so the camera is reopened each time the screen becomes
        // visible again.
        initQRCodeView()
    }

    override fun onResume() {
        super.onResume()
        mQRCodeView.startSpot()
    }

    //初始化扫描
    private fun initQRCodeView() {
        mQRCodeView.startCamera()
        mQRCodeView.showScanRect() // 显示扫描框
        mQRCodeView.startSpot() //开始识别
    }

    /**
     * Brightness changes are ignored.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    /**
     * Null or empty text restarts recognition at once, with no delay. For a logged-in level 1
     * user, {"type":4,"id":"12","user_id":"7"} opens ChargeOffCheckActivity with id "12" and
     * user_id "7".
     */
    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        if (result != null && result.isNotEmpty()) {
            var toast = Toast.makeText(this, "扫码成功", Toast.LENGTH_SHORT)
            toast.show()
            try {
                // Non-JSON text throws JSONException, and the catch below then treats it as a
                // possible web address. A missing "type" gives optInt 0, which falls to the
                // invalid-code branch.
                var code = JSONObject(result)
                var type = code.optInt("type")
                // Login is checked before the type, so every type, including unknown ones, asks a
                // logged-out user to sign in.
                if (LoginUtils.getLoginStatus()) {
                    when (type) {
                        50 -> {
                            // The write-off types require level to equal 1. The !! throws
                            // NullPointerException if no base info is stored.
                            if (GlobalBaseInfo.getBaseInfo()!!.level == 1) {
                                startActivity<BlossomActWriteOffActivity>("id" to code.optString("id"))
                                finish()
                            } else {
                                var toast = Toast.makeText(this, "无核销权限", Toast.LENGTH_SHORT)
                                toast.show()
                                reScan()
                            }
                        }
                        2, 1, 3, 8 -> {
                            if (GlobalBaseInfo.getBaseInfo()!!.level == 1) {
                                // Types 1, 2, 3 and 8 share one screen, and the type is passed on
                                // with the id.
                                startActivity<ChargeOffActivity>("type" to type, "id" to code.optString("id"))
                                finish()
                            } else {
                                var toast = Toast.makeText(this, "无核销权限", Toast.LENGTH_SHORT)
                                toast.show()
                                reScan()
                            }
                        }
                        4 -> {
                            if (GlobalBaseInfo.getBaseInfo()!!.level == 1) {
                                startActivity<ChargeOffCheckActivity>("id" to code.optString("id"), "user_id" to code.optString("user_id"))
                                finish()
                            } else {
                                var toast = Toast.makeText(this, "无核销权限", Toast.LENGTH_SHORT)
                                toast.show()
                                reScan()
                            }
                        }
                        5 -> {
                            // Type 5 has no level check and does not finish, so the scanner stays
                            // on the back stack. The payload id becomes the userid query
                            // parameter.
                            startActivity<H5Activity>("data" to "https://app.example/share/h5/Share.html?userid=${code.optString("id")}&product=1&type=10&sorce=2", "title" to "邀请好友")
                        }
                        6 -> {
                            if (GlobalBaseInfo.getBaseInfo()!!.level == 1) {
                                startActivity<ReceiveWriteOffsActivity>("id" to code.optString("id"))
                                finish()
                            } else {
                                var toast = Toast.makeText(this, "无核销权限", Toast.LENGTH_SHORT)
                                toast.show()
                                reScan()
                            }
                        }
                        7 -> {
                            id_2 = code.optString("id")
                            // The answer arrives through a view callback, not here.
                            mPresenter.getActionApplyStatus(LoginUtils.getAuthId(), id_2)
                        }
                        9 -> {
                            id_2 = code.optString("id")
                            // Priority order: the apply flag, then the join flag, then the
                            // apply-status query.
                            if (apply) {
                                startActivity<ShockDetailActivity>("id" to id_2)
                                finish()
                            } else if (join) {
                                mPresenter.checkActivityBegin(id_2)
                            } else {
                                mPresenter.isApply(id_2)
                            }
                        }
                        100, 101 -> {
                            id_2 = code.optString("id")
                            // The payload's url is sent instead of its id. onCheckIsSignResult
                            // then decides between applying and opening the page.
                            mPresenter.checkIsSign(code.optString("url"), LoginUtils.getAuthId())
                        }
                        10 -> {
                            id_2 = code.optString("id")
                            user_id = code.optString("user_id")
                            // onActionDetail handles the reply and may show the charge-off dialog.
                            mPresenter.getHotActionDetail(id_2)
                        }
                        1000 -> {
                            // 群二维码
                            startActivity<GroupInfoActivity>("groupId" to code.optLong("id"), "jumpType" to 1)
                            finish()
                        }
                        1001 -> {
                            // 疫苗核销
                            startActivity<VaccineChargeOffActivity>("id" to code.optInt("id"))
                            finish()
                        }
                        else -> {
                            var toast = Toast.makeText(this, "无效二维码", Toast.LENGTH_SHORT)
                            toast.show()
                            reScan()
                        }
                    }
                } else {
                    // Yes opens login and closes the scanner; no resumes scanning after the delay.
                    alert(R.string.no_login_msg) {
                        positiveButton(android.R.string.yes) { startLogin();finish() }
                        negativeButton(android.R.string.no) { reScan() }
                    }.show()
                }

            } catch (e: JSONException) {
                // isNetworkUrl accepts only http and https addresses. The page opens with no title
                // extra.
                if (URLUtil.isNetworkUrl(result)) {
                    startActivity<H5Activity>("data" to result)
                    finish()
                } else {
                    var toast = Toast.makeText(this, "无效二维码", Toast.LENGTH_SHORT)
                    toast.show()
                    reScan()
                }
            }
        } else {
            mQRCodeView.startSpot()
        }

    }

    /**
     * Only a message is shown; opening the camera is not retried.
     */
    override fun onScanQRCodeOpenCameraError() {
        var toast = Toast.makeText(this, "扫码错误", Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onStop() {
        mQRCodeView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // The pending restart is removed first so that a delayed startSpot cannot run on the
        // destroyed scanner view.
        mQRCodeView.removeCallbacks(reScanTask)
        mQRCodeView.onDestroy()
        super.onDestroy()
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds to confirm a decode.
        vibrator.vibrate(200)
    }

    override fun onIsApplyResult(result: String) {
        // "1" opens the success screen. Any other string, including an empty one, opens the detail
        // screen.
        if (result == "1") {
            startActivity<ShockSuccessActivity>("id" to id_2)
            finish()
        } else {
            startActivity<ShockDetailActivity>("id" to id_2)
            finish()
        }
    }

    override fun onApplyResult(result: Int) {
        // The Int form is read the other way round: 0 opens the detail screen and any nonzero
        // value opens the success screen.
        if (result == 0) {
            startActivity<ShockDetailActivity>("id" to id_2)
            finish()
        } else {
            startActivity<ShockSuccessActivity>("id" to id_2)
            finish()
        }
    }

    override fun onIsBeginResult(result: String) {
        // "1" goes on to join. Otherwise recognition restarts immediately rather than after two
        // seconds.
        if (result == "1") {
            mPresenter.JoinWave(id_2)
        }else{
            var toast = Toast.makeText(this,"活动已结束,请换一个活动试试",Toast.LENGTH_SHORT)
            toast.show()
            mQRCodeView.startSpot()
        }
    }

    override fun onJoinResult() {
        startActivity<ShockSuccessActivity>("id" to id_2, "join" to true)
        finish()
    }

    override fun onCheckIsSignResult(result: CheckIsSignEntry) {
        checkIsSignEntry = result
        // For apply 0, a logged-in user applies with nickname, mobile and Unix time in seconds;
        // 1700000000123 ms becomes "1700000000". Any other apply value opens the returned url and
        // title directly.
        if (result.apply == 0) {
            // If the user declines login, nothing else happens.
            if (!LoginUtils.getLoginStatus()) {
                alert(R.string.no_login_msg) {
                    positiveButton(android.R.string.yes) { startLogin() }
                    negativeButton(android.R.string.no) {}
                }.show()
            } else
                mPresenter.applyGiftAction(id_2, GlobalBaseInfo.getBaseInfo()!!.nickname, GlobalBaseInfo.getBaseInfo()!!.mobile, "${System.currentTimeMillis() / 1000}")

        } else {
            startActivity<H5Activity>("data" to result.url, "title" to result.title)
            finish()
        }
    }

    override fun onApplyResult(result: String) {
        // The reply string is ignored. The page comes from the entry stored by
        // onCheckIsSignResult.
        startActivity<H5Activity>("data" to checkIsSignEntry.url, "title" to checkIsSignEntry.title)
        finish()
    }

    override fun onActionDetail(result: HotActionDetail) {
        // Statuses other than "1" to "5" do nothing.
        when (result.status) {
            "1", "3" -> {
                var toast = Toast.makeText(this, "活动未开始", Toast.LENGTH_SHORT)
                toast.show()
                reScan()
            }
            "2", "4" -> {
                // The activity name is written into the dialog before it is shown.
                dialog.getContentView().findViewById<TextView>(R.id.tv_back).text = result.activity_name
                dialog.show()
            }
            "5" -> {
                var toast = Toast.makeText(this, "活动已结束", Toast.LENGTH_SHORT)
                toast.show()
                reScan()
            }
        }

    }

    override fun onChargeOffResult(result: String) {
        // The server's message is shown as is before rescanning.
        var toast = Toast.makeText(this, result, Toast.LENGTH_SHORT)
        toast.show()
        reScan()
    }

    override fun onError(text: String, code: Int) {
        // Every presenter error rescans after the base class has handled it.
        super.onError(text, code)
        reScan()
    }

    // 等待2秒后重新开始识别
    private val reScanTask = Runnable { mQRCodeView.startSpot() }

    /**
     * Any pending restart is cancelled before posting a new one, so repeated calls produce a
     * single startSpot 2000 ms after the last call. Calls at 0 ms and 1500 ms restart recognition
     * at 3500 ms.
     */
    fun reScan(){
        mQRCodeView.removeCallbacks(reScanTask)
        mQRCodeView.postDelayed(reScanTask, 2000)
    }
}

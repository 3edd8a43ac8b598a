/*
 * Shows the detail of one hot activity, chosen by the "id" intent extra, and lets the user sign up
 * for it, follow it and share it. onCreate reads the id, sets up the views and asks the presenter
 * for the detail. The presenter answers through onActionDetail, which fills the screen and keeps
 * the detail for share(). Sign-up and follow calls come back through onBaomin and onGuanzhu.
 * Sharing builds a poster with a QR code, and a successful share is reported to the presenter
 * through addShare.
 */
package com.jalvafen.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.HotAction
import com.jalvafen.data.entity.HotActionDetail
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.module.InformationModule
import com.jalvafen.presenter.HotActionPresenter
import com.jalvafen.presenter.view.HotActionView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_action_detail.*
import org.jetbrains.anko.alert

class ActionDetailActivity : BaseMvpActivity<HotActionPresenter>(), HotActionView, UMShareListener {

    /**
     * Both list callbacks only forward to the HotActionView defaults, because this screen shows a
     * single activity.
     */
    override fun onResult(result: List<HotAction>) {
        super<HotActionView>.onResult(result)
    }

    override fun onHospitalResult(result: List<HospitalArea>) {
        super<HotActionView>.onHospitalResult(result)
    }

    /**
     * The view can only be attached after inject(this), since mPresenter is assigned by the
     * injection.
     */
    override fun injectComponent() {
        DaggerInformationComponent.builder()
                .activityComponent(mActivityComponent)
                .informationModule(InformationModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Every presenter call and the share URL use this activity id.
     */
    var id_2: String = ""

    /**
     * The selected state is what the tvCommit handler checks, so a second tap sends no new
     * sign-up. Result code 1111 with baomin=true tells the caller a sign-up happened. initData
     * refetches so the remaining and applied counts refresh.
     */
    override fun onBaomin(result: String) {
        tvCommit.text = "已报名"
        tvCommit.isSelected = true
        setResult(1111, Intent().putExtra("baomin", true))
        initData()
    }

    /**
     * The follow state is flipped locally instead of being read from the response, so it only
     * stays right if every call that reaches here changed the server state.
     */
    override fun onGuanzhu(result: String) {
        tvGuanzhu.isSelected = !tvGuanzhu.isSelected
    }

    /**
     * Assigned only in onActionDetail, and share() reads it.
     */
    private lateinit var actionDetail: HotActionDetail

    override fun onActionDetail(result: HotActionDetail) {
        actionDetail = result
        // A blank banner leaves whatever image ivImg already shows.
        if (!result.banner_img.isNullOrBlank()) {
            ivImg.loadImage(result.banner_img)
        }
        tvName.text = result.activity_name
        tv_baom.text = "剩余" + result.remain_apply_num.toString() + "个名额"
        tvWatch.text = result.read_num.toString()
        tvShare.text = result.share_num.toString()
        tvStar.text = result.focus_num.toString()
        tvGuanzhu.isSelected = result.is_collect == 1

        tv_status.text = result.activity_type + "活动"
        tvBMJeizhi.text = result.apply_end_date
        tvHDkaishi.text = result.activity_start_date
        tvHDjiezhi.text = result.activity_end_date
        tvAddress.text = result.activity_address
        tvBMnum.text = result.apply_num.toString()
        tv_number.text = result.apply_num.toString()

        // Only ever sets the signed-up look and never clears it. A value other than 1 keeps the
        // current button state.
        if (result.is_apply == 1) {
            tvCommit.text = "已报名"
            tvCommit.isSelected = true
        }

        // A null base URL means relative links in the detail HTML have no host to resolve against.
        webView.loadDataWithBaseURL(null, MyUtils.getMyUtils().toString(result.detail),
                "text/html; charset=utf-8", "utf-8", null)

        // Cleared first so that a reload after onBaomin does not append a second row of avatars.
        rlHeadImg.removeAllViews()
        if (result.head_pic != null) {
            val size = result.head_pic.size
            for (i in 0 until size) {
                // Stops once i passes 5, so at most six avatars (indices 0 to 5) are shown.
                if (i > 5) break
                val inflate = layoutInflater.inflate(R.layout.item_action_head, null)
                inflate.findViewById<CircleImageView>(R.id.ivHeadImg).loadImage(result.head_pic[i])

                // addView must come before reading layoutParams, because a view inflated with a
                // null root has no params until the RelativeLayout gives it defaults. Each avatar
                // is then shifted left by i * dp24, so the third (i = 2) starts at 2 * dp24.
                rlHeadImg.addView(inflate)
                val params = RelativeLayout.LayoutParams(inflate.layoutParams)
                params.setMargins(i * resources.getDimension(R.dimen.dp24).toInt(), 0, 0, 0)
                inflate.layoutParams = params
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_action_detail)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        // The id must be set before initData, which sends it to the presenter.
        id_2 = intent.getStringExtra("id")

        initView()
        initData()
    }

    /**
     * The web view shows the detail HTML with JavaScript off and pinch zoom off.
     */
    private fun initView() {
        val settings = webView.settings
        settings.javaScriptEnabled = false
        settings.setSupportZoom(false)//不支持缩放
        settings.builtInZoomControls = false//弹出的“+” “-” 按钮
        settings.displayZoomControls = true//显示缩放按钮

        // The title's more icon and rlShare both lead to share() once the user is logged in.
        // Otherwise they offer the login screen.
        tvTitle.setMoreImgAction(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (!LoginUtils.loginStatus) {
                    alert(R.string.no_login_msg) {
                        positiveButton(android.R.string.yes) {
                            startLogin()
                        }
                        negativeButton(android.R.string.no) {}
                    }.show()
                } else {
                    share()
                }
            }

        })

        // A sign-up request is sent only when the user is logged in and the button is not already
        // selected.
        tvCommit.onClick {
            if (LoginUtils.loginStatus) {
                if (!tvCommit.isSelected) {
                    mPresenter.applyHotAction(id_2)
                }
            } else {
                alert(R.string.no_login_msg) {
                    positiveButton(android.R.string.yes) {
                        startLogin()
                    }
                    negativeButton(android.R.string.no) {}
                }.show()
            }
        }

        // A follow request is sent on every tap, and the icon changes only when onGuanzhu fires.
        tvGuanzhu.onClick {
            if (LoginUtils.loginStatus) {
                mPresenter.guanzhuHotAction(id_2)
            } else {
                alert(R.string.no_login_msg) {
                    positiveButton(android.R.string.yes) {
                        startLogin()
                    }
                    negativeButton(android.R.string.no) {}
                }.show()
            }
        }
        rlShare.onClick {
            if (!LoginUtils.loginStatus) {
                alert(R.string.no_login_msg) {
                    positiveButton(android.R.string.yes) {
                        startLogin()
                    }
                    negativeButton(android.R.string.no) {}
                }.show()
            } else {
                share()
            }
        }
    }

    private fun initData() {
        mPresenter.getHotActionDetail(id_2)
    }

    /**
     * Checks login again because share() is public and callable on its own. It then fills a
     * share_item_action poster from actionDetail and hands it to the popup.
     */
    fun share() {
        if (!LoginUtils.loginStatus) {
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) {
                    startLogin()
                }
                negativeButton(android.R.string.no) {}
            }.show()
            return
        }
        if (!::actionDetail.isInitialized) return
        val inflate = layoutInflater.inflate(R.layout.share_item_action, null)

        inflate.findViewById<SimpleDraweeView>(R.id.ivImg).loadImage(actionDetail.banner_img)

        val rlSpace = inflate.findViewById<RelativeLayout>(R.id.rlSpace)
        if (actionDetail.head_pic != null) {
            val size = actionDetail.head_pic.size
            for (i in 0 until size) {
                // The poster holds at most three avatars, indices 0 to 2, with the same dp24 step.
                if (i == 3) break
                val inflate = layoutInflater.inflate(R.layout.item_action_head_s, null)
                inflate.findViewById<CircleImageView>(R.id.ivHeadImg).loadImage(actionDetail.head_pic[i])

                rlSpace.addView(inflate)
                val params = RelativeLayout.LayoutParams(inflate.layoutParams)
                params.setMargins(i * resources.getDimension(R.dimen.dp24).toInt(), 0, 0, 0)
                inflate.layoutParams = params
            }
        }


        inflate.findViewById<TextView>(R.id.tvTime).text = actionDetail.activity_start_date
        inflate.findViewById<TextView>(R.id.tvTitle).text = actionDetail.activity_name
        // A type of 1 gives the online label, and any other value gives the offline label.
        if (actionDetail.type == 1) {
            inflate.findViewById<TextView>(R.id.tvOnline).text = "线上活动"
        } else {
            inflate.findViewById<TextView>(R.id.tvOnline).text = "线下活动"
        }
        inflate.findViewById<TextView>(R.id.tvMinE).text = "剩余" + actionDetail.remain_apply_num.toString() + "个名额"
        inflate.findViewById<TextView>(R.id.tvApl).text = actionDetail.applyred_number.toString() + "人报名"
        inflate.findViewById<TextView>(R.id.tvBMnum).text = actionDetail.apply_num.toString()
        inflate.findViewById<TextView>(R.id.tvHint).text = "长按识别二维码"
        inflate.findViewById<TextView>(R.id.tvCont).text = "扫码了解更多活动详情..."
        // The URL carries the current user id and this activity id, so the global base info must
        // already be loaded.
        val shareUrl = "https://app.share-host.example/share/h5/ActivityDetail.html?" +
                "userid=${GlobalBaseInfo.getBaseInfo()!!.user_id}&" +
                "product=$id_2&" +
                "type=8&" +
                "sorce=2"

        // The share URL is drawn as a 200-pixel black QR code, with the launcher icon bitmap
        // passed along to the encoder.
        inflate.findViewById<SimpleDraweeView>(R.id.ivCode).setImageBitmap(
                QRCodeEncoder.syncEncodeQRCode(shareUrl, 200, Color.BLACK,
                        BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)))


        // A banner that already starts with http is used as it is. Any other banner is prefixed
        // with the share host.
        val shareImage = if (actionDetail.banner_img.startsWith("http")) {
            actionDetail.banner_img
        } else {
            "https://app.share-host.example/${actionDetail.banner_img}"
        }
        // The activity name is passed as both title and text, and this activity receives the share
        // callbacks.
        PopupWindowUtils.getInstance()
                .showPopupWindow(inflate, this@ActionDetailActivity, actionDetail.activity_name,
                        actionDetail.activity_name, shareImage, shareUrl, this)

    }

    /**
     * The result is forwarded to UMShareAPI so that the share SDK can complete and call onResult
     * and the other listener methods.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only a finished share is counted on the server. Cancel, error and start are ignored.
     */
    override fun onResult(p0: SHARE_MEDIA?) {
        mPresenter.addShare(id_2)
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
    }

    override fun onStart(p0: SHARE_MEDIA?) {
    }

    /**
     * The reply is ignored, so the shown share count changes only when the detail is fetched
     * again.
     */
    override fun onAddShare(result: String) {
    }
}

/*
 * Shows one GeneralCheck chosen by the "id" extra and lets a logged-in user request a QR code for
 * it. onCreate asks the presenter for the detail. onDetailResult fills the title, web content,
 * banner, count and tags, and wires the use and service buttons. The use button either requests a
 * QR code, answered through onDataResult, or opens the empty-count dialog. Users who are not
 * logged in are sent to login first.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.kuaishang.kssdk.util.KSIntentBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadData
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.FrescoImageLoader
import com.jalvafen.data.entity.GeneralCheck
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.CheckDetailPresenter
import com.jalvafen.presenter.view.CheckDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_check_detail.*
import per.goweii.anylayer.AnyLayer

class CheckDetailActivity : BaseMvpActivity<CheckDetailPresenter>(), CheckDetailView {
    /**
     * Built on first access and then reused, so repeated QR requests show the same layer with its
     * image replaced.
     */
    private val dialog by lazy {
        AnyLayer.with(this@CheckDetailActivity)
                .contentView(R.layout.layout_show_qr_code)
                .gravity(Gravity.CENTER)
                .backgroundResource(R.color.clarity_40)
                .cancelableOnTouchOutside(true)
    }

    /**
     * Shown instead of a QR request when no free uses remain. Its mTvDraw button only shows a
     * toast.
     */
    private val dialogEmpty by lazy {
        AnyLayer.with(this@CheckDetailActivity)
                .contentView(R.layout.layout_show_qr_code_empty)
                .gravity(Gravity.CENTER)
                .backgroundResource(R.color.clarity_40)
                .onClick(R.id.mTvDraw, object : AnyLayer.OnLayerClickListener {
                    override fun onClick(layer: AnyLayer?, v: View?) {
                        Toast.makeText(this@CheckDetailActivity, "抽奖", Toast.LENGTH_SHORT).show()
                    }
                })
                .cancelableOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()
        // The id comes from the "id" extra that CheckActivity fills from gs_id. A missing extra
        // yields null, which is passed on to the presenter unchanged.
        val id = intent.getStringExtra("id")
        mPresenter.getGeneralCheckDetail(LoginUtils.authId, id)
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

    }

    override fun onDetailResult(result: GeneralCheck) {
        mActionBar.setTitleText(result.gs_name)
        mTvTitle.text = result.gs_name
        mWeb.loadData(result.gs_content)
        // The loader and images are set before start, which begins showing the gs_image entries.
        mBanner.setImageLoader(FrescoImageLoader())
        mBanner.setImages(result.gs_image)
        mBanner.start()
        mTvNum.text = "(剩余${result.gs_num}次免费服务)"
        // The listener captures this result, so each new detail result replaces it with one using
        // the latest gs_num and gs_id.
        mTvUse.onClick {
            if (LoginUtils.loginStatus) {
                // Example: with gs_num 3, a QR code is requested for gs_id. With gs_num 0 or
                // below, dialogEmpty opens and no request is made.
                if (result.gs_num > 0) {
                    mPresenter.getCheckQRCode(LoginUtils.authId, result.gs_id)
                } else {
                    dialogEmpty.show()
                }
            } else {
                startLogin()
            }
        }

        mTagFlow.adapter = object : TagAdapter<String>(result.gs_desc) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tv = LayoutInflater.from(this@CheckDetailActivity).inflate(R.layout.layout_doctor_child_item, parent, false) as TextView
                tv.text = t
                return tv
            }
        }
        //客服
        mService.onClick {
            // Launches the intent built by KSIntentBuilder with this activity as its context.
            startActivity(KSIntentBuilder(this@CheckDetailActivity).build())
        }
    }

    /**
     * The result string from getCheckQRCode is loaded as the image of mImg inside the QR dialog.
     * The dialog is shown first, then its content view is searched for mImg.
     */
    override fun onDataResult(result: String) {
        dialog.show()
        (dialog.contentView.findViewById<View>(R.id.mImg) as SimpleDraweeView).loadImage(result)
    }
}

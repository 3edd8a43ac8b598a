/*
 * Shows the settlement information page in a WebView, and the next button opens
 * BusinessAptitudeApplyActivity. No data is passed, so the apply screen always starts empty.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity

import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R

import kotlinx.android.synthetic.main.activity_business_settle.*

import org.jetbrains.anko.startActivity

/**
 * 商家入驻详情
 */
class BusinessSettleActivity : AppCompatActivity() {

    private var canJump = false
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_settle)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        mTvNext.requestSendVerifyNumber()
        mWeb.loadUrl("https://mall.example/share/h5//mall.html")
        mTvNext.onClick {
            startActivity<BusinessAptitudeApplyActivity>()
            // Finishing here means pressing back on the apply screen does not return to this page.
            finish()
        }

    }


}

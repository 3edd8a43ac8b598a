/*
 * Shows a won-prize record for write-off and lets the user confirm or cancel it. onCreate reads
 * the record id from the intent, then asks ChargeOffWinGoodPresenter for its details, which return
 * through onDataResult. Confirm sends the same id with the user's authId to checkOrder, and
 * onCheckResult shows the returned message and closes the screen.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat

import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.WinGood
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.ChargeOffWinGoodPresenter
import com.jalvafen.presenter.view.ChargeOffWinGoodView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_receive_write_offs.*
import org.jetbrains.anko.toast

class ReceiveWriteOffsActivity : BaseMvpActivity<ChargeOffWinGoodPresenter>(),ChargeOffWinGoodView {

    override fun injectComponent() {
        DaggerOrderComponent.builder().activityComponent(mActivityComponent).orderModule(OrderModule())
            .build().inject(this)
        mPresenter.mView = this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_write_offs)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary),0)
        mTvCancel.onClick { finish() }
        // The same id drives both the detail request and the confirm request.
        val id = intent.getStringExtra("id")
        mPresenter.getChargeOffWinGoodDetail(LoginUtils.authId,id)

        // Sends the record id with a fixed status argument; the reply arrives in onCheckResult.
        mTvConfirm.onClick { mPresenter.checkOrder(LoginUtils.authId,id,"4") }

    }

    override fun onDataResult(result: WinGood) {
        tv_name.text = result.prize_name
        tv_time.text = "中奖时间 ${result.add_date}"
        mIvCode.loadImage(result.qrcode)
        mIvIcon.loadImage(result.prize_image)
    }

    /**
     * The server's message is shown as a toast before the screen closes, whatever its text.
     */
    override fun onCheckResult(result: String) {
        toast(result)
        finish()
    }

}

/*
 * Shows one won prize and lets the user confirm its write-off. The prize id comes from the intent
 * and feeds two requests. getPrizeDetail fills the name, activity name, draw date, QR code and
 * prize image in onGetPrizeDetail. checkOrder is sent when confirm is pressed, and onCheckResult
 * shows the returned message and closes. The other BrushActivitykView callbacks only call the
 * interface's own versions, so this screen ignores those results.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.widget.Toast
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.BrushActData
import com.jalvafen.data.entity.BrushActivityData
import com.jalvafen.data.entity.BrushActivityJoinerData
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.data.entity.LuckGift
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BrushActivityPresenter
import com.jalvafen.presenter.view.BrushActivitykView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_blossom_act_write_off.*

class BlossomActWriteOffActivity : BaseMvpActivity<BrushActivityPresenter>(), BrushActivitykView {
    override fun onActDrawRecord(result: List<LuckDrawRecord>) {
        super.onActDrawRecord(result)
    }

    override fun onBrushActDataResult(result: BrushActData) {
        super.onBrushActDataResult(result)
    }

    override fun onGetBrushActDetailResult(result: BrushActivityData) {
        super.onGetBrushActDetailResult(result)
    }

    override fun onGetBrushActJoinedListResult(result: List<BrushActivityJoinerData>) {
        super.onGetBrushActJoinedListResult(result)
    }

    override fun onGetBrushActivityListResult(result: List<BrushActivityData>) {
        super.onGetBrushActivityListResult(result)
    }

    override fun onJoinBrushActResult(result: BaseData) {
        super.onJoinBrushActResult(result)
    }

    override fun onQuitBrushActResult(result: BaseData) {
        super.onQuitBrushActResult(result)
    }

    override fun onShareResult(result: BaseData) {
        super.onShareResult(result)
    }

    override fun injectComponent() {
        DaggerBlossomComponent.builder()
                .activityComponent(mActivityComponent)
                .blossomModule(BlossomModule())
                .build()
                .inject(this)
        // The presenter needs its view set before getPrizeDetail in onCreate, and injection must
        // already have created mPresenter.
        mPresenter.mView = this
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_act_write_off)
        // Makes the status bar translucent over the content and shifts mActionBar down by the
        // bar's height so it is not covered.
        StatusBarUtil.setTranslucentForImageView(this, 0, mActionBar)
        mTvCancel.onClick {
            // Cancel closes the screen without sending any request.
            finish()
        }
        // The detail request and the confirm handler are attached only inside this branch, so when
        // it is skipped, confirm does nothing.
        if (intent != null){
            val id = intent.getStringExtra("id")
            mPresenter.getPrizeDetail(id)
            mTvConfirm.onClick {
                // The closure captures the same id used for the detail request, so the write-off
                // applies to the prize shown, along with the current auth id and the fixed string
                // "50".
                mPresenter.checkOrder(LoginUtils.getAuthId(),id,"50")
            }
        }
    }

    override fun onGetPrizeDetail(result: LuckGift) {
        super.onGetPrizeDetail(result)
        tvName.text = result.prize_name
        tvActName.text = result.act_name
        // The draw date is shown after a fixed label, exactly as the server formats it.
        tvTime.text = "中奖时间 "+ result.draw_date
        mIvCode.loadImage(result.qrcode)
        mIvIcon.loadImage(result.prize_image)
    }

    override fun onCheckResult(result: String) {
        // The screen shows whatever message the server returns and then closes, without checking
        // whether the write-off succeeded.
        Toast.makeText(this,result,Toast.LENGTH_SHORT).show()
        finish()
    }
}

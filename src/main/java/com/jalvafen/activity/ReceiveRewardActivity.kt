/*
 * Shows a won prize with its claim QR code and a countdown, loaded by the record id passed in the
 * intent. onCreate reads the id and calls receivePrize on LuckDrawPresenter, whose reply arrives
 * in onReceivePrize. That callback fills the views, stores end_time as a remaining-seconds counter
 * and starts a one-second CountDownTimer that decrements it and redraws six digit views. The timer
 * is cancelled when the counter reaches zero or the activity is destroyed.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat

import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.LuckDrawInfo
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.data.entity.LuckGift
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.presenter.LuckDrawPresenter
import com.jalvafen.presenter.view.LuckDrawView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import kotlinx.android.synthetic.main.activity_receive_reward.*

class ReceiveRewardActivity : BaseMvpActivity<LuckDrawPresenter>(),LuckDrawView{
    // These LuckDrawView callbacks only delegate to the interface's default implementations.
    override fun onHospitalResult(result: List<HospitalArea>) {
        super.onHospitalResult(result)
    }

    override fun onLuckDrawAction(result: String) {
        super.onLuckDrawAction(result)
    }

    override fun onLuckDrawInfo(result: LuckDrawInfo) {
        super.onLuckDrawInfo(result)
    }

    override fun onLuckDrawRecord(result: List<LuckDrawRecord>) {
        super.onLuckDrawRecord(result)
    }

    override fun injectComponent() {
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent).luckDrawModule(LuckDrawModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onReceivePrize(result: LuckGift) {

        ivImg.loadImage(result.prize_image)
        tvName.text = result.prize_name
        tvTime.text = "中奖时间 ${result.draw_date}"

        ivORCodeImg.loadImage(result.qrcode)

        // end_time is used directly as the number of seconds to count down, one unit per tick.
        countDownTime = result.end_time
        startCountDown()

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_reward)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary),0)
        // Must be set before initData, which sends it to the presenter.
        log_id = intent.getStringExtra("id")
        initView()
        initData()
    }

    private fun initData() {
        mPresenter.receivePrize(log_id)
    }

    private var countDownTimer: CountDownTimer? =null
    private var countDownTime  =0

    private fun startCountDown() {
        // A zero or negative remaining time shows no countdown and starts no timer.
        if(countDownTime<=0)return
        countDownTimer = object : CountDownTimer((countDownTime + 1) * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Each one-second tick removes one second; when it reaches zero the timer cancels
                // itself after this final redraw.
                countDownTime--
                if(countDownTime<=0){
                    countDownTimer!!.cancel()
                }
                val time = MyUtils.myUtils.parseTimeSeconds(countDownTime)
                // The day, hour and minute digits (the first six characters of the formatted time)
                // fill the six digit views in pairs.
                tvDay1.text = time.substring(0,1)
                tvDay2.text =time.substring(1,2)
                tvHour1.text =time.substring(2,3)
                tvHour2.text =time.substring(3,4)
                tvSecond1.text =time.substring(4,5)
                tvSecond2.text =time.substring(5,6)

            }

            override fun onFinish() {
            }
        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they cannot update views after the activity is gone.
        countDownTimer?.cancel()
    }

    private var log_id = ""


    private fun initView() {

    }
}

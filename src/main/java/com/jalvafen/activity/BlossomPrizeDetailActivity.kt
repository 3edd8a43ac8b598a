/*
 * Shows the details of a won prize and counts down the seconds left on it. After Dagger injection
 * links the presenter to this view, onCreate reads the "id" extra and asks the presenter for the
 * prize detail. The presenter answers through onGetPrizeDetail, which fills the image, name, draw
 * date, activity name and QR code views and seeds the countdown from end_time. A CountDownTimer
 * then lowers that seconds counter once per tick and spreads the formatted string across eight
 * single-character views, and onDestroy cancels the timer.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.widgets.TemplateTitle
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.LuckGift
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BrushActivityPresenter
import com.jalvafen.presenter.view.BrushActivitykView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils

class BlossomPrizeDetailActivity : BaseMvpActivity<BrushActivityPresenter>(), BrushActivitykView {
    private var log_id: String = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds remaining, taken from end_time and lowered by one on each tick; this counter is what
     * gets displayed, not the timer's own millisUntilFinished.
     */
    private var countDownTime: Int = 0

    override fun injectComponent() {
        DaggerBlossomComponent.builder().blossomModule(BlossomModule())
                      .activityComponent(mActivityComponent)
                      .build().inject(this)
        // Must come after inject, because injection is what sets mPresenter; the presenter then
        // reports results back through this view.
        mPresenter.setMView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_prize_detail)
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById<TemplateTitle>(R.id.mActionBar))
        // The detail is requested only when an intent exists; otherwise log_id stays at its empty
        // default and nothing loads.
        intent?.let {
            log_id = intent.getStringExtra("id")
            mPresenter.getPrizeDetail(log_id)
        }
    }

    override fun onGetPrizeDetail(result: LuckGift) {
        super.onGetPrizeDetail(result)
        val ivImg = findViewById<SimpleDraweeView>(R.id.ivImg)
        ivImg.loadImage(result.prize_image)

        val tvName = findViewById<TextView>(R.id.tvName)
        tvName.text = result.prize_name

        val tvTime = findViewById<TextView>(R.id.tvTime)
        tvTime.text = "中奖时间 ${result.draw_date}"

        val tvActName = findViewById<TextView>(R.id.tvActName)
        tvActName.text = result.act_name

        val ivORCodeImg = findViewById<SimpleDraweeView>(R.id.ivORCodeImg)
        ivORCodeImg.loadImage(result.qrcode)

        countDownTime = result.end_time
        startCountDown()
    }

    private fun startCountDown() {
        // A zero or negative end_time means nothing to count, so no timer is created and the digit
        // views keep their layout text.
        if (countDownTime <= 0) {
            return
        }
        // The timer runs for countDownTime seconds, one tick per second, so the display counts
        // down until countDownTime reaches zero.
        countDownTimer = object : CountDownTimer(countDownTime * 1000L, 1000) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                countDownTime--
                if (countDownTime <= 0) {
                    // Cancelling does not return, so this tick still renders and the final zero is
                    // shown once.
                    countDownTimer!!.cancel()
                }
                // one character per view: two each for days, hours, minutes and seconds
                val timeStr = MyUtils.myUtils.parseTimeSeconds(countDownTime)
                // These fixed substring ranges assume parseTimeSeconds returns at least eight
                // characters.
                findViewById<TextView>(R.id.tvDay1).text = timeStr.substring(0, 1)
                findViewById<TextView>(R.id.tvDay2).text = timeStr.substring(1, 2)
                findViewById<TextView>(R.id.tvHour1).text = timeStr.substring(2, 3)
                findViewById<TextView>(R.id.tvHour2).text = timeStr.substring(3, 4)
                findViewById<TextView>(R.id.tvMin1).text = timeStr.substring(4, 5)
                findViewById<TextView>(R.id.tvMin2).text = timeStr.substring(5, 6)
                findViewById<TextView>(R.id.tvSecond1).text = timeStr.substring(6, 7)
                findViewById<TextView>(R.id.tvSecond2).text = timeStr.substring(7, 8)

            }

        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is null when startCountDown returned early, so cancel only runs if one was
        // created.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

}

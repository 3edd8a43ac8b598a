/*
 * Shows a shake-game screen: the presenter loads an event detail, and its HTML is rendered in a
 * WebView. When the activity is started with join set to true, each shake reported by
 * SensorManagerHelper adds to a counter and plays a sound. A Handler runnable sends that counter
 * through the presenter every 5 seconds and resets it. A submit result of -1 stops the timer and
 * the sensor and shows a dialog that closes the screen. onDestroy cancels the pending runnable and
 * releases the media player.
 */
package com.jalvafen.activity

import android.Manifest
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.ShockInfo
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.presenter.ShockIndexPresenter
import com.jalvafen.presenter.view.LuckDrawIndexView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.DialogFragmentHelper
import com.jalvafen.util.MyUtils
import com.jalvafen.util.SensorManagerHelper
import com.jalvafen.widgets.SingleDialog
import kotlinx.android.synthetic.main.activity_shock_success.*
import org.jetbrains.anko.startActivity
import pub.devrel.easypermissions.EasyPermissions

class ShockSuccessActivity : BaseMvpActivity<ShockIndexPresenter>(), LuckDrawIndexView, SingleDialog.OnSureClickListener {

    /**
     * Shakes counted since the last submit; the runnable sends this value and then sets it back to
     * 0.
     */
    private var index: Int = 0

    override fun injectComponent() {
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent)
                .luckDrawModule(LuckDrawModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onInfoResult(result: ShockInfo) {
        type = result.type
        // The detail is passed through MyUtils and loaded as UTF-8 HTML with no base URL.
        webView.loadDataWithBaseURL(null, MyUtils.getMyUtils().toString(result.detail), "text/html; charset=utf-8", "utf-8", null)
    }

    override fun onWaveTimeSubmitResult(result: Int) {
        // Only -1 is acted on; any other result leaves the timer and the sensor running.
        if (result == -1) {
            DialogFragmentHelper.showSingleDialog(supportFragmentManager, "游戏已结束,请等待下一轮游戏", this)
            handler.removeCallbacks(runnable)
            sensorHelper!!.stop()
        }
    }

    override fun onSure() {
        finish()
    }

    private var type = 0
    private var id_2: String = ""
    private var join = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shock_success)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        id_2 = intent.getStringExtra("id")
        join = intent.getBooleanExtra("join", false)

        // Only a joining user starts the submit loop and the shake counting; otherwise the screen
        // only shows the detail.
        if (join) {
            recordIndex()
            sensorHelper = SensorManagerHelper(this)
            // The counter goes up on every shake, even when playSoundAssetsRound returns early
            // because a sound is already playing.
            sensorHelper!!.setOnShakeListener {
                playSoundAssetsRound(R.raw.shock)
                index++
            }
        }

        initView()
        initData()
    }

    private fun initView() {
        val settings = webView.settings
        settings.javaScriptEnabled = false
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = true
        webView.setBackgroundColor(0)
        webView.background.alpha = 0
        btCommit.onClick {
            checkPermission()
        }
        tvTitle.setMoreImgAction {
            startActivity<SignRecordActivity>()
        }
        tvChange.onClick {
            startActivity<ExchangeActivity>()
        }
        tvMyGift.onClick {
            startActivity<MyGiftActivity>()
        }
    }


    private fun initData() {
        mPresenter.getGiftActionDetail(id_2)
    }

    private var sensorHelper: SensorManagerHelper? = null


    /**
     * This posts one run; the runnable calls this again, so a submit happens every 5 seconds until
     * removeCallbacks stops it.
     */
    private fun recordIndex() {
        handler.postDelayed(runnable, 5000)
    }

    private fun checkPermission() {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        // If both permissions are already granted, the QR scanner opens with the same id;
        // otherwise a request is made with request code 0.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            startActivity<QRCodeScanActivity>("join" to true, "id" to id_2)
        } else {
            EasyPermissions.requestPermissions(this, "你好,扫码需要获取摄像头权限。你能允许吗?",
                    0, *perms)
        }
    }

    private fun playSoundAssetsRound(resources: Int) {
        // isPlay stops playback from overlapping; the completion listener clears it.
        if (isPlay) {
            return
        }
        // The player is created once and then restarted on each later sound.
        if (mMediaPlayer == null) {

            mMediaPlayer = MediaPlayer.create(this, resources)
            // Returning false from the error listener makes MediaPlayer call the completion
            // listener, which clears isPlay.
            mMediaPlayer!!.setOnErrorListener { mp, what, extra ->
                mMediaPlayer!!.reset()
                false
            }
            mMediaPlayer!!.setOnCompletionListener { isPlay = false }
            mMediaPlayer!!.start()
            isPlay = true
        } else {
            mMediaPlayer!!.start()
            isPlay = true
        }
    }


    /**
     * The Handler is created with no arguments, so it runs the runnable on the looper of the
     * thread that creates the activity.
     */
    private val handler = object : Handler() {}

    // Submits the shake count every 5 seconds, then resets it
    private val runnable = Runnable {
        // Example: 7 shakes within one window submit "7", and the next window starts again from 0.
        mPresenter.waveTimeSubmit(id_2, index.toString())
        index = 0
        recordIndex()
    }

    private var mMediaPlayer: MediaPlayer? = null
    private var isPlay: Boolean = false
    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback ends the self-posting loop, so no submit runs after the activity
        // is destroyed.
        handler.removeCallbacks(runnable)
        sensorHelper?.stop()
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
    }
}

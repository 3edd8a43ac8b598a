/*
 * Shows one item's detail screen: a banner of its images, a rule text, like and share counts, a
 * countdown for type 2 items, and looping background music with a spinning music icon. onCreate
 * reads the item id, wires the views, asks the presenter for the detail and starts music and
 * animation. The presenter answers through the BaoxiView callbacks, which fill the shared
 * baoxiDetail that the like, consult and share click handlers then read. Sharing goes through a
 * popup that reports back through the UMShareListener methods, whose success path records the
 * share with the presenter.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView

import cn.kuaishang.callback.SdkVipCallback
import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.model.KsEcg
import cn.kuaishang.model.KsEcv

import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.BaoxiDetail
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.presenter.BaoxiPresenter
import com.jalvafen.presenter.view.BaoxiView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.util.PopupWindowUtils

import kotlinx.android.synthetic.main.activity_baoxi_detail.*
import org.jetbrains.anko.alert

class BaoxiDetailActivity : BaseMvpActivity<BaoxiPresenter>(), BaoxiView, UMShareListener {


    /**
     * Set only by onBaoxiDetailResult; the click handlers read it and do nothing until the detail
     * has loaded.
     */
    lateinit var baoxiDetail: BaoxiDetail

    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left until end_time, decremented once per timer tick.
     */
    private var countDownTime = 0

    override fun onBaoxiDetailResult(result: BaoxiDetail) {
        baoxiDetail = result
        tvDianzNum.text = result.like_num.toString()
        tvShareNum.text = result.share_num.toString()
        // A liked item shows as selected; items of any type other than 2 are always shown
        // selected, which also blocks the like click.
        rlZhufu.isSelected = result.is_like == 1
        if (result.type == 2) {
            // end_time is compared in epoch seconds, so the current millisecond time is divided by
            // 1000; an end 3600 seconds ahead gives 3600, and a past end gives zero or less and no
            // timer.
            countDownTime = result.end_time - (System.currentTimeMillis() / 1000).toInt()
            if (countDownTime > 0)
                startCountDown()
        } else {
            rlZhufu.isSelected = true
        }

        bannerTop.clear()
        for (i in 0 until result.image_list.size)
            // Each image fills the first three BannerEntity slots and its title becomes the value
            // that the page listener shows as the caption.
            bannerTop.add(BannerEntity(result.image_list[i].image, result.image_list[i].image, result.image_list[i].image, 0, 0, "", "", result.image_list[i].title, ""))
        vpView.update(bannerTop)

        // No base URL is given, so the rule HTML can resolve only absolute links.
        webView.loadDataWithBaseURL(null, MyUtils.myUtils.toString(result.rule), "text/html; charset=utf-8", "utf-8", null)

    }

    override fun onBaoxiAddShare(result: String) {
        // Shows the count from the last loaded detail plus one; baoxiDetail itself is not changed
        // here.
        tvShareNum.text = (baoxiDetail.share_num + 1).toString()

    }

    /**
     * After a like, the detail is requested again so the counts come from the server.
     */
    override fun onBaoxiDianzan(result: String) {
        rlZhufu.isSelected = true
        initData()
    }

    override fun injectComponent() {
        // Builds the injection component so mPresenter is set, then binds this activity as its
        // view so the presenter callbacks reach it.
        DaggerHappyComponent
                .builder()
                .activityComponent(mActivityComponent)
                .happyModule(HappyModule())
                .build()
                .inject(this)
        mPresenter.setMView(this)
    }

    private lateinit var bannerTop: MutableList<BannerEntity>
    var id_2 = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baoxi_detail)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this@BaoxiDetailActivity, R.color.colorPrimary), 0)
        // The intent's "id" extra is the key for every presenter request on this screen.
        id_2 = intent.getStringExtra("id")
        initView()
        initData()

        playSoundAssetsRound(this, R.raw.baoxi)
        startAni()

    }

    private var mMediaPlayer: MediaPlayer? = null

    /**
     * 播放音频资源，播放结束后循环播放
     */
    private fun playSoundAssetsRound(context: Context, resid: Int) {
        // The player is created once; later calls only resume it.
        if (null == mMediaPlayer) {
            mMediaPlayer = MediaPlayer.create(context, resid)
            // Returning false from the error listener lets the player go on to its completion
            // handling after the reset.
            mMediaPlayer!!.setOnErrorListener { mp, i, i1 ->
                mMediaPlayer!!.reset()
                false
            }
            // The first completion restarts playback and turns on looping, so later plays repeat
            // without this listener.
            mMediaPlayer!!.setOnCompletionListener {
                mMediaPlayer!!.start()
                mMediaPlayer!!.isLooping = true
            }
            mMediaPlayer!!.start()
        } else {
            //如果已经存在了，继续播放
            mMediaPlayer!!.start()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        bannerTop = mutableListOf()
        vpView.setImageLoader(FrescoBannerLoader()).start()
        vpView.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

            override fun onPageSelected(p0: Int) {
                // Keeps the caption in step with the banner page, using the same index into
                // bannerTop.
                tvTitleText.text = bannerTop[p0].value

            }

        })

        webView.settings.apply {
            javaScriptEnabled = false
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = true
        }
        webView.setBackgroundColor(0);
        webView.background.alpha = 0
        rlZhufu.onClick {

            // Only type 2 items that are not yet liked send a like request.
            if (!::baoxiDetail.isInitialized) return@onClick
            if (baoxiDetail.type != 2 || rlZhufu.isSelected) return@onClick
            mPresenter.baoxiDianzan(id_2)
        }
        rlZixun.onClick {
            // Consulting needs the logged-in user's info; without it the click does nothing.
            val baseInfo = GlobalBaseInfo.baseInfo ?: return@onClick
            if (!::baoxiDetail.isInitialized) return@onClick
            val ecv = KsEcv(baseInfo.user_id, baseInfo.nickname)
            val ecg = KsEcg(baoxiDetail.bx_id.toString(), baoxiDetail.bx_title, 0f, baoxiDetail.image)
            KSConfig.goodsConsult(this, ecv, ecg, object : SdkVipCallback {
                override fun onResult(result: String?) {
                }

                override fun onFail(error: String?) {
                }
            })
        }

        rlShare.onClick {
            // Sharing needs a logged-in user; otherwise a dialog offers to open the login screen
            // and the share stops.
            if (!LoginUtils.getLoginStatus()) {
                alert(R.string.no_login_msg) {
                    positiveButton(android.R.string.yes) {
                        startLogin()
                    }
                    negativeButton(android.R.string.no) { }
                }.show()
                return@onClick
            }
            if (!::baoxiDetail.isInitialized) return@onClick
            val view1 = layoutInflater.inflate(R.layout.share_item_baoxi, null)

            var shareImage = ""
            if (baoxiDetail.image_list.isNotEmpty()) {
                view1.findViewById<SimpleDraweeView>(R.id.ivMainImage).loadImage(baoxiDetail.image_list[0].image)
                // Image paths that do not start with "http" are treated as relative and prefixed
                // with the server base.
                shareImage = if (baoxiDetail.image_list[0].image.startsWith("http"))
                    baoxiDetail.image_list[0].image
                else
                    "https://app.shop.example/" + baoxiDetail.image_list[0].image
            }

            view1.findViewById<TextView>(R.id.tvBaoxiTitle).text = baoxiDetail.bx_title
            view1.findViewById<TextView>(R.id.tvDianzanNum).text = baoxiDetail.like_num.toString()
            view1.findViewById<TextView>(R.id.tvShareNum).text = baoxiDetail.share_num.toString()
            view1.findViewById<TextView>(R.id.tvContentTitle).text = baoxiDetail.bx_title
            view1.findViewById<TextView>(R.id.tvContentLongClickText).text = "长按识别二维码了解更多详情..."
            // The share link carries the user id and this item's id, and the same link is encoded
            // into the QR code on the share card.
            val shareUrl = "https://app.shop.example/share/h5/SuccessDetail.html?userid=${GlobalBaseInfo.baseInfo?.user_id ?: ""}&product=$id_2&type=4&sorce=2"

            view1.findViewById<SimpleDraweeView>(R.id.ivQRCode).setImageBitmap(QRCodeEncoder.syncEncodeQRCode(shareUrl, 200, Color.BLACK, BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)))
            // Passing this activity as the listener makes the share outcome arrive in onResult,
            // onError, onCancel and onStart.
            PopupWindowUtils.instance.showPopupWindow(view1, this, baoxiDetail.bx_title, baoxiDetail.bx_title, shareImage, shareUrl, this)

        }
        ivMusic.onClick {
            // A selected icon means muted: music pauses and the spin stops; deselecting resumes
            // both.
            ivMusic.isSelected = !ivMusic.isSelected
            if (ivMusic.isSelected) {
                mMediaPlayer!!.pause()
                rotate!!.cancel()
            } else {
                mMediaPlayer!!.start()
                rotate!!.start()
            }
        }
    }


    private fun startCountDown() {
        // The timer runs one-second ticks for the remaining seconds, and onFinish does nothing.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDownTime * 1000L, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(p0: Long) {
                countDownTime--
                if (countDownTime <= 0)
                    countDownTimer!!.cancel()
                // The day, hour and minute digits (the first six characters of the formatted time)
                // fill the six labels in pairs.
                var time = MyUtils.myUtils.parseTimeSeconds(countDownTime)
                tvDay1.text = time.substring(0, 1)
                tvDay2.text = time.substring(1, 2)
                tvHour1.text = time.substring(2, 3)
                tvHour2.text = time.substring(3, 4)
                tvSecond1.text = time.substring(4, 5)
                tvSecond2.text = time.substring(5, 6)

            }

            override fun onFinish() {
            }
        }
        countDownTimer!!.start()
    }


    private fun initData() {
        mPresenter.getBaoxiDetail(id_2)
    }

    private var rotate: RotateAnimation? = null
    private fun startAni() {
        // Rotates a full turn around the view's own centre.
        rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        val lin = LinearInterpolator()
        rotate!!.interpolator = lin
        rotate!!.duration = 2000//设置动画持续周期
        // A repeat count of -1 repeats the rotation indefinitely.
        rotate!!.repeatCount = -1//设置重复次数
        rotate!!.fillAfter = true//动画执行完后是否停留在执行完的状态
        rotate!!.startOffset = 10//执行前的等待时间
        ivMusic.setAnimation(rotate)
    }

    /**
     * Cancels the timer and releases the player so neither outlives the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null)
            countDownTimer!!.cancel()
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
    }

    override fun onResult(platform: SHARE_MEDIA?) {

        // A successful share is recorded for this item, then the share task is reported.
        mPresenter.addBaoxiShare(id_2, "1")
        mPresenter.shareTask()
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
    }

    override fun onStart(platform: SHARE_MEDIA?) {
    }

}

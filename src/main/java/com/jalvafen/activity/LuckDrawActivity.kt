/*
 * Runs a nine-cell lucky-draw grid: it loads draw info through the presenter, fills the prize grid
 * and a scrolling winners log, and tracks remaining draws and a cooldown timer. Tapping the centre
 * cell (position 4) passes a chain of checks and asks the presenter for a draw. The draw callback
 * finds the won prize and starts a Handler loop that lights the eight outer cells in clockwise
 * order. After at least three full laps the loop stops on that prize, pauses the looping sound,
 * shows a result popup and reloads the info. The click gate, both callbacks and the runnable share
 * isAction, isCountDown, count, last and circleNum.
 */
package com.jalvafen.activity

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.kuaishang.kssdk.util.KSIntentBuilder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.adapter.AutoPollLuckAdapter
import com.jalvafen.data.entity.LuckDrawInfo
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.itemDiv.LuckDividerItem
import com.jalvafen.presenter.LuckDrawPresenter
import com.jalvafen.presenter.view.LuckDrawView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MediaManager
import com.jalvafen.util.MyUtils

import kotlinx.android.synthetic.main.activity_luck_draw.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

//幸运抽奖页面
class LuckDrawActivity : BaseMvpActivity<LuckDrawPresenter>(), LuckDrawView {
    /**
     * Builds the Dagger graph and injects this activity, then hands mPresenter this view so it can
     * call back onLuckDrawInfo and onLuckDrawAction.
     */
    override fun injectComponent() {
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent).luckDrawModule(LuckDrawModule()).build().inject(this)
        mPresenter.mView = this
    }

    private var draw_num: Int = 0//拥有的抽奖次数
    /**
     * Refreshed from interval_time_num on every info load; luckAction refuses a draw while it is 0
     * or less.
     */
    private var draw_num_current: Int = 0//当前可用的抽奖次数
    private var isAction: Boolean = false//是否正在进行抽奖 禁止重复抽奖
    private var isCountDown: Boolean = false//是否正在倒计时


    //抽奖动作
    override fun onLuckDrawAction(result: String) {
        // Lowered locally so the counter changes at once; the initData call after the spin
        // replaces it with the server's value.
        draw_num--
        tvNum.text = draw_num.toString()
        log_id = result
        // Matches the result against each prize id as text; if several match, the last one wins,
        // and if none match, the previous prize's image, type and name stay.
        selectPrizeIdIndex = -1
        for (i in 0 until list.size) {
            if (list[i].prize_id.toString() == log_id) {
                log_img = list[i].image
                selectPrizeIdIndex = i
                type = list[i].get_type
                luckName = list[i].prize_name
            }
        }
        acTime = 0
        // Only circleNum is reset, not count or last, so the next spin continues from the cell
        // where the previous one stopped.
        circleNum = 0
        luckDrawIng()
        // The player must exist before the first runnable step, which pauses it; this works
        // because luckDrawIng only posts the step 200 ms ahead.
        playSoundAssetsRound(this, R.raw.yaojiang)
    }

    //抽奖详情回调
    private var luckDrawInfo: LuckDrawInfo? = null

    override fun onLuckDrawInfo(result: LuckDrawInfo) {
        luckDrawInfo = result
        tvTitle.setTitleText(result.draw_info.draw_name)
        tvDesc.text = result.draw_info.rule
        // The log is replaced only when the server sends entries; the auto-scrolling adapter is
        // created once and later only notified.
        if (result.draw_log.size > 0) {
            luckList.clear()
            luckList.addAll(result.draw_log)
            if (luckAdapter == null) {
                luckAdapter = AutoPollLuckAdapter(this, luckList)
                rvLog.adapter = luckAdapter
                rvLog.setTIME_AUTO_POLL(25)
                rvLog.start()
            } else {
                luckAdapter!!.notifyDataSetChanged()
            }
        }
        // The grid is filled only on the first load with more than seven prizes, so the reloads
        // after each spin keep the reordered list and its isCheck flags.
        if (result.prize_list.size > 7) {
            if (list.isEmpty()) {
                list.clear()
                list.addAll(result.prize_list)
                modifyListPosition()
                adapter.notifyDataSetChanged()
            }
        }
        tvXide.text = result.draw_total_xidebi.toString()
        // The server count overrides the local decrement made in onLuckDrawAction.
        draw_num = result.draw_info.draw_num
        tvNum.text = draw_num.toString()

        //倒计时
        countDownTime = result.interval_time
        draw_num_current = result.interval_time_num
        // The cooldown starts only when no draws remain in the current interval, and
        // startCountDown also needs a positive interval_time.
        if (result.interval_time_num <= 0) {
            startCountDown()//开启倒计时
        }
        activity_status = result.activity_status

        // Status "1" shows nothing; "0" and "2" open the full-screen status popup.
        if (activity_status == "0") {//0：抽奖活动未开始，1：抽奖活动进行，2：已结束
            showActionStatue(result.activity_status)
        } else if (activity_status == "2") {
            showActionStatue(result.activity_status)
        }
    }

    //修改九宫格的顺序
    private fun modifyListPosition() {
        // With exactly nine prizes the cells become [p0,p1,p2,p8,p4,p3,p7,p6,p5], so walking
        // counts (0,1,2,5,8,7,6,3) visits p0,p1,p2,p3,p5,p6,p7,p8 in server order while p4 stays
        // in the centre.
        if (list.size == 9) {
            val bean4 = list[3]
            val bean5 = list[5]
            val bean6 = list[6]
            val bean7 = list[7]
            val bean8 = list[8]

            list[3] = bean8
            list[5] = bean4
            list[6] = bean7
            list[7] = bean6
            list[8] = bean5
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_luck_draw)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        id_2 = intent.getStringExtra("id")
        // initView must run before initData because the info callback writes into list, adapter
        // and countDownTimer.
        initView()
        initData()
    }

    private var id_2: String = ""

    private var counts: MutableList<Int> = mutableListOf(0, 1, 2, 5, 8, 7, 6, 3)//九宫格外圈的转动顺序
    private var selectPrizeIdIndex = -1

    private lateinit var luckList: MutableList<LuckDrawInfo.DrawLogBean>

    private lateinit var list: MutableList<LuckDrawInfo.PrizeListBean>

    private var acTime = -1

    private lateinit var adapter: BaseQuickAdapter<LuckDrawInfo.PrizeListBean, BaseViewHolder>

    private var luckAdapter: AutoPollLuckAdapter? = null

    private var countDownTime: Int = 0

    private lateinit var countDownTimer: CountDownTimer
    private fun initView() {
        luckList = mutableListOf()
        list = mutableListOf()

        // Cell 4 always shows the fixed action image instead of a prize image; on every cell
        // conView's selected state mirrors isCheck, which the runnable toggles to draw the moving
        // highlight.
        adapter = object : BaseQuickAdapter<LuckDrawInfo.PrizeListBean, BaseViewHolder>(R.layout.item_luck_item, list) {
            override fun convert(helper: BaseViewHolder?, item: LuckDrawInfo.PrizeListBean?) {
                if (helper!!.position == 4) {
                    helper.getView<ImageView>(R.id.conView).setImageResource(R.mipmap.luckaction)
                } else {
                    helper.getView<SimpleDraweeView>(R.id.ivImg).loadImage(item!!.image)
                }
                helper.getView<ImageView>(R.id.conView).isSelected = item!!.isCheck
            }
        }

        rvLuck.adapter = adapter
        // Three columns make list indices 0–8 a 3×3 grid, which is what counts and
        // modifyListPosition assume.
        rvLuck.layoutManager = GridLayoutManager(this, 3)
        rvLuck.addItemDecoration(LuckDividerItem(this))
        (rvLuck.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false


        btRecord.onClick {
            if (checkLoginStatus()) {
                startActivity<LuckDrawRecordActivity>()
            }
        }
        // Only the centre cell starts a draw; the other cells ignore clicks.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position == 4) {
                luckAction()
            }
        }

        // The seven-day length only sets an upper bound; the real cooldown is countDownTime,
        // lowered by one on each one-second tick.
        countDownTimer = object : CountDownTimer(7 * 24 * 60 * 60 * 1000, 1000) {
            override fun onFinish() {
                isCountDown = false
                tvTime.text = "00:00:00"
                initData()
            }

            override fun onTick(millisUntilFinished: Long) {
                isCountDown = true
                countDownTime--
                if (countDownTime <= 0) {
                    countDownTimer.onFinish()
                    countDownTimer.cancel()
                }
                val s = MyUtils.getMyUtils().parseTimeSeconds(countDownTime)
                // Characters 2–7 of the parseTimeSeconds string are shown in the same two-digit
                // form as onFinish's 00:00:00, so that string must be at least eight characters
                // long.
                tvTime.text = "${s.substring(2, 4)}:${s.substring(4, 6)}:${s.substring(6, 8)}"
            }
        }

        (mIvService).setOnClickListener {
            startActivity(KSIntentBuilder(this).build())
        }
    }

    private var type: Int = 0//1、2中奖，3谢谢参与
    private fun initData() {
        // Also called after each finished spin to refresh the counts, log and cooldown.
        mPresenter.getDrawPrizeInfo(id_2)
    }

    private var count = 0

    private var circleNum = 0


    private fun luckDrawIng() {
        // Each step runs 200 ms after the previous one, so one lap of eight cells takes 1.6 s.
        handler.postDelayed(runnable, 200)
    }

    private fun stopDraw() {
        // Removes the pending step; used when the spin lands and in onDestroy.
        handler.removeCallbacks(runnable)
    }

    private var popupWindow: PopupWindow? = null

    private var log_id = ""
    private var log_img = ""
    private var luckName = ""

    private fun showPopupWindow() {
        val contentView = layoutInflater.inflate(R.layout.item_luck_miss, null)
        // Types 1 and 2 get the win layout and types 3 the miss layout; any other type shows the
        // layout unchanged.
        if (type == 1 || type == 2) {
            contentView.findViewById<ImageView>(R.id.ivImg).setImageResource(R.mipmap.luckget)
            contentView.findViewById<TextView>(R.id.tvNotice).text = "恭喜您，获得${luckName}!"
            contentView.findViewById<TextView>(R.id.tvGet).visibility = View.VISIBLE
            contentView.findViewById<SimpleDraweeView>(R.id.ivImg).loadImage(log_img)
            contentView.findViewById<TextView>(R.id.tvNotice).isSelected = false
            contentView.findViewById<TextView>(R.id.tvStatus).text = "点击领取"
            contentView.findViewById<TextView>(R.id.tvStatus).onClick {
                startActivity<LuckDrawRecordActivity>()
                dismissPopupWindow()
            }
        }
        if (type == 3) {
            contentView.findViewById<ImageView>(R.id.ivImg).setImageResource(R.mipmap.luckmiss)
            contentView.findViewById<TextView>(R.id.tvNotice).text = "谢谢参与"
            contentView.findViewById<TextView>(R.id.tvNotice).isSelected = true
            contentView.findViewById<TextView>(R.id.tvStatus).text = "继续抽奖"
            contentView.findViewById<TextView>(R.id.tvStatus).onClick {
                dismissPopupWindow()
            }
        }
        // The -1 sizes fill the screen and the window is focusable; popupWindow holds only the
        // latest window, so dismissPopupWindow closes only that one.
        popupWindow = PopupWindow(contentView, -1, -1, true)

        popupWindow!!.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
    }

    private fun dismissPopupWindow() {
        if (popupWindow != null) {
            if (popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
        }
    }

    private var activity_status = ""

    private fun showActionStatue(type: String) {

        val contentView = layoutInflater.inflate(R.layout.item_end_action, null)
        if (type == "0") {
            contentView.findViewById<TextView>(R.id.tvStatus).text = "活动未开始"
            contentView.findViewById<TextView>(R.id.tvNotice).text = "尊敬的用户您好，活动未开始，请在以下活动时间进入"
        } else if (type == "2") {
            contentView.findViewById<TextView>(R.id.tvStatus).text = "活动已结束"
            contentView.findViewById<TextView>(R.id.tvNotice).text = "尊敬的用户您好，活动已结束，请在以下活动时间进入"
        }

        contentView.findViewById<RelativeLayout>(R.id.rlSpace).onClick {
            dismissPopupWindow()
        }

        // luckDrawInfo is always set in onLuckDrawInfo before this method can be called.
        contentView.findViewById<TextView>(R.id.tvTime).text = luckDrawInfo!!.draw_info.start_date + "-" + luckDrawInfo!!.draw_info.end_date
        popupWindow = PopupWindow(contentView, -1, -1, true)

        popupWindow!!.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
    }

    private fun startCountDown() {
        if (countDownTime > 0) {
            // Cancelling first makes start restart the timer from its full length instead of
            // stacking a second run.
            countDownTimer.cancel()
            countDownTimer.start()
        }
    }

    /**
     * The checks run in order: login, activity status "1", no spin running, no cooldown with draws
     * left in the interval, and draws left overall; isAction is set as soon as the request is
     * sent.
     */
    private fun luckAction() {
        if (checkLoginStatus()) {
            if (activity_status == "1") {
                if (!isAction) {
                    if (!isCountDown && draw_num_current > 0) {
                        if (draw_num > 0) {
                            mPresenter.drawPrizeAction(id_2)
                            isAction = true
                        } else {
                            Toast.makeText(this, "抽奖次数用尽了", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "请休息片刻,再来抽奖", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "正在抽奖中,请稍后再点击!", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "活动未在进行中!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private val handler = Handler()
    private var last = -1

    private val runnable = object : Runnable {
        override fun run() {
            // Lights the current ring cell and clears the one lit in the previous step.
            list[counts[count]].isCheck = true
            adapter.notifyItemChanged(counts[count])
            if (last != -1) {
                list[counts[last]].isCheck = false
                adapter.notifyItemChanged(counts[last])
            }
            // Example: from count 0, runs 1–24 cover three laps, so a prize at counts[4] (cell 8)
            // stops the loop on run 29, about 5.8 s after the draw.
            if (circleNum >= 3) {
                if (!counts.contains(selectPrizeIdIndex) || (log_id.isNotBlank() && list[counts[count]].prize_id == log_id.toInt())) {
                    stopDraw()
                    isAction = false
                    mMediaPlayer!!.pause()
                    if (type == 1 || type == 2) {
                        MediaManager.playSoundAssets(this@LuckDrawActivity, R.raw.getluck)
                    }
                    showPopupWindow()
                    // Reloads from the server after the popup opens, which restores draw_num and
                    // the interval counters.
                    initData()
                    return
                }
            }
            last = count
            count++
            if (count == 8) {
                count = 0
                circleNum++
            }
            luckDrawIng()
        }
    }

    private fun checkLoginStatus(): Boolean {
        if (!LoginUtils.getLoginStatus()) {
            // Shows a dialog offering login and returns false at once without waiting for the
            // answer.
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) {
                    startLogin()
                }
                negativeButton(android.R.string.no) {

                }
            }.show()
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending step stops the runnable from touching views and the player after
        // the activity is gone.
        stopDraw()
        countDownTimer.cancel()
        rvLog.stop()
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
    }

    private var mMediaPlayer: MediaPlayer? = null

    /**
     * The first call creates and starts the player; its first completion restarts it with looping
     * on, so the sound repeats until the runnable pauses it, and later spins resume that same
     * player.
     */
    private fun playSoundAssetsRound(context: Context, resources: Int) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(context, resources)
            mMediaPlayer!!.setOnErrorListener { player, what, extra ->
                mMediaPlayer!!.reset()
                false
            }
            mMediaPlayer!!.setOnCompletionListener {
                mMediaPlayer!!.start()
                mMediaPlayer!!.isLooping = true
            }
            mMediaPlayer!!.start()
        } else {
            mMediaPlayer!!.start()
        }
    }
}

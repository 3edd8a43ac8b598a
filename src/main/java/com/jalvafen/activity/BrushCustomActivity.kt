/*
 * Lets the user edit three brushing-mode entries passed in through the "list" intent extra, shown
 * in the sensitive (index 0), clean (index 1) and white (index 2) sections. Each section's init
 * method reads its item into a time label, a seek bar and a switch. The seek bar and the switch
 * then write frequency and isSputtering straight back into the item. Time is changed through one
 * shared bottom dialog: a section click sets curIndex, and the chosen option passes through
 * updateView into the item at that index. onPause stores the whole edited list as JSON.
 */
package com.jalvafen.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import com.google.gson.Gson
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.kotlin.base.utils.AppPrefsUtils
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.CardItem
import kotlinx.android.synthetic.main.activity_brush_custom.*
import kotlinx.android.synthetic.main.layout_custom_choose_time.view.*
import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer

class BrushCustomActivity : Activity() {

    /**
     * Assigned in onCreate before any other use. It must hold at least three items because indices
     * 0 to 2 are read directly, and its items are changed in place.
     */
    private lateinit var cardItemList: ArrayList<CardItem>
    /**
     * Tells the shared dialog which item and label to edit. Each section's click listener sets it
     * before show(), so it must be set first.
     */
    var curIndex = 0

    /**
     * Built on first show() and then reused for every section. Each option passes its index to
     * updateView and then closes the layer; cancel only closes it.
     */
    private val chooseTimeDialog: AnyLayer by lazy {
        val contentView = layoutInflater.inflate(R.layout.layout_custom_choose_time, null)
        AnyLayer.with(this)
                .contentView(contentView)
                .backgroundColorRes(R.color.clarity_40)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(object : AnyLayer.IAnim {
                    // Returns the same 350 ms that it hands to the animation helper, so the
                    // reported length matches the animation that runs.
                    override fun inAnim(target: View?): Long {
                        val d = 350L
                        AnimHelper.startBottomAlphaInAnim(target, d)
                        return d
                    }

                    override fun outAnim(target: View?): Long {
                        val d = 350L
                        AnimHelper.startBottomOutAnim(target, d)
                        return d
                    }
                })
                .apply {
                    // Options 0 to 4 stand for 1:00, 1:45, 2:00, 2:30 and 3:00 in the same order
                    // as the cases in updateView.
                    contentView.mTvTime0.setOnClickListener {
                        updateView(0)
                        dismiss()
                    }
                    contentView.mTvTime1.setOnClickListener {
                        updateView(1)
                        dismiss()
                    }
                    contentView.mTvTime2.setOnClickListener {
                        updateView(2)
                        dismiss()
                    }
                    contentView.mTvTime3.setOnClickListener {
                        updateView(3)
                        dismiss()
                    }
                    contentView.mTvTime4.setOnClickListener {
                        updateView(4)
                        dismiss()
                    }
                    contentView.mTvCancel.setOnClickListener { dismiss() }
                }
    }

    /**
     * Turns a dialog option into minutes, seconds and a total in seconds, then writes all three
     * into the item at curIndex. For example, i = 3 sets min 2, sec 30 and timeMode 150 (2 × 60 +
     * 30), and the label reads "2分30秒".
     */
    fun updateView(i: Int) {
        var min: Int;
        var sec: Int;
        var time: Int;
        var title = "1分0秒"
        val item = cardItemList.get(curIndex)
        when (i) {
            0 -> {
                title = "1分0秒"
                min = 1
                sec = 0
                time = 60
                item.min = min
                item.sec = sec
                item.timeMode = time
            }
            1 -> {
                title = "1分45秒"
                min = 1
                sec = 45
                time = 105
                item.min = min
                item.sec = sec
                item.timeMode = time
            }
            2 -> {
                title = "2分0秒"
                min = 2
                sec = 0
                time = 120
                item.min = min
                item.sec = sec
                item.timeMode = time
            }
            3 -> {
                title = "2分30秒"
                min = 2
                sec = 30
                time = 150
                item.min = min
                item.sec = sec
                item.timeMode = time
            }
            4 -> {
                title = "3分0秒"
                min = 3
                sec = 0
                time = 180
                item.min = min
                item.sec = sec
                item.timeMode = time
            }
        }
        // The label follows curIndex rather than i, so the section that opened the dialog is the
        // one updated. Any other index changes no label.
        when (curIndex) {
            0 -> mTvSensitiveTime.text = title
            1 -> mTvCleanTime.text = title
            2 -> mTvWhiteTime.text = title
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brush_custom)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)

        cardItemList = intent.getSerializableExtra("list") as ArrayList<CardItem>

        // These init calls read items 1, 2 and 0, and initListener runs only after every section
        // shows its stored values.
        initCleanView()
        initWhiteView()
        initSensitiveView()
        initListener()
    }

    private fun initListener() {
        mLytCleanTime.setOnClickListener {
            curIndex = 1
            chooseTimeDialog.show()
        }
        mLytWhiteTime.setOnClickListener {
            curIndex = 2
            chooseTimeDialog.show()
        }
        mLytSensitiveTime.setOnClickListener {
            curIndex = 0
            chooseTimeDialog.show()
        }
    }

    /**
     * Saving here keeps edits whenever the screen loses focus. The key is the logged-in mobile
     * plus "_PersonBrushMode", so each account has its own entry. If the user is not logged in or
     * no base info is loaded, nothing is written and the edits are kept only in memory.
     */
    override fun onPause() {
        super.onPause()
        if (LoginUtils.getLoginStatus() && GlobalBaseInfo.baseInfo != null) {
            AppPrefsUtils.putString(GlobalBaseInfo.baseInfo!!.mobile + "_PersonBrushMode",
                    Gson().toJson(cardItemList))
        }
    }

    /*
        敏感
     */
    private fun initSensitiveView() {
        val min: Int
        val sec: Int
        var title: String
        // Reads item 0. The label is built as minutes + "分" + seconds + "秒", for example min 1 and
        // sec 45 give "1分45秒", the same text updateView would show.
        val item = cardItemList.get(0)
        min = item.min
        sec = item.sec
        title = "" + min + "分" + sec + "秒"
        mTvSensitiveTime.text = title
        // Progress is set before the listener is attached, so loading the stored frequency does
        // not write it back to the item.
        mSensitiveSbar.progress = item.frequency
        mSwitchSensitive.setSwitchState(item.isSputtering)
        mSwitchSensitive.setOnSwitchListener { item.isSputtering = it }
        mSensitiveSbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for every change, whether or not the user made it, so the item always holds
            // the bar's current value.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                item.frequency = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /*
        美白
     */
    private fun initWhiteView() {
        val min: Int
        val sec: Int
        val title: String
        // Reads item 2, the entry edited when curIndex is 2. It uses the same label format and
        // seek-bar write-back as the other sections.
        val item = cardItemList.get(2)
        min = item.min
        sec = item.sec
        title = "${min}分${sec}秒"
        mTvWhiteTime.text = title
        mWhiteSbar.progress = item.frequency
        mSwitchWhite.setSwitchState(item.isSputtering)
        mSwitchWhite.setOnSwitchListener { item.isSputtering = it }
        mWhiteSbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                item.frequency = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /*
        深层
     */
    private fun initCleanView() {
        val min: Int
        val sec: Int
        val title: String
        // Reads item 1, the entry edited when curIndex is 1. Frequency changes go straight into
        // the item and are saved with the list in onPause.
        val item = cardItemList.get(1)
        min = item.min
        sec = item.sec
        title = "" + min + "分" + sec + "秒"
        mTvCleanTime.text = title
        mCleanSbar.progress = item.frequency
        mSwitchClean.setSwitchState(item.isSputtering)
        mSwitchClean.setOnSwitchListener { item.isSputtering = it }
        mCleanSbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                item.frequency = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
}

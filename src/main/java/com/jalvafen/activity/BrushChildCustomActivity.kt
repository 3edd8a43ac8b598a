/*
 * Lets the user adjust three brushing modes held as CardItem entries in the "list" intent extra:
 * index 0 drives the sensitive row, 1 the clean row and 2 the white row. onCreate fills each row's
 * time label, seek bar and switch from its item, and seek bar moves and switch taps write frequency
 * and isSputtering straight back into that same item. Tapping a row's time area stores the row's
 * index in curIndex and opens a bottom time picker, whose choices go through updateView to edit
 * cardItemList[curIndex]. onPause serializes the whole list to preferences, so edits are saved each
 * time the screen leaves the foreground.
 */
package com.jalvafen.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.google.gson.Gson
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.kotlin.base.utils.AppPrefsUtils
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.CardItem

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_child_brush_custom.*

import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer

class BrushChildCustomActivity : Activity() {

    /**
     * Must hold at least three items, since the init methods read indexes 0 to 2 directly; the
     * items are edited in place rather than copied.
     */
    private lateinit var cardItemList: ArrayList<CardItem>

    /**
     * Built once on first show and then reused; each of the five time options applies its index
     * through updateView and closes the layer, while cancel only closes it.
     */
    private val chooseTimeDialog: AnyLayer by lazy {
        val view = layoutInflater.inflate(R.layout.layout_custom_choose_time, null)
        val layer = AnyLayer.with(this)
                .contentView(view)
                .backgroundColorRes(R.color.clarity_40)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(object : AnyLayer.IAnim {
                    // The returned value is the animation length in milliseconds, matching the 350
                    // passed to the helper.
                    override fun inAnim(target: View?): Long {
                        AnimHelper.startBottomAlphaInAnim(target, 350)
                        return 350
                    }

                    override fun outAnim(target: View?): Long {
                        AnimHelper.startBottomOutAnim(target, 350)
                        return 350
                    }
                })
        view.findViewById<TextView>(R.id.mTvTime0).setOnClickListener {
            updateView(0)
            layer.dismiss()
        }
        view.findViewById<TextView>(R.id.mTvTime1).setOnClickListener {
            updateView(1)
            layer.dismiss()
        }
        view.findViewById<TextView>(R.id.mTvTime2).setOnClickListener {
            updateView(2)
            layer.dismiss()
        }
        view.findViewById<TextView>(R.id.mTvTime3).setOnClickListener {
            updateView(3)
            layer.dismiss()
        }
        view.findViewById<TextView>(R.id.mTvTime4).setOnClickListener {
            updateView(4)
            layer.dismiss()
        }
        view.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            layer.dismiss()
        }

        layer
    }

    /**
     * Index of the mode row the picker is editing; the row click listeners set it before showing
     * the dialog, so updateView knows which item and which label to change.
     */
    var curIndex = 0


    /**
     * Maps a picker option to minutes, seconds and timeMode, where timeMode is the total in
     * seconds; for example option 1 gives 1 min 45 s, so timeMode = 60 + 45 = 105.
     */
    fun updateView(i: Int) {
        val cardItem = cardItemList[curIndex]
        var time: String
        when (i) {
            0 -> {
                time = "1分0秒"
                cardItem.min = 1
                cardItem.sec = 0
                cardItem.timeMode = 60
            }
            1 -> {
                time = "1分45秒"
                cardItem.min = 1
                cardItem.sec = 45
                cardItem.timeMode = 105
            }
            2 -> {
                time = "2分0秒"
                cardItem.min = 2
                cardItem.sec = 0
                cardItem.timeMode = 120
            }
            3 -> {
                time = "2分30秒"
                cardItem.min = 2
                cardItem.sec = 30
                cardItem.timeMode = 150
            }
            4 -> {
                time = "3分0秒"
                cardItem.min = 3
                cardItem.sec = 0
                cardItem.timeMode = 180
            }
            else -> {
                time = "1分0秒"
            }
        }

        // Only the label of the row being edited is refreshed; a curIndex outside 0 to 2 updates
        // no label.
        when (curIndex) {
            0 -> {
                mTvSensitiveTime.text = time
            }
            1 -> {
                mTvCleanTime.text = time
            }
            2 -> {
                mTvWhiteTime.text = time
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_child_brush_custom)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)

        // A missing extra makes this non-null cast throw, so the launching screen must always pass
        // the list.
        cardItemList = intent.getSerializableExtra("list") as ArrayList<CardItem>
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

    override fun onPause() {
        super.onPause()

        // Saves only for a logged-in user with base info present, under a key prefixed by the
        // mobile number, so each account keeps its own mode list as JSON.
        if (LoginUtils.getLoginStatus() && GlobalBaseInfo.baseInfo != null) {
            AppPrefsUtils.putString("${GlobalBaseInfo.baseInfo!!.mobile}_ChildBrushMode", Gson().toJson(cardItemList))
        }
    }

    private fun initSensitiveView() {
        val cardItem = cardItemList[0]

        mTvSensitiveTime.text = "${cardItem.min}分${cardItem.sec}秒"

        // Progress is set before the listener is attached, so this initial value is not written
        // back into the item.
        mSensitiveSbar.progress = cardItem.frequency

        mSwitchSensitive.setSwitchState(cardItem.isSputtering)
        mSwitchSensitive.setOnSwitchListener { cardItem.isSputtering = it }

        // The listener captures the same CardItem held in cardItemList, so changes reach the list
        // saved in onPause; fromUser is ignored, so any progress change is recorded.
        mSensitiveSbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                cardItem.frequency = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

    }

    private fun initWhiteView() {
        // Index 2 is the white row, set up the same way as the sensitive row.
        val cardItem = cardItemList[2]

        mTvWhiteTime.text = "${cardItem.min}分${cardItem.sec}秒"

        mWhiteSbar.progress = cardItem.frequency

        mSwitchWhite.setSwitchState(cardItem.isSputtering)
        mSwitchWhite.setOnSwitchListener { cardItem.isSputtering = it }

        mWhiteSbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                cardItem.frequency = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    private fun initCleanView() {
        // Index 1 is the clean row, mirroring the other two setup methods.
        val cardItem = cardItemList[1]
        mTvCleanTime.text = "${cardItem.min}分${cardItem.sec}秒"
        mCleanSbar.progress = cardItem.frequency
        mSwitchClean.setSwitchState(cardItem.isSputtering)
        mSwitchClean.setOnSwitchListener { cardItem.isSputtering = it }
        mCleanSbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                cardItem.frequency = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }
}

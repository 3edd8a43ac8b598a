/*
 * Shows a screen for creating a new alarm, or editing one passed in as the serializable extra
 * "clockData", with a remark field and three wheels for AM/PM, hour 00–23 and minute 00–59. The
 * hour and minute wheels write two-digit strings into timeHour and timeMin, and the AM/PM wheel
 * and the hour wheel keep each other in the same half of the day. The action-bar text action sends
 * the time as "HH:mm" plus the remark to the presenter: addClock when no clockData was passed,
 * modifyClock with its id otherwise. When the presenter reports the state-set result, a
 * ClockDataRefresh event is posted on the bus and the screen closes.
 */
package com.jalvafen.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.rx.BaseData
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.ClockData
import com.jalvafen.event.ClockDataRefresh
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomClockPresenter
import com.jalvafen.presenter.view.BlossomClockView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_clock_add.*

@Suppress("PrivatePropertyName", "VARIABLE_WITH_REDUNDANT_INITIALIZER")
class ClockAddActivity : BaseMvpActivity<BlossomClockPresenter>(), BlossomClockView {
    // Starts at "00", so saving without touching the wheels sends "00:00"; only the hour wheel's
    // and AM/PM wheels' listeners and the preloaded clockData change it.
    private var timeHour: String = "00"
    private var timeMin: String = "00"
    // A non-null value puts the screen in edit mode, so saving calls modifyClock with its id
    // instead of addClock.
    private var clockData: ClockData? = null

    override fun onGetClockList(t: List<ClockData>) {
        super.onGetClockList(t)
    }

    override fun onsetClockStateResult(t: BaseData) {
        super.onsetClockStateResult(t)
        // Other screens listening for this event can reload their alarm list before this one
        // finishes.
        Bus.send(ClockDataRefresh())
        finish()
    }

    override fun onDelClockResult(t: BaseData, time: String) {
        super.onDelClockResult(t, time)
    }

    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent)
                .blossomModule(BlossomModule())
                .build()
                .inject(this)
        // Presenter callbacks reach this activity only after this assignment, so injection must
        // run before any presenter call.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock_add)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        if (intent != null) {
            // When the extra is absent, clockData stays null and the screen works in add mode; a
            // Serializable of another type would make the cast throw.
            val obj = intent.getSerializableExtra("clockData")
            if (obj != null) {
                clockData = obj as ClockData
            }
        }
        // initView preloads the wheels and remark from clockData, so clockData must be read before
        // initView runs.
        initView()
        initListener()
    }

    private fun initListener() {
        mActionBar.setMoreTextAction(View.OnClickListener {
            var remarkText = mEtRemark.text.toString()
            // A blank remark is replaced by a default label rather than being sent empty.
            if (remarkText.isNullOrBlank()) {
                remarkText = "闹钟"
            }
            if (clockData == null) {
                // Hour "07" and minute "05" are joined as "07:05".
                mPresenter.addClock(timeHour + ":" + timeMin, remarkText)
            } else {
                mPresenter.modifyClock(clockData!!.id, timeHour + ":" + timeMin, remarkText, 1)
            }
        })
        mEtRemark.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val remark = mEtRemark.text
                if (remark.toString().isNullOrEmpty()) {
                    mTvRemarkCount.setText("0/20")
                } else {
                    val remarkLength = remark.length
                    // For example, pasting text that makes 23 characters shows the toast, cuts the
                    // text to its first 20 characters and resets it; that setText runs this
                    // watcher again with length 20, which takes the else branch.
                    if (remarkLength > 20) {
                        val toast = Toast.makeText(this@ClockAddActivity, "闹钟备注最多20个字", Toast.LENGTH_SHORT)
                        toast.show()
                        mTvRemarkCount.setText("20/20")
                        // The cursor end is read before setText, because replacing the text moves
                        // the cursor.
                        val selEndIndex = Selection.getSelectionEnd(remark)
                        val str = remark.toString()
                        //截取新字符串
                        val newStr = str.substring(0, 20)
                        mEtRemark.setText(newStr)

                        val editable = mEtRemark.text
                        //新字符串的长度
                        val newLen = editable.length

                        var currentIndex = selEndIndex
                        // The cursor is clamped to the shortened text: a cursor at 23 moves to 20,
                        // while one at 5 stays at 5.
                        if (selEndIndex > newLen) {
                            currentIndex = editable.length
                        }
                        //设置新光标所在的位置
                        Selection.setSelection(editable, currentIndex)

                    } else {
                        mTvRemarkCount.setText("${remarkLength}/20")
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    private fun initView() {
        wheelview1.setCyclic(false)
        wheelview1.setTextColorCenter(Color.parseColor("#069FFF"))
        val wheelview_1_list = ArrayList<String>()
        wheelview_1_list.add("上午")
        wheelview_1_list.add("下午")
        wheelview1.adapter = ArrayWheelAdapter(wheelview_1_list)
        // Choosing the first item moves an hour of 12 or more back to 00, and choosing the second
        // moves an hour below 12 up to 12.
        wheelview1.setOnItemSelectedListener { index ->
            if (index == 0) {
                if (wheelview2.currentItem >= 12) {
                    wheelview2.currentItem = 0
                    timeHour = "00"
                }
            } else {
                if (wheelview2.currentItem < 12) {
                    wheelview2.currentItem = 12
                    timeHour = "12"
                }
            }
        }

        wheelview2.setCyclic(false)
        wheelview2.setTextColorCenter(Color.parseColor("#069FFF"))
        // The list has 24 entries and each index equals its hour, so currentItem can be set
        // straight from an hour number.
        val wheelView2List = ArrayList<String>()
        wheelView2List.add("00")
        wheelView2List.add("01")
        wheelView2List.add("02")
        wheelView2List.add("03")
        wheelView2List.add("04")
        wheelView2List.add("05")
        wheelView2List.add("06")
        wheelView2List.add("07")
        wheelView2List.add("08")
        wheelView2List.add("09")
        wheelView2List.add("10")
        wheelView2List.add("11")
        wheelView2List.add("12")
        wheelView2List.add("13")
        wheelView2List.add("14")
        wheelView2List.add("15")
        wheelView2List.add("16")
        wheelView2List.add("17")
        wheelView2List.add("18")
        wheelView2List.add("19")
        wheelView2List.add("20")
        wheelView2List.add("21")
        wheelView2List.add("22")
        wheelView2List.add("23")
        wheelview2.adapter = ArrayWheelAdapter(wheelView2List)
        wheelview2.setOnItemSelectedListener { index ->
            timeHour = wheelView2List[index]
            // Selecting "15" stores "15" and switches the AM/PM wheel to its second item.
            if (Integer.parseInt(timeHour) < 12) {
                wheelview1.currentItem = 0
            } else {
                wheelview1.currentItem = 1
            }
        }

        wheelview3.setCyclic(false)
        wheelview3.setTextColorCenter(Color.parseColor("#069FFF"))
        val wheelView3List = ArrayList<String>()
        // Minutes are zero-padded, so 5 becomes "05", and each index equals its minute.
        for (i in 0..59) {
            if (i < 10) {
                wheelView3List.add("0$i")
            } else {
                wheelView3List.add("$i")
            }
        }
        wheelview3.adapter = ArrayWheelAdapter(wheelView3List)
        wheelview3.setOnItemSelectedListener { index ->
            timeMin = wheelView3List[index]
        }
        if (clockData != null) {
            //处理时间
            if (clockData!!.time != null && !clockData!!.time.isNullOrBlank()) {
                // Only a time with exactly two parts is applied, and other shapes keep the "00"
                // defaults. "08:30" gives AM, hour wheel 8 and minute wheel 30, while the stored
                // strings keep the parts exactly as given. A non-numeric part makes parseInt
                // throw.
                val timeArr = clockData!!.time.split(":")
                if (timeArr.size == 2) {
                    timeHour = timeArr[0]
                    timeMin = timeArr[1]
                    //设置时分选择
                    val timeHourInt = Integer.parseInt(timeArr[0])
                    if (timeHourInt < 12) {
                        wheelview1.currentItem = 0
                    } else {
                        wheelview1.currentItem = 1
                    }
                    wheelview2.currentItem = timeHourInt
                    wheelview3.currentItem = Integer.parseInt(timeArr[1])
                }
            }
            //设置备注
            if (clockData!!.remark != null && clockData!!.remark.isNullOrBlank().not()) {
                // setText fires the remark watcher, so the counter is updated, and a remark longer
                // than 20 characters is cut to 20.
                mEtRemark.setText(clockData!!.remark)
            }
        }

    }
}

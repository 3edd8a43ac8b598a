/*
 * Lists the user's clocks in a single-column RecyclerView, where each row can be toggled, opened
 * for editing or deleted. The presenter loads the data and calls back into onGetClockList,
 * onDelClockResult and onsetClockStateResult. Every change is applied by mutating clockList, which
 * the adapter holds by reference, and then notifying the adapter. A ClockDataRefresh event on the
 * bus triggers a reload, and an empty result swaps the list for mLytEmptyView.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.prinoza.baselibrary.rx.BaseData
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.ClockData
import com.jalvafen.event.ClockDataRefresh
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.presenter.BlossomClockPresenter
import com.jalvafen.presenter.view.BlossomClockView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.MySlipSwitch
import kotlinx.android.synthetic.main.activity_clock_list.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

class ClockListActivity : BaseMvpActivity<BlossomClockPresenter>(), BlossomClockView {
    private lateinit var clockAdapter: BaseQuickAdapter<ClockData, BaseViewHolder>

    private lateinit var clockList: MutableList<ClockData>

    override fun injectComponent() {
        DaggerBlossomComponent
                .builder()
                .activityComponent(this.mActivityComponent)
                .blossomModule(BlossomModule())
                .build()
                .inject(this)
        // Runs after inject so mPresenter exists; the presenter needs this view to deliver the
        // result callbacks below.
        this.mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock_list)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)

        // initView must run before the bus subscription and the first load, because the callbacks
        // touch the lateinit clockList and clockAdapter, which are set there.
        initView()
        initListener()

        // Any posted ClockDataRefresh reloads the list with false, while the first load below
        // passes true.
        Bus.observe<ClockDataRefresh>()
                .subscribe {
                    mPresenter.getClockList(false)
                }
                .registerInBus(this)

        mPresenter.getClockList(true)
    }

    private fun initListener() {
        mActionBar.setMoreImgAction(View.OnClickListener {
            startActivity<ClockAddActivity>()
        })
    }

    override fun onGetClockList(t: List<ClockData>) {
        super.onGetClockList(t)
        // Cleared in place rather than replaced, because the adapter was built on this list
        // instance; the empty branch still notifies so stale rows disappear before the empty view
        // is shown.
        clockList.clear()
        if ( t.isNotEmpty() ){
            clockList.addAll(t)
            clockAdapter.notifyDataSetChanged()
            rvClock.visibility = View.VISIBLE
            mLytEmptyView.visibility = View.GONE
        }else{
            clockAdapter.notifyDataSetChanged()
            rvClock.visibility = View.GONE
            mLytEmptyView.visibility = View.VISIBLE

        }
    }

    private fun initView() {
        // Must be assigned before the adapter is built, since the adapter keeps a reference to
        // this list.
        clockList = mutableListOf()

        clockAdapter = object : BaseQuickAdapter<ClockData, BaseViewHolder>(R.layout.layout_clock_item, clockList) {
            override fun convert(helper: BaseViewHolder?, item: ClockData?) {
                // The switch shows on only for state 1; any other value, including 0, shows off.
                var state = item!!.state
                if (state == 1) {
                    helper!!.getView<MySlipSwitch>(R.id.mSwitchClock).setSwitchState(true)
                } else {
                    helper!!.getView<MySlipSwitch>(R.id.mSwitchClock).setSwitchState(false)
                }
                var remark = item.remark
                if (remark.isNullOrBlank()) {
                    helper.getView<TextView>(R.id.mTvClockDesc).text = "闹钟"
                } else {
                    helper.getView<TextView>(R.id.mTvClockDesc).text = remark
                }

                helper.getView<TextView>(R.id.mTvClockTime).text = item.time

                // Picks the half-day label from the hour: "07:30" splits into ["07","30"] and 7 <
                // 12 gives the first label, while "13:05" gives the second; a time without exactly
                // one colon leaves the label unchanged.
                val time = item.time
                if (time?.isNotBlank() == true) {
                    var list = time.split(":")
                    if (list.size == 2) {
                        if (Integer.parseInt(list[0]) < 12) {
                            helper.getView<TextView>(R.id.mTvClockType).text = "上午"
                        } else {
                            helper.getView<TextView>(R.id.mTvClockType).text = "下午"
                        }
                    }
                }

                // A toggle sends the row's id, time, label (the default when blank) and 1 or 0 to
                // modifyClock, then sets the switch to the new state without waiting for the
                // result.
                helper.getView<MySlipSwitch>(R.id.mSwitchClock).setOnSwitchListener(object : MySlipSwitch.OnSwitchListener {
                    override fun onSwitched(isSwitchOn: Boolean) {
                        if (item != null) {
                            val remark = item.remark
                            val text = if (remark.isNullOrBlank()) "闹钟" else remark
                            mPresenter.modifyClock(item.id,item.time, text, if ( isSwitchOn ) 1 else 0 )
                            helper!!.getView<MySlipSwitch>(R.id.mSwitchClock).setSwitchState(isSwitchOn)
                        }
                    }
                })

                // Registers the row body and the delete button as child views, so the item-child
                // listener below receives their clicks.
                helper.addOnClickListener(R.id.content).addOnClickListener(R.id.mTvDelete)
            }
        }

        clockAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.content -> {
                    // The same screen that the action bar opens for adding receives the tapped
                    // row's ClockData here.
                    startActivity<ClockAddActivity>("clockData" to clockList[position])

                }
                R.id.mTvDelete -> {
                    alert("是否要删除该闹钟？") {
                        positiveButton(android.R.string.yes) {
                            // Deletion is keyed by the clock's time string, and onDelClockResult
                            // removes the row with that same time.
                            mPresenter.delClock(clockList[position].time)
                        }
                        negativeButton(android.R.string.no) {

                        }
                    }.show()
                }
            }
        }

        rvClock.addItemDecoration(DividerItemLine(this))
        rvClock.layoutManager = StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL)
        rvClock.adapter = clockAdapter
    }

    override fun onDelClockResult(t: BaseData, time: String) {
        super.onDelClockResult(t, time)
        if (clockList.size > 0) {
            // Only the first row whose time matches is removed, then the loop breaks, so removeAt
            // never runs on a shifted index; if nothing matches, the list is unchanged but is
            // still renotified.
            for (position in 0 until clockList.size) {
                if (clockList[position].time == time) {
                    clockList.removeAt(position)
                    break
                }
            }
            clockAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only defers to the base class; the switch was already updated locally when it was toggled.
     */
    override fun onsetClockStateResult(t: BaseData) {
        super.onsetClockStateResult(t)
    }
}

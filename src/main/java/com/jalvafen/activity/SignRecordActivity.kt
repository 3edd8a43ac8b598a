/*
 * Shows the user's sign-in records as a paged list with pull-to-refresh and load-more. Of the
 * LuckDrawIndexView callbacks, only onRecordResult does work; the rest just forward to the
 * interface defaults. initData asks the presenter for page p, and the presenter answers through
 * onRecordResult, which appends the rows and moves p on. Refresh clears the rows and resets p to
 * 1, while load-more requests whatever p currently holds.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.Shock
import com.jalvafen.data.entity.ShockInfo
import com.jalvafen.data.entity.SignRecord
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.itemDiv.DividerItem14_14_10
import com.jalvafen.presenter.ShockIndexPresenter
import com.jalvafen.presenter.view.LuckDrawIndexView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_sign_record.*

class SignRecordActivity : BaseMvpActivity<ShockIndexPresenter>(),LuckDrawIndexView  {

    // This screen only issues the sign-record query, so this and the callbacks below keep the
    // default behaviour.
    override fun onResult(result: List<Shock>) {
        super.onResult(result)
    }

    override fun onWaveTimeSubmitResult(i: Int) {
        super.onWaveTimeSubmitResult(i)
    }

    override fun onHospitalResult(result: List<HospitalArea>) {
        super.onHospitalResult(result)
    }

    override fun onInfoResult(result: ShockInfo) {
        super.onInfoResult(result)
    }

    override fun onIsApplyResult(result: String) {
        super.onIsApplyResult(result)
    }

    override fun onApplyResult(result: String) {
        super.onApplyResult(result)
    }

    override fun onJoinResult() {
        super.onJoinResult()
    }

    override fun onIsBeginResult() {
        super.onIsBeginResult()
    }

    // The presenter's view is set here so that its results come back to this activity.
    override fun injectComponent() {
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent).luckDrawModule(LuckDrawModule()).build().inject(this)
        mPresenter.mView = this
    }

    // The adapter holds this same list instance, so rows change by mutating it and notifying the
    // adapter; reassigning it after initView would detach it.
    private lateinit var list: MutableList<SignRecord>
    private lateinit var adapter: BaseQuickAdapter<SignRecord, BaseViewHolder>

    // Example: with p = 1 a page of 10 records is appended and p becomes 2; an empty page appends
    // nothing and leaves p, so the next load-more asks for the same page again.
    override fun onRecordResult(result: List<SignRecord>) {
        srView.finishRefresh()
        srView.finishLoadMore()
        // advance to the next page only when this one returned records
        if (result.size > 0) {
            p++
        }
        list.addAll(result)
        adapter.notifyDataSetChanged()

    }

    // initView must come before initData, because a result touches the lateinit list and adapter.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_record)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()
        initData()
    }

    private fun initView() {
        list = arrayListOf()
        adapter = object : BaseQuickAdapter<SignRecord, BaseViewHolder>(R.layout.item_sign_record, list) {
            // Each row shows the record's name, its sign date, and its score (prefixed with "+" when
            // it is a gain) followed by a fixed label.
            override fun convert(helper: BaseViewHolder?, item: SignRecord?) {
                helper!!.setText(R.id.tvGift, item!!.name)
                        .setText(R.id.tvDate, item.sign_date)
                        .setText(R.id.tvScore, (if (item.score >= 0) "+" else "") + item.score + "积分")


            }
        }
        rv_view.adapter = adapter
        // A single-span vertical staggered grid behaves as a plain vertical list.
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItem14_14_10(this))

        // The rows disappear as soon as refresh starts and come back only when page 1 arrives.
        srView.setOnRefreshListener {
            list.clear()
            adapter.notifyDataSetChanged()
            p = 1
            initData()
        }
        // Sends the current p, which onRecordResult has already moved past the last page it
        // filled.
        srView.setOnLoadMoreListener {
            initData()
        }

    }

    // A 1-based page number, sent to the presenter as a string.
    private var p = 1
    private fun initData() {
        mPresenter.signRecord(p.toString())
    }
}

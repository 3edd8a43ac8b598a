/*
 * Shows a paged list of withdrawal log entries, filtered by a record type chosen from a radio
 * group, and opens a detail screen when an entry is tapped. The record type and page number are
 * shared state. loadData sends them to the presenter, which answers through onDataResult. There a
 * non-empty page is appended to the list and the page number is advanced.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.WithdrawLog
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.WithdrawRecordPresenter
import com.jalvafen.presenter.view.WithdrawRecordView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_withdraw_record.*
import org.jetbrains.anko.startActivity

class WithdrawRecordActivity : BaseMvpActivity<WithdrawRecordPresenter>(), WithdrawRecordView {
    /**
     * Record type sent with each request. It is 1, 2 or 3 as mapped from the checked tab, and
     * defaults to 1 when the intent has no "type" extra.
     */
    private var type: Int = 1
    private lateinit var list: MutableList<WithdrawLog>
    private lateinit var adapter: BaseQuickAdapter<WithdrawLog, BaseViewHolder>
    /**
     * Next page to request. loadData treats 1 as a fresh start and clears the shown list first.
     */
    private var pageNum: Int = 1
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // The presenter reports back through this view, so it must be set before loadData runs in
        // onCreate.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_record)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        if (intent != null) {
            type = intent.getIntExtra("type", 1)
            if (type == 2) {
                // This tab is checked before the change listener below is attached, so it does not
                // start a second load.
                mRg.check(mRbSuccess.id)
            }
        }
        initView()
        loadData()
        // Switching the tab restarts paging with the matching record type
        mRg.setOnCheckedChangeListener { _, checkedId ->
            type = when (checkedId) {
                R.id.mRbCheck -> 1
                R.id.mRbSuccess -> 2
                else -> 3
            }
            pageNum = 1
            loadData()
        }
    }

    private fun initView() {
        list = mutableListOf()
        // The adapter wraps the same list instance, so the clears and additions made elsewhere
        // appear after notifyDataSetChanged.
        adapter = object : BaseQuickAdapter<WithdrawLog, BaseViewHolder>(R.layout.layout_withdraw_record_item, list) {
            override fun convert(helper: BaseViewHolder, item: WithdrawLog) {
                helper.setText(R.id.mTvMoney, item.deposit_money)
                        .setText(R.id.mTvTime, item.add_date)
            }

        }
        mRecycler.adapter = adapter
        mRefresh.setOnRefreshListener {
            pageNum = 1
            loadData()
        }
        mRefresh.setOnLoadMoreListener {
            loadData()
        }
        // Passes the tapped entry's type and de_id, which the detail screen reads back as its
        // "type" and "id" extras.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<WithdrawRecordDetailActivity>("type" to list[position].type, "id" to list[position].de_id)
        }
    }

    override fun onDataResult(result: List<WithdrawLog>) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()

        // An empty page leaves pageNum unchanged, so the next load asks for the same page again.
        // For example, after pages 1 and 2 arrive with entries, pageNum is 3 and stays 3 until a
        // page-3 result has entries.
        if (result.isNotEmpty()) {
            pageNum++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        // Clearing here drops the rows of the previous type before the first page of the new type
        // arrives.
        if (pageNum == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getWithdrawLog(LoginUtils.getAuthId(), type, pageNum)
    }


}

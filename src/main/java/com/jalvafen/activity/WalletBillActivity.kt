/*
 * Shows a paged wallet bill list that is filtered by a radio group and refreshed by pull or
 * load-more. Every load goes through the presenter and comes back in onDataResult, which appends
 * rows to one list shared with the adapter. A reset to page 1 clears that list before the request
 * goes out.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.Bill
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.WalletBillPresenter
import com.jalvafen.presenter.view.WalletBillView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_wallet_bill.*
import org.jetbrains.anko.startActivity

class WalletBillActivity : BaseMvpActivity<WalletBillPresenter>(), WalletBillView {

    /**
     * Next page to request. It moves forward only when a page returns rows, and refresh or a
     * filter change sets it back to 1.
     */
    private var pageIndex = 1
    /**
     * Backing list of the adapter, so every change to it is followed by notifyDataSetChanged.
     */
    private lateinit var list: MutableList<Bill>
    private lateinit var adapter: BaseQuickAdapter<Bill, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_bill)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        initView()
        mRg.setOnCheckedChangeListener { _, _ ->
            pageIndex = 1
            loadData()
        }
        // The first request always sends 1 as the filter argument and does not read mRbIn.
        mPresenter.getBillLog(LoginUtils.getAuthId(), 1, pageIndex)
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        // The presenter sends its results through mView, which is how onDataResult is reached.
        mPresenter.mView = this
    }

    private fun initView() {
        list = arrayListOf<Bill>()
        adapter = object : BaseQuickAdapter<Bill, BaseViewHolder>(R.layout.layout_wallet_bill_item, list) {
            override fun convert(helper: BaseViewHolder, item: Bill) {
                helper.setText(R.id.mTvType, item.description)
                        .setText(R.id.mTvMoney, item.money)
                        .setText(R.id.mTvDate, item.add_date)
            }
        }
        mRecycler.adapter = adapter
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // The position indexes list directly because the adapter was built on this same
                // list.
                startActivity<BillDetailActivity>("id" to list[i].log_id)
            }
        }

        // The first lambda handles pull-to-refresh and restarts at page 1. The second loads more
        // using the current pageIndex.
        mRefresh.refresh({
            pageIndex = 1
            loadData()
        }, {
            loadData()
        })

    }

    override fun onDataResult(result: List<Bill>) {
        // Both indicators are finished, since either gesture could have started this load.
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        // An empty page leaves pageIndex as it is, so the next load-more asks for that page again.
        if (result.isNotEmpty()) {
            pageIndex++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        if (pageIndex == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        // Sends 2 when mRbIn is checked, otherwise 1.
        mPresenter.getBillLog(LoginUtils.getAuthId(), if (mRbIn.isChecked) 2 else 1, pageIndex)
    }
}

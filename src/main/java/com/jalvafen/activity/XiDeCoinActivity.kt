/*
 * Shows the user's coin balance and a paged list of coin records, either earned or spent depending
 * on the checked radio button. A tab switch or pull-to-refresh resets paging and clears the shared
 * list. Load-more requests the current page. The presenter answers through onGetResult or
 * onUsedResult, which append rows and advance the page. Each resume refetches user info, which is
 * stored globally, broadcast on the Bus and shown as the balance. An IndexJumpFragment event on
 * the Bus closes the screen.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.CoinRecord
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.IndexJumpFragment
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.XiDeCoinPresenter
import com.jalvafen.presenter.view.XiDeCoinView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_xi_de_coin.*
import org.jetbrains.anko.startActivity

class XiDeCoinActivity : BaseMvpActivity<XiDeCoinPresenter>(), XiDeCoinView {

    /**
     * Next page to request. It starts at 1 and moves only when a page returns rows, so an empty
     * reply makes the next load-more ask for the same page again.
     */
    private var page = 1
    /**
     * The same instance is handed to the adapter in initView, so changing this list and calling
     * notifyDataSetChanged is how rows change.
     */
    private lateinit var list: MutableList<CoinRecord>

    private lateinit var adapter: BaseQuickAdapter<CoinRecord, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xi_de_coin)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        GlobalBaseInfo.baseInfo?.let {
            mTvCoin.text = it.xidebi
        }
        // Must run before any listener calls loadData, because list and adapter are lateinit and
        // are first assigned here.
        initView()
        initObserver()
        mRgRecord.setOnCheckedChangeListener { _, _ ->
            page = 1
            loadData()
        }
        // The first request always asks for earned records on page 1, whatever tab is checked.
        mPresenter.coinGetRecord(LoginUtils.authId, page)

        mRefresh.refresh({
            page = 1
            loadData()
        }, {
            loadData()
        })
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getUserInfo(LoginUtils.authId)
    }

    private fun loadData() {
        // Page 1 means a fresh load, so old rows are dropped before the reply is appended.
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        if (mRbGet.isChecked) {
            mPresenter.coinGetRecord(LoginUtils.authId, page)
        } else {
            mPresenter.coinUsedRecord(LoginUtils.authId, page)
        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
            .activityComponent(mActivityComponent)
            .userModule(UserModule())
            .build()
            .inject(this)
        // Sets mView on the presenter so its results come back to this activity's callbacks.
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        adapter = object :
            BaseQuickAdapter<CoinRecord, BaseViewHolder>(R.layout.layout_xi_de_coin_item, list) {
            override fun convert(helper: BaseViewHolder, item: CoinRecord) {
                helper.setText(R.id.mTvGoldDesc, item.desc)
                    .setText(R.id.mTvTime, item.change_time)
                // Reads the tab at bind time, so every visible row takes the current tab's colour
                // and sign; earned amounts get a leading plus.
                if (mRbGet.isChecked) {
                    helper.setTextColor(R.id.mTvNum, ContextCompat.getColor(this@XiDeCoinActivity, R.color.txt_red))
                        .setText(R.id.mTvNum, "+" + item.xidebi + "喜得币")
                } else {
                    helper.setTextColor(R.id.mTvNum, ContextCompat.getColor(this@XiDeCoinActivity, R.color.txt_333))
                        .setText(R.id.mTvNum, item.xidebi + "喜得币")
                }
            }
        }
        mRecycler.adapter = adapter

        mMakeCoin.onClick {
            startActivity<MakeCoinActivity>()
        }
        mUse.onClick {
            startActivity<IntegralMallActivity>()
        }
    }

    private fun initObserver() {
        Bus.observe<IndexJumpFragment>()
            .subscribe {
                // 这里收到了消息
                finish()
            }
            .registerInBus(this)
    }

    override fun onGetResult(result: List<CoinRecord>) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        if (result.isNotEmpty()) {
            // For example, page is 1, a non-empty reply sets it to 2, and the next load-more
            // requests page 2.
            page++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onUsedResult(result: List<CoinRecord>) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        if (result.isNotEmpty()) {
            page++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDataResult(result: LoginData) {
        // Keeps the global copy current and notifies other listeners before updating the balance
        // here.
        GlobalBaseInfo.baseInfo = result
        Bus.send(LoginSuccessData(result))
        mTvCoin.text = result.xidebi
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }
}

/*
 * Shows the distribution summary and a paged list of shared-goods orders for the logged-in user.
 * onCreate builds the list and its hooks, then asks the presenter for the summary and the first
 * page, and the presenter answers through onInfoResult and onDataResult. loadData and onDataResult
 * share the list and page fields: loadData clears the list when page is 1, and onDataResult
 * appends each non-empty page and advances page.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.onTabSelectedListener
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.ShareGoods
import com.jalvafen.data.entity.ShareInfo
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.DistributionCentrePresenter
import com.jalvafen.presenter.view.DistributionCentreView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView

import org.jetbrains.anko.startActivity

/**
 * 分销中心
 */
class DistributionCentreActivity : BaseMvpActivity<DistributionCentrePresenter>(), DistributionCentreView {

    /**
     * Backing list handed to the adapter in initView, so rows change only when this same instance
     * is mutated and the adapter is notified.
     */
    private lateinit var list: MutableList<ShareGoods>
    /**
     * Next page to request, starting at 1.
     */
    private var page = 1
    private lateinit var adapter: BaseQuickAdapter<ShareGoods, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_distribution_centre)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        initView()
        mPresenter.getShareInfo(LoginUtils.getAuthId())
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // With no cached base info nothing here is updated. When is_distribution is 1 the apply
        // button is hidden with INVISIBLE, which keeps its space in the layout, and the status
        // line is replaced.
        GlobalBaseInfo.baseInfo?.let {
            findViewById<CircleImageView>(R.id.mIvHead).loadImage(it.head_pic)
            findViewById<TextView>(R.id.mTvName).text = it.nickname
            if (it.is_distribution == 1) {
                findViewById<TextView>(R.id.mTvApply).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.mTvApplyStatus).text = "您已获得分销权限，赶快分享努力赚钱哦!"
            }
        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        // The view is attached after inject(this) so it is set on the presenter the component
        // supplied, and results reach onDataResult and onInfoResult.
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<ShareGoods, BaseViewHolder>(R.layout.layout_distribution_order_item, list) {
            override fun convert(helper: BaseViewHolder, item: ShareGoods) {
                helper.setText(R.id.mTvTitle, item.goods_name)
                        .setText(R.id.mTvPayMoney, "¥" + item.total_price)
                        .setText(R.id.mTvDistMoney, "¥" + item.commission)
                        .setText(R.id.mTvShareName, item.nickname)
                helper.getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(item.goods_image)
                helper.getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
                // Settlement status picks the label, badge background and time text: 1 shows
                // give_date, while 0 and 2 repeat the status label in the time slot. Any other
                // value sets none of these views.
                when (item.is_give_money) {
                    0 -> {
                        helper.setText(R.id.mTvStatus, "待结算")
                                .setBackgroundRes(R.id.mTvStatus, R.mipmap.dis_red)
                                .setText(R.id.mTvGiveTime, "待结算")
                    }
                    1 -> {
                        helper.setText(R.id.mTvStatus, "已结算")
                                .setBackgroundRes(R.id.mTvStatus, R.mipmap.dis_blue)
                                .setText(R.id.mTvGiveTime, item.give_date)
                    }
                    2 -> {
                        helper.setText(R.id.mTvStatus, "已失效")
                                .setBackgroundRes(R.id.mTvStatus, R.mipmap.dis_gray)
                                .setText(R.id.mTvGiveTime, "已失效")
                    }
                }

            }
        }
        findViewById<RecyclerView>(R.id.mRecycler).adapter = adapter

        findViewById<TextView>(R.id.mTvApply).onClick {
            startActivity<ApplyForDistributionActivity>()
        }

        // Any tab change restarts at page 1, so the list is cleared and refilled using the new
        // tab's status.
        findViewById<TabLayout>(R.id.mTabs).onTabSelectedListener {
            page = 1
            loadData()
        }

        // The first callback restarts from page 1. The second requests the current page and
        // appends to what is already shown.
        findViewById<SmartRefreshLayout>(R.id.mRefresh).refresh({
            page = 1
            loadData()
        }, {
            loadData()
        })
    }

    override fun onDataResult(result: List<ShareGoods>) {
        // Both indicators are finished, whichever one started the request. An empty page leaves
        // page unchanged, so the next load asks for that page again. For example, after pages 1
        // and 2 arrive page is 3, and an empty page 3 keeps it at 3.
        findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
        if (!result.isEmpty()) {
            ++page
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps the selected tab to the status argument: position 0 sends an empty string, 1 sends "1",
     * and 2 or any other position sends "0".
     */
    private fun getStatus() = when (findViewById<TabLayout>(R.id.mTabs).selectedTabPosition) {
        0 -> ""
        1 -> "1"
        else -> "0"
    }

    private fun loadData() {
        // The summary is requested again on every load, so the totals refresh together with the
        // list.
        mPresenter.getShareInfo(LoginUtils.getAuthId())
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getShareGoodsList(LoginUtils.getAuthId(), getStatus(), page)
    }

    override fun onInfoResult(result: ShareInfo) {
        findViewById<TextView>(R.id.mTvMoney).text = result.total_money
        findViewById<TextView>(R.id.mTvTotalMoney).text = result.give_money
        findViewById<TextView>(R.id.mTvNoGiveMoney).text = result.on_give_money
    }
}

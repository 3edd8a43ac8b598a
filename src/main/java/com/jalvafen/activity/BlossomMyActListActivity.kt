/*
 * Shows the signed-in sub-user's activities of type 4 as a pull-to-refresh, load-more list that
 * pages through the presenter. onCreate builds the adapter, loads the first page, then attaches
 * the refresh listeners. Each load asks the presenter, and the presenter answers through
 * onGetBrushActivityListResult. That callback merges the page into activityList, the list the
 * adapter draws from, and moves pageIndex on. Tapping a row opens the detail screen for that
 * activity.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.BrushActivityData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BrushActivityPresenter
import com.jalvafen.presenter.view.BrushActivitykView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.BGAProgressBar
import kotlinx.android.synthetic.main.activity_blossom_my_act_list.*
import org.jetbrains.anko.startActivity

class BlossomMyActListActivity : BaseMvpActivity<BrushActivityPresenter>(), BrushActivitykView {
    private lateinit var activityList: MutableList<BrushActivityData>
    /**
     * Page to request next. Refresh resets it to 1, and it grows only after a non-empty page
     * arrives, so an empty page leaves it unchanged and the next load-more asks for the same page
     * again.
     */
    private var pageIndex = 1

    /**
     * Passed as the first argument of every list request and never changed here.
     */
    private var activityType = 4

    private lateinit var activityAdapter: BaseQuickAdapter<BrushActivityData, BaseViewHolder>

    override fun injectComponent() {
        // Injection must finish before any presenter call, and setMView routes presenter results
        // back to this screen.
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_my_act_list)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        // initView must run before loadData, because the result callback uses the lateinit list
        // and adapter.
        initView()
        loadData()
        initListener()
    }

    private fun initListener() {
        srView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Starting again from page 1 makes the result callback replace the list instead of
                // appending.
                pageIndex = 1
                loadData()
            }

        })
        srView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageIndex already points past the last page received, so this asks for the
                // following page.
                loadData()
            }

        })
    }

    private fun loadData() {
        // This request is sent on every load, even when no sub-user is set.
        mPresenter.getBrushActData()
        // With no sub-user, no list request is sent and the result callback does not run, so the
        // refresh and load-more indicators are finished here.
        if (GlobalBaseInfo.subUser == null) {
            srView.finishRefresh()
            srView.finishLoadMore()
        }
        GlobalBaseInfo.subUser?.let {
            mPresenter.getBrushActivityList(activityType, it.id, pageIndex)
        }
    }

    override fun onGetBrushActivityListResult(result: List<BrushActivityData>) {
        super.onGetBrushActivityListResult(result)
        // Both are finished because either gesture may have started this load.
        srView.finishRefresh()
        srView.finishLoadMore()
        // Example: page 1 returns 10 items, which replace the list, and pageIndex becomes 2. A
        // later load-more appends page 2 and moves pageIndex to 3.
        if (pageIndex == 1) activityList.clear()
        if (result.isNotEmpty()) {
            if (pageIndex == 1) {
                activityList.clear()
                activityList.addAll(result)
            } else {
                activityList.addAll(result)
            }
            pageIndex++
        }
        // The adapter is always notified, so an empty list shows the empty view.
        activityAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        activityList = ArrayList()
        // The adapter is given the same list object, so changes to activityList appear after a
        // notify.
        activityAdapter = object : BaseQuickAdapter<BrushActivityData, BaseViewHolder>(R.layout.layout_activity_item, activityList) {
            override fun convert(helper: BaseViewHolder?, item: BrushActivityData?) {
                helper!!.getView<SimpleDraweeView>(R.id.mIvAct).loadImage(item!!.banner_image1)
                helper.getView<TextView>(R.id.mTvActName).text = item.act_name
                helper.getView<TextView>(R.id.mTvTime).text = item.start_time
                helper.getView<TextView>(R.id.mTvStatus).text = item.status_desc
                // Only status 2 shows the over flag. Statuses 0 and 1 hide it, and each of the
                // three has its own text color.
                when (item.status) {
                    0 -> {
                        helper.getView<TextView>(R.id.mTvStatus).setTextColor(resources.getColor(R.color.act_status_notstart))
                        helper.getView<RelativeLayout>(R.id.mLytOverFlag).visibility = View.GONE
                    }
                    1 -> {
                        helper.getView<TextView>(R.id.mTvStatus).setTextColor(resources.getColor(R.color.act_status_processing))
                        helper.getView<RelativeLayout>(R.id.mLytOverFlag).visibility = View.GONE
                    }
                    2 -> {
                        helper.getView<TextView>(R.id.mTvStatus).setTextColor(resources.getColor(R.color.act_status_over))
                        helper.getView<RelativeLayout>(R.id.mLytOverFlag).visibility = View.VISIBLE
                    }
                }
                helper.getView<TextView>(R.id.mTvEnrollPeople).text = "${item.current_join}人已报名"

                //已报名人数
                helper.getView<BGAProgressBar>(R.id.pbProgressBar).max = item.min_join
                helper.getView<BGAProgressBar>(R.id.pbProgressBar).progress = item.current_join
            }

        }
        activityAdapter.setOnItemClickListener { adapter, view, i ->
            startActivity<BlossomBrushActDetailActivity>("actId" to activityList[i].act_id, "status" to activityList[i].status, "act" to activityList[i])
        }
        activityAdapter.setEmptyView(getEmptyView(this, R.mipmap.icon_blossom_logo, "您还没有参加活动，快去参加活动赢得大奖吧!"))
        // One span makes the staggered grid a single vertical column.
        rvActivity.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvActivity.adapter = activityAdapter
    }

}

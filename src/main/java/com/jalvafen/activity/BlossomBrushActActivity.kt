/*
 * Shows a screen of brush activities: a top banner, an auto-scrolling list of winners, and a paged
 * list of activities filtered by tab. onCreate builds the views, then requests data, then wires
 * listeners. The presenter reports back through onBrushActDataResult and
 * onGetBrushActivityListResult, which refill the shared lists behind the banner and the two
 * adapters. pageIndex and activityType are shared by refresh, load-more and tab selection. The
 * list callback advances pageIndex only when a page returns items.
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
import com.prinoza.baselibrary.ext.onTabSelectedListener
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.adapter.AutoPollActAdapter
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.setOnBannerListener
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.BrushActData
import com.jalvafen.data.entity.BrushActPrizeData
import com.jalvafen.data.entity.BrushActivityData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.presenter.BrushActivityPresenter
import com.jalvafen.presenter.view.BrushActivitykView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.BGAProgressBar

import kotlinx.android.synthetic.main.activity_blossom_brush.*

import org.jetbrains.anko.startActivity

class BlossomBrushActActivity:BaseMvpActivity<BrushActivityPresenter>(),BrushActivitykView {
    /**
     * Page 1 means the next result replaces the list. After a non-empty first page this becomes 2,
     * so load-more asks for page 2.
     */
    private var pageIndex = 1
    /**
     * Holds the selected tab's position and is sent as the first argument of every
     * getBrushActivityList call.
     */
    private var activityType = 0
    private var prizeAdapter:AutoPollActAdapter? = null
    /**
     * These lists are created in initView. They must exist before any presenter callback runs,
     * because the callbacks clear and fill them.
     */
    private lateinit var bannerList:MutableList<BannerEntity>
    private lateinit var prizeList:MutableList<BrushActPrizeData>
    private lateinit var activityList:MutableList<BrushActivityData>
    private lateinit var activityAdapter:BaseQuickAdapter<BrushActivityData, BaseViewHolder>
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent)
                .blossomModule(BlossomModule())
                .build()
                .inject(this)
        // Result callbacks only reach this activity once the presenter holds it as its view.
        mPresenter.mView = this
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_brush)
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.colorSecondPrimary),0)
        // initView must run before loadData, because the result callbacks use the lists and
        // adapters it creates.
        initView()
        loadData()
        initListener()
    }

    private fun initListener() {
        mLytMyActivity.setOnClickListener {
            startActivity<BlossomMyActListActivity>()
        }
        mLytActivityPrize.setOnClickListener {
            startActivity<BlossomMyPrizeListActivity>()
        }
        // Resetting to page 1 makes the list callback clear old items. loadData also refetches the
        // banner and winner data.
        srView.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        // Keeps the current pageIndex, which the previous non-empty result already advanced. It
        // also refetches the banner and winner data through loadData.
        srView.setOnLoadMoreListener {
            loadData()
        }
        // A tab change resets paging and requests only the activity list, not the banner and
        // winner data.
        mTab.onTabSelectedListener {
            activityType = it.position
            pageIndex = 1
            mPresenter.getBrushActivityList(activityType,0,pageIndex)
        }
    }

    private fun loadData() {
        mPresenter.getBrushActData()
        mPresenter.getBrushActivityList(activityType,0,pageIndex)
    }
    override fun onBrushActDataResult(result: BrushActData) {
        super.onBrushActDataResult(result)
        // bannerList is the same list handed to setImages, so refilling it keeps banner click
        // positions matching the images passed to update.
        bannerList.clear()
        bannerList.addAll(result.top_banners)
        vpTopView.update(result.top_banners)
        // An empty win_users leaves the previously shown winners in place.
        if (result.win_users.isNotEmpty()) {
            prizeList.clear()
            prizeList.addAll(result.win_users)
            // The adapter, divider and scrolling start are set up only on the first non-empty
            // result. Later results just notify the existing adapter.
            if ( prizeAdapter == null ) {
                prizeAdapter = AutoPollActAdapter(prizeList)
                rvLuckPrize.adapter = prizeAdapter
                rvLuckPrize.addItemDecoration(DividerItemTen(this))
                rvLuckPrize.start()
            } else {
                prizeAdapter!!.notifyDataSetChanged()
            }

        }
    }


    override fun onGetBrushActivityListResult(result: List<BrushActivityData>) {
        super.onGetBrushActivityListResult(result)
        // Both are finished so the spinner stops whichever gesture triggered the request.
        srView.finishRefresh()
        srView.finishLoadMore()
        // On page 1, clearing before adding makes a refresh or tab switch replace the items
        // instead of appending to them.
        if ( pageIndex == 1) activityList.clear()
        // An empty page leaves pageIndex unchanged, so the next load-more asks for the same page
        // again.
        if (result.isNotEmpty()) {
            activityList.addAll(result)
            pageIndex++
        }
        activityAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        prizeList = mutableListOf()
        bannerList = mutableListOf()
        vpTopView.setImageLoader(FrescoBannerLoader()).apply {
            setImages(bannerList)
            start()
        }
        // The position of the clicked banner indexes into bannerList.
        vpTopView.setOnBannerListener {
            setOnBannerListener(bannerList[it])
        }
        activityList = mutableListOf()
        // The adapter is backed directly by activityList, so changes to that list appear after
        // notifyDataSetChanged.
        activityAdapter = object : BaseQuickAdapter<BrushActivityData, BaseViewHolder>(R.layout.layout_activity_item,activityList) {
            override fun convert(helper: BaseViewHolder?, item: BrushActivityData?) {
                helper!!.getView<SimpleDraweeView>(R.id.mIvAct).loadImage(item!!.banner_image1)
                helper.getView<TextView>(R.id.mTvActName).text = item.act_name
                helper.getView<TextView>(R.id.mTvActineStartTime).text = item.start_time
                helper.getView<TextView>(R.id.mTvActineStatus).text = item.status_desc
                // 0: not started, 1: in progress, 2: over (shows the over flag)
                when {
                    item.status == 0 -> {
                        helper.getView<TextView>(R.id.mTvActineStatus).setTextColor(resources.getColor(R.color.act_status_notstart))
                        helper.getView<RelativeLayout>(R.id.mLytOverFlag).visibility = View.GONE
                    }
                    item.status == 1 -> {
                        helper.getView<TextView>(R.id.mTvActineStatus).setTextColor(resources.getColor(R.color.act_status_processing))
                        helper.getView<RelativeLayout>(R.id.mLytOverFlag).visibility = View.GONE
                    }
                    item.status == 2 ->  {
                        helper.getView<TextView>(R.id.mTvActineStatus).setTextColor(resources.getColor(R.color.act_status_over))
                        helper.getView<RelativeLayout>(R.id.mLytOverFlag).visibility = View.VISIBLE
                    }
                }
                // Shows the current_join count followed by a sign-up label.
                helper.getView<TextView>(R.id.mTvActineRecLeve).text = "${item.current_join}人已报名"
                val progress = helper.getView<BGAProgressBar>(R.id.pbProgressBar)
                // The bar shows current_join out of min_join. For example, 4 of 10 fills 40% of
                // the bar.
                progress.max = item.min_join
                progress.progress = item.current_join
            }
        }
        // Passes the clicked item's id, its status and the whole item as extras under the keys
        // actId, status and act.
        activityAdapter.setOnItemClickListener { _, _, i ->
            startActivity<BlossomBrushActDetailActivity>("actId" to activityList[i].act_id,
                    "status" to activityList[i].status,
            "act" to activityList[i])
        }
        // Shown whenever activityList has no items.
        activityAdapter.emptyView = getEmptyView(R.mipmap.icon_blossom_logo,"附近暂时没有该类型的活动!")
        // A staggered grid with a single span lays the cards out as one vertical column.
        rvActivity.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvActivity.adapter = activityAdapter

    }
}

/*
 * Shows a paged score ranking keyed by the current subuser's id. Requests go through the presenter
 * ten at a time, and results return in onGetBrushRankListResult. A first page puts its top three
 * entries into fixed views and the rest into a RecyclerView; later pages append. pageIndex links
 * the hooks: refresh sets it to 1, a non-empty result increments it, and the initial load,
 * load-more and scroll-idle requests all use its current value. Nothing is requested while
 * GlobalBaseInfo.subUser is null.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.jalvafen.common.convertNickName
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BrushScoreRank
import com.jalvafen.data.entity.BrushScoreRankData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BrushScoreRankPresenter
import com.jalvafen.presenter.view.BrushScoreRankView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.activity_brush_score_rank.*

class BrushScoreRankActivity : BaseMvpActivity<BrushScoreRankPresenter>(), BrushScoreRankView {
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent)
                .blossomModule(BlossomModule()).build().inject(this)
        // Without this assignment, the presenter has no view to deliver onGetBrushRankListResult
        // to.
        mPresenter.mView = this
    }

    // Page number for the next request; while it is 1, the next response replaces both the top
    // three and the rows.
    private var pageIndex = 1
    // Page named by the most recent request; scroll-idle skips a page that was already asked for.
    private var requestedPage = 0
    private lateinit var rankList: MutableList<BrushScoreRank>
    private lateinit var rankAdapter: BaseQuickAdapter<BrushScoreRank, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.jalvafen.R.layout.activity_brush_score_rank)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        initView()

        if (GlobalBaseInfo.subUser != null) {
            // Each request passes the subuser's id, and the null check just above guards the !!.
            requestedPage = pageIndex
            mPresenter.getBrushRankList(GlobalBaseInfo.subUser!!.id, pageIndex, 10)
        }
        srRank.setOnRefreshListener {
            // Back to page 1, so the coming response clears the old rows and redraws the top
            // slots.
            pageIndex = 1
            if (GlobalBaseInfo.subUser != null) {
                requestedPage = pageIndex
                mPresenter.getBrushRankList(GlobalBaseInfo.subUser!!.id, pageIndex, 10)
            }
        }
        // Reuses pageIndex as already advanced by the last non-empty result.
        srRank.setOnLoadMoreListener {
            if (GlobalBaseInfo.subUser != null) {
                requestedPage = pageIndex
                mPresenter.getBrushRankList(GlobalBaseInfo.subUser!!.id, pageIndex,10)
            }
        }
    }

    override fun onGetBrushRankListResult(result: BrushScoreRankData) {
        super.onGetBrushRankListResult(result)
        srRank.finishRefresh()
        srRank.finishLoadMore()
        // self_rank is shown before the list check, so it updates even for an empty page.
        mTvScore.text = result.self_rank.toString()
        // An empty or null list leaves pageIndex unchanged, so the next request asks for the same
        // page.
        if (null != result.list && result.list.size > 0) {
            val tmpList = mutableListOf<BrushScoreRank>()
            // Keeping the old rows in tmpList lets later pages become old rows plus new ones while
            // rankList itself is refilled in place.
            tmpList.addAll(rankList)
            rankList.clear()
            if (pageIndex == 1) {
                // the first three entries fill the top-three views, the rest go into the list
                tmpList.clear()
                tmpList.addAll(result.list)
                // Each filled slot removes its entry; a short first page leaves the unfilled slots
                // showing their earlier contents.
                if (tmpList.size > 0) {
                    val rankData = tmpList[0]
                    mIvUserAvatar1.loadImage(rankData.head_pic)
                    mTvNameNo1.text = convertNickName(rankData.nickname)
                    mTvScoreNo1.text = rankData.total
                    tmpList.removeAt(0)
                }
                if (tmpList.size > 0) {
                    val rankData = tmpList[0]
                    mIvUserAvatar2.loadImage(rankData.head_pic)
                    mTvNameNo2.text = convertNickName(rankData.nickname)
                    mTvScoreNo2.text = rankData.total
                    tmpList.removeAt(0)
                }
                if (tmpList.size > 0) {
                    val rankData = tmpList[0]
                    mIvUserAvatar3.loadImage(rankData.head_pic)
                    mTvNameNo3.text = convertNickName(rankData.nickname)
                    mTvScoreNo3.text = rankData.total
                    tmpList.removeAt(0)
                }
            } else {
                tmpList.addAll(result.list)
            }
            // Example: ten entries on page 1 leave 7 rows and pageIndex 2; ten more on page 2 make
            // 17 rows and pageIndex 3.
            pageIndex++
            if (tmpList.size > 0) {
                rankList.addAll(tmpList)
            }
            // The adapter still holds the same rankList object, so a full change notification
            // redraws the new contents.
            rankAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        val subUser = GlobalBaseInfo.subUser
        if (null != subUser) {
            mIvUserAvatar.loadImage(subUser.head_pic)
            mTvName.text = subUser.nickname
        }
        // This list becomes the adapter's data and is only ever mutated, never replaced.
        rankList = mutableListOf()
        rankAdapter = object : BaseQuickAdapter<BrushScoreRank, BaseViewHolder>(
                com.jalvafen.R.layout.layout_brush_rank_item, rankList) {
            override fun convert(helper: BaseViewHolder?, item: BrushScoreRank?) {
                // Example: the row at layoutPosition 6 is labelled No.10.
                helper!!.getView<CircleImageView>(com.jalvafen.R.id.ivAvatar).loadImage(item!!.head_pic)
                // list rows start after the top three
                helper.setText(com.jalvafen.R.id.mTvNumber, "No." + (helper.layoutPosition + 4))
                        .setText(com.jalvafen.R.id.mTvName, convertNickName(item.nickname))
                        .setText(com.jalvafen.R.id.mTvScore, item.total + "分")
            }

        }
        // A single-span vertical staggered grid behaves as a plain one-column list.
        rvRank.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvRank.adapter = rankAdapter
        rvRank.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles at the end of the list, the current pageIndex is requested
                // unless already asked for, with a false fourth argument not used by the other
                // requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && requestedPage != pageIndex) {
                    if (GlobalBaseInfo.subUser != null) {
                        requestedPage = pageIndex
                        mPresenter.getBrushRankList(GlobalBaseInfo.subUser!!.id, pageIndex, 10, false)
                    }
                }
            }
        })
    }
}

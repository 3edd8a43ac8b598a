/*
 * Shows a paged score ranking for one group. The group id comes from the launching intent, the
 * presenter is asked for pages of ten, and each page comes back through onGetBrushRankListResult.
 * The first page fills three fixed top-slot views and sends the rest of its entries to a
 * RecyclerView; later pages are appended below. pageIndex is the shared cursor: refresh resets it
 * to 1 and every non-empty result advances it. The initial load, load-more and scroll-idle hooks
 * all request whatever page it names, and only while GlobalBaseInfo.subUser is non-null.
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

class BrushScoreGroupRankActivity : BaseMvpActivity<BrushScoreRankPresenter>(), BrushScoreRankView {
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent)
                .blossomModule(BlossomModule()).build().inject(this)
        // Registering this activity as the presenter's view is what routes results back into
        // onGetBrushRankListResult.
        mPresenter.mView = this
    }

    // Next page to request; a response handled while it is 1 rebuilds the top three and the list
    // instead of appending.
    private var pageIndex = 1
    // Page named by the most recent request; scroll-idle skips a page that was already asked for.
    private var requestedPage = 0
    private lateinit var rankList: MutableList<BrushScoreRank>
    private lateinit var rankAdapter: BaseQuickAdapter<BrushScoreRank, BaseViewHolder>
    private var groupId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.jalvafen.R.layout.activity_brush_score_rank)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        initView()

        // Read once; every request uses groupId!!, so a launch without the "groupId" extra throws
        // at the first request made while a subuser is set.
        groupId = intent.getStringExtra("groupId")
        if (GlobalBaseInfo.subUser != null) {
            requestedPage = pageIndex
            mPresenter.getGroupBrushRankList(groupId!!, pageIndex, 10)
        }
        srRank.setOnRefreshListener {
            // Resetting before the request makes its response take the first-page branch and
            // rebuild everything.
            pageIndex = 1
            if (GlobalBaseInfo.subUser != null) {
                requestedPage = pageIndex
                mPresenter.getGroupBrushRankList(groupId!!, pageIndex, 10)
            }
        }
        // Load-more leaves the page number alone; it relies on the previous non-empty result
        // having advanced pageIndex.
        srRank.setOnLoadMoreListener {
            if (GlobalBaseInfo.subUser != null) {
                requestedPage = pageIndex
                mPresenter.getGroupBrushRankList(groupId!!, pageIndex,10)
            }
        }
    }

    override fun onGetBrushRankListResult(result: BrushScoreRankData) {
        super.onGetBrushRankListResult(result)
        srRank.finishRefresh()
        srRank.finishLoadMore()
        // The user's own rank is updated even when the returned list is empty.
        mTvScore.text = result.self_rank.toString()
        // A null or empty page changes nothing else, so pageIndex stays put and the next load-more
        // repeats the same request.
        if (null != result.list && result.list.size > 0) {
            val tmpList = mutableListOf<BrushScoreRank>()
            // Old rows move to tmpList and rankList is emptied, so the final addAll refills the
            // adapter's list in place; on later pages tmpList ends as old rows followed by new
            // ones.
            tmpList.addAll(rankList)
            rankList.clear()
            if (pageIndex == 1) {
                // the first three entries fill the top-three views, the rest go into the list
                tmpList.clear()
                tmpList.addAll(result.list)
                // With fewer than three entries only the leading slots are rewritten, and the rest
                // keep what they showed before.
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
            // Example: a first page of ten gives 3 top entries, 7 rows and pageIndex 2; a second
            // page of ten gives 17 rows and pageIndex 3.
            pageIndex++
            if (tmpList.size > 0) {
                rankList.addAll(tmpList)
            }
            // rankList was changed in place and never reassigned, so notifying the adapter is
            // enough.
            rankAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        val subUser = GlobalBaseInfo.subUser
        if (null != subUser) {
            mIvUserAvatar.loadImage(subUser.head_pic)
            mTvName.text = subUser.nickname
        }
        rankList = mutableListOf()
        rankAdapter = object : BaseQuickAdapter<BrushScoreRank, BaseViewHolder>(
                com.jalvafen.R.layout.layout_brush_rank_item, rankList) {
            override fun convert(helper: BaseViewHolder?, item: BrushScoreRank?) {
                // Example: layoutPosition 0 is labelled No.4 and position 16 is No.20.
                helper!!.getView<CircleImageView>(com.jalvafen.R.id.ivAvatar).loadImage(item!!.head_pic)
                // list rows start after the top three
                helper.setText(com.jalvafen.R.id.mTvNumber, "No." + (helper.layoutPosition + 4))
                        .setText(com.jalvafen.R.id.mTvName, convertNickName(item.nickname))
                        .setText(com.jalvafen.R.id.mTvScore, item.total + "分")
            }

        }
        // One span in a vertical staggered grid lays the rows out as a single column.
        rvRank.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvRank.adapter = rankAdapter
        rvRank.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops at the end of the list, the page named by pageIndex is
                // requested unless already asked for, with a fourth argument of false that the
                // other calls omit.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && requestedPage != pageIndex) {
                    if (GlobalBaseInfo.subUser != null) {
                        requestedPage = pageIndex
                        mPresenter.getGroupBrushRankList(groupId!!, pageIndex, 10, false)
                    }
                }
            }
        })
    }
}

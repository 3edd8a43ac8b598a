/*
 * Lists the fans of the user whose uid the host BlossomFanActivity holds, loading them page by
 * page through the presenter. The list and adapter are built fresh in each onViewCreated, and
 * onStart requests page 1 each time the fragment starts. The refresh and load-more listeners only
 * set the page and call the presenter. onShowFanListResult does the clearing, appending and page
 * advance, so it relies on pageIndex still holding the page that was requested.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvafen.R
import com.jalvafen.activity.BlossomFanActivity
import com.jalvafen.common.convertNickName
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BrushShowFanData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.presenter.BlossomShowPersonPresenter
import com.jalvafen.presenter.view.BlossomShowPersonView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.fragment_blo_fan.*

/**
 * 绽放粉丝
 */
class BlossomFanFragment : BaseMvpFragment<BlossomShowPersonPresenter>(), BlossomShowPersonView {

    // Page to request next; refresh and onStart set it back to 1, and each reply with rows
    // advances it by one.
    private var pageIndex = 1


    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build()
            .inject(this)
        mPresenter.mView = this

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_blo_fan, container,false)
    }

    private lateinit var listAward: MutableList<BrushShowFanData>

    private lateinit var adapterAward: BaseQuickAdapter<BrushShowFanData, BaseViewHolder>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAward = mutableListOf()

        adapterAward = object : BaseQuickAdapter<BrushShowFanData, BaseViewHolder>(
            R.layout.layout_fan_item,
            listAward
        ) {
            override fun convert(helper: BaseViewHolder, item: BrushShowFanData) {
                helper.setText(R.id.mTvName, item.nickname.convertNickName())
                    .getView<CircleImageView>(R.id.mIvUserAvatar).loadImage(item.head_pic)
            }
        }

        // A tap on the fan button flips isFan on that row's item in place and redraws the whole
        // list.
        adapterAward.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.mTvFan) {
                listAward[i]?.run {
                    this.isFan = !this.isFan
                    adapterAward.notifyDataSetChanged()
                }
            }
        }

        rv_view.adapter = adapterAward
        rv_view.addItemDecoration(DividerItemLine(activity))
        rv_view.layoutManager = LinearLayoutManager(activity, LinearLayout.VERTICAL, false)
        adapterAward.emptyView = getEmptyView(
            activity,
            R.mipmap.icon_blossom_logo,
            "您暂时还没有粉丝，快发几个精彩视频吧"
        )

        // Refresh leaves the old rows in place; they are cleared only when the page-1 reply
        // arrives, so they stay visible until then.
        srView.setOnRefreshListener {
            pageIndex = 1
            // The cast assumes the host is BlossomFanActivity; any other host throws
            // ClassCastException here.
            mPresenter.getShowFanList((activity as BlossomFanActivity).uid, pageIndex)
        }
        srView.setOnLoadMoreListener {
            mPresenter.getShowFanList((activity as BlossomFanActivity).uid, pageIndex)
        }

    }

    override fun onStart() {
        super.onStart()
        // This request runs on every onStart and reloads page 1, so returning to the screen
        // replaces the rows rather than appending the next page.
        pageIndex = 1
        mPresenter.getShowFanList((activity as BlossomFanActivity).uid, pageIndex)
    }

    override fun onShowFanListResult(result: List<BrushShowFanData>) {
        super.onShowFanListResult(result)
        srView.finishRefresh()
        srView.finishLoadMore()
        // For example, after pages 1 and 2 have loaded, pageIndex is 3; a refresh sets it to 1,
        // and this reply then clears the list, appends page 1 and moves pageIndex to 2.
        if(pageIndex == 1){
            listAward.clear()
        }
        // An empty page adds nothing, so pageIndex keeps its value and later load-mores request
        // the same page.
        if (result.size > 0) {
            listAward.addAll(result)
            pageIndex++
        }
        adapterAward.notifyDataSetChanged()
    }

}

/*
 * Shows a paged list of the user's brush result reports, loaded through the injected presenter.
 * Pages are requested with getReusltNoticeList(pageNum), and the reply comes back in
 * onGetResultNoticeListResult, which adds the rows to the list that the adapter reads directly.
 * Pull-to-refresh starts again from page 1, and load-more asks for the current pageNum. Tapping a
 * row opens BrushScoreActivity with that row's id.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.convertNickName
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BrushResultListData
import com.jalvafen.data.entity.BrushResultNoticeData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.presenter.BlossomResultPresenter
import com.jalvafen.presenter.view.BlossomResultView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.activity_brush_result_notice.*
import org.jetbrains.anko.startActivity

/**
 * 刷牙报告列表
 */
class BrushResultNoticeActivity : BaseMvpActivity<BlossomResultPresenter>(),BlossomResultView{

    /**
     * The adapter is built on the same list object, so changing list and then calling
     * notifyDataSetChanged is how the screen gets updated.
     */
    private lateinit var adapter : BaseQuickAdapter<BrushResultNoticeData, BaseViewHolder>
    /**
     * Holds the next page to request. It only moves forward when a page comes back with rows, so
     * after an empty page load-more asks for that same page again.
     */
    private var pageNum = 1
    private lateinit var list : MutableList<BrushResultNoticeData>


    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent)
                .blossomModule(BlossomModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brush_result_notice)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        initView()
        initListener()
        mPresenter.getReusltNoticeList(pageNum)
    }

    private fun initListener() {
        srView.setOnRefreshListener {
            list.clear()
            adapter.notifyDataSetChanged()
            pageNum = 1
            mPresenter.getReusltNoticeList(pageNum)
        }
        srView.setOnLoadMoreListener {
            mPresenter.getReusltNoticeList(pageNum)
        }
    }



    /**
     * Both finish calls run because either spinner may be active. For example, with pageNum 1 and
     * 10 rows returned, the list is replaced and pageNum becomes 2, so the next load-more appends
     * page 2.
     */
    override fun onGetResultNoticeListResult(t: BrushResultListData) {
        super.onGetResultNoticeListResult(t)
        srView.finishLoadMore()
        srView.finishRefresh()
        if (pageNum == 1) {
            list.clear()
        }
        if (t.list != null && t.list.size > 0) {
            list.addAll(t.list)
            pageNum++
        }
        adapter.notifyDataSetChanged()
    }



    private fun initView() {
        // Has to be created before the adapter, which keeps this exact list reference.
        list = mutableListOf()
        // 适配器的初始化
        adapter = object : BaseQuickAdapter<BrushResultNoticeData,BaseViewHolder>(R.layout.layout_brush_result_notice_item,list) {
            override fun convert(helper: BaseViewHolder?, item: BrushResultNoticeData?) {
                helper!!.getView<CircleImageView>(R.id.mIvUserAvatar).loadImage(item!!.head_pic)
                // add_time is multiplied by 1000, so it is treated as seconds and turned into the
                // milliseconds the formatter expects.
                helper.setText(R.id.mTvUserName, item.nickname.convertNickName())
                        .setText(R.id.mTvTime, DateUtils.getFormatDate(DateUtils.FORMAT_SPEFULL_CN, item.add_time * 1000))
                        .setText(R.id.mTvResult,"${item.points}分")
            }

        }
        // 条目点击事件
        adapter.setOnItemClickListener { _, _, i ->
            startActivity<BrushScoreActivity>("id" to list[i].id)
        }
        //空界面
        adapter.emptyView = getEmptyView(this, R.mipmap.icon_blossom_logo, "您暂时没有刷牙报告")
        // 绑定适配器
        rvResult.addItemDecoration(DividerItemLine(this))
        rvResult.run {
            // One span in the vertical direction gives a single-column list.
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            // The qualified name is needed because inside run a plain adapter means the
            // RecyclerView's own property.
            adapter = this@BrushResultNoticeActivity.adapter
        }
    }

}

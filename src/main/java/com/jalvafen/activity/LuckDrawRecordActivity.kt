/*
 * Shows the user's prize draw records as a paged list, fetched through LuckDrawPresenter and
 * driven by the refresh and load-more gestures on srView. initView builds the adapter over the
 * shared list field and wires up the listeners. initData asks the presenter for the current page,
 * and onLuckDrawRecord is the callback that appends the rows and advances page. Refresh resets
 * both list and page before fetching, while load-more reuses them. Rows with a prize still to be
 * claimed open ReceiveRewardActivity with that record's log_id.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.itemDiv.DividerItem14_14_10
import com.jalvafen.presenter.LuckDrawPresenter
import com.jalvafen.presenter.view.LuckDrawView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_luck_draw_record.*
import org.jetbrains.anko.startActivity

class LuckDrawRecordActivity: BaseMvpActivity<LuckDrawPresenter>(), LuckDrawView{
    private lateinit var adapter: BaseQuickAdapter<LuckDrawRecord,BaseViewHolder>
    private lateinit var list: MutableList<LuckDrawRecord>
    /**
     * Next page to request, starting at 1. It only moves on when a fetch returns rows, so an empty
     * page is asked for again on the next load-more.
     */
    private var page = 1
    override fun injectComponent() {
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent).luckDrawModule(LuckDrawModule()).build().inject(this)
        // The presenter calls back into this view, so mView has to be set here, before initData
        // runs from onCreate.
        mPresenter.mView = this
    }

    override fun onLuckDrawRecord(result: List<LuckDrawRecord>) {
        // Both spinners are ended whichever gesture started the fetch. Example: page 1 returns 10
        // rows, page becomes 2 and the rows are appended after any already shown.
        srView.finishRefresh()
        srView.finishLoadMore()
        if(result.size>0) page++
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView reaches rv_view and srView through the synthetic
        // properties.
        setContentView(R.layout.activity_luck_draw_record)
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.colorPrimary),0)
        initView()
        initData()
    }

    private fun initView() {
        // The adapter keeps this same list instance, so later clear and addAll calls change what
        // it shows; assigning a new list would cut it off.
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<LuckDrawRecord, BaseViewHolder>(R.layout.item_luckdraw_record,list){
            override fun convert(helper: BaseViewHolder?, item: LuckDrawRecord?) {
                (helper!!.getView(R.id.ivImg) as SimpleDraweeView).loadImage(item!!.prize_image)
                helper.setText(R.id.tvGift,item.prize_name).setText(R.id.tvTime,item.add_date)
                // get_type 1 always shows the issued label, red on a white shape, whatever the
                // status.
                if(item.get_type == 1){
                    helper.getView<TextView>(R.id.tvCommit).text = "已发放"
                    helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.red))
                    helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_white_5))
                }
                // For get_type 2, status picks the label: 1 is claimed (red on gray), 0 is claim
                // now (white on red), and any other value is expired (gray on gray).
                if(item.get_type == 2){
                    if(item.status == 1){
                        helper.getView<TextView>(R.id.tvCommit).text = "已领取"
                        helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.red))
                        helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_gray_5))
                    }else if(item.status == 0){
                        helper.getView<TextView>(R.id.tvCommit).text = "立即领取"
                        helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.white))
                        helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_red_5))
                    }else{
                        helper.getView<TextView>(R.id.tvCommit).text = "已失效"
                        helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.gray_99))
                        helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_gray_5))
                    }

                }

            }
        }
        rv_view.adapter = adapter
        // A staggered grid with one span lays the rows out as a plain vertical list.
        rv_view.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItem14_14_10(this))
        adapter.setOnItemClickListener { adapter, view, position ->
            // Only unclaimed prizes that must be collected open the claim screen
            if(list[position].get_type == 2 && list[position].status == 0){
                startActivity<ReceiveRewardActivity>("id" to list[position].log_id.toString())
            }
        }
        srView.setOnRefreshListener {
            // Clearing the list and resetting page first makes the refresh fetch page 1 into an
            // empty list. The old rows vanish at once.
            list.clear()
            adapter.notifyDataSetChanged()
            page = 1
            initData()
        }
        srView.setOnLoadMoreListener {
            // Load-more requests the current page, which onLuckDrawRecord has already advanced.
            initData()
        }
    }

    private fun initData() {
        mPresenter.getDrawRecord(page.toString())
    }

}

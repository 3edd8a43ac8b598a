/*
 * Shows the signed-in user's lottery prize records as a paged, scrollable list. onCreate builds
 * the adapter over a shared list and asks the presenter for page p. The presenter answers through
 * onActDrawRecord, which appends the rows and moves p forward. Pull-to-refresh empties the list
 * and restarts at page 1, while load-more asks for whatever page p now holds. Tapping a row opens
 * the detail screen only when the prize is still waiting to be claimed.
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
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.itemDiv.DividerItem14_14_10
import com.jalvafen.presenter.BrushActivityPresenter
import com.jalvafen.presenter.view.BrushActivitykView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_blossom_my_prize_list.*
import org.jetbrains.anko.startActivity

class BlossomMyPrizeListActivity : BaseMvpActivity<BrushActivityPresenter>(), BrushActivitykView {

    private lateinit var adapter: BaseQuickAdapter<LuckDrawRecord, BaseViewHolder>
    private lateinit var list: MutableList<LuckDrawRecord>
    /**
     * Page to request next. It starts at 1 and only grows when a page comes back with rows, so an
     * empty page is asked for again on the next load-more.
     */
    private var p: Int = 1
    
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        // The presenter delivers its results back through this view.
        mPresenter.mView = this
    }
    

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_my_prize_list)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        initView()
        initData()
    }

    /**
     * Both finish calls run so whichever indicator is spinning stops. For example, page 1
     * returning 10 rows makes p 2 and the list 10 long, so the next load-more asks for page 2.
     */
    override fun onActDrawRecord(result: List<LuckDrawRecord>) {
        srView.finishRefresh()
        srView.finishLoadMore()
        if (result.size > 0){
            p++
        }
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }

    private fun initView() {
        list = mutableListOf()
        // The adapter is given the same list instance, so rows added or cleared through list show
        // up once notifyDataSetChanged is called.
        adapter = object : BaseQuickAdapter<LuckDrawRecord, BaseViewHolder>(R.layout.item_actdraw_record, list) {
            override fun convert(helper: BaseViewHolder?, item: LuckDrawRecord?) {
                helper!!.getView<SimpleDraweeView>(R.id.ivImg).loadImage(item!!.prize_image)
                helper.setText(R.id.tvGift, item.prize_name)
                        .setText(R.id.tvAddTime, item.add_date)
                        .setText(R.id.tvActTitle, item.act_name)
                // A get_type of 1 is always labelled as issued, in the greyed-out style. A
                // get_type of 2 depends on status: 1 means claimed, 0 means it can be claimed now
                // (active style), and any other value means expired.
                if (item.get_type == 1) {
                    helper.getView<TextView>(R.id.tvCommit).setText("已发放")
                    helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.txt_999))
                    helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_brush_disable))
                }
                if (item.get_type == 2) {
                    if (item.status == 1) {
                        helper.getView<TextView>(R.id.tvCommit).setText("已领取")
                        helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.txt_999))
                        helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_brush_disable))
                    } else if (item.status == 0) {
                        helper.getView<TextView>(R.id.tvCommit).setText("立即领取")
                        helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.act_status_notstart))
                        helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_brush_bind))
                    } else {
                        helper.getView<TextView>(R.id.tvCommit).setText("已失效")
                        helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.txt_999))
                        helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_brush_disable))
                    }
                }
            }
        }
        // Shown by the adapter whenever list has no rows.
        adapter.emptyView = getEmptyView(this,R.mipmap.icon_blossom_logo,"您暂时没有奖品，不要灰心哦!")
        rvPrize.adapter = adapter
        // One span in vertical orientation, so rows stack as a plain vertical list.
        rvPrize.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvPrize.addItemDecoration(DividerItem14_14_10(this))
        adapter.setOnItemClickListener { adapter, view, i ->
            // only prizes that still have to be claimed open the detail page
            if (list[i].get_type == 2 && list[i].status == 0) {
                // The record's log_id is passed as a string under the key "id".
                startActivity<BlossomPrizeDetailActivity>("id" to list[i].log_id.toString())
            }
        }
        srView.setOnRefreshListener {
            // Old rows are dropped before page 1 is fetched again; otherwise the refreshed rows
            // would be appended after them.
            list.clear()
            adapter.notifyDataSetChanged()
            p = 1
            initData()
        }
        srView.setOnLoadMoreListener {
            // Requests p, which onActDrawRecord has already moved past the last page that returned
            // rows.
            initData()
        }
    }
    private fun initData(){
        mPresenter.getActDrawRecord(p)
    }

}

/*
 * Shows a paged list of the user's submitted change requests, each with an image, owner, time,
 * phone and review state. Loading runs through the injected presenter: initData asks for the
 * current page, and onGetChangeBrushListResult merges the reply into the list the adapter reads.
 * The field page tracks the next page to request. Resume and pull-to-refresh restart at page 1,
 * while load-more continues from page. Tapping a row or the action-bar button opens
 * ChangeBrushActivity.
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
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.BrushChangeData
import com.jalvafen.data.entity.BrushChangeListData
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.itemDiv.DividerItem14_14_10
import com.jalvafen.presenter.ChangeBrushPresenter
import com.jalvafen.presenter.view.ChangeBrushView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_blossom_my_change_list.*
import org.jetbrains.anko.startActivity

class BlossomMyChangeListActivity : BaseMvpActivity<ChangeBrushPresenter>(), ChangeBrushView {
    override fun onChangeBrushResult(result: BaseData) {
        super.onChangeBrushResult(result)
    }

    override fun onTokenResult(result: QiNiuToken) {
        super.onTokenResult(result)
    }

    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        // Must follow inject, because mPresenter only exists after injection; it routes the
        // presenter's callbacks back to this activity.
        mPresenter.mView=this
    }
    private lateinit var list:MutableList<BrushChangeData>
    private lateinit var  adapter:BaseQuickAdapter<BrushChangeData,BaseViewHolder>
    /**
     * Next page to request, starting at 1.
     */
    private var page=1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_my_change_list)
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.colorSecondPrimary),0)
        initView()
        mActionBar.setMoreImgAction {
            startActivity<ChangeBrushActivity>()
        }
    }

    override fun onGetChangeBrushListResult(result: BrushChangeListData) {
        super.onGetChangeBrushListResult(result)
        // Both indicators are stopped because either refresh or load-more may have started this
        // request.
        srView.finishRefresh()
        srView.finishLoadMore()
        // A page-1 reply replaces the rows, and later pages append to them. Example: page 1
        // returns 10 rows, so page becomes 2. If page 2 comes back empty, page stays 2 and the
        // next load-more asks for 2 again.
        if (page == 1){
            list.clear()
        }
        if (result.list != null && result.list.size>0){
            page += 1
            list.addAll(result.list)
        }
        adapter.notifyDataSetChanged()
    }
    private fun initView(){
        list = arrayListOf()
        // The adapter holds this same list instance, so rows change only by mutating list and
        // notifying the adapter.
        adapter=object : BaseQuickAdapter<BrushChangeData, BaseViewHolder>(R.layout.item_change_record, list ){
            override fun convert(helper: BaseViewHolder?, item: BrushChangeData?) {
                // images is a comma-separated string and only its first entry is shown, e.g.
                // "a.jpg,b.jpg" loads "a.jpg". A null or blank value shows the placeholder.
                if (!item!!.images.isNullOrBlank()){
                    val splitStr = item.images.split(",")
                    if (splitStr.isNotEmpty()){
                        helper!!.getView<SimpleDraweeView>(R.id.ivImg).loadImage(splitStr[0])
                    }else{
                        helper!!.getView<SimpleDraweeView>(R.id.ivImg).setActualImageResource(R.mipmap.holder_store)
                    }
                }else{
                    helper!!.getView<SimpleDraweeView>(R.id.ivImg).setActualImageResource(R.mipmap.holder_store)
                }
                // add_time is multiplied by 1000, treating it as seconds and turning it into
                // milliseconds for formatting, e.g. 1600 becomes 1600000.
                helper.setText(R.id.tvGift,item.owner)
                        .setText(R.id.tvTime,DateUtils.getFormatDate(DateUtils.FORMAT_LONG_NEW, item.add_time * 1000L))
                        .setText(R.id.tvPhone,item.phone)
                // Review state 0, 1 and 2 map to pending, approved and failed labels.
                when(item.state){
                    0 -> {
                        helper.getView<TextView>(R.id.tvCommit).text = "待审核"
                        helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.white))
                        helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_brush_commit))
                    }
                    1 -> {
                        helper.getView<TextView>(R.id.tvCommit).text = "审核通过"
                        helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.white))
                        helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_brush_commit))
                    }
                    2 -> {
                        helper.getView<TextView>(R.id.tvCommit).text = "审核失败"
                        helper.getView<TextView>(R.id.tvCommit).setTextColor(resources.getColor(R.color.white))
                        helper.getView<TextView>(R.id.tvCommit).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_brush_commit))
                    }
                }
            }
        }
        // Shown in place of rows when the list is empty.
        adapter.setEmptyView(getEmptyView(this,R.mipmap.icon_blossom_logo,"您暂时没有提交更换申请"))
        rvChange.adapter = adapter
        // A single-column vertical staggered grid, which lays the rows out as a plain list.
        rvChange.layoutManager= StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvChange.addItemDecoration(DividerItem14_14_10(this))
        // The tapped record is passed under the key "detail".
        adapter.setOnItemClickListener { adapter, view, position ->
            startActivity<ChangeBrushActivity>("detail" to list[position])
        }
        // A refresh drops the shown rows and restarts from page 1.
        srView.setOnRefreshListener {
            list.clear()
            adapter.notifyDataSetChanged()
            page = 1
            initData()
        }
        srView.setOnLoadMoreListener {
            initData()
        }
    }

    /**
     * Every return to the foreground, including closing ChangeBrushActivity, reloads the list from
     * page 1.
     */
    override fun onResume() {
        super.onResume()
        page=1
        initData()
    }
    private fun initData(){
        mPresenter.getChangeBrushList(page)
    }
}

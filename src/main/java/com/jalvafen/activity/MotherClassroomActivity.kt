/*
 * Shows a paged, pull-to-refresh list of MotherClassroom entries and keeps each row's counters in
 * step with user actions. initView builds the row adapter over motherClassList, and initData asks
 * the presenter for page p; the presenter answers through onResult, which appends the page and
 * advances p. Refresh resets p to 1 and clears the list before asking again, while load-more asks
 * for the current p. Tapping a row opens the detail screen and stores its index in myPosition so
 * onActivityResult can patch that row, and tapping the like view stores mPosition for onDianZan.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.MotherClassroom
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.presenter.MotherClassroomPresenter
import com.jalvafen.presenter.view.MotherClassroomView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.ui.activity.ImageShowActivity
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_mother_classroom.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class MotherClassroomActivity:BaseMvpActivity<MotherClassroomPresenter>(),MotherClassroomView {
    override fun onResult(result: List<MotherClassroom>) {
        // Both finish calls run on every result, so whichever of refresh or load-more started the
        // request stops its indicator.
        srView.finishRefresh()
        srView.finishLoadMore()
        // p advances only here, after a page arrives, so a request that never reaches onResult
        // leaves p on the same page.
        p++
        motherClassList.addAll(result)
        motherClassAdapter.notifyDataSetChanged()
    }
    override fun onDianZan() {
        motherClassList[mPosition].is_like = 1
        motherClassList[mPosition].like_num = motherClassList[mPosition].like_num + 1
        // mPosition is the index the child-click listener stored just before calling dianZan.
        motherClassAdapter.notifyItemChanged(mPosition)
    }
    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent(mActivityComponent).happyModule(HappyModule())
                .build().inject(this)
        // The presenter gets this view after injection so that its callbacks reach onResult and
        // onDianZan.
        mPresenter.mView = this
    }
    /**
     * Next page number to request, starting at 1.
     */
    private var p=1
    private lateinit var motherClassList:MutableList<MotherClassroom>
    private lateinit var motherClassAdapter: BaseQuickAdapter<MotherClassroom, BaseViewHolder>
    /**
     * Index of the row last opened for detail, -1 until a row is tapped.
     */
    private var myPosition=-1
    /**
     * Index of the row whose like view was last tapped.
     */
    private var mPosition=-1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mother_classroom)
        StatusBarUtil.setColor(this@MotherClassroomActivity, ContextCompat.getColor(this, R.color.colorPrimary),0)
        initView()
        initData()
    }

    private fun initView(){
        // The adapter holds this same list, so later addAll and clear calls appear after a notify.
        motherClassList= mutableListOf()
        // A single decoration instance is shared by every row's image list.
        val imgDividerMoreItem = ImgDividerMoreItem(this)
        motherClassAdapter= object :BaseQuickAdapter<MotherClassroom,BaseViewHolder>(R.layout.item_mother_classroom,motherClassList){
            override fun convert(helper: BaseViewHolder?, item: MotherClassroom?) {

                helper!!.setText(R.id.tvName,item!!.name)
                        .setText(R.id.tvTime,item.add_date)
                        .setText(R.id.tvContent,item.title)
                        .setText(R.id.tvReadNumber,item.read_num.toString())
                        .setText(R.id.tvDianz,item.like_num.toString())
                        .setText(R.id.tvPinlun,item.comment_num.toString())
                val civHead=helper.getView<CircleImageView>(R.id.mIvHead)
                civHead.loadImage(item.head_img)
                val imgList = item.image
                // Taps on these two views go to the item-child listener, not the item listener.
                helper.addOnClickListener(R.id.llPinlun).addOnClickListener(R.id.tvDianz)
                helper.getView<TextView>(R.id.tvDianz)
                        .isSelected=item.is_like==1
                val rvImg=helper.getView<RecyclerView>(R.id.rvImg)
                val imgAdapter=object : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_xide_article_img,imgList) {
                    override fun convert(helper: BaseViewHolder?, item: String?) {
                        val img=helper!!.getView<SimpleDraweeView>(R.id.iv_img)
                        img.loadImage(item!!)
                    }
                }
                rvImg.adapter=imgAdapter

                // One image gets a single column and two or more get three columns. With no
                // images, no layout manager is set here.
                if (imgList.size==1){
                    rvImg.layoutManager=StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
                }else if(imgList.size>1){
                    rvImg.layoutManager=StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
                }
                // Removing before adding stops a recycled row from stacking the same decoration
                // twice.
                rvImg.removeItemDecoration(imgDividerMoreItem)
                rvImg.addItemDecoration(imgDividerMoreItem)
                // Opens the viewer with the row's full URL list and the tapped index.
                imgAdapter.setOnItemClickListener { adapter, view, i ->
                    startActivity<ImageShowActivity>("urls" to imgList,"count" to i)
                }
            }

        }
        rvView.adapter=motherClassAdapter
        rvView.layoutManager= StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        rvView.addItemDecoration(DividerItemTen(this))
        motherClassAdapter.emptyView = getEmptyView(R.mipmap.empty_order, "亲，您没有相关信息哟~")
        motherClassAdapter.setOnItemClickListener { adapter, view, i ->
            startActivityForResult<MotherDiaryDetailActivity>(1,"type" to "2","id" to motherClassList[i].diary_id.toString(),"diaryType" to 1)
            // Stored so onActivityResult knows which row to update.
            myPosition=i
        }

        motherClassAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id==R.id.tvDianz){
                mPosition=i
                // The index is stored before the request so that onDianZan redraws the right row.
                mPresenter.dianZan(motherClassList[i].diary_id.toString())
            }
        }

        srView.setOnRefreshListener {
            // Restarts paging from the first page.
            p=1
            motherClassList.clear()
            motherClassAdapter.notifyDataSetChanged()
            initData()
        }

        srView.setOnLoadMoreListener {
            // Load-more reuses p, which onResult has already advanced.
            initData()
        }
    }

    private fun initData(){
        mPresenter.getYmkt(p.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 1111 marks a return that carries updated counters.
        if (resultCode==1111){
            // The "pinglun" extra is added to comment_num, with 0 as the default. For example, 5
            // comments plus an extra of 2 gives 7.
            motherClassList[myPosition].comment_num =motherClassList[myPosition].comment_num + if (data!!.getIntExtra("pinglun", 0)==null){
                0
            }else{
                data.getIntExtra("pinglun", 0)
            }
            // When "dianzan" is true, like_num grows by one and is_like becomes 1; otherwise the
            // row keeps its like state.
            if (data.getBooleanExtra("dianzan",false)){
                motherClassList[myPosition].like_num=motherClassList[myPosition].like_num+1
                motherClassList[myPosition].is_like=1
            }
            // When "watch" is true, read_num grows by one.
            if (data.getBooleanExtra("watch",false)){
                motherClassList[myPosition].read_num=motherClassList[myPosition].read_num+1
            }
            // Only the patched row is redrawn.
            motherClassAdapter.notifyItemChanged(myPosition)
        }
    }
}

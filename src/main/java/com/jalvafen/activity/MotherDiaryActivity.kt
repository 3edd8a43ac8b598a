/*
 * Shows a paged, pull-to-refresh list of diary entries and lets the user follow authors, like
 * entries and collect entries from buttons on each row. A button tap records the row in
 * selectIndex and calls the presenter. The presenter's callbacks (guanZhu, onDianZan,
 * onCollectDiary) then change that row's flags and counters and redraw only that row, so
 * selectIndex has to be set for every request. onDiaryResult appends each fetched page to the
 * shared list and advances the page counter p. Tapping a row opens the detail screen and stores
 * its position in myPosition, and onActivityResult copies the detail screen's changes back into
 * that row.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.convertNickName
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.Happy
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.presenter.HappyPresenter
import com.jalvafen.presenter.view.HappyView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.ui.activity.ImageShowActivity
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.activity_mother_diary.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class MotherDiaryActivity : BaseMvpActivity<HappyPresenter>(), HappyView {
    override fun onResult(result: Happy) {
        super.onResult(result)
    }

    /**
     * Toggles the follow flag of the row in selectIndex from its current local value. The string
     * argument is not read.
     */
    override fun guanZhu(string: String) {
        if (list[selectIndex].is_follow == 1) {
            list[selectIndex].is_follow = 0
        } else {
            list[selectIndex].is_follow = 1
        }
        adapter.notifyItemChanged(selectIndex)
    }

    /**
     * Only sets the like flag and adds one to the count. The click handler sends a like only for
     * rows not yet liked, so this path never unlikes.
     */
    override fun onDianZan() {
        list[selectIndex].is_like = 1
        list[selectIndex].like_num++
        adapter.notifyItemChanged(selectIndex)
    }

    /**
     * Collect is a toggle. A collected row goes to 0 with its count minus one, and any other row
     * goes to 1 with its count plus one. For example, collect_num 5 becomes 6 on the first tap and
     * returns to 5 on the next.
     */
    override fun onCollectDiary() {
        if (list[selectIndex].is_collect == 1) {
            list[selectIndex].is_collect = 0
            list[selectIndex].collect_num--
        } else {
            list[selectIndex].is_collect = 1
            list[selectIndex].collect_num++
        }
        adapter.notifyItemChanged(selectIndex)
    }

    override fun injectComponent() {
        DaggerHappyComponent.builder().
                activityComponent(mActivityComponent).
                happyModule(HappyModule())
                .build()
                .inject(this)
        // Hands the presenter this activity so its callbacks reach the methods above.
        mPresenter.mView = this
    }

    private lateinit var list: MutableList<HappyDiary>
    /**
     * Row whose button was last tapped; -1 until the first tap.
     */
    private var selectIndex = -1
    /**
     * Next page number to request, starting at 1.
     */
    private var p = 1
    private lateinit var adapter: BaseQuickAdapter<HappyDiary, BaseViewHolder>
    /**
     * Stops both the refresh and load-more indicators, whichever one started the request. p
     * advances only when the page had items, so after an empty page the next load-more asks for
     * the same page again. Results are appended, which is why refresh clears the list first.
     */
    override fun onDiaryResult(result: List<HappyDiary>) {
        srView.finishRefresh()
        srView.finishLoadMore()
        if (result.size > 0) p++
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }


    /**
     * Position of the row whose detail screen was last opened; onActivityResult reads it.
     */
    private var myPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mother_diary)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()
        initData()
    }

    private fun initView() {
        // The adapter is given this same list object, so mutating it and then notifying the
        // adapter updates the rows.
        list = mutableListOf()
        val ctx = this
        // One decoration instance is shared by every nested image grid. Removing it before adding
        // it keeps a recycled RecyclerView from stacking duplicate decorations.
        val imgDividerMoreItem = ImgDividerMoreItem(ctx)
        adapter = object : BaseQuickAdapter<HappyDiary, BaseViewHolder>(R.layout.item_xide_article, list) {
            override fun convert(helper: BaseViewHolder?, item: HappyDiary?) {
                val ivImage = helper!!.getView<CircleImageView>(R.id.iv_image)
                val tvFollow = helper.getView<TextView>(R.id.tv_follow)
                helper.setText(R.id.tv_pl, item!!.comment_num.toString())
                        .setText(R.id.tv_dz, item.like_num.toString())
                        .setText(R.id.tv_fx, item.share_num.toString())
                        .setText(R.id.tv_sc, item.collect_num.toString())
                        .setText(R.id.tv_name, convertNickName(item.nickname))
                        .setText(R.id.tv_content, item.content)
                // The selected state gives the like and collect counters their highlighted look.
                helper.getView<TextView>(R.id.tv_dz).isSelected = item.is_like == 1
                helper.getView<TextView>(R.id.tv_sc).isSelected = item.is_collect == 1
                loadImage(ivImage, item.head_pic)
                if (item.is_follow == 0) {
                    tvFollow.text = "关注"
                    tvFollow.isSelected = false
                } else {
                    tvFollow.text = "已关注"
                    tvFollow.isSelected = true
                }

                // Entries of type 2 show a product card with image, name and price. Other types
                // hide it, which matters because a recycled row may still be VISIBLE from an
                // earlier bind.
                if (item.type == 2) {
                    helper.getView<ConstraintLayout>(R.id.clGoods).visibility = View.VISIBLE
                    val goodsImage = helper.getView<SimpleDraweeView>(R.id.goodsImg)
                    val newImg = item.goods_image
                    loadImage(goodsImage, newImg)
                    helper.setText(R.id.goodsName, item.goods_name)
                            .setText(R.id.tvGoodsPrice, "￥" + item.sale_price)
                } else
                    helper.getView<ConstraintLayout>(R.id.clGoods).visibility = View.GONE
                // Taps on these child ids go to setOnItemChildClickListener below, which has
                // branches for tv_follow, tv_dz and tv_sc.
                helper.addOnClickListener(R.id.tv_follow)
                helper.addOnClickListener(R.id.ivHead)
                helper.addOnClickListener(R.id.tv_dz)
                helper.addOnClickListener(R.id.tv_sc)
                val imgList = item.image
                val rv_img = helper.getView<RecyclerView>(R.id.rv_img)
                val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xide_article_img, imgList) {
                    override fun convert(helper: BaseViewHolder?, item: String?) {
                        val view = helper!!.getView<SimpleDraweeView>(R.id.iv_img)
                        loadImage(view, item!!)
                    }
                }

                // One image uses a single-column grid and more than one uses three columns. With
                // zero images, the layout manager stays whatever an earlier bind of the recycled
                // view set.
                if (imgList.size == 1) {
                    rv_img.layoutManager = GridLayoutManager(this@MotherDiaryActivity, 1)
                } else {
                    if (imgList.size > 1) {
                        rv_img.layoutManager = GridLayoutManager(this@MotherDiaryActivity, 3)//三列网格布局
                    }
                }
                rv_img.adapter = adapter
                rv_img.removeItemDecoration(imgDividerMoreItem)
                rv_img.addItemDecoration(imgDividerMoreItem)
                // Opens the full-screen viewer with the whole image list and the tapped index as
                // the start position.
                adapter.setOnItemClickListener { adapter, view, i ->
                    startActivity<ImageShowActivity>("urls" to imgList, "count" to i)
                }
            }
        }
        rvView.adapter = adapter
        // A staggered grid with one span lays the rows out as a plain vertical list.
        rvView.layoutManager = StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL)
        //分割线
        rvView.addItemDecoration(DividerItemTen(ctx))
        adapter.setEmptyView(getEmptyView(ctx, R.mipmap.empty_attention, "亲，暂时还没有日记哦，请您先去发布吧！"))
        // The request code is 1001, but onActivityResult checks only the result code 1111.
        adapter.setOnItemClickListener { adapter, view, i ->
            startActivityForResult<MotherDiaryDetailActivity>(1001,
                    "type" to "1", "id" to "${list[i].diary_id}", "diaryType" to 1)
            myPosition = i
        }
        // Each branch stores selectIndex so the presenter callback knows which row to update.
        // tv_dz sends a request only when the row is not already liked.
        adapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_follow -> {
                    mPresenter.guanZhu(list[i].user_id.toString())
                    selectIndex = i
                }
                R.id.tv_dz -> {
                    if (list[i].is_like != 1) {
                        selectIndex = i
                        mPresenter.dianZan(list[i].diary_id.toString())
                    }
                }
                R.id.tv_sc -> {
                    selectIndex = i
                    mPresenter.collectDiary(list[i].diary_id.toString())
                }
            }

        }

        // Refresh goes back to page 1 and empties the list before fetching, so page one is not
        // appended after old rows.
        srView.setOnRefreshListener {
            p = 1
            list.clear()
            adapter.notifyDataSetChanged()
            initData()
        }
        // Load-more requests page p, which onDiaryResult has already advanced past the last
        // non-empty page.
        srView.setOnLoadMoreListener {
            initData()
        }
    }

    private fun initData() {
        // Sends the current page number as a string, together with a fixed second argument.
        mPresenter.getDiaryList("$p", "2")
    }

    /**
     * Handles only result code 1111. The comment count grows by the "pinglun" extra, which
     * defaults to 0, and the like count can only increase. The collect count changes only when the
     * returned state differs from the local one. For example, a collected row with 8 that comes
     * back with collect=false becomes 7 with flag 0, and an uncollected row that comes back with
     * collect=true gains one. The follow flag is simply overwritten.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1111) {
            list[myPosition].comment_num = list[myPosition].comment_num + data!!.getIntExtra("pinglun", 0)
            if (data!!.getBooleanExtra("dianzan", false)) {
                list[myPosition].like_num = list[myPosition].like_num + 1
                list[myPosition].is_like = 1
            }
            if (list[myPosition].is_collect == 1) {
                if (!data!!.getBooleanExtra("collect", false)) {
                    list[myPosition].collect_num = list[myPosition].collect_num - 1
                }
            } else {
                if (data!!.getBooleanExtra("collect", false)) {
                    list[myPosition].collect_num = list[myPosition].collect_num + 1
                }
            }
            if (data!!.getBooleanExtra("collect", false)) {
                list[myPosition].is_collect = 1
            } else {
                list[myPosition].is_collect = 0
            }
            if (data!!.getBooleanExtra("follow", false)) {
                list[myPosition].is_follow = 1
            } else {
                list[myPosition].is_follow = 0
            }
            adapter.notifyItemChanged(myPosition)
        }

    }
}

/*
 * Shows a paged, pull-to-refresh list of diary entries for the user whose id and name arrive in
 * the launching intent, each entry carrying a nested grid of its images. initView wires the outer
 * adapter, the refresh and load-more callbacks and the click handlers before loadData makes the
 * first presenter request. The presenter answers through onDataResult, which appends rows and
 * advances the shared page counter. loadData and the refresh callback share that counter: page 1
 * means the backing list is cleared before the request.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.AttentionUserDiary
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.presenter.AttentionUserDiaryPresenter
import com.jalvafen.presenter.view.AttentionUserDiaryView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.ui.activity.ImageShowActivity
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.activity_attention_user_diary.*
import org.jetbrains.anko.startActivity

class AttentionUserDiaryActivity : BaseMvpActivity<AttentionUserDiaryPresenter>(), AttentionUserDiaryView {

    private lateinit var list: MutableList<AttentionUserDiary>
    private lateinit var adapter: BaseQuickAdapter<AttentionUserDiary, BaseViewHolder>
    /**
     * Next page to request; it starts at 1 and only onDataResult raises it, and only when the
     * result is non-empty.
     */
    private var page: Int = 1
    private var userId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attention_user_diary)
        StatusBarUtil.setColor(
                this, ContextCompat.getColor(
                this, R.color.colorPrimary
        ), 0
        )
        userId = intent.getStringExtra("id")
        mActionBar.setTitleText(intent.getStringExtra("name"))
        initView()
        loadData()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build()
                .inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        // One decoration instance is shared by every row's image grid.
        val imgDividerMoreItem = ImgDividerMoreItem(this)
        adapter = object : BaseQuickAdapter<AttentionUserDiary, BaseViewHolder>(
                R.layout.item_mother_classroom,
                list
        ) {
            override fun convert(helper: BaseViewHolder, item: AttentionUserDiary) {
                helper.setText(R.id.tvUserName, item.nickname)
                        .setText(R.id.tvDate, item.add_date)
                        .setText(R.id.tvContent, item.content)
                        .setText(R.id.tvLlNum, item.read_num)
                        .setText(R.id.tvDianz, item.like_num)
                        .setText(R.id.tvPinlun, item.comment_num)
                val img = helper.getView<CircleImageView>(R.id.mIvHead)
                img.loadImage(item.head_pic)
                // This local list shadows the activity's list; it holds the current entry's image
                // URLs and feeds the nested adapter and the image viewer.
                val list = item.image
                val recycler = helper.getView<RecyclerView>(R.id.rvImg)
                val rvAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                        R.layout.item_xide_article_img,
                        list
                ) {
                    override fun convert(helper: BaseViewHolder, item: String) {
                        helper.getView<SimpleDraweeView>(R.id.iv_img).loadImage(item)
                    }
                }
                // One image gives a single column and two or more give three columns; with zero
                // images the layout manager is left as it was.
                if (list.size == 1) {
                    recycler.layoutManager = StaggeredGridLayoutManager(1, 1)
                } else if (list.size > 1) {
                    recycler.layoutManager = StaggeredGridLayoutManager(3, 1)
                }
                recycler.adapter = rvAdapter
                // Removing before adding keeps a recycled row from stacking the same decoration
                // twice when convert runs again.
                recycler.removeItemDecoration(imgDividerMoreItem)
                recycler.addItemDecoration(imgDividerMoreItem)
                // The viewer gets every image URL of the entry plus the tapped index, e.g. tapping
                // the third of five images passes count 2.
                rvAdapter.setOnItemClickListener { _, _, position ->
                    startActivity<ImageShowActivity>("urls" to list, "count" to position)
                }
            }
        }
        mRecycler.adapter = adapter
        mRecycler.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        mRecycler.addItemDecoration(DividerItemTen(this))
        // The adapter position indexes straight into list, so list must stay the adapter's backing
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<MotherDiaryDetailActivity>("type" to "2", "id" to list[position].diary_id.toString(),"diaryType" to 1)
        }
        // Refresh resets page to 1 so loadData clears the list, while load-more keeps the current
        // page and appends.
        mRefresh.refresh({
            page = 1
            loadData()
        }, {
            loadData()
        })
    }

    /**
     * Both indicators are stopped whatever came back; an empty result leaves page unchanged, so
     * the next load-more asks for the same page again.
     */
    override fun onDataResult(result: List<AttentionUserDiary>) {
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        if (result.isNotEmpty()) {
            page++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * After two non-empty pages page is 3; a pull-to-refresh sets it to 1, so this clears the rows
     * before page 1 is fetched again.
     */
    private fun loadData() {
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getAttentionUserDiary(LoginUtils.authId, userId, page)
    }

}

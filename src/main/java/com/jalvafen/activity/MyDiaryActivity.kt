/*
 * Shows the signed-in user's diary entries as a paged, pull-to-refresh list grouped under date
 * headers, with a title bar that fades in as the page scrolls. The presenter fetches one page per
 * call using the page counter p. onResult flattens each returned group into a header row followed
 * by its entry rows, all in the shared list that backs the adapter. Loading page 1 always clears
 * that list first, so refresh, result code 1003 and deletion all reload from the start. Tapping an
 * entry records its position so onActivityResult can patch that row's counters in place.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BaseDiary
import com.jalvafen.data.entity.Diary
import com.jalvafen.data.entity.MyDiary
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.MyDiaryPresenter
import com.jalvafen.presenter.view.MyDiaryView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_my_diary.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class MyDiaryActivity : BaseMvpActivity<MyDiaryPresenter>(), MyDiaryView {
    //我的日记
    private val adapter: BaseMultiItemQuickAdapter<BaseDiary<Diary>, BaseViewHolder> by lazy { initData() }

    /**
     * Flat rows: type 0 rows carry only a time with null data, type 1 rows carry a Diary, so any
     * position read with data!! must be a type 1 row.
     */
    private val list: MutableList<BaseDiary<Diary>> = mutableListOf()

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build().inject(this)
        // The presenter reports back through mView to onResult and onDeleteDiary, so this must be
        // set after injection.
        mPresenter.mView = this
    }
    private var mScrollY = 0
    /**
     * Next page to request; it is reset to 1 for a full reload and advanced only when a page comes
     * back non-empty.
     */
    private var p = 1
    /**
     * Stays -1 until an entry's content is tapped.
     */
    private var myPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_diary)
        StatusBarUtil.setTranslucentForImageView(this@MyDiaryActivity, 0, mActionBar)
        initActionBar()
        initView()
        GlobalBaseInfo.baseInfo?.let { baseInfo ->
            mIvHead.loadImage(baseInfo.head_pic)
            parallax.loadImage(baseInfo.head_pic)
        }
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1003) {
            p = 1
            loadData()
        }
        if (resultCode == 1111) {
            // Adds the returned comment count and bumps likes and reads by one each when their
            // flags are true, on the row saved in myPosition.
            list[myPosition].data!!.comment_num += data!!.getIntExtra("pinglun", 0)
            if (data.getBooleanExtra("dianzan", false))
                list[myPosition].data!!.like_num += 1
            if (data.getBooleanExtra("watch", false))
                list[myPosition].data!!.read_num += 1
            adapter.notifyItemChanged(myPosition)
        }
    }

    override fun onResult(result: List<MyDiary>) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        // An empty page leaves p unchanged, so the next load-more asks for the same page again.
        if (result.isNotEmpty()) {
            p += 1
            result.forEach {
                list.add(BaseDiary(0, it.time, null))
                it.data.forEach { item ->
                    list.add(BaseDiary(1, null, item))
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun initActionBar() {

        // Fades the title bar in over the first 150dp of scrolling
        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            val h: Int = DensityUtil.dp2px(150f)
            // Masks off the alpha byte to keep only the primary colour's RGB, so scroll progress
            // can supply the alpha, e.g. with h = 450 px and scrollY = 225 the alpha is 225 * 255
            // / 450 = 127, about half opaque.
            private val color = 0xffffff and ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            private var lastScrollY = 0

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                var scrollY = scrollY
                // Fading runs only while the previous position was under h; because the stored
                // value is clamped to h, the bar stays opaque until the view scrolls back under h.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY)
                    mScrollY = if (scrollY > h) h else scrollY
                    mActionBar.setAlpha(mScrollY * 1.0f / h)
                    mActionBar.setAppBackground(color or (mScrollY * 255 / h shl 24))
                    StatusBarUtil.setColor(this@MyDiaryActivity, color or (mScrollY * 255 / h shl 24), (mScrollY * 1f / h).toInt())
                }
                lastScrollY = scrollY

                // Back at the top, the bar alpha returns to 1 and the status bar goes translucent
                // again.
                if (scrollY == 0) {
                    mActionBar.setAlpha(1f)
                    StatusBarUtil.setTranslucentForImageView(this@MyDiaryActivity, mActionBar)
                }
            }
        })
    }

    private fun initView() {
        mRecycler.adapter = adapter
        // Only type 1 rows register these child clicks, so data!! holds for the clicked position.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.content -> {
                    this@MyDiaryActivity.startActivityForResult<MotherDiaryDetailActivity>(1001,
                            "type" to "1", "id" to list[position].data!!.diary_id, "diaryType" to 2)
                    myPosition = position
                }
                R.id.mTvDelete -> {
                    // After deletion the presenter calls onDeleteDiary, which reloads from page 1.
                    mPresenter.deleteDiary(list[position].data!!.diary_id)
                }
            }
        }
        mIvRelease.onClick {
            startActivityForResult<ReleaseDiaryActivity>(1003)
        }
        mTvZhongCao.onClick {
            startActivity<ZhongCaoChoseProductActivity>()

        }
        // Refresh restarts at page 1, while load-more requests the current p.
        mRefresh.refresh({
            p = 1
            loadData()
        }, {
            loadData()
        })
    }

    private fun loadData() {
        // Clears before fetching so that the first page is appended to an empty list.
        if (p == 1){
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getMyDiary(LoginUtils.authId, p)
    }

    override fun onDeleteDiary() {
        p = 1
        loadData()
    }

    private fun initData(): BaseMultiItemQuickAdapter<BaseDiary<Diary>, BaseViewHolder> {
        return object : BaseMultiItemQuickAdapter<BaseDiary<Diary>, BaseViewHolder>(list) {
            init {
                // These view types match the first BaseDiary argument used in onResult.
                addItemType(0, R.layout.layout_my_diary_one)
                addItemType(1, R.layout.layout_my_diary_two)
            }

            override fun convert(helper: BaseViewHolder, item: BaseDiary<Diary>) {
                if (helper.itemViewType == 0) {
                    helper.setText(R.id.mTvTime, item.time)
                } else {
                    // For a private entry without an image, the product view shows the suo_bg
                    // resource and mIvSuo is hidden. With an image, mIvSuo is shown alongside it.
                    // For a public entry, a missing image hides both views.
                    if (item.data!!.is_private == 1) {
                        if (item.data!!.img.isNullOrEmpty()) {
                            helper.setGone(R.id.mIvSuo, false).setGone(R.id.mIvProduct, true).getView<SimpleDraweeView>(R.id.mIvProduct)
                                    .setActualImageResource(R.mipmap.suo_bg)
                        } else {
                            helper.setGone(R.id.mIvSuo, true).setGone(R.id.mIvProduct, true).getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(item.data!!.img!!)

                        }
                    } else {
                        if (item.data!!.img.isNullOrEmpty()) {
                            helper.setGone(R.id.mIvSuo, false).setGone(R.id.mIvProduct, false)
                        } else {
                            helper.setGone(R.id.mIvSuo, false).setGone(R.id.mIvProduct, true).getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(item.data!!.img!!)
                        }
                    }
                    // Registers mTvDelete and content as child clicks, which initView handles.
                    helper.setText(R.id.mTvTitle, item.data!!.content).setText(R.id.mTvZan, item.data!!.like_num.toString()).setText(R.id.mTvLiuyan, item.data!!.comment_num.toString())
                            .setText(R.id.mTvLook, item.data!!.read_num.toString())
                            .addOnClickListener(R.id.mTvDelete).addOnClickListener(R.id.content)
                }
            }
        }
    }
}

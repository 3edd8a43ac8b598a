/*
 * Shows a store's home page with a collapsing header and two goods tabs. `onCreate` sets up the
 * toolbar, header behaviour and pager first, then asks the presenter for store info using the "id"
 * extra and `LoginUtils.authId`. When the data arrives, `onResult` pushes new goods and hot goods
 * into the two `GoodsFragment` pages held in `mStack` and fills the header views. The radio group
 * switches pager pages, and the expand icon toggles how much of the store description shows.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.app.ActionBar
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.StoreInfoResult
import com.jalvafen.fragment.GoodsFragment
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.presenter.StoreHomePresenter
import com.jalvafen.presenter.view.StoreHomeView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_store_home.*
import java.util.Stack

/**
 * 商店首页
 */
class StoreHomeActivity : BaseMvpActivity<StoreHomePresenter>(), StoreHomeView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_home)
        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar)
        setSupportActionBar(toolbar)

        var actionBar: ActionBar? = supportActionBar;
        // The `!!` throws if no action bar exists, so this must stay after `setSupportActionBar`
        // above.
        actionBar!!.setDisplayHomeAsUpEnabled(true);

        initToolBar()
        initView()

        // `initView` must run before this request so that `onResult` can find both fragments in
        // `mStack`.
        mPresenter.getStoreInfo(intent.getStringExtra("id"), LoginUtils.authId)
    }

    private fun initToolBar() {
        toolbar.setNavigationOnClickListener { finish() }
        collapsingToolbarLayout.setCollapsedTitleTextColor(resources.getColor(R.color.white))
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT) // 这里设置ExpandedTitle的字体颜色为透明。
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 上下滚动的时候调用到
            val offset = Math.abs(verticalOffset)
            // `verticalOffset` grows more negative as the header collapses; with a
            // `totalScrollRange` of 300, an offset of -300 shows the store name, while -120 leaves
            // the title blank.
            if (offset >= appBarLayout.totalScrollRange) {  // 折叠到最上的时候，设置title前景
                collapsingToolbarLayout.title = mTvTitle.text.toString()
            } else {
                collapsingToolbarLayout.title = ""
            }
        }
    }

    override fun injectComponent() {
        DaggerShoppingComponent.builder()
                .activityComponent(mActivityComponent)
                .shoppingModule(ShoppingModule())
                .build().inject(this)
        // Gives the presenter this view so its store-info callback reaches `onResult`.
        mPresenter.mView = this
    }

    /**
     * Used as an indexed list: index 0 holds the new-goods page and index 1 the hot-goods page,
     * matching the tab order and `onResult`.
     */
    private val mStack = Stack<Fragment>()

    @SuppressLint("NewApi")
    private fun initView() {
        mStack.add(supportFragmentManager.findFragmentByTag("android:switcher:${mViewPager.id}:0") ?: GoodsFragment())
        mStack.add(supportFragmentManager.findFragmentByTag("android:switcher:${mViewPager.id}:1") ?: GoodsFragment())
        val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mStack[position]
            }

            override fun getCount(): Int {
                // Fixed at two to match the two fragments added to `mStack` above.
                return 2
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return null
            }
        }
        mViewPager.setAdapter(adapter)
        mRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Passing false jumps straight to the page without the smooth-scroll animation.
                R.id.mRbNew -> mViewPager.setCurrentItem(0, false)
                R.id.mRbHot -> mViewPager.setCurrentItem(1, false)
            }
        }

        mLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY - scrollX > 0) {
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.transparent))
            }
        }

        mIvExpend.onClick {
            // The selected state records whether the description is expanded: unselected expands
            // it to up to 100 lines, selected collapses it back to one line.
            if (!mIvExpend.isSelected) {
                mTvDesc.maxLines = 100
            } else {
                mTvDesc.maxLines = 1
            }
            mIvExpend.isSelected = !mIvExpend.isSelected
        }
    }

    override fun onResult(result: StoreInfoResult) {
        (mStack[0] as GoodsFragment).setData(result.new_goods)
        (mStack[1] as GoodsFragment).setData(result.hot_goods)
        var info = result.info
        parallax.loadImage(info.back_image)
        mIvHead.loadImage(info.logo)
        mTvTitle.text = info.seller_name
        mTvDesc.text=info.desc
    }
}

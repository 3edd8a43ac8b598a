/*
 * Shows a horizontal strip of category titles above a ViewPager with one OneYuanFragment page per
 * category, and keeps the two in step. onCreate builds both adapters in initView, then asks the
 * presenter for data. The presenter answers through onOneYuanResult, which fills the shared title
 * list and the fragment stack. Tapping a title moves the pager, and the page listener then moves
 * the highlight, so the flags in typeList decide which title looks selected.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.OneYuanGoods
import com.jalvafen.fragment.OneYuanFragment
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.presenter.OneYuanPresenter
import com.jalvafen.presenter.view.OneYuanView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_one_yuan.*

import java.util.Stack

class OneYuanActivity : BaseMvpActivity<OneYuanPresenter>(), OneYuanView {

    /**
     * Builds the Dagger graph that fills mPresenter, then registers this activity as the
     * presenter's view so that results come back through onOneYuanResult.
     */
    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent(mActivityComponent).happyModule(HappyModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onOneYuanResult(result: List<OneYuanGoods>) {
        // typeList is the same list instance the title adapter was built on, so adding to it and
        // notifying is enough for the strip to show the new titles.
        typeList.addAll(result)
        // Checks the first title so the highlight matches page 0, which the pager shows first. An
        // empty result leaves nothing checked and creates no pages.
        typeList.size.apply {
            if (this > 0)
                typeList[0].isCheck = true
        }
        // Creates one fragment per category and tags it with its position, so page i in mStack and
        // title i in typeList always refer to the same entry.
        for( i in typeList.indices){
            oneYuanFragment = OneYuanFragment()
            oneYuanFragment.setIndex(i)
            mStack.add(oneYuanFragment)
            rvViewTitle.scrollToPosition(0)
        }
        // Both adapters read lists that were just filled in place, so each one needs an explicit
        // refresh.
        adapterFP.notifyDataSetChanged()
        typeAdapter.notifyDataSetChanged()
    }

    private lateinit var oneYuanFragment: OneYuanFragment
    private lateinit var adapterFP: FragmentPagerAdapter
    /**
     * Holds the pages in display order, and the pager adapter indexes it directly by position.
     */
    private var mStack = Stack<Fragment>()
    private lateinit var typeAdapter: BaseQuickAdapter<OneYuanGoods, BaseViewHolder>
    /**
     * Assigned in initView and shared with typeAdapter, so it must never be replaced by a new list
     * afterwards.
     */
    private lateinit var typeList: MutableList<OneYuanGoods>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_yuan)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        this.ivBack.onClick {
            finish()
        }

        initView()
        // initView must run first, because the presenter's result writes into typeList and the
        // adapters that it creates.
        initData()
    }

    private fun initView() {
        typeList = mutableListOf()
        typeAdapter = object :
            BaseQuickAdapter<OneYuanGoods, BaseViewHolder>(R.layout.item_title_title, typeList) {
            override fun convert(helper: BaseViewHolder?, item: OneYuanGoods?) {
                helper!!.setText(R.id.tvText, item!!.name).apply {
                    getView<TextView>(R.id.tvText).isSelected = item.isCheck
                    if (item.isCheck) {
                        this.getView<TextView>(R.id.tvText).setTextAppearance(this@OneYuanActivity, R.style.text_health_s)
                    } else {
                        this.getView<TextView>(R.id.tvText).setTextAppearance(this@OneYuanActivity, R.style.text_health_n)
                    }
                }
            }
        }
        rvViewTitle.adapter = typeAdapter
        rvViewTitle.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        // Only changes the page. The highlight is updated by onPageSelected when the page actually
        // changes.
        typeAdapter.setOnItemClickListener { _, _, i ->
            mViewPager.currentItem = i
        }
        adapterFP = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mStack[position]
            }

            override fun getCount(): Int {
                return mStack.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return null
            }
        }
        mViewPager.adapter = adapterFP
        mViewPager.setNoFocus(false)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Keep the title list selection in sync with the current page
            override fun onPageSelected(index: Int) {
                // For example, moving to page 2 clears every flag and then checks typeList[2].
                // This relies on typeList and mStack having the same length.
                typeList.forEach {
                    it.isCheck = false
                }
                typeList[index].isCheck = true
                typeAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun initData(){
        mPresenter.getGeneralCheck("1")
    }
}

/*
 * Shows health categories as a horizontal row of selectable titles above a pager that holds one
 * HealthCenterFragment per category. onCreate reads the optional "id" extra, builds both adapters
 * in initView and then asks the presenter for the category list. onHealthTypeResult fills typeList
 * and rebuilds mStack, so position i in each refers to the same category. Title taps, page swipes
 * and the hospital picker all work through shared state: the isCheck flags on typeList, and index,
 * the position of the page currently shown.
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
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.HealthType
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.fragment.HealthCenterFragment
import com.jalvafen.injection.component.DaggerIndexComponent
import com.jalvafen.injection.module.IndexModule
import com.jalvafen.presenter.HealthCenterPresenter
import com.jalvafen.presenter.view.HealthView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils

import kotlinx.android.synthetic.main.activity_health_center.*

import java.util.Stack

/**
 * 健医中心
 */
class HealthCenterActivity : BaseMvpActivity<HealthCenterPresenter>(), HealthView {

    private lateinit var typeAdapter: BaseQuickAdapter<HealthType, BaseViewHolder>
    private lateinit var typeList: MutableList<HealthType>
    private lateinit var adapterFP: FragmentPagerAdapter
    /**
     * Holds one fragment per typeList entry, in the same order; the pager adapter reads pages
     * straight from it, so its size is the page count.
     */
    private var mStack = Stack<Fragment>()
    private lateinit var healthCenterFragment: HealthCenterFragment
    /**
     * Category to preselect, taken from the "id" intent extra; -1 means none was passed, and the
     * first title is checked instead.
     */
    private var categoryId: Int = 0
    /**
     * Position of the visible page, set by onPageSelected and by the preselection; the hospital
     * picker uses it to refresh the visible fragment.
     */
    private var index: Int = 0
    private lateinit var hospitalList: MutableList<HospitalArea>
    /**
     * Only defers to the HealthView implementation; this screen does nothing more with the result.
     */
    override fun onHealthInfoResult(result: HealthInfo) {
        super.onHealthInfoResult(result)
    }

    override fun onHealthInfoResultThree(result: HealthInfo) {
        super.onHealthInfoResultThree(result)
    }

    override fun injectComponent() {
        DaggerIndexComponent.builder().activityComponent(mActivityComponent).indexModule(IndexModule())
                .build()
                .inject(this)
        // Makes this activity the target of the presenter's result callbacks.
        mPresenter.mView = this
    }

    override fun onHealthTypeResult(result: List<HealthType>) {

        // New categories are appended, then fragments are rebuilt for the whole list so that
        // mStack[i] matches typeList[i].
        typeList.addAll(result)

        mStack.clear()

        for (i in 0 until typeList.size) {
            healthCenterFragment = HealthCenterFragment()
            healthCenterFragment.setId(typeList[i].goods_cate_id.toString())
            mStack.add(healthCenterFragment)
        }
        if (typeList.size > 0) {
            // Example: with ids [3, 7, 9] and categoryId 7, position 1 is checked, the titles
            // scroll to it, the pager moves to page 1 and index becomes 1; if no id matches,
            // nothing is checked.
            if (categoryId != -1) {

                for (i in 0 until typeList.size) {
                    if (typeList[i].goods_cate_id == categoryId) {
                        typeList[i].isCheck = true
                        (mStack[i] as HealthCenterFragment).setId(categoryId.toString())
                        rvViewTitle.scrollToPosition(i)
                        adapterFP.notifyDataSetChanged()
                        mViewPager.currentItem = i
                        index = i
                        break
                    }
                }
            } else {
                // With no requested category, the first title is checked and the pager stays on
                // page 0.
                typeList[0].isCheck = true
                adapterFP.notifyDataSetChanged()
            }
        }
        typeAdapter.notifyDataSetChanged()
        adapterFP.notifyDataSetChanged()
    }

    override fun onHospitalResult(result: List<HospitalArea>) {
        hospitalList = ArrayList()
        hospitalList.addAll(result)
        // The picker gets a callback: choosing an area refreshes the fragment at index and shows
        // the area name str in tvAddress; the id argument is not used here.
        MyUtils.myUtils.showHospitalCategory(llView, this, hospitalList, object : MyUtils.OnAreaClickListener {


            override fun onClick(id: String, str: String) {

                (mStack[index] as HealthCenterFragment).refresh()
                tvAddress.text = str
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_center)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        tvAddress.text = LoginUtils.hospitalName
        categoryId = intent.getIntExtra("id", -1)
        initView()
        initData()
    }

    private fun initView() {

        typeList = ArrayList()

        typeAdapter = object : BaseQuickAdapter<HealthType, BaseViewHolder>(R.layout.item_title_title, typeList) {
            override fun convert(helper: BaseViewHolder?, item: HealthType?) {
                helper!!.setText(R.id.tvText, item!!.cate_name)
                // Both the selected state and the text style follow isCheck, so notifying the
                // adapter is enough to move the highlight.
                helper.getView<TextView>(R.id.tvText).isSelected = item.isCheck
                if (item.isCheck) {
                    helper.getView<TextView>(R.id.tvText).setTextAppearance(this@HealthCenterActivity, R.style.text_health_s)
                } else {
                    helper.getView<TextView>(R.id.tvText).setTextAppearance(this@HealthCenterActivity, R.style.text_health_n)
                }
            }

        }
        rvViewTitle.adapter = typeAdapter
        // A one-row horizontal staggered grid, so the titles scroll sideways.
        rvViewTitle.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        typeAdapter.setOnItemClickListener { adapter, view, position ->

            if (typeList[position].isCheck) {
                return@setOnItemClickListener
            } else {
                typeList[position].isCheck = !typeList[position].isCheck
            }

            for (index in typeList) {
                if (index.goods_cate_id != typeList[position].goods_cate_id) {
                    index.isCheck = false
                }
            }

            typeAdapter.notifyDataSetChanged()
            (mStack[position] as HealthCenterFragment).setId(typeList[position].goods_cate_id.toString())
            // Switching pages without animation still fires onPageSelected, which rechecks the
            // title and updates index.
            mViewPager.setCurrentItem(position, false)
        }


        // Titles are drawn by rvViewTitle, so getPageTitle returns null.
        adapterFP = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(p0: Int): Fragment {
                return mStack[p0]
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

            // Keeps the title row in step with swipes: only the shown page's title stays checked,
            // index follows it, and the row scrolls to it.
            override fun onPageSelected(position: Int) {
                for (index in typeList) {
                    index.isCheck = false
                }
                typeList[position].isCheck = true
                index = position
                typeAdapter.notifyDataSetChanged()
                rvViewTitle.scrollToPosition(position)
            }

        })

        ivBack.onClick {
            finish()
        }

        tvAddress.onClick {

            // The area list is loaded on every tap, and the result arrives in onHospitalResult.
            mPresenter.getHospitalArea()
        }
    }

    private fun initData() {
        // Categories arrive in onHealthTypeResult, which builds the pages.
        mPresenter.getHealthList()
    }
}

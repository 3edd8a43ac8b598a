/*
 * Shows lucky-draw gifts on three swipeable pages, with a radio group as tabs and a location label
 * that opens a hospital picker. The radio group and the ViewPager keep each other in sync.
 * pageIndex follows the selected page so that a hospital pick can refresh the fragment on screen.
 * Tapping the label calls the presenter's getHospitalArea, and the list comes back in
 * onHospitalResult.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager

import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.fragment.LuckDrawGiftFragment
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.presenter.LuckDrawPresenter
import com.jalvafen.presenter.view.LuckDrawView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils

import kotlinx.android.synthetic.main.activity_luck_draw_list.*

import java.util.Stack

class LuckDrawListActivity : BaseMvpActivity<LuckDrawPresenter>(), LuckDrawView {

    private lateinit var adapterFP: FragmentPagerAdapter
    /**
     * Holds the three page fragments in page order: pages 0, 1 and 2 carry types "1", "2" and "3".
     */
    private val mStack = Stack<Fragment>()
    /**
     * The selected page. It starts from the "p" extra and is updated in onPageSelected.
     */
    private var pageIndex = 0

    /**
     * Created in initView, which runs before the label can be tapped to load hospitals.
     */
    private lateinit var hospitalList: MutableList<HospitalArea>

    override fun injectComponent() {
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent)
                .luckDrawModule(LuckDrawModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    /**
     * Replaces the kept list with the presenter's list and shows the picker on rlView. After a
     * pick, the label is read again from LoginUtils.hospitalName rather than from the clicked id or
     * str, and the fragment at pageIndex refreshes.
     */
    override fun onHospitalResult(result: List<HospitalArea>) {
        hospitalList.clear()
        hospitalList.addAll(result)
        MyUtils.myUtils.showHospitalCategory(rlView, this, hospitalList, object : MyUtils.OnAreaClickListener {
            override fun onClick(id: String, str: String) {
                mTvLocation.text = LoginUtils.hospitalName
                (mStack[pageIndex] as LuckDrawGiftFragment).refresh()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_luck_draw_list)
        mTvLocation.text = LoginUtils.hospitalName

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        pageIndex = intent.getIntExtra("p", 0)
        initView()
        initData()
    }

    private fun initData() {

    }

    private fun initView() {
        hospitalList = ArrayList()
        mTvLocation.onClick {
            mPresenter.getHospitalArea()
        }
        // Radio ids map to pages 0, 1 and 2, in the same order as mStack.
        mRgOrder.setOnCheckedChangeListener { group, checkId ->
            when (checkId) {
                R.id.mRbGift -> {
                    mViewPager.currentItem = 0
                }
                R.id.mRbAnytime -> {
                    mViewPager.currentItem = 1
                }
                R.id.mRbLimit -> {
                    mViewPager.currentItem = 2
                }
            }
        }

        mStack.add(LuckDrawGiftFragment().setType("1"))
        mStack.add(LuckDrawGiftFragment().setType("2"))
        mStack.add(LuckDrawGiftFragment().setType("3"))

        // getItem returns the prebuilt fragments from mStack instead of creating new ones. There
        // are no page titles because the radio group serves as the tabs.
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
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Checking the matching radio button fires the group listener, which sets the same
            // page again.
            override fun onPageSelected(position: Int) {
                pageIndex = position
                when (position) {
                    0 -> {
                        mRbGift.isChecked = true
                    }
                    1 -> {
                        mRbAnytime.isChecked = true
                    }
                    2 -> {
                        mRbLimit.isChecked = true
                    }
                }
            }

        })

        // Page 0 is shown as soon as the adapter is set, so only a nonzero "p" needs a jump. For
        // example, p = 2 opens the third page, and onPageSelected checks mRbLimit.
        if (pageIndex != 0) {
            mViewPager.currentItem = pageIndex
        }
        title_back.onClick {
            finish()
        }
    }
}

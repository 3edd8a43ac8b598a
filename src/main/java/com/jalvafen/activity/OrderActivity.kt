/*
 * Shows three order lists as pages of a ViewPager, one fragment each, and switches between them
 * with a radio group. The "type" intent extra is passed to the first fragment. The boolean extras
 * pick the page to open by checking a radio button, which drives the pager through the group's
 * listener.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity

import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.fragment.OrderJiFenFragment
import com.jalvafen.fragment.OrderMallFragment
import com.jalvafen.fragment.OrderXiDeFragment
import kotlinx.android.synthetic.main.activity_order.*

import java.util.Stack

class OrderActivity : AppCompatActivity() {
    private var type: Int = 0
    private val mStack = Stack<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // Defaults to 0 when the caller passes no "type" extra.
        type = intent.getIntExtra("type", 0)
        initView()
        title_back.onClick {
            finish()
        }
        // Checking a button here fires the listener already set in initView, which then switches
        // the page. If both extras are true, the later check wins and page 2 is shown. If neither
        // is set, page 0 stays.
        if (intent.getBooleanExtra("isXiDe", false))
            mRbCoin.isChecked = true
        if (intent.getBooleanExtra("isJfOrder", false))
            mRbJifen.isChecked = true

    }

    private fun initView() {
        // The order in which fragments are added fixes the page indexes 0, 1 and 2 used by the
        // radio listener below.
        mStack.add(OrderMallFragment(type))
        mStack.add(OrderXiDeFragment())
        mStack.add(OrderJiFenFragment())
        val o = object : FragmentPagerAdapter(supportFragmentManager) {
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
        mViewPager.adapter = o
        mRgOrder.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                // Passing false jumps straight to the page without the scroll animation.
                R.id.mRbMall -> mViewPager.setCurrentItem(0, false)
                R.id.mRbCoin -> mViewPager.setCurrentItem(1, false)
                R.id.mRbJifen -> mViewPager.setCurrentItem(2, false)
            }
        }
    }

}

/*
 * Shows five followed-item fragments in a ViewPager, and a radio group picks which page is shown.
 * The fragments are created once into mStack in a fixed order, and the pager adapter reads them by
 * index. The radio ids in the listener must therefore map to that same order: user 0, doctor 1,
 * product 2, diary 3, news 4. Within this code, selection flows only from the radio group to the
 * pager.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity

import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.fragment.AttentionDiaryFragment
import com.jalvafen.fragment.AttentionDoctorFragment
import com.jalvafen.fragment.AttentionNewsFragment
import com.jalvafen.fragment.AttentionProductFragment
import com.jalvafen.fragment.AttentionUserFragment

import kotlinx.android.synthetic.main.activity_my_attention.*

import java.util.Stack

class MyAttentionActivity : AppCompatActivity() {
    /**
     * Used as an indexed list, not as a stack. Index i holds the fragment for page i.
     */
    private val mStack = Stack<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_attention)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()
        // This check runs after initView has attached the listener, so it moves the pager to page
        // 1. A missing extra or any other value keeps the default page.
        if (intent.getIntExtra("type", 0) == 1) {
            mRgAttention.check(R.id.mRbDoctor)
        }
    }

    private fun initView() {
        mStack.add(AttentionUserFragment())
        mStack.add(AttentionDoctorFragment())
        mStack.add(AttentionProductFragment())
        mStack.add(AttentionDiaryFragment())
        mStack.add(AttentionNewsFragment())
        val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mStack[position]
            }

            override fun getCount(): Int {
                // This count must equal the number of fragments added to mStack; a larger count
                // would make getItem index past the end.
                return 5
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return null
            }
        }
        mViewPager.adapter = adapter
        mRgAttention.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.mRbUser -> {
                    // Passing false jumps straight to the page without the smooth-scroll
                    // animation.
                    mViewPager.setCurrentItem(0, false)
                }
                R.id.mRbDoctor -> {
                    mViewPager.setCurrentItem(1, false)
                }
                R.id.mRbProduct -> {
                    mViewPager.setCurrentItem(2, false)
                }
                R.id.mRbDiary -> {
                    mViewPager.setCurrentItem(3, false)
                }
                R.id.mRbNews -> {
                    mViewPager.setCurrentItem(4, false)
                }
            }
        }
    }
}

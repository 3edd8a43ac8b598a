/*
 * Runs a one-time, three-page horizontal image guide that ends with a button into MainActivity. A
 * RecyclerView with a PagerSnapHelper moves one full image per swipe. A scroll listener reads the
 * page the helper settles on and passes it to maybeNotifySnapPositionChange. That method keeps
 * snapPosition and updates the radio-button indicator and the finish button whenever the settled
 * page changes.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setInVisible
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.KeyboardUtil
import com.jalvafen.MainActivity
import com.jalvafen.R
import kotlinx.android.synthetic.main.activity_guide.*
import org.jetbrains.anko.startActivity

class GuideActivity : AppCompatActivity() {
    /**
     * Last settled page. It starts at 0, the page shown at launch, so settling on the first page
     * again changes nothing.
     */
    private var snapPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        KeyboardUtil.hideBottomNavigation(this)
        val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(
                R.layout.layout_guide, mutableListOf(R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3)) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.getView<SimpleDraweeView>(R.id.mIvGuide).setActualImageResource(item)
            }
        }
        mRecycler.adapter = adapter
        mRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        // The snap helper centres exactly one page after each fling, so the view it reports is the
        // visible page.
        snapHelper.attachToRecyclerView(mRecycler)
        mRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The page is read only once scrolling stops, so mid-fling positions never reach
                // the indicator.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    maybeNotifySnapPositionChange(snapHelper)
                }
            }
        })

        mTvFinish.onClick {
            // Finishing after the start removes the guide from the back stack, so Back does not
            // return to it.
            startActivity<MainActivity>()
            finish()
        }
    }

    /**
     * Acts only when the settled page differs from snapPosition. For example, settling on page 2
     * after page 1 shows mTvFinish, hides mRg and checks mRbThree; settling back on page 1
     * reverses the visibility and checks mRbTwo.
     */
    private fun maybeNotifySnapPositionChange(snapHelper: PagerSnapHelper) {
        val newPosition = getSnapPosition(snapHelper)
        val snapPositionChanged = snapPosition != newPosition
        if (snapPositionChanged) {
            snapPosition = newPosition
            // The last page shows the finish button in place of the page indicator
            mTvFinish.setVisible(newPosition == 2)
            mRg.setInVisible(newPosition != 2)
            when (newPosition) {
                0 -> mRbOne.isChecked = true
                1 -> mRbTwo.isChecked = true
                2 -> mRbThree.isChecked = true
            }
        }
    }

    private fun getSnapPosition(snapHelper: PagerSnapHelper): Int {
        // Returns -1 if no layout manager or snap view exists, which matches no `when` branch and
        // leaves every radio button as it is.
        val layoutManager = mRecycler.layoutManager ?: return -1
        val snapView = snapHelper.findSnapView(layoutManager) ?: return -1
        return layoutManager.getPosition(snapView)
    }
}

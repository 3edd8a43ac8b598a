/*
 * Shows a swipeable pager of HappyOne entries, one inflated page per entry, with a current-page
 * and total counter. onCreate creates the empty page list and then asks the presenter for data.
 * The presenter answers through onHappyOneResult, which builds the pages, wires the pager and its
 * listeners, and sets the counters. A page's sign-up button opens CheckProjectActivity only after
 * checkLoginStatue confirms a login.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.adapter.PagerAdapter
import com.jalvafen.data.entity.HappyOne
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.presenter.XiDeOneAndOnePresenter
import com.jalvafen.presenter.view.XiDeOneAndOneView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.widgets.ScaleAlphaPageTransformer
import kotlinx.android.synthetic.main.activity_xi_de_one_and_one.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

class XiDeOneAndOneActivity : BaseMvpActivity<XiDeOneAndOnePresenter>(), XiDeOneAndOneView {
    /**
     * Pages shared with the pager adapter; lateinit, so initView must create it before any result
     * arrives.
     */
    private lateinit var list: MutableList<View>
    private lateinit var adapter: PagerAdapter

    override fun onHappyOneResult(result: List<HappyOne>) {
        for (index in result.indices) {
            val itemView = layoutInflater.inflate(R.layout.item_xide_one_one, null)
            itemView.findViewById<TextView>(R.id.tvShiqi).text = result[index].name    // 期数
            itemView.findViewById<TextView>(R.id.tv_content).text = result[index].introduce // 介绍
            itemView.findViewById<SimpleDraweeView>(R.id.ivImage).loadImage(result[index].image)

            // 报名跳转查看事项须知
            itemView.findViewById<TextView>(R.id.tv_baoming).setOnClickListener {
                // Uses this entry's index, so each page opens its own xd_id, passed as a string
                // under "id".
                if (checkLoginStatue()) startActivity<CheckProjectActivity>("id" to result[index].xd_id.toString())
            }
            list.add(itemView)
        }

        rvView.setPageTransformer(true, ScaleAlphaPageTransformer())
        // The adapter gets this same list object; the cast holds because mutableListOf builds an
        // ArrayList.
        val xideViewPagerAdapter = PagerAdapter(list as ArrayList<View>)
        adapter = xideViewPagerAdapter
        rvView.adapter = xideViewPagerAdapter

        rvView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Shows the 1-based page number: position 2 of 5 pages gives 3, and the modulo
                // keeps it within the page count.
                tvCount.text = MyUtils.getMyUtils().
                        toDouble(position % list.size + 1)
            }
        })
        // Touches on the outer container are forwarded to the pager, so swipes there also turn
        // pages.
        rlView.setOnTouchListener { v, event ->
            // 将外层容器的触摸事件交给ViewPager处理
            v.performClick()
            rvView.dispatchTouchEvent(event)
        }

        // The first page is showing at start without onPageSelected firing, so the counter is set
        // by hand.
        tvCount.text = "01"
        tvAllNumber.text = MyUtils.getMyUtils().toDouble(result.size)
    }

    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent(mActivityComponent).happyModule(HappyModule()).build().inject(this)
        // Links the injected presenter back to this view so its result reaches onHappyOneResult.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xi_de_one_and_one)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        initView()
        initData()
    }

    private fun initView() {
        list = mutableListOf()
    }

    private fun initData() {
        mPresenter.getHappyOne()
    }

    /**
     * 判断登陆状态
     */
    private fun checkLoginStatue(): Boolean {
        // Returns true at once when logged in; otherwise it shows a dialog whose confirm button
        // starts login and returns false, so the click goes no further.
        return if (LoginUtils.getLoginStatus()) true
        else {
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) { startLogin() }
                negativeButton(android.R.string.no) { }
            }.show()
            false
        }
    }
}

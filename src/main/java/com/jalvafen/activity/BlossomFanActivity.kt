/*
 * Shows a user's follow list and fan list as two tabs over one shared container, taking the
 * starting tab, user id, both counts and the title from the launching intent. Both fragments are
 * added once, then only shown or hidden. mStack keeps them in tab order, so a tab position indexes
 * straight into it. Tab selection goes through changeFragment, and notifyGuanzhuNum lets other
 * code update the first tab's count.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import com.prinoza.baselibrary.ext.onTabSelectedListener
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.fragment.BlossomFanFragment
import com.jalvafen.fragment.BlossomGuanzhuFragment
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomShowPersonPresenter
import com.jalvafen.presenter.view.BlossomShowPersonView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_blossom_fan.*
import java.util.Stack

class BlossomFanActivity : BaseMvpActivity<BlossomShowPersonPresenter>(), BlossomShowPersonView {
    override fun injectComponent() {
        // Injection runs before the presenter is used; the next line links the presenter back to
        // this view.
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.mView = this
    }

    var uid = 0
    private var passType = 0
    private var fanNum = 0
    private var guanzhuNum = 0
    private var userName: String? = null
    private val mStack = Stack<Fragment>()
    private val guanzhuFragment: BlossomGuanzhuFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<BlossomGuanzhuFragment>().firstOrNull() ?: BlossomGuanzhuFragment()
    }
    private val fanFragment: BlossomFanFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<BlossomFanFragment>().firstOrNull() ?: BlossomFanFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_fan)
        val statusBarColor = ContextCompat.getColor(this, R.color.colorSecondPrimary)
        StatusBarUtil.setColor(this, statusBarColor, 0)

        // Missing extras default to 0, so the first tab opens. A null or blank userName leaves the
        // action bar title unchanged.
        if (intent != null) {
            passType = intent.getIntExtra("type", 0)
            uid = intent.getIntExtra("userid", 0)
            fanNum = intent.getIntExtra("fanNum", 0)
            guanzhuNum = intent.getIntExtra("guanzhuNum", 0)
            userName = intent.getStringExtra("userName")
        }
        if (!userName.isNullOrBlank())
            mActionBar.setTitleText(userName)

        initView()
    }

    private fun initView() {
        supportFragmentManager.beginTransaction().apply {
            if (!guanzhuFragment.isAdded) add(R.id.mContainer, guanzhuFragment)
            if (!fanFragment.isAdded) add(R.id.mContainer, fanFragment)
        }.commit()
        // Push order must match the tab order added below: index 0 is guanzhuFragment (first tab),
        // index 1 is fanFragment.
        mStack.add(guanzhuFragment)
        mStack.add(fanFragment)
        mTab.addTab(mTab.newTab().setText("关注 " + guanzhuNum))
        mTab.addTab(mTab.newTab().setText("粉丝 " + fanNum))
        // passType is expected to be 0 or 1, a valid index into both mTab and mStack.
        changeFragment(passType)
        val tab = mTab.getTabAt(passType)
        tab!!.select()
        mTab.onTabSelectedListener {
            changeFragment(it.position)
        }

    }

    private fun changeFragment(position: Int) {
        supportFragmentManager.beginTransaction().apply {
            // All fragments are hidden and then only the chosen one is shown. For example,
            // position 1 shows fanFragment alone.
            mStack.forEach {
                hide(it)
            }
            show(mStack[position])
        }.commit()
    }

    // Adjusts the follow count shown on the first tab after a follow or unfollow
    fun notifyGuanzhuNum(fan: Boolean) {
        // true adds one and false subtracts one, so a count of 5 becomes 6 or 4 before the first
        // tab's label is rewritten.
        if(fan){
            guanzhuNum++
        }else{
            guanzhuNum--
        }
        val tab = mTab.getTabAt(0)
        tab!!.text= "关注 " + guanzhuNum
    }

}

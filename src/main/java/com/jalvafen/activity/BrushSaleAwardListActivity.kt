/*
 * Shows two fragments in one container as tabs for the unpaid and paid winner lists, and the
 * starting tab comes from the "type" intent extra. Both fragments are added once, and switching
 * tabs only hides every fragment and shows the chosen one, so neither fragment is rebuilt. The
 * position in mStack must match the tab position.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import com.prinoza.baselibrary.ext.onTabSelectedListener
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.fragment.BrushSalePayedFragment
import com.jalvafen.fragment.BrushSaleToPayFragment
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomSalePresenter
import com.jalvafen.presenter.view.BlossomSaleView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_brush_sale_award_list.*
import java.util.Stack

/**
 * 刷牙销售中奖名单
 */
class BrushSaleAwardListActivity : BaseMvpActivity<BlossomSalePresenter>(),BlossomSaleView{
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent)
                .blossomModule(BlossomModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    /**
     * Expected to be 0 or 1, because it is used both as a tab index and as an index into mStack.
     */
    private var passType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brush_sale_award_list)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary),0)
        if (intent != null){
            passType = intent.getIntExtra("type",0)
        }
        initView()
    }

    /**
     * Index 0 is BrushSaleToPayFragment for "未付款" and index 1 is BrushSalePayedFragment for "已付款",
     * the same order as the tabs.
     */
    private val mStack = Stack<Fragment>()

    private val saleAwardedFragment by lazy {
        supportFragmentManager.findFragmentByTag("toPay") as? BrushSaleToPayFragment ?: BrushSaleToPayFragment()
    }

    private val saleToAwardFragment by lazy {
        supportFragmentManager.findFragmentByTag("payed") as? BrushSalePayedFragment ?: BrushSalePayedFragment()
    }

    private fun initView() {
        val transaction = supportFragmentManager.beginTransaction()
        if (!saleAwardedFragment.isAdded) transaction.add(R.id.mContainer, saleAwardedFragment, "toPay")
        if (!saleToAwardFragment.isAdded) transaction.add(R.id.mContainer, saleToAwardFragment, "payed")
        transaction.commit()
        mStack.add(saleAwardedFragment)
        mStack.add(saleToAwardFragment)

        mTab.addTab(mTab.newTab().setText("未付款"))
        mTab.addTab(mTab.newTab().setText("已付款"))
        // The tab is selected before the listener is attached, so this selection does not call
        // changeFragment a second time.
        changeFragment(passType)
        mTab.getTabAt(passType)!!.select()
        mTab.onTabSelectedListener {
            changeFragment(it.position)
        }
    }


    /**
     * Hiding and showing happen in a single transaction, so only the fragment at position stays
     * visible.
     */
    private fun changeFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        mStack.forEach { transaction.hide(it) }
        transaction.show(mStack[position])
        transaction.commit()
    }

}

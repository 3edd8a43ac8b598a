/*
 * Loads the article categories from the presenter and shows them as a horizontal title strip above
 * a ViewPager that holds one fragment per category. Each fragment is a video or an article
 * fragment, chosen by the category's is_video flag. Position i in list and position i in mStack
 * refer to the same category, and the code relies on that pairing. Title taps and page swipes both
 * set exactly one item's isCheck flag. initView must run before getArticleType, because
 * onArticleType writes into list, adapter and adapterFP.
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
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.fragment.InformationArticleFragment
import com.jalvafen.fragment.InformationVideoFragment
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.module.InformationModule
import com.jalvafen.presenter.InformationPresenter
import com.jalvafen.presenter.view.InformationView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_information.*
import java.util.Stack

/**
 * 信息
 */
class InformationActivity : BaseMvpActivity<InformationPresenter>(), InformationView {

    //view title
    private lateinit var list: MutableList<ArticleType>
    private lateinit var adapter: BaseQuickAdapter<ArticleType, BaseViewHolder>
    //fragment
    private lateinit var informationArticleFragment: InformationArticleFragment
    private lateinit var informationVideoFragment: InformationVideoFragment
    private lateinit var adapterFP: FragmentPagerAdapter
    /**
     * Pages for adapterFP, which reads it by index, so its order must match the order of list.
     */
    private val mStack = Stack<Fragment>()
    //type
    private var type = 0
    private var index = false
    private var cate_id = ""
    private var select = 0//选择的是哪个fragment

    /**
     * Called once with the fetched categories. Because list starts empty, list and result have the
     * same positions.
     */
    override fun onArticleType(result: List<ArticleType>) {
        list.addAll(result)
        // When the screen was opened for a given category, select becomes the last position whose
        // cate_id equals the parsed id. For example, id "7" with cate_ids [3, 7, 9] gives select
        // 1. With no match, select stays 0.
        if (index) {
            for (size in list.indices) {
                if (list[size].cate_id == cate_id.toInt()) {
                    select = size
                }
            }
            for (a in list) {
                a.isCheck = false
            }
            if (list.size > 0) list[select].isCheck = true
        } else {
            if (list.size > 0) {
                list[0].isCheck = true
            }
        }
        adapter.notifyDataSetChanged()
        // Adds one fragment per category in the same order as list, so page i shows category i.
        // is_video 1 gives a video fragment and any other value gives an article fragment.
        for (a in result) {
            val type = a.cate_id
            when (a.is_video) {
                1 -> {
                    mStack.add(InformationVideoFragment().setType(type.toString()))
                }
                else -> {
                    mStack.add(InformationArticleFragment().setType(type.toString()))
                }
            }
        }
        adapterFP.notifyDataSetChanged()
        // Opens the pager on the chosen category, which is 0 unless the index path found a match.
        mViewPager.currentItem = select
    }

    override fun injectComponent() {
        DaggerInformationComponent.builder().activityComponent(mActivityComponent).informationModule(InformationModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information)
        //状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // An index extra of true means the caller picked a category, and its cate_id then comes as
        // a string in the id extra.
        index = intent.getBooleanExtra("index", false)
        if (index) {
            cate_id = intent.getStringExtra("id")
        }
        initView()
        mPresenter.getArticleType()
    }

    private fun initView() {
        list = ArrayList()
        adapter = object : BaseQuickAdapter<ArticleType, BaseViewHolder>(R.layout.item_information_title, list) {
            override fun convert(helper: BaseViewHolder?, item: ArticleType?) {
                helper!!.setText(R.id.tv_text, item!!.cate_name)
                if (item.isCheck) {
                    helper.getView<TextView>(R.id.tv_text).setTextAppearance(this@InformationActivity, R.style.text_ss)
                } else {
                    helper.getView<TextView>(R.id.tv_text).setTextAppearance(this@InformationActivity, R.style.text_nn)
                }
            }
        }
        rv_view_title.adapter = adapter
        rv_view_title.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        // Moves the pager to the tapped position, relying on titles and pages sharing positions,
        // then keeps only that title checked.
        adapter.setOnItemClickListener { adapter, view, position ->
            type = list[position].cate_id
            mViewPager.currentItem = position
            for (a in list) {
                a.isCheck = false
            }
            list[position].isCheck = true
            adapter.notifyDataSetChanged()
        }
        informationArticleFragment = InformationArticleFragment()
        informationVideoFragment = InformationVideoFragment()
        adapterFP = object : FragmentPagerAdapter(supportFragmentManager) {
            // Hands out the prebuilt fragments from mStack instead of creating new ones.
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
        mViewPager.setNoFocus(false)//true viewpager不能左右滑动,false则反之
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the title highlight in step with swipes by clearing every flag and checking
            // only the selected position.
            override fun onPageSelected(position: Int) {
                for (a in list) {
                    a.isCheck = false
                }
                list[position].isCheck = true
                adapter.notifyDataSetChanged()
            }
        })
    }
}

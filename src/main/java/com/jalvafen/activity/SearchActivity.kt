/*
 * Search screen that loads type categories and hot keywords from the presenter and launches
 * SearchResultActivity with the chosen type and keyword. Types show in a five-column grid and
 * keywords as flow tags. onCreate runs initView before initData, so the lists and adapters exist
 * when onSearchResult arrives. Picking a type slides the header block up by its measured height
 * and reloads the keywords; the first back press slides it down again, and the next one finishes.
 * An optional "select" extra preselects a type once the first result arrives.
 */
package com.jalvafen.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.SearchData
import com.jalvafen.injection.component.DaggerIndexComponent
import com.jalvafen.injection.module.IndexModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.presenter.SearchPresenter
import com.jalvafen.presenter.view.SearchView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlinx.android.synthetic.main.activity_search.*
import org.jetbrains.anko.startActivity

class SearchActivity : BaseMvpActivity<SearchPresenter>(), SearchView {
    
    private lateinit var tagList: MutableList<SearchData.HotKeywordsBean>
    private lateinit var typeList: MutableList<SearchData.TypeBean>
    private lateinit var typeAdapter: BaseQuickAdapter<SearchData.TypeBean, BaseViewHolder>
    private lateinit var tagAdapter: TagAdapter<SearchData.HotKeywordsBean>
    /**
     * Height of llTitle, measured when a type is tapped; both animations move the top margin of
     * llView1 between 0 and minus this value.
     */
    private var height: Int = 0
    /**
     * Type id passed to SearchResultActivity; it stays 1 until a type is picked.
     */
    private var type = 1
    /**
     * Index into typeList taken from the "select" extra, or -1 when nothing is pending;
     * onSearchResult uses it once and then resets it.
     */
    private var select = -1
    /**
     * False while the header is slid away, so onBackPressed reverses the slide instead of
     * finishing.
     */
    private var isShow = true

    override fun injectComponent() {
        DaggerIndexComponent.builder()
            .activityComponent(mActivityComponent)
            .indexModule(IndexModule())
            .build().inject(this)
        mPresenter.mView = this
    }
    
    override fun onSearchResult(result: SearchData) {
        // Types are added only on the first result, so the reloads that follow a type change don't
        // duplicate the grid; keywords are always appended after initData has cleared them.
        if (typeList.size == 0) {
            typeList.addAll(result.type)
            typeAdapter.notifyDataSetChanged()
        }
        tagList.addAll(result.hot_keywords)
        tagAdapter.notifyDataChanged()
        // A pending preselection sets the type, hides llTitle outright without animating, and
        // fetches again; select is reset first so the second result doesn't repeat this, and
        // isShow stays true, so back then finishes directly.
        if (select != -1) {
            type = typeList[select].type.toInt()
            select = -1
            llTitle.visibility = View.GONE
            initData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        ivBack.onClick { 
            finish()
        }
        select = intent.getIntExtra("select", -1)
        initView()
        initData()
    }

    /**
     * UNSPECIFIED specs let the view report its natural height even when it hasn't been laid out
     * yet.
     */
    private fun getViewHeight(view: View):Int {
        val w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
        view.measure(w, h)
        return view.measuredHeight
    }
    
    private fun initView() {
        typeList = mutableListOf()
        typeAdapter = object : BaseQuickAdapter<SearchData.TypeBean, BaseViewHolder>(R.layout.item_search_type, typeList) {
            override fun convert(helper: BaseViewHolder?, item: SearchData.TypeBean?) {
                helper!!.setText(R.id.tvItem, item!!.name)
            }

        }
        rvType.adapter = typeAdapter
        rvType.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        rvType.addItemDecoration(DividerItemTen(this))
        // Tapping a type stores it, measures the header, slides it up and reloads keywords for
        // that type.
        typeAdapter.setOnItemClickListener { _, _, i ->
            type = typeList[i].type.toInt()
            height = getViewHeight(llTitle)
            startAnimation()
            initData()
        }
        tagList = mutableListOf()
        tagAdapter = object : TagAdapter<SearchData.HotKeywordsBean>(tagList){
            override fun getView(parent: FlowLayout, position: Int, t: SearchData.HotKeywordsBean): View {
                val itemView = LayoutInflater.from(this@SearchActivity).inflate(R.layout.layout_doctor_child_item, parent, false) as TextView
                itemView.text = t.words
                return itemView
            }

        }
        rvTag.adapter = tagAdapter
        rvTag.setOnTagClickListener { _, position, _ ->
            startActivity<SearchResultActivity>("type" to type, "keyWord" to tagList[position].words)
            // Returning false leaves the tag click unconsumed.
            false
        }
        // With empty input the button acts as cancel and closes the screen; otherwise it searches
        // the typed text.
        tvCommit.onClick {
            if (edSearch.text.isEmpty()) {
                finish()
                return@onClick
            }
            startActivity<SearchResultActivity>("type" to type, "keyWord" to edSearch.text.toString())
        }
        edSearch.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The label tracks the input: "取消" (cancel) when empty, "搜索" (search) otherwise.
                if (s!!.isEmpty()) {
                    tvCommit.text = "取消"
                } else {
                    tvCommit.text = "搜索"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }
    
    private fun startAnimation() {
        val translation = ValueAnimator.ofInt(0, -height)
        // The params are copied once; each frame sets the top margin and reassigns them so layout
        // runs again. For example, with height 120 the margin goes from 0 to -120 over 300 ms.
        val param = FrameLayout.LayoutParams(llView1.layoutParams)
        translation.addUpdateListener { animation ->
            param.setMargins(0, animation.animatedValue as Int, 0, 0)
            llView1.layoutParams = param
        }
        translation.duration = 300
        translation.start()
        // The flag flips when the animation starts, not when it ends.
        isShow = false
    }
    
    private fun startBackAnimation() {
        val translation = ValueAnimator.ofInt(-height, 0)
        val param = FrameLayout.LayoutParams(llView1.layoutParams)
        translation.addUpdateListener { animation ->
            param.setMargins(0, animation.animatedValue as Int, 0, 0)
            llView1.layoutParams = param
        }
        translation.duration = 300
        translation.start()
        isShow = true
    }

    private  fun initData() {
        // Clearing first makes the appended keywords from the next result replace the old set
        // rather than adding to it.
        tagList.clear()
       mPresenter.getSearchData()
    }

    override fun onBackPressed() {
        if (!isShow) {
            startBackAnimation()
        } else {
            finish()
        }

    }
}

/*
 * Shows a search landing screen with a grid of search types, a grid of hot keywords and a search
 * box whose commit button changes role with focus. Dagger injection supplies the presenter and
 * points it back at this fragment, then onActivityCreated builds the views before asking the
 * presenter for data, so onSearchResult finds the lists and adapters ready. The chosen type is
 * kept in `type` and sent with the typed keyword to SearchResultActivity.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.jalvafen.R
import com.jalvafen.data.entity.SearchData
import com.jalvafen.injection.component.DaggerIndexComponent
import com.jalvafen.injection.module.IndexModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.presenter.SearchPresenter
import com.jalvafen.presenter.view.SearchView
import com.jalvafen.ui.fragment.BaseMvpFragment
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import com.jalvafen.activity.SearchResultActivity

class SearchIndexFragment : BaseMvpFragment<SearchPresenter>(), SearchView {
    override fun injectComponent() {
        DaggerIndexComponent.builder()
                .activityComponent(mActivityComponent)
                .indexModule(IndexModule())
                .build()
                .inject(this)
        // Set after inject, because mPresenter only exists once injection has run; presenter
        // callbacks such as onSearchResult reach this fragment through mView.
        mPresenter.mView = this
    }

    /**
     * Results are appended, not swapped in, so a second call adds its entries after the earlier
     * ones in both grids.
     */
    override fun onSearchResult(result: SearchData) {
        typeList.addAll(result.type)
        typeAdapter.notifyDataSetChanged()
        tagList.addAll(result.hot_keywords)
        tagAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_search_index, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initView must come first: the lists and adapters are lateinit, and a result delivered
        // before they are set would throw on access.
        initView()
        initData()
    }

    private lateinit var typeList: MutableList<SearchData.TypeBean>
    private lateinit var typeAdapter: BaseQuickAdapter<SearchData.TypeBean, BaseViewHolder>
    private lateinit var tagList: MutableList<SearchData.HotKeywordsBean>
    private lateinit var tagAdapter: BaseQuickAdapter<SearchData.HotKeywordsBean, BaseViewHolder>
    /**
     * One-based index of the tapped type cell; tapping the third cell (position 2) sets 3, and 1
     * is used if nothing is tapped.
     */
    var type = 1
    private fun initView() {

        typeList = mutableListOf()
        typeAdapter = object : BaseQuickAdapter<SearchData.TypeBean, BaseViewHolder>(R.layout.item_search_type, typeList) {
            override fun convert(helper: BaseViewHolder?, item: SearchData.TypeBean?) {
                helper!!.setText(R.id.tvTypeName, item!!.name)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvType).adapter = typeAdapter
        // Four columns, filled row by row top to bottom.
        requireView().findViewById<RecyclerView>(R.id.rvType).layoutManager =  StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvType).addItemDecoration(DividerItemTen(requireActivity()))
        typeAdapter.onItemClickListener=BaseQuickAdapter.OnItemClickListener {
            adapter, view, position ->

            type=position + 1
            // Choosing a type also hides the title block.
            requireView().findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        }

        tagList = mutableListOf()
        tagAdapter = object : BaseQuickAdapter<SearchData.HotKeywordsBean, BaseViewHolder>(R.layout.item_search_tag, tagList) {
            override fun convert(helper: BaseViewHolder?, item: SearchData.HotKeywordsBean?) {
                helper!!.setText(R.id.tvTypeName, item!!.words)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvTag).adapter = tagAdapter
        requireView().findViewById<RecyclerView>(R.id.rvTag).layoutManager =  StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvTag).addItemDecoration(DividerItemTen(requireActivity()))
        // A hot keyword tap only toasts its words; it does not start a search.
        tagAdapter.onItemClickListener=BaseQuickAdapter.OnItemClickListener {
            adapter, view, position ->
            requireActivity(). toast(tagList[position].words)
        }

        // The commit button's label and click handler are replaced on every focus change, so its
        // behaviour always matches the current focus state.
        requireView().findViewById<EditText>(R.id.edSearch).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<TextView>(R.id.tvCommit).text = "搜索"
                requireView().findViewById<TextView>(R.id.tvCommit).onClick {
                    // An empty keyword shows a prompt and stops here, so SearchResultActivity
                    // never opens with a blank keyword.
                    if (requireView().findViewById<EditText>(R.id.edSearch).text.isEmpty()){
                        requireActivity(). toast("请输入搜索词")
                        return@onClick
                    }
                    // Extras are read by key, so "type" and "keyWord" must match what
                    // SearchResultActivity expects.
                    requireActivity().startActivity<SearchResultActivity>(
                            "type" to type,
                            "keyWord" to requireView().findViewById<EditText>(R.id.edSearch).text.toString())
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvCommit).text = "取消"
                // Losing focus installs an empty handler, which drops the search action set above.
                requireView().findViewById<TextView>(R.id.tvCommit).onClick {

                }
            }

        }

        // Tapping the blank area clears focus, which runs the listener's unfocused branch and
        // relabels the button.
        requireView().findViewById<LinearLayout>(R.id.llSpace).onClick {

            requireView(). findViewById<EditText>(R.id.edSearch).clearFocus()
        }
    }

    private fun startAnimation(view: View) {
        val animationSet = AnimationSet(true)
        // Moves the view 100 pixels down from its own position, with no horizontal shift, over one
        // second; fillAfter keeps it at the end point.
        val translateAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, 100.0f)
        translateAnimation.duration = 1000
        animationSet.addAnimation(translateAnimation)
        animationSet.fillAfter = true
        view.startAnimation(animationSet)
    }



    private fun initData() {
        // The reply arrives later through onSearchResult.
        mPresenter.getSearchData()
    }
}

/*
 * Shows a paged list of lucky-draw entries for a configurable type, with one list instance shared
 * by the fragment and its adapter. After injection, onActivityCreated builds the RecyclerView and
 * requests page 1 through the presenter. The presenter answers in onResult, which stops the
 * refresh and load-more spinners, advances page only when items arrived, and appends them.
 * Pull-to-refresh and refresh() reset page to 1 and clear the list before requesting, while
 * load-more requests the current page. setType must run before a request is sent, because type is
 * read only then.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.LuckDrawActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.LuckDraw
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.itemDiv.DividerItem14_14_10
import com.jalvafen.presenter.LuckDrawGiftFragmentPresenter
import com.jalvafen.presenter.view.LuckDrawGiftView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_recyclerview.*
import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.startActivity

class LuckDrawGiftFragment : BaseMvpFragment<LuckDrawGiftFragmentPresenter>(),LuckDrawGiftView {

    /**
     * Next page number to request; it only advances in onResult when a page returns items, so
     * after an empty page the same page is requested again.
     */
    private  var page = 1
    /**
     * Sent unchanged with every request; it stays "1" unless setType replaces it.
     */
    private var type = "1"


    override fun injectComponent() {
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent).luckDrawModule(LuckDrawModule()).build().inject(this)
        // The presenter delivers results to onResult through this view reference.
        mPresenter.mView = this
    }

    private lateinit var adapter: BaseQuickAdapter<LuckDraw, BaseViewHolder>
    private lateinit var list: MutableList<LuckDraw>

    override fun onResult(result: List<LuckDraw>) {
        srView.finishRefresh()
        srView.finishLoadMore()
        // Example: if page 1 returns 10 items, page becomes 2 and the next load-more asks for page
        // 2.
        if(result.size>0){
            page++
        }
        list.addAll(result)
        adapter.notifyDataSetChanged()
        // Removing the divider before adding it keeps repeated results from stacking copies of the
        // decoration; an empty list drops it so the empty view shows without dividers.
        if(list.size>0) {
            rv_view.removeItemDecoration(dividerItem14_14_10)
            rv_view.addItemDecoration(dividerItem14_14_10)
        }else{
            rv_view.removeItemDecoration(dividerItem14_14_10)
        }
    }

    private lateinit var dividerItem14_14_10: DividerItem14_14_10

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_recyclerview, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        page = 1
        initData()
    }

    private fun initView() {
        dividerItem14_14_10 = DividerItem14_14_10(activity!!)

        list = ArrayList()
        // The adapter wraps the same list instance, so changing list and then calling
        // notifyDataSetChanged is how its rows change.
        adapter = object : BaseQuickAdapter<LuckDraw, BaseViewHolder>(R.layout.item_luckdraw_info, list) {
            override fun convert(helper: BaseViewHolder?, item: LuckDraw?) {
                helper!!.getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item!!.banner_image)
                helper.setText(com.prinoza.baselibrary.R.id.tvTitle, item.draw_name)
            }
        }
        rv_view.adapter = adapter
        // A one-column vertical staggered grid, which lays out as a plain list.
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter.emptyView = activity!!.getEmptyView(R.mipmap.empty_order, "亲，您没有相关信息哦～", R.color.white)
        adapter.setOnItemClickListener { _, view, i ->
            if (!LoginUtils.loginStatus) {
                alert(R.string.no_login_msg) {
                    positiveButton(android.R.string.yes) { startLogin() }
                    negativeButton(android.R.string.no) {}
                }.show()
                return@setOnItemClickListener
            }
            // Position i indexes list directly, and draw_id is passed as a string extra under
            // "id".
            startActivity<LuckDrawActivity>("id" to list[i].draw_id.toString())
        }
        srView.setOnRefreshListener {
            page = 1
            // Clearing first keeps the new page 1 from being appended after the old entries.
            list.clear()
            adapter.notifyDataSetChanged()
            initData()
        }
        srView.setOnLoadMoreListener {
            initData()
        }

    }

    private fun initData() {
        mPresenter.getDrawPrizeList(type, page.toString())

    }

    /**
     * Returns this so it can be chained onto construction.
     */
    fun setType(type:String):LuckDrawGiftFragment{
        this.type  = type
        return this
    }

    /**
     * Repeats the pull-to-refresh reset for outside callers; it needs initView to have run, since
     * list and adapter are lateinit.
     */
    fun refresh(){
        page = 1
        list.clear()
        adapter.notifyDataSetChanged()
        initData()
    }
}

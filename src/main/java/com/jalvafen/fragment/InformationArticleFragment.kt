/*
 * Shows a paged, pull-to-refresh list of articles for one category and opens each article's detail
 * page when it is tapped. Rows come from the presenter's getInformationList callback into
 * onArticle, which appends them to the list shared with the adapter. The page counter p and the
 * list are reset together on first view and on refresh, while load-more reuses the current p. A
 * tapped row's index is kept in mPosition so that the detail page's result can raise that row's
 * read count in place.
 */
package com.jalvafen.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jalvafen.R
import com.jalvafen.activity.InformationDetailActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.module.InformationModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.presenter.InformationFragmentArticlePresenter
import com.jalvafen.presenter.view.InformationView
import com.jalvafen.ui.fragment.BaseMvpFragment

import kotlinx.android.synthetic.main.fragment_recyclerview.*
import org.jetbrains.anko.support.v4.startActivityForResult

class InformationArticleFragment : BaseMvpFragment<InformationFragmentArticlePresenter>(), InformationView {

    private lateinit var adapter: BaseQuickAdapter<Article,BaseViewHolder>

    private lateinit var list: MutableList<Article>
    /**
     * Category filter passed to the presenter with every request; it stays empty unless setType is
     * called before the first load.
     */
    private var type = ""


    override fun onArticle(result: List<Article>) {
        srView.finishLoadMore()
        srView.finishRefresh()

        // p only advances when a page returned items, so after an empty page the next load-more
        // asks for the same page again.
        if (result.size > 0) p++
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }

    override fun onArticleDetail(result: ArticleDetail) {

    }

    override fun injectComponent() {
        DaggerInformationComponent.builder().activityComponent(mActivityComponent)
            .informationModule(InformationModule())
            .build().inject(this)
        // The presenter reports back through mView, so this must be set after injection and before
        // initData runs.
        mPresenter?.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // List and page are reset here so that recreating the view starts again from page 1 with
        // no leftover rows.
        list.clear()
        p = 1
        initData()
    }

    /**
     * Next page number to request, starting at 1.
     */
    private var p = 1

    private fun initView() {
        Fspace.background = resources.getDrawable(R.color.white)
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_information, list) {
            override fun convert(helper: BaseViewHolder, item: Article) {
                helper.getView<TextView>(R.id.tv_title).text = item.title
                // Only the first image is shown; otherwise the image is cleared so a recycled row
                // does not keep a previous article's picture.
                if (item.image.size > 0) helper.getView<SimpleDraweeView>(R.id.iv_img).loadImage(item.image[0])
                else helper.getView<SimpleDraweeView>(R.id.iv_img).setImageURI(null as Uri?)
                helper.setText(R.id.tv_desc, item.description)
                    .setText(R.id.tv_time, item.publish_date)
                    .setText(R.id.tv_read_num, (item.read_num).toString())
            }
        }
        rv_view.adapter = adapter
        // A staggered grid with one span lays the rows out as a plain vertical list.
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItemLine(requireActivity()))
        adapter.emptyView = getEmptyView(requireActivity(), R.mipmap.empty_attention, "亲，暂时没有此分类的资讯哦！")
        adapter.setOnItemClickListener { adapter, view, i ->
            startActivityForResult<InformationDetailActivity>(1001,Pair("id",list[i].article_id.toString()))
            // Remembered so onActivityResult can update this row after the detail page closes.
            mPosition = i
        }
        // Refresh drops all rows and restarts at page 1; the order matters because initData reads
        // p.
        srView.setOnRefreshListener { list.clear();
            adapter.notifyDataSetChanged();
            p = 1;
            initData() }
        // Load-more requests page p, which onArticle already advanced after the last non-empty
        // page.
        srView.setOnLoadMoreListener { initData() }

    }

    private fun initData() {
        mPresenter?.getInformationList(p.toString(),type)
    }

    override fun onArticleType(result: List<ArticleType>) {

    }
    /**
     * -1 means no row has been opened yet, which the indices check in onActivityResult rejects.
     */
    private var mPosition=-1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code is checked; the request code 1001 is not compared.
        if (resultCode == 1111) {
            // The detail page reports whether the article was read; bump its read count
            val watch = data!!.getBooleanExtra("watch", false )
            // Increments the count locally and redraws only that row instead of reloading the
            // page, while mPosition still points at a row in the current list.
            if (watch && mPosition in list.indices) {
                list[mPosition].read_num = list[mPosition].read_num+1
                adapter.notifyItemChanged(mPosition)
            }
        }

    }

    /**
     * Returns the fragment itself so the category can be set right where the fragment is created.
     */
    fun setType(type:String):InformationArticleFragment{
        this.type=type
        return this;
    }
}

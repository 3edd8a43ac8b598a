/*
 * Shows one type's video articles as a paged list that supports pull-to-refresh and load-more,
 * with data fetched through the injected presenter. onViewCreated builds the adapter and
 * listeners, then requests page p. The presenter answers through onArticle, which appends rows and
 * moves p forward. Tapping a row opens the detail screen and records the row's position. When that
 * screen returns a watch flag, onActivityResult raises the row's read count locally.
 */
package com.jalvafen.fragment

import android.content.Intent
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
import com.jalvafen.activity.InformationVideoDetailActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.module.InformationModule
import com.jalvafen.itemDiv.DividerItem14_14_10
import com.jalvafen.presenter.InformationFragmentVideoPresenter
import com.jalvafen.presenter.view.InformationView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_recyclerview.*

import org.jetbrains.anko.internals.AnkoInternals

class InformationVideoFragment : BaseMvpFragment<InformationFragmentVideoPresenter>(), InformationView {


    /**
     * The adapter is built on this same list instance, so the code changes the list in place and
     * then notifies the adapter instead of passing it a new list.
     */
    private lateinit var list: MutableList<Article>
    private lateinit var adapter: BaseQuickAdapter<Article, BaseViewHolder>
    private var type = ""
    /**
     * Next page to request; it starts at 1 and is reset to 1 on refresh.
     */
    private var p = 1
    /**
     * Stays -1 until a row has been tapped.
     */
    private var mPosition = -1


    /**
     * Both spinners are stopped whichever gesture started the load. p advances only when the page
     * has rows. For example, if page 1 returns 10 rows, p becomes 2; if page 2 then comes back
     * empty, p stays 2 and the next load-more asks for page 2 again.
     */
    override fun onArticle(result: List<Article>) {
        srView.finishLoadMore()
        srView.finishRefresh()
        if (result.size > 0) {
            p++
        }
        list.addAll(result)
        adapter.notifyDataSetChanged()

    }

    override fun onArticleDetail(result: ArticleDetail) {
    }

    override fun onArticleType(result: List<ArticleType>) {
    }

    override fun injectComponent() {
        DaggerInformationComponent.builder().activityComponent(mActivityComponent).informationModule(
            InformationModule()
        ).build().inject(this)
        // The presenter reports results back through mView, so this must be set before initData
        // runs.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView has just made a fresh empty list; this reset also makes sure the first request
        // is for page 1.
        list.clear()
        p = 1
        initData()
    }

    private fun initView() {
        Fspace.setBackground(resources.getDrawable(R.color.main_bg))
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_information_video, list) {
            override fun convert(helper: BaseViewHolder, item: Article) {
                // Rows with no images clear whatever image the recycled view last showed.
                if (item.image.size > 0) {
                    helper.getView<SimpleDraweeView>(R.id.iv_img).loadImage(item.image[0])
                } else {
                    helper.getView<SimpleDraweeView>(R.id.iv_img).setImageURI(null as String?)
                }
                helper.setText(R.id.tvTitle, item.description)
                    .setText(R.id.tvTime, item.publish_date)
                    .setText(R.id.tvPinlun, item.comment_num.toString())
                    .setText(R.id.tvView, item.read_num.toString())
                helper.getView<TextView>(R.id.tvStar).isSelected = item.is_collect == 1
            }
        }
        rv_view.adapter = adapter
        // A staggered grid with one span gives a single vertical column.
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItem14_14_10(requireActivity()))
        adapter.setEmptyView(getEmptyView(requireActivity(), R.mipmap.empty_attention, "亲，暂时没有此分类的资讯哦！"))
        // i indexes the same list the adapter draws, so list[i] is the tapped article; its id is
        // sent to the detail screen as a string extra.
        adapter.setOnItemClickListener { adapter, view, i ->
            startActivityForResult(
                AnkoInternals.createIntent(
                    requireActivity(),
                    InformationVideoDetailActivity::class.java,
                    arrayOf("id" to list[i].article_id.toString())
                ),
                1001
            )
            mPosition = i

        }
        // Refresh empties the list and redraws before asking for page 1, so earlier pages are not
        // left above the new results.
        srView.setOnRefreshListener {
            list.clear()
            adapter.notifyDataSetChanged()
            p = 1
            initData()
        }
        // Load-more requests the current p, which onArticle has already advanced past the last
        // non-empty page.
        srView.setOnLoadMoreListener {
            initData()
        }
    }

    private fun initData() {
        mPresenter.getInformationList(p.toString(), type)
    }

    /**
     * Returns the fragment so it can be chained at creation. The type should be set before the
     * view is created, because the first load reads it.
     */
    fun setType(type: String): InformationVideoFragment {
        this.type = type
        return this
    }


    /**
     * The read count is changed in place and only that row is redrawn, so the list is not
     * reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1111) {
            // the detail screen reports a view, so bump the read count locally
            if (data!!.getBooleanExtra("watch", false)) {
                // mPosition is set when a row opens the detail screen; it is used only while it
                // still points at a row in the current list.
                if (mPosition in list.indices) {
                    list[mPosition].read_num++
                    adapter.notifyItemChanged(mPosition)
                }
            }
        }
    }
}

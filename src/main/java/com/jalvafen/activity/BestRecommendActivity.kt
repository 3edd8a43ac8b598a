/*
 * Shows recommended goods in a two-column staggered grid, loaded page by page through the injected
 * presenter, which calls back into onResult. One mutable list is given to the adapter when it is
 * built, so each page is appended to that list and the adapter is told to redraw. The page counter
 * is the only paging state: pull-to-refresh resets it to 1 and empties the list, load-more asks
 * for its current value, and onResult advances it only when a page comes back with items.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalvafen.R
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.ListGood
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.itemDiv.MallRecommendDividerItem
import com.jalvafen.presenter.BestRecommendPresenter
import com.jalvafen.presenter.view.BestRecommendView
import com.jalvafen.ui.activity.BaseMvpActivity
import org.jetbrains.anko.startActivity

class BestRecommendActivity : BaseMvpActivity<BestRecommendPresenter>(), BestRecommendView {

    /**
     * Next page to request. Only onResult advances it, and only on a non-empty result, so a
     * load-more after an empty page asks for the same page again.
     */
    private var page = 1


    /**
     * This is the instance the adapter reads from, so it is changed in place and never reassigned;
     * a new list would leave the adapter showing the old one.
     */
    private lateinit var list : MutableList<ListGood>
    private lateinit var adapterRecommend : BaseQuickAdapter<ListGood, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_best_recommend)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        // initView must run before the first request so that list and adapterRecommend are
        // initialised by the time onResult arrives.
        initView()
        mPresenter.getBestRecommend(page)
    }

    override fun injectComponent() {
        DaggerShoppingComponent.builder().activityComponent(mActivityComponent).shoppingModule(ShoppingModule()).build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        adapterRecommend = object : BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.layout_mall_recommend_item, list){
            override fun convert(helper: BaseViewHolder, item: ListGood) {
                helper.setText(R.id.mTvProduct, item.goods_name).setText(R.id.mTvPrice, "¥${item.sale_price}")
                        .setText(R.id.mTvSoldPrice, "¥${item.sale_price}").setText(R.id.mTvBuyNum, "${item.sale_num}人已购")
                        .getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
            }
        }

        findViewById<RecyclerView>(R.id.mRecycler).run{
            adapter = adapterRecommend
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(MallRecommendDividerItem(this@BestRecommendActivity))
        }

        adapterRecommend.emptyView = getEmptyView(this, R.mipmap.empty_product)
        // position indexes list directly, which matches the adapter's positions because the
        // adapter is backed by this same list.
        adapterRecommend.setOnItemClickListener { adapter, view, position -> startActivity<ProductDetailActivity>("id" to list[position].goods_id) }

        findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnRefreshListener {
            page = 1
            list.clear()
            adapterRecommend.notifyDataSetChanged()
            mPresenter.getBestRecommend(page)
        }

        findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnLoadMoreListener {
            mPresenter.getBestRecommend(page)
        }


    }

    override fun onResult(result: List<ListGood>) {
        findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
        if (!result.isEmpty()) {
            page++
            list.addAll(result)
        }
        adapterRecommend.notifyDataSetChanged()
    }
}

/*
 * Shows a two-column grid of goods for one category, loaded page by page through the presenter.
 * The category id and title come from the launching intent. onCreate requests page 1,
 * pull-to-refresh resets to page 1 and empties the list, and load-more requests the current page.
 * The presenter answers every request through onResult, which appends rows and advances the page
 * counter, so the list and page fields are the state linking requests to results. Tapping a cell
 * opens the product detail screen with that good's id.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.ListGood
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.itemDiv.MallRecommendDividerItem
import com.jalvafen.presenter.SecondCategoryListPresenter
import com.jalvafen.presenter.view.BestRecommendView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_best_recommend.*

import org.jetbrains.anko.startActivity

class SecondCategoryListActivity : BaseMvpActivity<SecondCategoryListPresenter>(), BestRecommendView {


    /**
     * Built over the same list instance held in the list field, so appending to list and then
     * calling notifyDataSetChanged is how new rows reach the grid.
     */
    private lateinit var adapterRecommend: BaseQuickAdapter<ListGood, BaseViewHolder>
    private lateinit var list: MutableList<ListGood>


    /**
     * Next page to request; starts at 1 and grows only in onResult when a page comes back with
     * items.
     */
    private var page = 1
    private var cate_id = ""

    override fun injectComponent() {
        DaggerShoppingComponent.builder().activityComponent(mActivityComponent).shoppingModule(ShoppingModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_best_recommend)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()

        // Every getGoodsList call passes this id, so it is read before the first request below.
        cate_id = intent.getStringExtra("id")

        mActionBar.setTitleText(intent.getStringExtra("title"))

        mPresenter.getGoodsList(cate_id, page, LoginUtils.getAuthId())

    }

    private fun initView() {
        list = mutableListOf()
        adapterRecommend = object : BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.layout_mall_recommend_item, list) {
            override fun convert(helper: BaseViewHolder, item: ListGood) {
                helper.setText(R.id.mTvTitle, item.goods_name)
                        .setText(R.id.mTvNewPrice, "¥" + item.sale_price)
                        .setText(R.id.mTvOldPrice, "¥" + item.goods_price)
                        .setText(R.id.mTvBuyNum, item.sale_num.toString() + "人已购")
                        .getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
            }
        }
        mRecycler.adapter = adapterRecommend
        mRecycler.layoutManager = GridLayoutManager(this, 2)
        mRecycler.addItemDecoration(MallRecommendDividerItem(this))

        adapterRecommend.setOnItemClickListener { adapter, view, position ->
            startActivity<ProductDetailActivity>("id" to list[position].goods_id)
        }
        //刷新
        mRefresh.setOnRefreshListener {
            // Resetting page and emptying list before the request makes the reply land as the
            // first page instead of being appended after the old rows.
            page = 1
            list.clear()
            adapterRecommend.notifyDataSetChanged()
            mPresenter.getGoodsList(cate_id, page, LoginUtils.getAuthId())
        }
        //加载
        mRefresh.setOnLoadMoreListener {
            // Uses page as already advanced by earlier results; for example, after pages 1 and 2
            // both returned items, page is 3.
            mPresenter.getGoodsList(cate_id, page, LoginUtils.getAuthId())
        }
    }

    /**
     * Stops both the refresh and load-more indicators, because this one callback answers the
     * initial, refresh and load-more requests alike.
     */
    override fun onResult(result: List<ListGood>) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        // An empty page leaves page unchanged, so the next load-more asks for the same page again.
        if (result.isNotEmpty()) {
            page++
            list.addAll(result)
        }
        adapterRecommend.notifyDataSetChanged()
    }

}

/*
 * Pages through the low-price goods with a page counter p and one flat list that backs the
 * adapter. The counter is reset to 1 and the first page is requested once the view exists. Each
 * result from the presenter comes back through onOneYuanResult, which ends the refresh and
 * load-more spinners and appends every category's goods in order. Pull-to-refresh empties the list
 * and starts again at page 1, while load-more asks for the page p currently holds.
 */
package com.jalvafen.fragment

import android.graphics.Paint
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
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.OneYuanGoods
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.DividerItem10_14_14
import com.jalvafen.presenter.OneYuanPresenter
import com.jalvafen.presenter.view.OneYuanView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_recyclerview.*
import org.jetbrains.anko.support.v4.startActivity

/**
 * The low-price goods of every category in one list, paged through the same request as
 * OneYuanFragment (which shows a single category). A tap opens the product.
 */
class NineYuanFragment : BaseMvpFragment<OneYuanPresenter>(), OneYuanView {

    /**
     * Page number sent to the presenter, raised after each non-empty result.
     */
    private var p = 1
    /**
     * The adapter's backing list, built in initView and changed only in place (addAll, clear), so
     * the adapter keeps seeing the same object.
     */
    private lateinit var list: MutableList<OneYuanGoods.GoodsListBean>
    private lateinit var adapter: BaseQuickAdapter<OneYuanGoods.GoodsListBean, BaseViewHolder>

    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent(mActivityComponent).happyModule(HappyModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // A recreated view reuses this fragment, whose p may already have advanced, while initView
        // has just built a new empty list.
        p = 1
        initData()
    }

    /**
     * Appends the goods of every category in the page; an empty page leaves p unchanged.
     */
    override fun onOneYuanResult(result: List<OneYuanGoods>) {
        // Both are finished whichever gesture started the request, so neither spinner stays
        // running.
        srView.finishRefresh()
        srView.finishLoadMore()
        // Example: after the first load p is 2; if a load-more returns an empty list, p stays 2,
        // and the next load-more asks for page 2 again.
        if (result.isNotEmpty()) {
            p++
        }
        // Category boundaries are dropped, with A's goods followed by B's, so a tapped position
        // indexes list directly.
        result.forEach { list.addAll(it.goods_list) }
        adapter.notifyDataSetChanged()
    }

    private fun initView() {
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<OneYuanGoods.GoodsListBean, BaseViewHolder>(R.layout.item_one_yuan, list) {
            override fun convert(helper: BaseViewHolder?, item: OneYuanGoods.GoodsListBean?) {
                helper!!.getView<SimpleDraweeView>(R.id.ivImg).loadImage(item!!.image)
                // tv_qianggou is selected when stock is zero or below, so its selector state
                // reflects that case.
                helper.setText(R.id.tvName, item.goods_name)
                        .setText(R.id.tvRest, "剩余 ${item.store_count}")
                        .setText(R.id.tvPrice, item.goods_price)
                        .setText(R.id.tvSalePrice, item.price)
                        .getView<TextView>(R.id.tv_qianggou).isSelected = item.store_count <= 0
                // Set on every bind because recycled holders keep their paint; this strikes
                // through the original price.
                helper.getView<TextView>(R.id.tvPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        rv_view.adapter = adapter
        // One span makes the staggered grid lay out as a plain vertical list.
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItem10_14_14(activity!!))
        adapter.setEmptyView(getEmptyView(activity!!, R.mipmap.empty_attention, "亲,暂时无商品！"))
        // The product id is passed as text under the key "id".
        adapter.setOnItemClickListener { _, _, i ->
            startActivity<ProductDetailActivity>("id" to list[i].goods_id.toString())
        }
        srView.setOnRefreshListener {
            // Clearing and notifying before the request removes the old rows at once, so page 1 is
            // not appended after them.
            list.clear()
            adapter.notifyDataSetChanged()
            p = 1
            initData()
        }
        srView.setOnLoadMoreListener {
            // Requests the page p holds, which onOneYuanResult has already moved past the last
            // non-empty page.
            initData()
        }
    }

    private fun initData() {
        mPresenter.getGeneralCheck(p.toString())
    }
}

/*
 * Shows a paged ranking of goods for the logged-in user's hospital and lets the user open a
 * product's detail page. onCreate builds the list and adapter, then asks RankPresenter for page 1;
 * the presenter answers through onResult, which appends rows and advances the page counter.
 * Pull-to-refresh resets the counter to 1 and empties the list before reloading. Load-more asks
 * for the current counter value, so the field p is shared state between the refresh callbacks,
 * loadData and onResult.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.ListGood
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.presenter.RankPresenter
import com.jalvafen.presenter.view.RankView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_rank.*

import org.jetbrains.anko.startActivity

class RankActivity : BaseMvpActivity<RankPresenter>(), RankView {

    /**
     * Next page to request; it is reset to 1 on refresh and advanced only when a page comes back
     * non-empty.
     */
    private var p = 1
    /**
     * The same list instance is backing data for the adapter and the lookup source in the click
     * handler, so it is mutated in place rather than replaced.
     */
    private lateinit var list: MutableList<ListGood>
    private lateinit var adapter: BaseQuickAdapter<ListGood, BaseViewHolder>


    override fun injectComponent() {
        DaggerShoppingComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.mView = this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rank)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary),0)
        initView()
        // The first load calls the presenter directly; the list is still empty here, so no
        // clearing is needed.
        mPresenter.getRankGoods(p, LoginUtils.hospitalId)

    }

    private fun initView() {
        list = mutableListOf()
        adapter = object :
            BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.layout_rank_item, list) {
            override fun convert(helper: BaseViewHolder, item: ListGood) {
                helper.setText(R.id.mTvTitle, item.goods_name)
                    .setText(R.id.mTvPrice, "¥${item.sale_price}")
                    .setText(R.id.mTvOriPrice, "¥${item.goods_price}")
                    .setText(R.id.mTvSaleNum, "销量 ${item.sale_num}")
                    .setText(R.id.mTvRank, "${String.format("%02d",helper.layoutPosition+1)}")
                    .getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(item.image)
                // The first three rows each get their own badge background, and every later row
                // shares the fourth.
                when(helper.layoutPosition){
                    0->{
                        helper.setBackgroundRes(R.id.mTvRank,R.mipmap.biaoqian_01)
                    }
                    1->{
                        helper.setBackgroundRes(R.id.mTvRank,R.mipmap.biaoqian_02)
                    }
                    2->{
                        helper.setBackgroundRes(R.id.mTvRank,R.mipmap.biaoqian_03)
                    }
                    else->{
                        helper.setBackgroundRes(R.id.mTvRank,R.mipmap.biaoqian_04)
                    }
                }
            }
        }
        mRecycler.adapter = adapter
        adapter.emptyView = getEmptyView(R.mipmap.empty_product)
        adapter.setOnItemClickListener { adapter, view, i ->
            startActivity<ProductDetailActivity>("id" to list[i].goods_id)
        }

        mRefresh.refresh({
            // Refresh resets the page to 1, so loadData clears the list before asking for page 1
            // again; load-more keeps the current p.
            p = 1;loadData()
        },{
            loadData()
        })
    }


    override fun onResult(result: List<ListGood>) {
        mRefresh.finishLoadMore();mRefresh.finishRefresh()
        // An empty page leaves p unchanged, so the next load-more asks for the same page again;
        // both refresh and load-more indicators are stopped either way.
        if(result.isNotEmpty()){
            p++
            list.addAll(result)
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadData() {
        if(p==1){
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getRankGoods(p,LoginUtils.hospitalId)
    }

}

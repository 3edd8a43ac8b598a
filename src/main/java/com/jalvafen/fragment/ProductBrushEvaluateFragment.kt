/*
 * Shows the reviews for the goods whose goods_id the hosting BlossomBrushDetailActivity holds, one
 * row per review with nickname, time, text and avatar. onViewCreated builds the list and adapter
 * before the first request. The presenter, bound in injectComponent, then delivers the reviews to
 * onResult, which replaces the list contents. refresh repeats the request for the same goods_id.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.utils.DensityUtils
import com.jalvafen.R
import com.jalvafen.activity.BlossomBrushDetailActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.presenter.ProductEvaluatePresenter
import com.jalvafen.presenter.view.ProductEvaluateView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.fragment_product_evaluate.*

class ProductBrushEvaluateFragment : BaseMvpFragment<ProductEvaluatePresenter>(),ProductEvaluateView {
    private lateinit var list:MutableList<GoodEvaluate>
    private lateinit var adapter:BaseQuickAdapter<GoodEvaluate, BaseViewHolder>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_product_evaluate,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is any other activity, so this fragment works only inside
        // BlossomBrushDetailActivity.
        val goods_id=(activity as BlossomBrushDetailActivity).goods_id
        // initView must run before the request so that the list and adapter exist when onResult is
        // called.
        initView()
        mPresenter.getGoodEvaluate(goods_id)
    }

    override fun injectComponent() {
        DaggerShoppingComponent
                .builder()
                .activityComponent(mActivityComponent)
                .shoppingModule(ShoppingModule())
                .build()
                .inject(this)
        // Binding the view lets the presenter call onResult on this fragment.
        mPresenter.mView = this
    }
    private fun initView() {
        list= mutableListOf()
        adapter=object :BaseQuickAdapter<GoodEvaluate, BaseViewHolder>(R.layout.layout_product_evaluate,list){
            override fun convert(helper: BaseViewHolder, item: GoodEvaluate) {
                helper
                        .setText(R.id.mTvName,item.nickname)
                        .setText(R.id.mTvTime,item.add_time)
                        .setText(R.id.mTvContent,item.comment)
                        .getView<CircleImageView>(R.id.mIvHead)
                        .loadImage(item.head_pic)
            }
        }
        mRecycler.adapter=adapter
        // the empty view fills the window height
        val emptyView=activity!!.getEmptyView(R.mipmap.empty_comments)
        emptyView.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.getWindowHeight(activity!!))
        adapter.setEmptyView(emptyView)

    }

    override fun onResult(result: List<GoodEvaluate>) {
        // Clearing first makes each result replace the shown reviews, so refresh does not
        // duplicate them. An empty result leaves the empty view showing.
        list.clear()
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }
    // Reads goods_id from the host on each call, so it needs the fragment to be attached to its
    // activity.
    fun refresh(){
        mPresenter.getGoodEvaluate((activity as BlossomBrushDetailActivity).goods_id)
    }
}

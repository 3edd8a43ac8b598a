/*
 * Shows the reviews for the goods identified by the hosting ProductDetailActivity's goods_id, one
 * row per review with nickname, time, text and avatar. onViewCreated builds the list and adapter
 * and then makes a single request. The presenter, bound in injectComponent, hands the reviews to
 * onResult, which appends them to the list the adapter displays.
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
import com.jalvafen.activity.ProductDetailActivity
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

class ProductEvaluateFragment : BaseMvpFragment<ProductEvaluatePresenter>(),ProductEvaluateView {
    private lateinit var list:MutableList<GoodEvaluate>
    private lateinit var adapter:BaseQuickAdapter<GoodEvaluate, BaseViewHolder>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_product_evaluate,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is any activity other than ProductDetailActivity.
        val goods_id=(activity as ProductDetailActivity).goods_id
        // The adapter must exist before the request because onResult writes into its list.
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
        // Without this binding the presenter has no view to deliver onResult to.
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

    // Appends without clearing, so each result is added after the rows already shown. With the
    // single request made in onViewCreated the list is filled once, and an empty result leaves the
    // empty view in place.
    override fun onResult(result: List<GoodEvaluate>) {
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }
}

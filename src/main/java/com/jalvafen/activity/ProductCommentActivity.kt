/*
 * Lists every review for one product: it reads the product id from the "id" extra, asks
 * ProductDetailPresenter for its evaluations, and shows them in rvComment. The adapter wraps
 * listEvaluate directly, so onResult refreshes by replacing that list's contents and notifying,
 * never by swapping in a new list. When the list is empty, the adapter shows a full-window empty
 * image instead.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.utils.DensityUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.presenter.ProductDetailPresenter
import com.jalvafen.presenter.view.ProductDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView

class ProductCommentActivity : BaseMvpActivity<ProductDetailPresenter>(), ProductDetailView {
    /**
     * This is the same instance the adapter holds as its data; it must be changed in place, never
     * reassigned, or the adapter stops seeing updates.
     */
    private lateinit var listEvaluate: MutableList<GoodEvaluate>
    private lateinit var adapterEvaluate: BaseQuickAdapter<GoodEvaluate, BaseViewHolder>
    override fun injectComponent() {
        DaggerShoppingComponent.builder()
                .activityComponent(mActivityComponent)
                .shoppingModule(ShoppingModule())
                .build()
                .inject(this)
        mPresenter.mView = this

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_comment)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        // initView runs before the request so the list and adapter exist by the time onResult
        // arrives.
        initView()
        val id = intent.getStringExtra("id")
        // A null or blank id skips the request, leaving only the empty view.
        if (!id.isNullOrBlank()) {
            mPresenter.getGoodEvaluate(id)
        }
    }

    private fun initView() {
        listEvaluate = mutableListOf()
        adapterEvaluate = object : BaseQuickAdapter<GoodEvaluate, BaseViewHolder>(R.layout.layout_product_evaluate_all,
                listEvaluate) {
            override fun convert(helper: BaseViewHolder, item: GoodEvaluate) {
                // Each row shows nickname, add_time and comment, and loads head_pic into the round
                // avatar.
                helper.setText(R.id.tvName, item.nickname)
                        .setText(R.id.tvTime, item.add_time)
                        .setText(R.id.tvDesc, item.comment)
                        .getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
            }
        }
        findViewById<RecyclerView>(R.id.rvComment).adapter = adapterEvaluate
        val emptyView = getEmptyView(this, R.mipmap.empty_comments)
        val windowHeight = DensityUtils.getWindowHeight(this)
        // The empty view is sized to the full window height so the image fills the screen instead
        // of wrapping its content.
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight)
        adapterEvaluate.setEmptyView(emptyView)
    }

    override fun onResult(result: List<GoodEvaluate>) {
        // Clearing first makes a repeated result replace the rows rather than append; an empty
        // result leaves the list empty, so the empty view appears.
        listEvaluate.clear()
        if (result.size > 0) {
            listEvaluate.addAll(result)
        }
        adapterEvaluate.notifyDataSetChanged()
    }
}

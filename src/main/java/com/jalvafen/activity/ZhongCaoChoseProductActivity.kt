/*
 * Lists products page by page in a pull-to-refresh list, where tapping an item's release button
 * opens ReleaseZhongCaoActivity for that product. p is the next page to request. loadData clears
 * the list when p is 1 and asks the presenter for page p of the logged-in user's goods, and
 * onDataResult appends a non-empty page and advances p. Refresh resets p to 1 before loading,
 * while load-more reuses the current p.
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
import com.jalvafen.data.entity.ZhongCaoGood
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.ZhongCaoChoseProductPresenter
import com.jalvafen.presenter.view.ZhongCaoChoseProductView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_zhong_cao_chose_product.*

import org.jetbrains.anko.startActivity

class ZhongCaoChoseProductActivity : BaseMvpActivity<ZhongCaoChoseProductPresenter>(), ZhongCaoChoseProductView {
    private lateinit var list: MutableList<ZhongCaoGood>
    private lateinit var adapter: BaseQuickAdapter<ZhongCaoGood, BaseViewHolder>
    /**
     * Next page number to request; starts at 1 and only grows when a page comes back non-empty.
     */
    private var p = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zhong_cao_chose_product)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        initView()
        loadData()
    }


    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        list = ArrayList()
        // The adapter is built on list itself, so later additions and clears show after
        // notifyDataSetChanged.
        adapter = object : BaseQuickAdapter<ZhongCaoGood, BaseViewHolder>(R.layout.layout_zhong_cao_chose_product_item, list) {
            override fun convert(helper: BaseViewHolder, item: ZhongCaoGood) {
                helper.setText(R.id.mTvTitle, item.goods_name)
                        .setText(R.id.tvPrice, "¥" + item.sale_price)
                        .addOnClickListener(R.id.tvFBZC)
                        .getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(item.goods_image)
            }
        }
        mRecycler.adapter = adapter
        adapter.setEmptyView(getEmptyView(this, R.mipmap.empty_common, "亲，没有你想要的数据哦～"))

        adapter.setOnItemChildClickListener({ quickAdapter, view, position ->
            when (view.id) {
                R.id.tvFBZC -> {
                    // Position indexes list directly, since the adapter shows list in the same
                    // order.
                    startActivity<ReleaseZhongCaoActivity>("good_id" to list[position].goods_id, "rec_id" to list[position].rec_id)
                }
            }
        })

        mRefresh.refresh({
            // Reset so loadData empties the list and fetches page 1 again.
            p = 1
            loadData()
        }, {
            loadData()
        })
    }

    override fun onDataResult(result: List<ZhongCaoGood>) {
        // Both indicators are stopped whichever gesture started the load.
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()

        if (result.isNotEmpty()) {
            // After pages 1 and 2 arrive, p is 3. An empty page leaves p unchanged, so the next
            // load-more asks for the same page.
            p++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        if (p == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getZhongCaoGoods(LoginUtils.getAuthId() ,p)
    }

}

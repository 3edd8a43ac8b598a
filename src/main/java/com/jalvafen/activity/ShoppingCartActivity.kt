/*
 * Shows the signed-in user's shopping cart as a list of stores, each holding a nested list of
 * goods, and lets the user select goods, then either check out or remove them. The presenter fills
 * `list` through `onDataResult`, and `reloadPrice` recomputes the per-store and overall selection,
 * totals and the `ids` string after every change. The action bar's more-text label doubles as the
 * mode flag: the bottom button reads it to decide between starting checkout and deleting.
 * `onResume` and `onDelResult` both clear the list before refetching, because results are
 * appended.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.roundToCent
import com.jalvafen.data.entity.ShoppingCart
import com.jalvafen.data.entity.ShoppingCartChild
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.itemDiv.ShoppingCartDividerItem
import com.jalvafen.presenter.ShoppingCartPresenter
import com.jalvafen.presenter.view.ShoppingCartView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_shopping_cart.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ShoppingCartActivity : BaseMvpActivity<ShoppingCartPresenter>(), ShoppingCartView {

    /**
     * Outer adapter over `list`; each row binds its own inner adapter for that store's goods.
     */
    private lateinit var adapter: BaseQuickAdapter<ShoppingCart, BaseViewHolder>
    private lateinit var list: MutableList<ShoppingCart>
    /**
     * Comma-joined `cart_id`s of every selected good, rebuilt from scratch by `reloadPrice` and
     * sent to the presenter on removal.
     */
    private var ids = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_cart)
        StatusBarUtil.setTranslucentForImageView(this, 0, mActionBar)
        initView()
        // Flips between checkout mode and removal mode by swapping the label, the visible summary
        // views and the button text; `mTvBtn`'s handler later compares the same label to pick its
        // action.
        mActionBar.setMoreTextAction(View.OnClickListener {
            if (mActionBar.moreText == "编辑") {
                mActionBar.setMoreTextContext("完成")
                mMoney.setVisible(false)
                mTvAll.setVisible(true)
                mTvBtn.text = "移除"
            } else {
                mActionBar.setMoreTextContext("编辑")
                mMoney.setVisible(true)
                mTvAll.setVisible(false)
                mTvBtn.text = "去结算"
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Emptied before the fetch so `onDataResult`'s `addAll` does not duplicate stores when the
        // screen resumes.
        list.clear()
        adapter.notifyDataSetChanged()
        mPresenter.getShoppingCart(LoginUtils.getAuthId())
    }

    override fun injectComponent() {
        DaggerShoppingComponent.builder().activityComponent(mActivityComponent).shoppingModule(ShoppingModule()).build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        list = arrayListOf()
        adapter = object : BaseQuickAdapter<ShoppingCart, BaseViewHolder>(R.layout.layout_shopping_cart_item, list) {
            override fun convert(helper: BaseViewHolder, item: ShoppingCart) {
                helper.setText(R.id.mTvStoreName, item.seller_name)
                        .addOnClickListener(R.id.mStore)
                        .setText(R.id.mTvCount, "数量 ${item.totalCount}")
                        .setText(R.id.mTvMoney, if (item.totalCoin.toInt() == 0) "¥${item.totalMoney}" else if (item.totalMoney.toDouble() == 0.0) "${item.totalCoin}喜得币" else "¥${item.totalMoney} ${item.totalCoin}喜得币")
                val layout = helper.getView<LinearLayout>(R.id.mStore)
                layout.isSelected = item.select
                // Built on every bind over the store's own `goods_list`, so toggling `select` here
                // changes the same objects `reloadPrice` sums.
                val mAdapter = object : BaseQuickAdapter<ShoppingCartChild, BaseViewHolder>(R.layout.layout_shopping_cart_child_item, item.goods_list) {
                    override fun convert(helper: BaseViewHolder, it: ShoppingCartChild) {
                        helper.setText(R.id.mTvTitle, it.goods_name)
                                .setText(R.id.mTvSpec, it.spec_key_name)
                                .setText(R.id.mTvCount, "x${it.goods_num}")
                                .setGone(R.id.line, helper.layoutPosition < item.goods_list.size - 1)
                                .setText(R.id.mTvPrice, "¥${it.sale_price}")
                                .setText(R.id.mTvCoin, it.goods_xdb)
                                .setGone(R.id.mTvPrice, it.sale_price.toDouble() > 0)
                                .setGone(R.id.mTvCoin, it.goods_xdb.toInt() > 0)
                                .addOnClickListener(R.id.mIvGou)
                                .getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(it.image)
                        val iv = helper.getView<ImageView>(R.id.mIvGou)
                        iv.isSelected = it.select
                    }
                }
                val rcv = helper.getView<RecyclerView>(R.id.mRecyclerProduct)
                rcv.adapter = mAdapter
                // Toggles one good, then `reloadPrice` re-derives the store's flag and every
                // total.
                mAdapter.setOnItemChildClickListener { _, _, i ->
                    item.goods_list[i].select = !item.goods_list[i].select
                    reloadPrice()
                }
            }
        }
        mRecycler.adapter = adapter
        adapter.setEmptyView(getEmptyView(R.mipmap.empty_product))
        mRecycler.addItemDecoration(ShoppingCartDividerItem(this))
        // Sets every good in the store to the opposite of the store's current flag; a store with
        // one of two goods selected has flag false, so clicking it selects both.
        adapter.setOnItemChildClickListener { _, _, i ->
            list[i].goods_list.forEach {
                it.select = !list[i].select
            }
            reloadPrice()
        }
        // Master toggle that applies one state to every good in every store.
        mGou.onClick {
            mGou.isSelected = !mGou.isSelected
            list.forEach {
                it.goods_list.forEach { child ->
                    child.select = mGou.isSelected
                }
            }
            reloadPrice()
        }
        mTvBtn.onClick {
            if (mActionBar.moreText == "编辑") {
                // `copy()` copies each store shallowly; assigning a filtered list to the copy's
                // `goods_list` leaves the on-screen store's list untouched.
                val copyList = list.map {
                    it.copy()
                }.toMutableList()
                copyList.forEach {
                    it.goods_list = it.goods_list.filter { item -> item.select }.toMutableList()
                }
                // Stores with no selected goods are dropped, and an empty result blocks checkout.
                val toList = copyList.filter { !it.goods_list.isNullOrEmpty() }
                if (toList.isEmpty()) {
                    toast("请选择商品")
                    return@onClick
                }
                startActivity<OrderConfirmActivity>("data" to toList)
            } else {
                // 移除
                if (ids.isEmpty()) {
                    toast("请选择商品")
                    return@onClick
                }
                // Relies on `ids` being current, which holds because every selection change ends
                // in `reloadPrice`.
                mPresenter.delGoodsFromCart(ids, LoginUtils.getAuthId())
            }
        }
    }

    override fun onDataResult(result: List<ShoppingCart>) {
        // Appends, so callers must clear `list` first.
        list.addAll(result)
        adapter.notifyDataSetChanged()
        reloadPrice()
    }

    @SuppressLint("SetTextI18n")
    fun reloadPrice() {
        ids = ""
        var totalMoney = 0.0
        var totalCoin = 0
        var isAll = true
        list.forEach {
            // a store counts as selected only when none of its goods is unselected
            val select = it.goods_list.firstOrNull { item -> !item.select } == null
            it.select = select
            // Once any store is unselected, `isAll` stays false for the rest of the loop.
            if (isAll) isAll = it.select
            var money = 0.0
            var coin = 0
            var count = 0
            it.goods_list.filter { item -> item.select }.forEach { child ->
                money += child.sale_price.toDouble() * child.goods_num
                coin += child.goods_xdb.toInt() * child.goods_num
                count += child.goods_num
                ids += "${child.cart_id},"
            }
            it.totalMoney = money.roundToCent().toString()
            it.totalCoin = coin.toString()
            it.totalCount = count
            totalMoney += money
            totalCoin += coin
        }
        if (ids.isNotEmpty()) {
            // Drops the trailing comma, so "7,9," becomes "7,9".
            ids = ids.substring(0, ids.length - 1)
        }
        mGou.isSelected = isAll
        mTvTotalMoney.text = "¥${totalMoney.roundToCent()}"
        mTvTotalCoin.text = "$totalCoin"
        // With nothing selected, or an empty cart where `isAll` stays true, the master toggle is
        // forced off.
        if (ids.isEmpty()) {
            mGou.isSelected = false
        }
        // Rebinds the rows so store flags and per-store totals show the new values.
        adapter.notifyDataSetChanged()
    }

    override fun onDelResult() {
        // After a delete, the cart is cleared and fetched again, and `onDataResult` then
        // recomputes the totals.
        list.clear()
        adapter.notifyDataSetChanged()
        mPresenter.getShoppingCart(LoginUtils.getAuthId())
    }

}

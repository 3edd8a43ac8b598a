/*
 * Shows a three-column grid of goods that the user can exchange for points, comparing each good's
 * point price with the current balance in GlobalBaseInfo.curBrushCoin. Only page 1 is requested,
 * through MyWishPresenter, and the answer arrives in onGetWishResult. There it replaces or extends
 * listSale and swaps between the grid and an empty view. Tapping a good opens
 * ProductDetailActivity with its id.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.GoodWish
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.MallSaleDividerItem
import com.jalvafen.presenter.MyWishPresenter
import com.jalvafen.presenter.view.MyWishView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.BGAProgressBar

import kotlinx.android.synthetic.main.activity_my_wish.*
import org.jetbrains.anko.startActivity

class MyWishActivity : BaseMvpActivity<MyWishPresenter>(), MyWishView {

    private lateinit var adapterSale: BaseQuickAdapter<GoodWish, BaseViewHolder>
    private lateinit var listSale: MutableList<GoodWish>
    /**
     * The next page to request; it is cleared against in onGetWishResult only while it is 1.
     */
    var p: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_wish)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        initView()
        mPresenter.getWishGoodList(p)
        // The balance is read once here and is not refreshed in this code.
        mTvMoney.text = GlobalBaseInfo.curBrushCoin.toString()
    }

    private fun initView() {
        listSale = mutableListOf()
        adapterSale = object : BaseQuickAdapter<GoodWish, BaseViewHolder>(R.layout.layout_my_wish_item, listSale) {
            override fun convert(helper: BaseViewHolder, item: GoodWish) {
                helper.setText(R.id.mTvIntegration, item.goods_jf.toString())
                        .setText(R.id.mTvName, item.goods_name)
                        .getView<SimpleDraweeView>(R.id.mIvMenu)
                        .loadImage(item.image)
                // The bar runs from 0 to the good's price and is filled to the balance. For
                // example, a balance of 300 on a 500-point good fills it to 300 of 500.
                helper.getView<BGAProgressBar>(R.id.pbProgressBar).max = item.goods_jf
                helper.getView<BGAProgressBar>(R.id.pbProgressBar).progress = GlobalBaseInfo.curBrushCoin.toInt()

                var tvImmediatelyExchange = helper.getView<TextView>(R.id.mTvImmediatelyExchange)

                // With a balance of 300, a 500-point good shows the grey "积分不足" label, and a
                // 200-point good shows the red "立即兑换" label.
                if (GlobalBaseInfo.curBrushCoin < item.goods_jf) {
                    tvImmediatelyExchange.text = "积分不足"
                    tvImmediatelyExchange.setBackgroundResource(R.drawable.sp_b5b5b5_20)
                } else {
                    tvImmediatelyExchange.text = "立即兑换"
                    tvImmediatelyExchange.setBackgroundResource(R.drawable.sp_fe6176_20)
                }


            }
        }
        adapterSale.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            startActivity<ProductDetailActivity>("id" to listSale[position].goods_id.toString())
        }
        rvWish.adapter = adapterSale
        // Three columns per row.
        rvWish.layoutManager = GridLayoutManager(this, 3)
        rvWish.addItemDecoration(MallSaleDividerItem(this))
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // Lets the presenter send its results back to this activity through the MyWishView
        // callbacks.
        mPresenter.mView = this
    }

    override fun onGetWishResult(result: List<GoodWish>) {
        // An empty result leaves listSale and p as they are, so the old rows stay on screen.
        if (result.size > 0) {
            if (p == 1) {
                listSale.clear()
            }
            p++
            listSale.addAll(result)
        }
        // The empty view is shown only when no goods have loaded at all.
        if (listSale.size == 0) {
            rvWish.visibility = View.GONE
            mLytEmptyView.visibility = View.VISIBLE
        } else {
            // The adapter is only notified when there are goods, because the grid is hidden
            // otherwise.
            adapterSale.notifyDataSetChanged()
            rvWish.visibility = View.VISIBLE
            mLytEmptyView.visibility = View.GONE
        }
    }
}

/*
 * Shows the result screen after a vaccine payment, optionally with one recommended product. The
 * "id" and "content" extras decide whether the product card is shown and what tip text it carries.
 * When the card is shown, the presenter loads the product detail asynchronously and hands it back
 * through onDetailResult, which fills in the card. Each of the three click targets opens another
 * screen and then finishes this one. The remaining view callbacks only defer to the base
 * implementations.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.MainActivity
import com.jalvafen.R
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.data.entity.GoodPrice
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.presenter.ProductDetailPresenter
import com.jalvafen.presenter.view.ProductDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.startActivity

class VaccinePayResultActivity : BaseMvpActivity<ProductDetailPresenter>(), ProductDetailView {
    override fun injectComponent() {
        // Assigning mView lets the presenter deliver getGoodDetail results back to onDetailResult
        // on this activity.
        DaggerShoppingComponent.builder().activityComponent(mActivityComponent).shoppingModule(ShoppingModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine_pay_result)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)

        // A missing "id" extra reads as 0, which takes the else branch and hides the product card.
        val goodId = intent.getIntExtra("id", 0)
        val goodContent = intent.getStringExtra("content")

        if (goodId > 0) {
            findViewById<ConstraintLayout>(R.id.mLytGoodView).setVisible(true)
            // The request is asynchronous, so the card's image, title and price keep their layout
            // defaults until onDetailResult runs.
            mPresenter.getGoodDetail(goodId.toString(), LoginUtils.authId)

            if (goodContent.isNullOrBlank()) {
                findViewById<TextView>(R.id.tvTipContent).text = "该商品与您支付的订单商品搭配使用效果更佳，建议您一同进行购买"
            } else {
                // Turns literal backslash-n sequences in the extra into real line breaks, so text
                // sent as "a\\nb" shows on two lines.
                findViewById<TextView>(R.id.tvTipContent).text = goodContent.replace("\\n", "\n")
            }
        } else {
            findViewById<ConstraintLayout>(R.id.mLytGoodView).setVisible(false)
        }

        findViewById<TextView>(R.id.jump_to_order).onClick {
            startActivity<VaccineOrderListActivity>()
            finish()
        }

        findViewById<TextView>(R.id.jump_to_home).onClick {
            // newTask adds FLAG_ACTIVITY_NEW_TASK to the intent before it starts MainActivity.
            startActivity(intentFor<MainActivity>().newTask())
            finish()
        }

        findViewById<ConstraintLayout>(R.id.mLytGoodView).onClick {
            // The id goes out as a String, although this screen read it as an Int.
            startActivity<ProductDetailActivity>("id" to goodId .toString())
            finish()
        }
    }

    /**
     * Called after getGoodDetail succeeds; the price is prefixed with a currency sign and the
     * sales count with a fixed label.
     */
    override fun onDetailResult(result: GoodDetail) {
        super.onDetailResult(result)
        findViewById<SimpleDraweeView>(R.id.mIvProduct).loadImage(result.image)
        findViewById<TextView>(R.id.mTvTitle).text = result.goods_name
        findViewById<TextView>(R.id.mTvProductMoney).text = "¥" + result.sale_price
        findViewById<TextView>(R.id.tvScore).text = "已售" + result.sale_num
    }

    /**
     * These callbacks are not used by this screen beyond the base behaviour.
     */
    override fun onCollectResult(result: String) = super.onCollectResult(result)

    override fun onResult(result: List<GoodEvaluate>) = super.onResult(result)

    override fun onAddResult(result: String) = super.onAddResult(result)

    override fun onInfoResult(result: GoodPrice) = super.onInfoResult(result)

    override fun onAddWishResult(result: BaseData) = super.onAddWishResult(result)

    override fun onDeleteWishResult(result: BaseData) = super.onDeleteWishResult(result)
}

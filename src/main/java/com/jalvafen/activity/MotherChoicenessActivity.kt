/*
 * Shows a shopping screen with a banner carousel, a horizontal row of recommended goods and a
 * two-column grid of goods. onCreate sets the layout and status-bar padding, and builds both
 * adapters over lists held as fields. It then asks the presenter for page p for the logged-in
 * hospital. The presenter answers through onResult, which fills those same lists and refreshes the
 * adapters and banner. Tapping a product in either list opens ProductDetailActivity with that
 * item's goods_id.
 */
package com.jalvafen.activity

import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.DensityUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.xiaozhiguang.views.TagTextView
import com.jalvafen.R
import com.jalvafen.common.setSingleTag
import com.jalvafen.common.setOnBannerListener
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.ListGood
import com.jalvafen.data.entity.MuYingResult
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.itemDiv.IntegralMallDividerItem
import com.jalvafen.itemDiv.MallSaleDividerItem
import com.jalvafen.presenter.MotherChoicenessPresenter
import com.jalvafen.presenter.view.MotherChoicenessView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_mother_choiceness.*
import org.jetbrains.anko.startActivity

class MotherChoicenessActivity : BaseMvpActivity<MotherChoicenessPresenter>(), MotherChoicenessView {
    /**
     * Page number passed to getRankGoods; it starts at 1 and nothing in this class changes it.
     */
    private var p = 1

    private var bannerList: List<BannerEntity> = ArrayList()
    /**
     * Each adapter keeps a reference to the list it was built with, so onResult must fill these
     * lists in place; assigning a new list would leave the adapters showing the old one.
     */
    private lateinit var list: MutableList<ListGood>
    private lateinit var recommendList: MutableList<ListGood>
    private lateinit var adapter: BaseQuickAdapter<ListGood, BaseViewHolder>
    private lateinit var adapterRecommend: BaseQuickAdapter<ListGood, BaseViewHolder>

    override fun injectComponent() {
        DaggerShoppingComponent.builder().activityComponent(mActivityComponent).shoppingModule(ShoppingModule()).build().inject(this)
        // Without this assignment the presenter has no view, so onResult is never called on this
        // activity.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mother_choiceness)
        StatusBarUtil.setTranslucentForImageView(this, 0, mActionBar)
        // On API 19 and above the placeholder view takes the status bar's height, so the content
        // below it is not drawn under the translucent status bar set above.
        if (Build.VERSION.SDK_INT >= 19) {
            fake_status_bar.layoutParams.height = DensityUtils.getStatusBarHeight(this)
        }
        initView()
        // initView must run before this request, because onResult uses the lateinit lists and
        // adapters that initView creates.
        mPresenter.getRankGoods(p,LoginUtils.getHospitalId())
    }


    private fun initView() {
        list = ArrayList()
        recommendList = ArrayList()

        //推荐列表
        adapterRecommend = object : BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.layout_mother_choice_item, recommendList) {
            override fun convert(helper: BaseViewHolder, item: ListGood) {
                // The recommended row shows only goods_price, while the grid below shows
                // sale_price as the real price and goods_price as the market price.
                helper.setText(R.id.mTvMarketPrice, "¥" + item.goods_price).setText(R.id.mTvBuyNum, "${item.sale_num}已购").getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
                if (item.is_zy == 1) {
                    // Only is_zy equal to 1 gets the tag in front of the name; any other value
                    // shows the plain name.
                    helper.getView<TagTextView>(R.id.mTvTitle).setSingleTag(this@MotherChoicenessActivity, "  自营  ", item.goods_name)
                } else {
                    helper.setText(R.id.mTvTitle, item.goods_name)
                }
            }
        }
        mRecyclerRecommend.adapter = adapterRecommend
        mRecyclerRecommend.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerRecommend.addItemDecoration(MallSaleDividerItem(this))

        //商品列表
        adapter = object : BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.layout_mall_recommend_item, list) {
            override fun convert(helper: BaseViewHolder, item: ListGood) {
                helper.setText(R.id.mTvRealPrice, "¥" + item.sale_price).setText(R.id.mTvMarketPrice, "¥" + item.goods_price).setText(R.id.mTvBuyNum, "${item.sale_num}已购").getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
                if (item.is_zy == 1) {
                    helper.getView<TagTextView>(R.id.mTvTitle).setSingleTag(this@MotherChoicenessActivity, "  自营  ", item.goods_name)
                } else {
                    helper.setText(R.id.mTvTitle, item.goods_name)
                }
            }
        }
        mRecycler.adapter = adapter
        mRecycler.layoutManager = GridLayoutManager(this, 2)
        mRecycler.addItemDecoration(IntegralMallDividerItem(this))
        // The click position indexes list directly, which matches because this adapter shows that
        // list with no header rows.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<ProductDetailActivity>("id" to list[position].goods_id)
        }
        adapterRecommend.setOnItemClickListener { _, _, position ->
            startActivity<ProductDetailActivity>("id" to recommendList[position].goods_id)
        }
        //轮播图
        mBanner.setImages(bannerList)
        mBanner.setImageLoader(FrescoBannerLoader())
        mBanner.start()
        //设置Banner点击事件
        mBanner.setOnBannerListener { position ->
            setOnBannerListener(this, bannerList[position])
        }
    }


    /**
     * A null result leaves the screen unchanged, and every non-null result appends to both lists
     * without clearing them first.
     */
    override fun onResult(result: MuYingResult?) {
        if (result != null) {
            recommendList.addAll(result.recommend)
            adapterRecommend.notifyDataSetChanged()

            // Replaces the carousel images with the banners from the result.
            mBanner.update(result.banner)

            list.addAll(result.like)
            adapter.notifyDataSetChanged()
        }
    }

}

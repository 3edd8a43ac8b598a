/*
 * Shows the points-mall goods in a two-column staggered grid under a banner, fetching pages
 * through the injected presenter. injectComponent wires the presenter and points its view back at
 * this activity. onCreate builds the list and requests page 1, and pull-to-refresh or load-more
 * ask for further pages. Every response arrives in onResult, which stops the refresh indicators,
 * swaps the banner and appends goods to the list that backs the adapter.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.xiaozhiguang.views.TagTextView
import com.jalvafen.R
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.setOnBannerListener
import com.jalvafen.common.setSingleTag
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.ListIntegralGood
import com.jalvafen.data.entity.ScoreGoodResult
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.itemDiv.IntegralMallDividerItem
import com.jalvafen.presenter.IntegralMallPresenter
import com.jalvafen.presenter.view.IntegralMallView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_integral_mall.*
import org.jetbrains.anko.startActivity

/**
 *     desc   : 积分商城
 */
class IntegralMallActivity : BaseMvpActivity<IntegralMallPresenter>(), IntegralMallView {
	override fun injectComponent() {
		DaggerShoppingComponent.builder()
				.activityComponent(mActivityComponent)
				.shoppingModule(ShoppingModule())
				.build()
				.inject(this)
		mPresenter.mView = this
	}

	/**
	 * The same list object is handed to the adapter, so clear and addAll here change what the grid
	 * shows; each change is followed by notifyDataSetChanged.
	 */
	private lateinit var list: MutableList<ListIntegralGood>
	/**
	 * Number of the next page to request; starts at 1, resets to 1 on refresh and advances only
	 * when a page returns goods.
	 */
	private var page = 1

	/**
	 * Replaced on every result so the banner click handler indexes the images currently shown.
	 */
	private var bannerList: List<BannerEntity> = mutableListOf()

	private lateinit var adapter: BaseQuickAdapter<ListIntegralGood, BaseViewHolder>

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_integral_mall)
		StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
		initView()
		mActionBar.setTitleText(LoginUtils.getHospitalName())
		mPresenter.getIntegralGoods(page, LoginUtils.getHospitalId())
	}

	private fun initView() {
		list = mutableListOf()
		adapter = object : BaseQuickAdapter<ListIntegralGood, BaseViewHolder>(R.layout.layout_integral_mall_item,
				list) {
			override fun convert(helper: BaseViewHolder, item: ListIntegralGood) {
				helper.setText(R.id.mTvTitle, item.goods_name)
						.setText(R.id.mTvIntegral, item.goods_xdb)
						.setText(R.id.mTvInventory, "剩余 ${item.inventory}")
					.getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
				// Goods with is_zy equal to 1 get a tag prefix on the title; all others get the
				// plain name.
				if (item.is_zy == 1) {
					helper.getView<TagTextView>(R.id.mTvTitle).setSingleTag(this@IntegralMallActivity,
									"  自营  ", item.goods_name)
				}else {
					helper.setText(R.id.mTvTitle, item.goods_name)
				}

			}
		}
		mRecycler.adapter = adapter
		mRecycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
		mRecycler.addItemDecoration(IntegralMallDividerItem(this))
		adapter.emptyView = getEmptyView(R.mipmap.empty_product)
		adapter.setOnItemClickListener { _, _, i ->
			startActivity<ProductDetailActivity>("id" to list[i].goods_id)
		}
		// Refresh empties the list and redraws before asking for page 1 again, so old goods do not
		// linger; load-more asks for the current page, which already points past the last one
		// loaded.
		mRefresh.refresh({
			 page = 1
			 list.clear()
			 adapter.notifyDataSetChanged()
			 mPresenter.getIntegralGoods(page, LoginUtils.getHospitalId())
		 }, {  mPresenter.getIntegralGoods(page, LoginUtils.getHospitalId()) })

		mBanner.setImageLoader(FrescoBannerLoader())
		mBanner.setImages(bannerList)
		mBanner.start()
		mBanner.setOnBannerListener() {
			setOnBannerListener(bannerList[it])
		}

	}

	override fun onResult(result: ScoreGoodResult) {
		with(mRefresh) {
			finishRefresh()
			finishLoadMore()
		}
		bannerList = result.banner
		mBanner.update(result.banner)
		// An empty page leaves page unchanged: after pages 1 and 2 load, page is 3, and if page 3
		// comes back empty the next load-more asks for 3 again.
		if (result.xdb_goods_list.isNotEmpty()) {
			page++
			list.addAll(result.xdb_goods_list)
		}
		adapter.notifyDataSetChanged()
	}


}

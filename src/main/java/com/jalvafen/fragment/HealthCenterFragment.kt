/*
 * Shows one category's health products: a banner, a grid of sub-categories and a paged two-column
 * grid of goods. setId stores the category before the view exists. onViewCreated resets paging,
 * builds the banner, adapters and listeners in initView, then asks the presenter for the first
 * page. The presenter answers through onHealthInfoResult, which replaces the banner and
 * sub-categories but appends goods. Every path that starts over (pull-to-refresh, a sub-category
 * tap, refresh()) sets pageNo to 1 and clears goodsList before requesting. Load-more requests the
 * current pageNo.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.xiaozhiguang.views.TagTextView
import com.jalvafen.R
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.setOnBannerListener
import com.jalvafen.common.setSingleTag
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.injection.component.DaggerIndexComponent
import com.jalvafen.injection.module.IndexModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.itemDiv.HealthDivider
import com.jalvafen.presenter.HealthCenterPresenter
import com.jalvafen.presenter.view.HealthView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.fragment_health_center.view.*
import org.jetbrains.anko.support.v4.startActivity

class HealthCenterFragment : BaseMvpFragment<HealthCenterPresenter>(), HealthView {

    private lateinit var classAdapter: BaseQuickAdapter<HealthInfo.SCateListBean, BaseViewHolder>
    private lateinit var classList: MutableList<HealthInfo.SCateListBean>

    private lateinit var goodsAdapter: BaseQuickAdapter<HealthInfo.GoodsListBean, BaseViewHolder>
    private lateinit var goodsList: MutableList<HealthInfo.GoodsListBean>

    /**
     * An empty id means initData and refresh send no request; setId or a sub-category tap fills
     * it.
     */
    private var categoryId = ""
    /**
     * The next page to request. It starts at 1 and only onHealthInfoResult moves it forward.
     */
    private var pageNo = 1

    /**
     * Created in initView and reused for every response, so the banner click index always matches
     * what was last passed to update.
     */
    private lateinit var bannerT: MutableList<BannerEntity>;
    override fun injectComponent() {
        DaggerIndexComponent.builder().activityComponent(mActivityComponent).indexModule(IndexModule()).build()
                .inject(this)
        // Gives the presenter this view so it can call onHealthInfoResult.
        mPresenter.mView = this
    }

    /**
     * Banner and sub-categories are replaced each time, while goods accumulate across pages. For
     * example, page 1 returns 10 goods and pageNo becomes 2. If page 2 then returns none, pageNo
     * stays 2 and the next load-more asks for page 2 again.
     */
    override fun onHealthInfoResult(result: HealthInfo) {
        bannerT.clear()
        bannerT.addAll(result.banner);
        view!!.findViewById<Banner>(R.id.vpView).update(bannerT)

        classList.clear()
        classList.addAll(result.s_cate_list)
        classAdapter.notifyDataSetChanged()
        if (classList.size == 0) {
            view!!.rvClass.visibility = View.GONE
        } else {
            view!!.rvClass.visibility = View.VISIBLE
        }


        // Both calls are made because the response may answer either a pull-to-refresh or a
        // load-more.
        view!!.srView.finishRefresh()
        view!!.srView.finishLoadMore()
        // Advance the page only when this page returned goods
        if (result.goods_list.size > 0) {
            pageNo++
        }
        goodsList.addAll(result.goods_list)
        goodsAdapter.notifyDataSetChanged()


    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_health_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view may be rebuilt while the fragment lives on, and initView recreates goodsList
        // empty, so paging must restart too.
        pageNo = 1

        initView()
        initData()
    }

    private fun initView() {
        bannerT = ArrayList<BannerEntity>();
        view!!.findViewById<Banner>(R.id.vpView).apply {
            setImageLoader(FrescoBannerLoader())
            start()
        }

        view!!.findViewById<Banner>(R.id.vpView).setOnBannerListener {
            // `it` is the clicked banner position, used as an index into bannerT.
            activity!!.setOnBannerListener(bannerT[it])

        }


        classList = ArrayList()
        classAdapter = object : BaseQuickAdapter<HealthInfo.SCateListBean, BaseViewHolder>(R.layout.item_health_center_class, classList) {
            override fun convert(helper: BaseViewHolder?, item: HealthInfo.SCateListBean?) {
                helper!!.getView<SimpleDraweeView>(R.id.ivImg).loadImage(item!!.image)
                helper.setText(R.id.tvClassName, item.cate_name)
            }
        }

        view!!.rvClass.adapter = classAdapter
        view!!.rvClass.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        view!!.rvClass.addItemDecoration(DividerItemTen(activity!!))

        // Switches to the tapped sub-category and starts at page 1. Clearing goods first keeps the
        // new category's page from being appended to the old one's items.
        classAdapter.setOnItemClickListener { adapter, view, position ->
            pageNo = 1
            goodsList.clear()
            goodsAdapter.notifyDataSetChanged()
            categoryId = classList[position].goods_cate_id.toString()
            mPresenter.getHealthInfo(categoryId, pageNo.toString())

        }

        goodsList = ArrayList()
        goodsAdapter = object : BaseQuickAdapter<HealthInfo.GoodsListBean, BaseViewHolder>(R.layout.item_muyin_chose, goodsList) {
            override fun convert(helper: BaseViewHolder, item: HealthInfo.GoodsListBean) {
                helper.getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
                // Goods with is_zy equal to 1 get a tag before the name; all others show the plain
                // name.
                if(item.is_zy==1){
                    helper.getView<TagTextView>(R.id.mTvTitle).setSingleTag(activity!!,"  自营  ",item.goods_name)
                }else{
                    helper.setText(R.id.mTvTitle, item.goods_name)
                }
                // Defaults for every item; the goods_jf branch below overwrites the price and
                // count fields.
                helper.setText(R.id.tvPrice, item.sale_price).setText(R.id.tvXdbPrice, item.goods_xdb.toString()).setText(R.id.tvSaleNum, "已购${item.sale_num.toString()}件")
                // Items with positive goods_jf show the points value with icon_jf and a different
                // sold label. Others keep goods_xdb with the gold icon. Rows are recycled, so both
                // branches set the drawable.
                if (item.goods_jf > 0) {
                    helper.setText(R.id.tvXdbPrice, item.goods_jf.toString())
                    var drawable = resources.getDrawable(R.mipmap.icon_jf)
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size.
                    drawable!!.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight);
                    helper.getView<TextView>(R.id.tvXdbPrice).setCompoundDrawables(drawable, null, null, null);
                    helper.setText(R.id.tvSaleNum, "已兑${item.sale_num.toString()}件")

                } else {
                    helper.getView<TextView>(R.id.tvXdbPrice).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gold, 0, 0, 0)
                }

            }
        }
        view!!.rvInfo.adapter = goodsAdapter
        view!!.rvInfo.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        view!!.rvInfo.addItemDecoration(HealthDivider(activity!!))
        // Shown by the adapter whenever goodsList is empty, for example after a switch to a
        // category with no goods.
        goodsAdapter.emptyView = activity!!.getEmptyView(R.mipmap.empty_attention, "亲，暂时没有此分类的商品哦！")
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<ProductDetailActivity>("id" to goodsList[position].goods_id.toString())
        }

        view!!.srView.setOnRefreshListener {
            pageNo = 1
            goodsList.clear()
            goodsAdapter.notifyDataSetChanged()
            initData()
        }
        // Requests pageNo as advanced by the last non-empty result, without clearing goods.
        view!!.srView.setOnLoadMoreListener {
            initData()
        }

    }

    private fun initData() {
        if (categoryId.length > 0) {
            mPresenter.getHealthInfo(categoryId, pageNo.toString())
        }

    }

    /**
     * For callers outside the fragment; it must only run after initView, since it touches
     * goodsList and goodsAdapter.
     */
    fun refresh() {
        if (categoryId.length > 0) {
            pageNo = 1
            goodsList.clear()
            goodsAdapter.notifyDataSetChanged()
            mPresenter.getHealthInfo(categoryId, pageNo.toString())
        }
    }

    /**
     * Returns this so it can be chained when the fragment is created; the id is read later by
     * initData.
     */
    fun setId(id: String): HealthCenterFragment {
        this.categoryId = id
        return this
    }

    /**
     * Returns the current category, which a sub-category tap replaces after setId.
     */
    fun getMyId(): String {
        return categoryId
    }
}

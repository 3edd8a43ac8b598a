/*
 * Builds the mall home screen: a fixed menu grid, a category grid, a store strip, several product
 * grids, three banners and a paged recommendation grid. Every load goes through
 * mPresenter.getHomeData, which is called on view creation, pull-to-refresh, load-more, a
 * MallRefresh bus event and a hospital pick, and answers in onResult. The lists handed to the
 * adapters are filled in place there. On page 1 every section is replaced, while recommendations
 * are appended and advance pageNumber. Tapping the location fetches areas, and onHospitalResult
 * opens the picker. The scan entry is gated by camera and vibrate permissions through
 * EasyPermissions.
 */
package com.jalvafen.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.xiaozhiguang.views.TagTextView
import com.jalvafen.R
import com.jalvafen.activity.BestRecommendActivity
import com.jalvafen.activity.HealthCenterActivity
import com.jalvafen.activity.IntegralMallActivity
import com.jalvafen.activity.MessageActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.QRCodeScanActivity
import com.jalvafen.activity.RankActivity
import com.jalvafen.activity.SearchActivity
import com.jalvafen.activity.ShoppingCartActivity
import com.jalvafen.activity.ShoppingCategoryActivity
import com.jalvafen.activity.StoreHomeActivity
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.common.secToTime
import com.jalvafen.common.setOnBannerListener
import com.jalvafen.common.setSingleTag
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.HomeData
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.ListGood
import com.jalvafen.data.entity.MallChildCategory
import com.jalvafen.data.entity.MallFirstCategory
import com.jalvafen.data.entity.Store
import com.jalvafen.event.MallRefresh
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.itemDiv.MallBuyDividerItem
import com.jalvafen.itemDiv.MallRecommendDividerItem
import com.jalvafen.itemDiv.MallSaleDividerItem
import com.jalvafen.presenter.MallPresenter
import com.jalvafen.presenter.view.MallView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.util.MyUtils
import kotlinx.android.synthetic.main.fragment_mall.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.yesButton
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the presenter's MallView, receiving onResult and onHospitalResult, and as the
 * EasyPermissions callback target for the scanner permission request.
 */
class MallFragment : BaseMvpFragment<MallPresenter>(), View.OnClickListener, MallView, EasyPermissions.PermissionCallbacks {

    private lateinit var adapterBuy: BaseQuickAdapter<ListGood, BaseViewHolder>
    private lateinit var adapterSale: BaseQuickAdapter<ListGood, BaseViewHolder>
    private lateinit var adapterMenus: BaseQuickAdapter<MallFirstCategory, BaseViewHolder>
    private lateinit var adapterProduct: BaseQuickAdapter<ListGood, BaseViewHolder>
    private lateinit var adapterRecommend: BaseQuickAdapter<ListGood, BaseViewHolder>
    private lateinit var adapterCategory: BaseQuickAdapter<MallChildCategory, BaseViewHolder>
    private lateinit var adapterStore: BaseQuickAdapter<Store, BaseViewHolder>
    /**
     * These lists are the adapters' backing data, passed by reference in initView. onResult clears
     * and refills the same objects and then notifies, so assigning a new list here later would
     * leave its adapter showing the old one.
     */
    private lateinit var listCategory: MutableList<MallChildCategory>
    private lateinit var listStore: MutableList<Store>
    private lateinit var listBuy: MutableList<ListGood>
    private lateinit var listSale: MutableList<ListGood>
    private lateinit var listProduct: MutableList<ListGood>
    private lateinit var listRecommend: MutableList<ListGood>
    /**
     * These mirror what each banner was last given, so a banner click index can be turned back
     * into its BannerEntity.
     */
    private lateinit var bannerTop: MutableList<BannerEntity>
    private lateinit var bannerMiddle: MutableList<BannerEntity>
    private lateinit var bannerBottom: MutableList<BannerEntity>


    /**
     * Next recommendation page to request. It is reset to 1 for a full reload and only grows when
     * a response carries recommended items. For example, the first load returns items, so it
     * becomes 2, and the next load-more asks for page 2.
     */
    private var pageNumber: Int = 1

    /**
     * Created empty on the first location tap and filled by onHospitalResult.
     */
    internal lateinit var hospitalList: MutableList<HospitalArea>

    /**
     * Built on first use. Its two rows send their clicks to this fragment's onClick, where
     * mTvMessage and mTvScan are handled. The width comes from a dimension resource and the height
     * wraps the content.
     */
    private val popupWindow by lazy {
        val contentView = layoutInflater.inflate(R.layout.layout_mall_pop, null)
        contentView.findViewById<TextView>(R.id.mTvMessage).onClick(this)
        contentView.findViewById<TextView>(R.id.mTvScan).onClick(this)
        PopupWindow(contentView, resources.getDimension(R.dimen.dp164).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setContentView(contentView)
            this.isTouchable = true
            this.isOutsideTouchable = true

        }
    }

    /**
     * attachToRoot is false because the fragment's container view is attached by the fragment
     * manager, not here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_mall, container, false)
    }

    /**
     * Re-reads the stored hospital name each time the fragment becomes visible, so a name saved
     * while it was hidden shows up.
     */
    override fun onVisible() {
        super.onVisible()
        mTvLocation.text = LoginUtils.getHospitalName()
    }

    /**
     * Both components inject into this fragment. mView is only set afterwards, because mPresenter
     * is one of the injected fields and the presenter needs a view before any result arrives.
     */
    override fun injectComponent() {
        DaggerShoppingComponent.builder().activityComponent(mActivityComponent)
                .shoppingModule(ShoppingModule()).build().inject(this)
        DaggerOrderComponent.builder().activityComponent(mActivityComponent)
                .orderModule(OrderModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the first request, since onResult writes into the lateinit
        // lists and adapters created there.
        initView()
        mPresenter.getHomeData(LoginUtils.getAuthId(), pageNumber, LoginUtils.getHospitalId())
        mIvAdd.onClick(this)
        mIvCart.onClick(this)
        mSearch.onClick(this)
        mTvLocation.onClick(this)
        // The first lambda is pull-to-refresh and restarts at page 1. The second is load-more and
        // requests whatever page onResult last advanced pageNumber to.
        mRefresh.refresh({
            pageNumber = 1
            mPresenter.getHomeData(LoginUtils.getAuthId(), pageNumber, LoginUtils.getHospitalId())
        }, {
            mPresenter.getHomeData(LoginUtils.getAuthId(), pageNumber, LoginUtils.getHospitalId())
        })
        // The banner passes the clicked position, which indexes the matching backing list kept in
        // step by onResult.
        mBanner.setOnBannerListener {
            setOnBannerListener(requireActivity(), bannerTop[it])
        }
        mBanner1.setOnBannerListener {
            setOnBannerListener(requireActivity(), bannerMiddle[it])
        }
        mBanner2.setOnBannerListener {
            setOnBannerListener(requireActivity(), bannerBottom[it])
        }

    }

    /**
     * Creates every list and adapter, binds them to their RecyclerViews, starts the banners empty
     * and subscribes to reload events.
     */
    private fun initView() {
        mTvLocation.text = LoginUtils.getHospitalName()
        listCategory = mutableListOf()
        listStore = mutableListOf()
        listBuy = mutableListOf()
        listSale = mutableListOf()
        listProduct = mutableListOf()
        listRecommend = mutableListOf()
        // Four fixed entries with local icons. The click listener below maps each position to its
        // screen, so reordering this list changes where each entry leads.
        val listMenu = mutableListOf(MallFirstCategory("排行榜", R.mipmap.mall_phb),
                MallFirstCategory("精品推荐", R.mipmap.mall_tj),
                MallFirstCategory("喜得币商城", R.mipmap.mall_jf),
                MallFirstCategory("母婴精选", R.mipmap.mall_my))
        adapterMenus = object : BaseQuickAdapter<MallFirstCategory, BaseViewHolder>(R.layout.layout_mall_menus_item, listMenu) {
            override fun convert(helper: BaseViewHolder, item: MallFirstCategory) {
                helper.setImageResource(R.id.mIvMenu, item.icon)
                        .setText(R.id.mTvTitle, item.name)
            }
        }
        mRecyclerMenus.adapter = adapterMenus
        // Four columns, so all four entries share one row.
        mRecyclerMenus.layoutManager = GridLayoutManager(requireActivity(), 4)
        adapterMenus.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> requireActivity().startActivity<RankActivity>()
                1 -> requireActivity().startActivity<BestRecommendActivity>()
                2 -> requireActivity().startActivity<IntegralMallActivity>()
                3 -> requireActivity().startActivity<HealthCenterActivity>("id" to 106)
            }
        }
        adapterCategory = object : BaseQuickAdapter<MallChildCategory, BaseViewHolder>(R.layout.layout_mall_category_item, listCategory) {
            override fun convert(helper: BaseViewHolder, item: MallChildCategory) {
                helper.setText(R.id.mTvTitle, item.cate_name)
                val img = helper.getView<SimpleDraweeView>(R.id.mIvMenu)
                // An entry whose goods_cate_id is "0" gets the local "more" icon instead of a
                // remote image. Its click opens the full category screen.
                if (item.goods_cate_id == "0") {
                    img.setActualImageResource(R.mipmap.more)
                } else {
                    img.loadImage(item.image)
                }
            }
        }
        mRecyclerCategory.adapter = adapterCategory
        mRecyclerCategory.layoutManager = GridLayoutManager(requireActivity(), 5)
        // The id string is converted to Int. A nonzero id opens HealthCenterActivity with that id,
        // and 0 opens ShoppingCategoryActivity.
        adapterCategory.setOnItemClickListener { _, _, position ->
            val id = listCategory[position].goods_cate_id.toInt()
            if (id != 0)
                requireActivity().startActivity<HealthCenterActivity>("id" to id)
            else requireActivity().startActivity<ShoppingCategoryActivity>()
        }
        adapterStore = object : BaseQuickAdapter<Store, BaseViewHolder>(R.layout.layout_mall_store_item, listStore) {
            override fun convert(helper: BaseViewHolder, item: Store) {
                helper.setText(R.id.mTvTitle, item.seller_name)
                        .getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.logo)
            }
        }
        mRecyclerStore.adapter = adapterStore
        // A horizontal, non-reversed single row of store logos. A click opens the store home by
        // seller_id.
        mRecyclerStore.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        adapterStore.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity<StoreHomeActivity>("id" to listStore[position].seller_id)
        }
        // Each cell shows price, remaining stock and image. A click opens the product detail by
        // goods_id.
        adapterBuy = object : BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.layout_mall_buy_item, listBuy) {
            override fun convert(helper: BaseViewHolder, item: ListGood) {
                helper.setText(R.id.mTvTitle, item.goods_name)
                        .setText(R.id.mTvMoney, "¥" + item.sale_price)
                        .setText(R.id.mTvCount, "剩余" + item.store_count + "件")
                        .getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
            }
        }
        mRecyclerBuy.adapter = adapterBuy
        mRecyclerBuy.layoutManager = GridLayoutManager(requireActivity(), 3)
        mRecyclerBuy.addItemDecoration(MallBuyDividerItem(requireActivity()))
        adapterBuy.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity<ProductDetailActivity>("id" to listBuy[position].goods_id)
        }
        // The title is drawn one of two ways: items with is_zy equal to 1 get a tag prepended
        // through setSingleTag, and the rest get plain text. Both branches write the title, so a
        // recycled cell never keeps another item's title.
        adapterSale = object : BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.layout_mall_sale_item, listSale) {
            override fun convert(helper: BaseViewHolder, item: ListGood) {
                helper.setText(R.id.mTvMoney, item.sale_price)
                        .setText(R.id.mTvBuyNum, item.sale_num.toString() + "人已购")
                        .getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
                if (item.is_zy == 1) {
                    helper.getView<TagTextView>(R.id.mTvTitle).setSingleTag(requireActivity(), "  自营  ", item.goods_name)
                } else {
                    helper.setText(R.id.mTvTitle, item.goods_name)
                }
            }
        }
        mRecyclerSale.adapter = adapterSale
        mRecyclerSale.layoutManager = GridLayoutManager(requireActivity(), 3)
        mRecyclerSale.addItemDecoration(MallSaleDividerItem(requireActivity()))
        adapterSale.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity<ProductDetailActivity>("id" to listSale[position].goods_id)
        }
        // Reuses the sale item layout without the tag logic, so titles here are always plain text.
        adapterProduct = object : BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.layout_mall_sale_item, listProduct) {
            override fun convert(helper: BaseViewHolder, item: ListGood) {
                helper.setText(R.id.mTvTitle, item.goods_name)
                        .setText(R.id.mTvMoney, item.sale_price)
                        .setText(R.id.mTvBuyNum, item.sale_num.toString() + "人已购")
                        .getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
            }
        }
        mRecyclerProduct.adapter = adapterProduct
        mRecyclerProduct.layoutManager = GridLayoutManager(requireActivity(), 3)
        mRecyclerProduct.addItemDecoration(MallSaleDividerItem(requireActivity()))
        adapterProduct.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity<ProductDetailActivity>("id" to listProduct[position].goods_id)
        }
        // A two-column grid. mTvPrice holds sale_price and mTvMoney holds goods_price shown struck
        // through.
        adapterRecommend = object : BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.layout_mall_recommend_item, listRecommend) {
            override fun convert(helper: BaseViewHolder, item: ListGood) {
                helper.setText(R.id.mTvPrice, "¥" + item.sale_price)
                        .setText(R.id.mTvMoney, "¥" + item.goods_price)
                        .setText(R.id.mTvBuyNum, item.sale_num.toString() + "人已购")
                        .getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
                val textView = helper.getView<TextView>(R.id.mTvMoney)
                val textPaint = textView.paint
                // Assigning flags replaces the whole set on each bind, leaving exactly
                // strike-through and anti-aliasing on this TextView's paint.
                textPaint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                if (item.is_zy == 1) {
                    helper.getView<TagTextView>(R.id.mTvTitle).setSingleTag(requireActivity(), "  自营  ", item.goods_name)
                } else {
                    helper.setText(R.id.mTvTitle, item.goods_name)
                }
            }
        }
        mRecyclerRecommend.adapter = adapterRecommend
        mRecyclerRecommend.layoutManager = GridLayoutManager(requireActivity(), 2)
        mRecyclerRecommend.addItemDecoration(MallRecommendDividerItem(requireActivity()))
        adapterRecommend.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity<ProductDetailActivity>("id" to listRecommend[position].goods_id)
        }

        // The banners start with empty lists and are given real images by update in onResult.
        bannerTop = mutableListOf()
        bannerMiddle = mutableListOf()
        bannerBottom = mutableListOf()
        mBanner.setImageLoader(FrescoBannerLoader())
                .setImages(bannerTop).start()
        mBanner1.setImageLoader(FrescoBannerLoader())
                .setImages(bannerMiddle).start()
        mBanner2.setImageLoader(FrescoBannerLoader())
                .setImages(bannerBottom).start()
        // Any MallRefresh posted on the bus reloads from page 1 as if refreshed. The subscription
        // is registered in the bus under this fragment.
        Bus.observe<MallRefresh>()
                .subscribe {
                    pageNumber = 1
                    mPresenter.getHomeData(LoginUtils.getAuthId(), pageNumber, LoginUtils.getHospitalId())
                }
                .registerInBus(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the location tap triggers an area request. The picker itself is opened later
            // from onHospitalResult or choseHospital.
            R.id.mTvLocation -> {
                // The first tap only creates the list and asks the presenter for areas. The picker
                // opens from onHospitalResult. Later taps reuse the filled list without another
                // request. If the list is still empty, the next tap asks the presenter again.
                if (!this::hospitalList.isInitialized || hospitalList.isEmpty()) {
                    this.hospitalList = ArrayList()
                    mPresenter.getHospitalArea()
                } else {
                    choseHospital()
                }
            }
            R.id.mIvAdd -> {
                // Shows the popup below the action bar, aligned by right gravity, with no offset.
                popupWindow.showAsDropDown(mActionBar, 0, 0, Gravity.RIGHT)
            }

            R.id.mTvMessage -> {
                requireActivity().startActivity<MessageActivity>()
                popupWindow.dismiss()
            }
            // The popup stays open until the scanner actually starts, whether right away or from
            // onPermissionsGranted.
            R.id.mTvScan -> {
                checkPermission()
            }
            // The cart requires a logged-in user. Otherwise a dialog offers startLogin, and
            // declining does nothing.
            R.id.mIvCart -> {
                if (LoginUtils.getLoginStatus()) {
                    requireActivity().startActivity<ShoppingCartActivity>()
                } else {
                    requireActivity().alert(R.string.no_login_msg) {
                        yesButton { startLogin() }
                        noButton { }
                    }.show()
                }
            }
            R.id.mSearch -> {
                // The search screen is opened with "select" set to 0.
                requireActivity().startActivity<SearchActivity>("select" to 0)
            }

        }
    }

    /**
     * Both refresh and load-more indicators are finished whichever one triggered the request,
     * because both end up here.
     */
    override fun onResult(result: HomeData) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        if (pageNumber == 1) {
            listCategory.clear()
            listStore.clear()
            listBuy.clear()
            listSale.clear()
            listProduct.clear()
            listRecommend.clear()
            // end_time is compared in seconds against the current time divided by 1000. For
            // example, an end_time 3600 seconds past now gives 3600. secToTime's result is split
            // on colons into three numbers for the countdown.
            val endTime = (result.end_time - DateUtils.getCurTime() / 1000).toInt()
            val arr = secToTime(endTime).split(":")
            mTimer.startTime(arr[0].toInt(), arr[1].toInt(), arr[2].toInt())
            // With more than ten categories, the first nine plus the last are kept, giving ten
            // cells, or two rows of five. For example, 14 entries keep indices 0 to 8 and 13, so
            // an ending "more" entry stays visible. Ten or fewer are all kept.
            if (result.goods_cate.size > 10) {
                listCategory.addAll(result.goods_cate.subList(0, 9))
                listCategory.add(result.goods_cate[result.goods_cate.size - 1])
            } else {
                listCategory.addAll(result.goods_cate)
            }

            listStore.addAll(result.select_store_list)
            listBuy.addAll(result.seckill_goods_list)
            listSale.addAll(result.cheap_goods_list)
            listProduct.addAll(result.select_goods_list)
            adapterCategory.notifyDataSetChanged()
            adapterStore.notifyDataSetChanged()
            adapterBuy.notifyDataSetChanged()
            adapterSale.notifyDataSetChanged()
            adapterProduct.notifyDataSetChanged()
            // The backing banner lists are refilled alongside update so click positions keep
            // matching the shown images.
            bannerTop.clear()
            bannerMiddle.clear()
            bannerBottom.clear()
            bannerTop.addAll(result.top_banner)
            bannerMiddle.addAll(result.middle_banner)
            bannerBottom.addAll(result.bottom_banner)
            mBanner.update(result.top_banner)
            mBanner1.update(result.middle_banner)
            mBanner2.update(result.bottom_banner)
        }
        // Recommendations are appended on every page. On page 1 they were cleared just above, so a
        // refresh replaces them. An empty page leaves pageNumber unchanged, so the next load-more
        // asks for the same page again.
        if (result.like_goods_list.isNotEmpty()) {
            pageNumber++
            listRecommend.addAll(result.like_goods_list)
        }
        // Notified unconditionally so a page-1 clear still redraws when no items came back.
        adapterRecommend.notifyDataSetChanged()
    }

    /**
     * Shows the area picker under the action bar. A pick saves the name and id, updates the label
     * and reloads from page 1 so the home data matches the new hospital.
     */
    private fun choseHospital() {
        MyUtils.myUtils.showHospitalCategory(mActionBar, requireActivity(), hospitalList, object : MyUtils.OnAreaClickListener {
            override fun onClick(id: String, str: String) {
                LoginUtils.saveHospitalArea(str, id)
                mTvLocation.text = str
                pageNumber = 1
                mPresenter.getHomeData(LoginUtils.getAuthId(), pageNumber, LoginUtils.getHospitalId())
            }

        })
    }

    /**
     * Fills the existing list in place, so a later tap sees it non-empty and opens the picker
     * directly.
     */
    override fun onHospitalResult(result: List<HospitalArea>) {
        hospitalList.clear()
        hospitalList.addAll(result)
        choseHospital()
    }

    /**
     * A denied permission leads to a dialog offering the system app-details settings screen for
     * this package, built from a "package:" URI. Declining closes it with no further action.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        requireActivity().alert("拒绝权限无法正常使用APP，是否前往设置？", "提示") {
            yesButton {
                val intent1 = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent1.data = Uri.parse("package:" + requireActivity().packageName)
                startActivity(intent1)
            }
            noButton { }
        }.show()
    }

    /**
     * This callback can fire when only some permissions were granted, so both are checked again
     * before the scanner opens.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (!EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA, Manifest.permission.VIBRATE)) return
        requireActivity().startActivity<QRCodeScanActivity>()
        popupWindow.dismiss()
    }

    /**
     * Starts the scanner at once if camera and vibrate are already held. Otherwise it asks for
     * both with request code 0, and the answer arrives through onPermissionsGranted or
     * onPermissionsDenied.
     */
    private fun checkPermission() {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        if (EasyPermissions.hasPermissions(requireActivity(), *perms)) {
            requireActivity().startActivity<QRCodeScanActivity>()
            popupWindow.dismiss()
        } else {
            EasyPermissions.requestPermissions(this, "你好,扫码需要获取摄像头权限。你能允许吗?",
                    0, *perms)
        }
    }


    /**
     * The system result is forwarded to EasyPermissions, which is what dispatches it to the
     * granted and denied callbacks above.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}

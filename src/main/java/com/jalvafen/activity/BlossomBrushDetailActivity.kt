/*
 * Shows a product detail screen whose two tabs load different goods ids. It renders price or
 * countdown, store info, evaluations and a spec-selection bottom sheet. onCreate stores the "id"
 * extra, initView wires the tab listener, evaluation adapter and share button, and loadData asks
 * the presenter for detail and evaluations. The presenter answers through onDetailResult,
 * onResult, onInfoResult, onCollectResult and onAddResult, which update the shared state
 * goodDetail, list, good_price and good_xdb. Buy, service and comment clicks first require login,
 * and buy and service also need a loaded goodDetail.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.kuaishang.callback.SdkVipCallback
import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.model.KsEcg
import cn.kuaishang.model.KsEcv

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.loadData
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.onTabSelectedListener
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.FrescoImageLoader
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.common.secToTime
import com.jalvafen.data.entity.DeliveryBean
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.data.entity.GoodPrice
import com.jalvafen.data.entity.GoodSpec
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomBrushPresenter
import com.jalvafen.presenter.view.BlossomBrushView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_blossom_brush_detail.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.jetbrains.anko.yesButton

import per.goweii.anylayer.AnyLayer

class BlossomBrushDetailActivity : BaseMvpActivity<BlossomBrushPresenter>(),View.OnClickListener, BlossomBrushView, UMShareListener {
    lateinit var adapter: BaseQuickAdapter<GoodSpec, BaseViewHolder>
    private lateinit var adapterEvaluate: BaseQuickAdapter<GoodEvaluate, BaseViewHolder>
    var goodDetail: GoodDetail? = null
    /**
     * Number of selected spec children found by the last scan; it is compared against list.size to
     * decide whether every spec group has a choice.
     */
    private var spec_count: Int = 0
    /**
     * Set by the tab listener: 0 loads man_goods_id, 1 loads child_goods_id.
     */
    var tabIndex: Int = 0
    /**
     * Chosen from goodDetail.delivery, either by deliveryType in updateView or as the first entry
     * in onDetailResult.
     */
    var goodDelivery: DeliveryBean? = null

    /**
     * Spec groups copied from the latest detail result; each group's child entries carry the
     * select flag that the spec methods scan.
     */
    var list: MutableList<GoodSpec> = ArrayList()
    var count: Int = 1//购买数量
    var share_user_id: String? = null
    var deliveryType: Int = 1//配送方式：1-医院配送 2-普通配送 3-顺丰配送
    /**
     * Built on first access only, so every later findViewById call works on the same inflated
     * layout_blossom_brush_buy view.
     */
    private val bottomSheetDialog: AnyLayer by lazy(BottomSheetLayerFactory(this))

    var goods_id: String = ""
    var man_goods_id: String = ""
    /**
     * Goods id loaded when the second tab is selected; nothing in this class reassigns it.
     */
    var child_goods_id: String = "663"

    /**
     * Start as the detail's price and xdb, then are overwritten by onInfoResult once a full spec
     * combination is priced.
     */
    var good_price: String = ""
    var good_xdb: Int = 0
    /**
     * Underscore-joined ids of the selected spec children, rebuilt by checkIsSelect and
     * getProductPriceBySpec.
     */
    var ids: String = ""

    private lateinit var listEvaluate: MutableList<GoodEvaluate>

    /**
     * Picks goodDelivery only when the delivery list has more than two entries, indexing it with
     * deliveryType - 1, so type 3 takes index 2. It then marks the matching icon as selected, and
     * a type outside 1..3 leaves all three unselected.
     */
    fun updateView() {
        goodDetail?.let {
            it.delivery?.run {
                if (size > 2)
                    goodDelivery = this[deliveryType - 1]
            }
        }
        // All three icons are reset first so that only the current type ends up shown as selected.
        bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvDeliveryHospital).setImageResource(R.mipmap.icon_shoose_delivery)
        bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvDeliveryNormal).setImageResource(R.mipmap.icon_shoose_delivery)
        bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvSfDelivery).setImageResource(R.mipmap.icon_shoose_delivery)
        when (deliveryType) {
            1 -> {
                bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvDeliveryHospital).setImageResource(R.mipmap.icon_shoose_delivery_sel)
            }
            2 -> {
                bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvDeliveryNormal).setImageResource(R.mipmap.icon_shoose_delivery_sel)

            }
            3 -> {
                bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvSfDelivery).setImageResource(R.mipmap.icon_shoose_delivery_sel)

            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_brush_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        // The extra becomes the tab-0 id, and goods_id is copied from it so the first load uses
        // it.
        intent.getStringExtra("id").run {
            man_goods_id = this
        }
        goods_id = man_goods_id
        // initView must run before loadData because onResult uses the lateinit adapterEvaluate and
        // listEvaluate when the evaluations arrive.
        initView()
        loadData()
        mLytBuy.onClick(this)
        mService.onClick(this)
        tvCommentMore.onClick(this)

        // Opening the store uses the detail's seller_id and, unlike the views routed through
        // onClick, does not check login.
        view6.onClick {
            goodDetail?.run {
                startActivity<StoreHomeActivity>("id" to seller_id)
            } ?: toast("商品信息为空")
        }

    }

    /**
     * Builds the Dagger component to inject the presenter, then points mPresenter.mView at this
     * activity so presenter results reach the callbacks below.
     */
    override fun injectComponent() {

        DaggerBlossomComponent.builder().activityComponent(mActivityComponent)
                .blossomModule(BlossomModule()).build().inject(this)
        mPresenter.mView = this
    }


    private fun initView() {
        // Switching tab reloads both detail and evaluations for the id mapped to the new position.
        mTab.onTabSelectedListener {
            tabIndex = it.position
            loadData()
        }


        // This list backs the adapter; onResult clears and refills it in place and then notifies,
        // so it must stay the same instance.
        listEvaluate = mutableListOf()
        adapterEvaluate = object :
                BaseQuickAdapter<GoodEvaluate, BaseViewHolder>(R.layout.layout_product_evaluate, listEvaluate) {
            override fun convert(helper: BaseViewHolder, item: GoodEvaluate) {
                helper.setText(R.id.mTvNickname, item.nickname)
                        .setText(R.id.mTvCurrentItemPrice, item.add_time)
                        .setText(R.id.tvComment, item.comment)
                        .getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
            }

        }
        rvComment.adapter = adapterEvaluate
        // Shares the goods name to the two WeChat targets with this activity as callback, so a
        // successful share reaches onResult(SHARE_MEDIA).
        mLytBrushShare.onClick {
            ShareAction(this)
                    .withText(goodDetail?.goods_name)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(this)
                    .open()
        }
    }

    /**
     * Shows the content views and hides the empty view before requesting. A tabIndex other than 0
     * or 1 keeps the previous goods_id.
     */
    private fun loadData() {
        mRefresh.visibility = View.VISIBLE
        view2.visibility = View.VISIBLE
        mLytEmptyView.visibility = View.GONE

        when (tabIndex) {
            0 -> {
                goods_id = man_goods_id
            }
            1 -> {
                goods_id = child_goods_id
            }
        }
        // The two requests are independent; their results come back separately through
        // onDetailResult and onResult.
        mPresenter.getGoodDetail(goods_id, LoginUtils.getAuthId())
        mPresenter.getGoodEvaluate(goods_id)
    }

    override fun onClick(v: View) {
        // Without login, any routed click only shows an alert offering LoginActivity and returns
        // before the view id is checked.
        if (!LoginUtils.getLoginStatus()) {
            alert(R.string.no_login_msg) {
                yesButton { startActivity<LoginActivity>() }
                noButton { }
            }.show()
            return
        }
        when (v.id) {
            R.id.mService -> {
                goodDetail?.run {
                    // A null GlobalBaseInfo.baseInfo returns from onClick silently, with no toast.
                    val bean = GlobalBaseInfo.baseInfo ?: return
                    val ecv = KsEcv(bean.user_id, bean.nickname)
                    // sale_price is a String here and is parsed with toFloat for the consult card.
                    val ecg = KsEcg(goods_id.toString(), goods_name, sale_price.toFloat(), image)
                    KSConfig.goodsConsult(this@BlossomBrushDetailActivity, ecv, ecg, VipCallback())
                } ?: toast("商品信息为空")
            }
            R.id.mLytBuy -> {
                // The spec sheet opens only after a detail has loaded; otherwise a toast is shown.
                goodDetail?.run {
                    bottomSheetDialog.show()
                } ?: toast("商品信息为空")
            }
            R.id.tvCommentMore -> {
                startActivity<ProductCommentActivity>("id" to goods_id)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onDetailResult(result: GoodDetail) {
        goodDetail = result
        // Zeroing goods_xdb when xdb purchase is disabled makes the later goods_xdb == 0 checks
        // hide the coin amount.
        if (result.is_xdb_buy == 0) {
            result.goods_xdb = 0
        }
        mActionBar.setTitleText(result.goods_name)
        mBanner.setImageLoader(FrescoImageLoader())
        mBanner.setImages(result.banner_image)
        mBanner.start()
        if (result.activity_name.isNullOrEmpty()) {
            mTvTitle.text = result.goods_name
        } else {
            mTvTitle.setTagsBackgroundStyle(R.drawable.sp_product_detail_tag_bg)
            mTvTitle.setTagTextColor("#ffffff")
            mTvTitle.setTagTextSize(7)
            mTvTitle.setSingleTagAndContent(result.activity_name!!, result.goods_name)
        }

        // An end_time of 0 selects the normal price layout, and any other value selects the
        // limited-time layout with a countdown.
        if (result.end_time.toInt() == 0) {
            mLimit.setVisible(false)
            mNormal.setVisible(true)
            // A zero sale price means the goods can be exchanged for coins only, so the money
            // views are hidden and the coin amount is shown instead.
            if (result.sale_price.toDouble() == 0.0) {
                mTvRealMoney.setVisible(false)
                mTvMoney.setVisible(false)
                mTvGold.setVisible(false)
                mTvOnlyGold.text = result.goods_xdb.toString()
                mTvOnlyGold.setVisible(true)
                mTvBuy.text = "立即兑换"
            } else {
                mTvRealMoney.text = result.sale_price
                mTvMoney.text = "原价:" + result.goods_price
                if (result.goods_xdb==0) {
                    mTvGold.setVisible(false)
                } else {
                    mTvGold.text = result.goods_xdb.toString()
                }
                
            }
            mTvResidue.text = "/剩余" + result.inventory.toString()
            mTvSale.text = result.sale_num.toString() + "人已领取"
        } else {
            mNormal.setVisible(false)
            mLimit.setVisible(true)
            mTvLimitRealMoney.text = "¥" + result.sale_price
            mTvLimitMoney.text = "原价:" + result.goods_price
            mTvResidue.text = "剩余" + result.inventory.toString()
            // Remaining seconds are end_time minus the current time divided by 1000. The formatted
            // text must split on ":" into at least three integer parts, which are passed as the
            // countdown's three start values.
            val time = secToTime((result.end_time - DateUtils.getCurTime() / 1000).toInt())
            val split = time.split(":")
            mTimeDown.startTime(split[0].toInt(),split[1].toInt(),split[2].toInt())
        }



        // Baseline price and coins until a spec combination is priced by onInfoResult.
        this.good_price = result.sale_price
        this.good_xdb = result.goods_xdb
        mWebDesc.loadData(result.desc)
        mIvStore.loadImage(result.logo)
        mTvStore.text = result.seller_name
        mTvDistribution.setVisible(result.is_distribution == 1)
        mTvProductNum.text = "共" + result.goods_num.toString() + "个商品"
        mWeb.loadData(result.detail)
        //规格配置
        list.clear()
        list.addAll(result.spec_info)
        // goodDelivery defaults to the first option only when exactly three options are returned.
        result.delivery?.run {
            if (size == 3) {
                goodDelivery = this[0]
            }
        }
        // Sets mTvDistribution's visibility a second time, so is_zy, not is_distribution, decides
        // its final state.
        mTvDistribution.setVisible(result.is_zy == 1)
        mActionBar.setMoreImgAction(CollectClickListener(this))

        if (result.is_distribution == 1) mLytBrushShare.setVisible(true) else mLytBrushShare.setVisible(false)

    }


    /**
     * The icon is chosen from the state before flipping: when selected it becomes collect,
     * otherwise collect_1, and then isSelected is inverted.
     */
    override fun onCollectResult(result: String) {
        toast(result)
        mActionBar.setMoreImg(if (mActionBar.isSelected) R.mipmap.collect else R.mipmap.collect_1)
        mActionBar.isSelected = !mActionBar.isSelected
    }

    //**********************规格选择相关***************************
    //判断是否按照规格选择了商品
    fun checkIsSelect(): Boolean {
        ids = ""
        spec_count = 0
        list.forEach {
            it.child.forEach { specChild ->
                if (specChild.select) {
                    ids = ids.plus(specChild.id.toString() + "_")
                    spec_count++
                }
            }
        }
        if (list.isNotEmpty())
            if (ids.isNullOrEmpty() || spec_count < list.size) {
                toast("请选择商品属性")
                return false
            }


        // The guard skips trimming when nothing was selected, which only passes the check above
        // when list is empty.
        if (ids.length > 0) {
            ids = ids.substring(0, ids.length - 1)
        }
        if (count == 0) {
            toast("请选择商品数量")
            return false
        }
        return true
    }


    /**
     * Same scan as checkIsSelect, but an incomplete selection returns silently. A complete one
     * asks the presenter for that combination's price, delivered to onInfoResult.
     */
    fun getProductPriceBySpec() {
        ids = ""
        spec_count = 0
        list.forEach {
            it.child.forEach { specChild ->
                if (specChild.select) {
                    ids = ids.plus(specChild.id.toString() + "_")
                    spec_count++
                }
            }
        }
        if (list.isNotEmpty())
            if (ids.isNullOrEmpty() || spec_count < list.size) {
                return
            }

        if (ids.length > 0) {
            ids = ids.substring(0, ids.length - 1)
        }
        mPresenter.getSpecInfo(goods_id, ids)
    }


    /**
     * Concatenates each selected item's name followed by a space, so "Red" and "L" give "Red L "
     * with a trailing space.
     */
    fun getSpecName(): String {
        var attr = ""
        list.forEach {
            it.child.forEach { specChild ->
                if (specChild.select) {
                    attr = attr.plus(specChild.item + " ")
                }
            }
        }
        return attr
    }


    /**
     * Price text has three forms. Zero coins gives the bare price, a zero price gives coins only,
     * and otherwise both appear, e.g. price "99" and 10 coins give "¥99 10喜得币".
     */
    override fun onInfoResult(result: GoodPrice) {
        good_price = result.sale_price
        good_xdb = result.goods_xdb
        bottomSheetDialog.contentView.run {
            findViewById<TextView>(R.id.mTvGoodPrice).text = if (result.goods_xdb == 0) {
                result.sale_price
            } else if (result.sale_price.toDouble() == 0.0) {
                result.goods_xdb.toString() + "喜得币"
            } else {
                "¥" + result.sale_price + " " + result.goods_xdb.toString() + "喜得币"
            }
            findViewById<TextView>(R.id.mTvInventory).text = "库存 " + result.store_count

        }
    }


    /**
     * The title count uses the full result size, while only the first three evaluations go into
     * the adapter list.
     */
    override fun onResult(result: List<GoodEvaluate>) {
        listEvaluate.clear()
        if (result.size > 0) {
            ivEmpty.setVisible(false)
            rvComment.setVisible(true)
            tvCommentMore.setVisible(true)
            tvCommentTitle.text = "商品评价（${result.size}）"
        } else {
            tvCommentTitle.text = "商品评价"
            ivEmpty.setVisible(true)
            rvComment.setVisible(false)
            tvCommentMore.setVisible(false)
        }
        result.forEachIndexed { index, goodEvaluate ->
            if (index < 3) {
                listEvaluate.add(goodEvaluate)
            }
        }
        // This decides the "more" link last: it shows only when there are more than three
        // evaluations, overriding the earlier branch.
        if (result.size > 3) {
            tvCommentMore.setVisible(true)
        } else {
            tvCommentMore.setVisible(false)
        }
        adapterEvaluate.notifyDataSetChanged()
    }

    //分享结果
    override fun onResult(p0: SHARE_MEDIA?) {
        mPresenter.shareTask()
    }

    /**
     * Shows the message text returned by the presenter as a toast.
     */
    override fun onAddResult(result: String) {
        toast(result)
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
    }

    override fun onStart(p0: SHARE_MEDIA?) {
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
    }


}

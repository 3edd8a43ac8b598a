/*
 * Shows one product's detail screen. It reads the product id from the launching intent, asks the
 * presenter for the detail and the evaluations, and fills the banner, price block, store info, web
 * descriptions and comment list as the presenter calls back through the view methods. The price
 * area switches between a normal block, a coin- or points-only block and a countdown block,
 * depending on end_time and sale_price. Every click goes through one onClick, which first requires
 * a logged-in user and then opens the selection sheet, store, cart, service consult or share
 * popup, or toggles the wish list. goodDetail stays null until onDetailResult runs, so each click
 * branch that needs it checks for null first.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import cn.kuaishang.callback.SdkVipCallback
import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.model.KsEcg
import cn.kuaishang.model.KsEcv

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.loadData
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseException
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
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
import com.jalvafen.data.entity.SpecChild
import com.jalvafen.event.WishDataRefresh
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.presenter.ProductDetailPresenter
import com.jalvafen.presenter.view.ProductDetailView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_product_detail_new.*
import kotlinx.android.synthetic.main.share_item_goods.view.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.yesButton
import per.goweii.anylayer.AnyLayer
import kotlin.math.min

/**
 * Acts as the click listener for every button, as the presenter's view and as the share callback
 * target, so both the presenter and the share popup call straight back into this instance.
 */
@SuppressLint("SetTextI18n")
/**
 * 商品详情页
 */
class ProductDetailActivity : BaseMvpActivity<ProductDetailPresenter>(), View.OnClickListener, ProductDetailView, UMShareListener {

    override fun onStart(p0: SHARE_MEDIA?) {
    }

    /**
     * Only a completed share is reported to the presenter; start, cancel and error are ignored.
     */
    override fun onResult(p0: SHARE_MEDIA?) {
        mPresenter.shareTask()
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
    }

    internal lateinit var adapter: BaseQuickAdapter<GoodSpec, BaseViewHolder>

    /**
     * 商品详情
     */
    internal var goodDetail: GoodDetail? = null

    /**
     * Coin amount for the current selection: first taken from the detail, then overwritten by each
     * spec price result.
     */
    internal var good_xdb = 0

    /**
     * Backing list handed to adapterEvaluate; onResult refills it in place, so it must stay the
     * same instance the adapter was built with.
     */
    private lateinit var listEvaluate: MutableList<GoodEvaluate>

    /**
     * Count of selected spec children from the last selection pass; a pass rejects the choice when
     * this is lower than the number of groups in list.
     */
    private var spec_count: Int = 0
    /**
     * Spec groups from the detail; the select flags of each group's children drive ids, spec_count
     * and getSpecName.
     */
    internal var list: MutableList<GoodSpec> = mutableListOf()
    //订单商品数量
    internal var count = 1

    private lateinit var adapterEvaluate: BaseQuickAdapter<GoodEvaluate, BaseViewHolder>

    /**
     * 记录选择的配送方式
     */
    internal var deliveryType = 1
    /**
     * 记录当前选择的配送方式，若无，为null
     */
    internal var goodDelivery: DeliveryBean? = null

    /**
     * Sharer id from the intent, or an empty string when the extra is absent.
     */
    internal var share_user_id = ""

    /**
     * Created on first access and then reused, so the selection sheet keeps its views between
     * shows; tapping R.id.ivBack inside it dismisses it. onDetailResult already reads its content
     * views, so it is built when the detail arrives even if it is never shown.
     */
    private val bottomSheetDialog: AnyLayer by lazy {
        AnyLayer.with(this)
                .contentView(R.layout.layout_product_sel_item)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.ivBack)
                .bindData(BottomSheetContent(this))
    }

    internal var goods_id: String = ""

    /**
     * Sale price string: first the detail's price, then replaced by the spec-specific price from
     * onInfoResult.
     */
    internal var good_price = ""
    /**
     * Selected child ids joined by underscores; for example, children 12 and 34 give "12_34". Each
     * selection pass rebuilds it from scratch.
     */
    internal var ids = ""

    /**
     * Syncs the delivery choice. It picks goodDelivery from the detail's delivery list by
     * deliveryType, where 1 maps to index 0, but only when the list has more than two entries. It
     * then resets all three indicator icons to unselected and marks the one for deliveryType. A
     * deliveryType outside 1..3 leaves every icon unselected.
     */
    internal fun updateView() {
        if (goodDetail != null && goodDetail!!.delivery != null && goodDetail!!.delivery.size > 2) {
            goodDelivery = goodDetail!!.delivery[deliveryType - 1]
        }
        bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvDeliveryHospital).setImageResource(R.mipmap.icon_shoose_delivery)
        bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvDeliveryNormal).setImageResource(R.mipmap.icon_shoose_delivery)
        bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvSfDelivery).setImageResource(R.mipmap.icon_shoose_delivery)
        when (deliveryType) {
            1 -> bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvDeliveryHospital).setImageResource(R.mipmap.icon_shoose_delivery_sel)
            2 -> bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvDeliveryNormal).setImageResource(R.mipmap.icon_shoose_delivery_sel)
            3 -> bottomSheetDialog.contentView.findViewById<ImageView>(R.id.mIvSfDelivery).setImageResource(R.mipmap.icon_shoose_delivery_sel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail_new)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // The id extra is required; a missing extra throws here because of the non-null assertion.
        goods_id = intent.getStringExtra("id")!!

        share_user_id = intent.getStringExtra("share_user_id") ?: ""

        // initView runs before the requests, so listEvaluate and adapterEvaluate already exist
        // when onResult fills them.
        initView()

        // The detail request carries the current auth id, and the evaluation request only the
        // goods id.
        mPresenter.getGoodDetail(goods_id, LoginUtils.authId)
        mPresenter.getGoodEvaluate(goods_id)

        mTvBuy.onClick(this)
        mTvAddToCart.onClick(this)
        mIvCart.onClick(this)
        mService.onClick(this)
        ivShare.onClick(this)
        mShare.onClick(this)
        mStore.onClick(this)
        view6.onClick(this)
        tvCommentMore.onClick(this)
        // Back finishes directly and skips the login check in onClick.
        ivBack.onClick { finish() }
    }

    /**
     * Builds the injection graph that supplies mPresenter, then points the presenter's view at
     * this activity so its results arrive in the on...Result methods.
     */
    override fun injectComponent() {
        DaggerShoppingComponent.builder()
                .activityComponent(mActivityComponent)
                .shoppingModule(ShoppingModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        listEvaluate = mutableListOf()
        // Each evaluation row shows the nickname, time, comment text and avatar.
        adapterEvaluate = object : BaseQuickAdapter<GoodEvaluate, BaseViewHolder>(R.layout.layout_product_evaluate, listEvaluate) {

            override fun convert(helper: BaseViewHolder, item: GoodEvaluate) {
                helper.setText(R.id.mTvName, item.nickname)
                        .setText(R.id.mTvTime, item.add_time)
                        .setText(R.id.mTvContent, item.comment)
                        .getView<CircleImageView>(R.id.mIvHead)
                        .loadImage(item.head_pic)
            }
        }
        rvComment.adapter = adapterEvaluate
    }

    /**
     * Status 1 means success: the button switches to the remove-from-wish-list text and
     * WishDataRefresh is posted on the bus so listeners reload. Any other status shows the server
     * message.
     */
    override fun onAddWishResult(result: BaseData) {
        if (result.status == BaseException.SUCCESS) {
            mTvAddToCart.text = "移出心愿单"
            goodDetail!!.is_wished = true
            Bus.send(WishDataRefresh())
        } else {
            Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Mirror of onAddWishResult: on status 1 the button goes back to the add text and
     * WishDataRefresh is posted; otherwise the message is shown.
     */
    override fun onDeleteWishResult(result: BaseData) {
        if (result.status == BaseException.SUCCESS) {
            mTvAddToCart.text = "加入心愿单"
            goodDetail!!.is_wished = false
            Bus.send(WishDataRefresh())
        } else {
            Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows at most three evaluations. The list is cleared and refilled with the first min(size,
     * 3); for example, 5 results show 3 rows, the title carries 5 and the more link appears, while
     * 2 results show both rows with no link. An empty result hides the list and shows the empty
     * image. notifyDataSetChanged runs in both cases, so cleared rows disappear.
     */
    override fun onResult(result: List<GoodEvaluate>) {
        listEvaluate.clear()

        if (result.isNotEmpty()) {
            ivEmpty.setVisible(false)
            rvComment.setVisible(true)

            tvCommentTitle.text = "商品评价（${result.size}）"

            val n = min(result.size, 3)
            (0 until n).forEach { listEvaluate.add(result[it]) }

            if (result.size > 3) {
                tvCommentMore.setVisible(true)
            } else {
                tvCommentMore.setVisible(false)
            }
        } else {
            tvCommentTitle.text = "商品评价"

            ivEmpty.setVisible(true)
            rvComment.setVisible(false)
            tvCommentMore.setVisible(false)
        }

        adapterEvaluate.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    /**
     * 商品详情页面回调
     */
    override fun onDetailResult(result: GoodDetail) {
        // Stored first, so click handlers that check goodDetail start working.
        goodDetail = result

        // When is_xdb_buy is 0 the coin amount is zeroed on the stored object, so every later read
        // of goods_xdb, including good_xdb and the share card, sees 0.
        if (result.is_xdb_buy == 0) {
            result.goods_xdb = 0
        }

        mBanner.setImageLoader(FrescoImageLoader())
        mBanner.setImages(result.banner_image)
        mBanner.start()

        // Without an activity name the title is plain text; with one, the name is drawn as a small
        // white tag in front of the goods name.
        mTvTitle.run {
            if (result.activity_name.isNullOrEmpty()) {
                text = result.goods_name
            } else {
                setTagsBackgroundStyle(R.drawable.sp_product_detail_tag_bg)
                setTagTextColor("#ffffff")
                setTagTextSize(7)
                setSingleTagAndContent(result.activity_name!!, result.goods_name)
            }
        }

        // end_time 0 selects the normal price block. Any other value is read as a sale end in
        // seconds and drives the countdown block.
        if (result.end_time == 0) {
            mNormal.setVisible(true)
            // A zero sale price hides the money views, shows the coin amount alone and turns buy
            // into exchange. If goods_jf is positive, the points amount with the points icon
            // replaces the coins, the cart icon hides, the add button becomes a wish-list toggle,
            // and the sheet's add-to-cart is hidden.
            if (result.sale_price.toDouble() == 0.0) {
                mTvRealMoney.setVisible(false)
                mTvMoney.setVisible(false)
                mTvGold.setVisible(false)
                mTvOnlyGold.text = "${result.goods_xdb}"
                mTvOnlyGold.setVisible(true)
                mTvBuy.text = "立即兑换"
                if (result.goods_jf > 0) {
                    mTvOnlyGold.text = "${result.goods_jf}"

                    val drawable = resources.getDrawable(R.mipmap.icon_jf)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mTvOnlyGold.setCompoundDrawables(drawable, null, null, null)
                    mIvCart.setVisible(false)

                    if (result.is_wished) {
                        mTvAddToCart.text = "移出心愿单"
                    } else {
                        mTvAddToCart.text = "加入心愿单"
                    }
                    bottomSheetDialog.contentView.findViewById<TextView>(R.id.mTvAddToCart).setVisible(false)
                }
            } else {
                mTvRealMoney.text = "¥" + result.sale_price
                mTvMoney.text = "原价:" + result.goods_price
                // A zero coin amount hides the coin label; otherwise the coins show beside the
                // price.
                if (result.goods_xdb == 0) {
                    mTvGold.setVisible(false)
                } else {
                    mTvGold.text = "${result.goods_xdb}"
                }

                bottomSheetDialog.contentView.findViewById<TextView>(R.id.mTvAddToCart).setVisible(true)
            }
            mTvResidue.text = "剩余" + result.inventory
            mTvSale.text = "已售" + result.sale_num + "件"
            mTvAddToCart.setVisible(true)
        } else {
            mLimit.setVisible(true)
            mTvLimitRealMoney.text = "¥" + result.sale_price
            mTvLimitMoney.text = "原价:" + result.goods_price
            mTvLimitResidue.text = "剩余" + result.inventory

            val end_time = result.end_time
            val cur_time = DateUtils.getCurTime() / 1000
            // Remaining time is end_time minus the current time divided by 1000; for example, an
            // end 5000 seconds ahead gives 5000.
            val remain_time = (end_time - cur_time).toInt()

            // secToTime's result is split on colons, and its first three fields are passed in
            // order to the countdown.
            val split = secToTime(remain_time).split(":")
            mTimeDown.startTime(split[0].toInt(), split[1].toInt(), split[2].toInt())
        }
        // Seeds the price and coin values that onInfoResult later replaces for a chosen spec.
        good_price = result.sale_price
        good_xdb = result.goods_xdb

        // desc goes to mWebDesc and detail to mWeb as HTML data.
        result.desc.let {
            mWebDesc.loadData(it)
        }

        mIvStore.loadImage(result.logo)
        mTvStore.text = result.seller_name

        mTvDistribution.setVisible(result.is_distribution == 1)
        mTvProductNum.text = "共${result.goods_num}个商品"

        result.detail.let {
            mWeb.loadData(it)
        }

        // Appends the spec groups that the selection passes walk.
        list.addAll(result.spec_info)

        // With exactly three delivery options, the first becomes the default, which matches the
        // initial deliveryType of 1.
        if (result.delivery != null && result.delivery.size == 3) {
            goodDelivery = result.delivery[0]
        }

        // A followed product starts in the selected state, with the selected icon, text,
        // background and colour.
        if (result.is_follow == 1) {
            ivCollect.isSelected = true
            val drawable = resources.getDrawable(R.mipmap.icon_colloer_sel)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            ivCollect.setCompoundDrawables(drawable, null, null, null)
            ivCollect.text = "已收藏"
            ivCollect.setBackgroundResource(R.drawable.sp_fff4f2_25)
            ivCollect.setTextColor(resources.getColor(R.color.base_FB4423))
        }

        // This later assignment decides mTvDistribution's final visibility, overriding the
        // is_distribution check above.
        mTvDistribution.setVisible(result.is_zy == 1)
        // Set here rather than in onCreate, so collecting works only after the detail has loaded;
        // it skips onClick's login check, as CollectGoodAction checks the login itself.
        ivCollect.onClick(CollectGoodAction(this))

        // The extra share button appears only for distribution goods.
        if (result.is_distribution == 1) {
            mShare.setVisible(true)
        } else {
            mShare.setVisible(false)
        }
    }

    /**
     * Toggles the collect button on every result. The icon is chosen from the state before the
     * flip (selected gives the normal icon), then isSelected is inverted, and the text, background
     * and colour follow the new state.
     */
    override fun onCollectResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()

        val drawable = resources.getDrawable(if (ivCollect.isSelected) {
            R.mipmap.icon_colloer_nor
        } else {
            R.mipmap.icon_colloer_sel
        })
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        ivCollect.setCompoundDrawables(drawable, null, null, null)
        ivCollect.isSelected = !ivCollect.isSelected
        if (ivCollect.isSelected) {
            ivCollect.text = "已收藏"
            ivCollect.setBackgroundResource(R.drawable.sp_fff4f2_25)
            ivCollect.setTextColor(resources.getColor(R.color.base_FB4423))
        } else {
            ivCollect.text = "收藏"
            ivCollect.setBackgroundResource(R.drawable.sp_f2faff_25)
            ivCollect.setTextColor(resources.getColor(R.color.act_status_notstart))
        }
    }

    /**
     * Validates the spec choice. It walks every group's children, appending each selected id plus
     * "_" to ids and counting it. The check fails with a toast when the product has groups but
     * fewer selections than groups, such as two groups with one choice. The trailing underscore is
     * then dropped ("12_34_" becomes "12_34"), and a count of 0 also fails. A product with no
     * groups passes with empty ids.
     */
    internal fun checkIsSelect(): Boolean {
        ids = ""
        spec_count = 0
        val iterator: MutableIterator<GoodSpec?> = list.iterator()
        while (iterator.hasNext()) {
            val listBean: GoodSpec? = iterator.next()
            val iterator_child: Iterator<SpecChild?> = listBean!!.child.iterator()
            while (iterator_child.hasNext()) {
                val listBean_child: SpecChild? = iterator_child.next()
                if (listBean_child!!.select) {
                    ids += listBean_child.id + "_"
                    spec_count++
                }
            }
        }
        if (list.isNotEmpty()
                && (ids.isEmpty() || spec_count < list.size)) {
            Toast.makeText(this, "请选择商品属性", Toast.LENGTH_SHORT).show()
            return false
        }
        if (ids.length > 0) {
            ids = ids.substring(0, ids.length - 1)
        }
        if (count == 0) {
            Toast.makeText(this, "请选择商品数量", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Same gathering as checkIsSelect, but it returns silently on an incomplete choice; otherwise
     * it asks for the spec price with goods_id and ids, and the answer arrives in onInfoResult.
     */
    internal fun getProductPriceBySpec() {
        ids = ""
        spec_count = 0
        val iterator: MutableIterator<GoodSpec?> = list.iterator()
        while (iterator.hasNext()) {
            val listBean: GoodSpec? = iterator.next()
            val iterator_child: Iterator<SpecChild?> = listBean!!.child.iterator()
            while (iterator_child.hasNext()) {
                val listBean_child: SpecChild? = iterator_child.next()
                if (listBean_child!!.select) {
                    ids += listBean_child.id + "_"
                    spec_count++
                }
            }
        }
        if (list.isNotEmpty()
                && (ids.isEmpty() || spec_count < list.size)) {
            return
        }
        if (ids.length > 0) {
            ids = ids.substring(0, ids.length - 1)
        }
        mPresenter.getSpecInfo(goods_id, ids)
    }

    /**
     * Joins the selected children's item text, each followed by a space; for example, "Red" and
     * "L" give "Red L ". Returns an empty string when nothing is selected.
     */
    internal fun getSpecName(): String {
        var name = ""
        val iterator_spec = list.iterator()
        while (iterator_spec.hasNext()) {
            val listBean_spec = iterator_spec.next()
            val iterator_child: Iterator<SpecChild> = listBean_spec.child.iterator()
            while (iterator_child.hasNext()) {
                val listBean_child = iterator_child.next()
                if (listBean_child.select) {
                    name += listBean_child.item + " "
                }
            }
        }
        return name
    }

    /**
     * Updates the sheet's price label. Zero coins shows the price only; a zero price shows the
     * coins only; otherwise both appear, so price 9.90 with 20 coins reads "¥9.90 20喜得币".
     */
    override fun onInfoResult(result: GoodPrice) {
        good_price = result.sale_price
        good_xdb = result.goods_xdb
        bottomSheetDialog.contentView.findViewById<TextView>(R.id.mTvMoney).text = if (result.goods_xdb == 0) {
            "¥" + result.sale_price
        } else {
            if (result.sale_price.toDouble() == 0.0) {
                "${result.goods_xdb}喜得币"
            } else {
                "¥" + result.sale_price + " ${result.goods_xdb}喜得币"
            }
        }
        bottomSheetDialog.contentView.findViewById<TextView>(R.id.mTvInventory).text = "库存 ${result.store_count}"
    }

    /**
     * Login gate: a logged-out user gets a dialog offering the login screen, and the click is not
     * handled.
     */
    override fun onClick(v: View) {
        if (!LoginUtils.getLoginStatus()) {
            alert(R.string.no_login_msg) {
                yesButton { startActivity<LoginActivity>() }
                noButton { }
            }.show()
            return
        }
        when (v.id) {
            // Buy opens the selection sheet once the detail is loaded.
            R.id.mTvBuy -> {
                if (goodDetail != null) {
                    bottomSheetDialog.show()
                } else {
                    Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
                }
            }
            // Both the store row and view6 open the seller's store by seller_id.
            R.id.mStore, R.id.view6 -> {
                if (goodDetail != null) {
                    startActivity<StoreHomeActivity>("id" to goodDetail!!.seller_id)
                } else {
                    Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.mIvCart -> {
                startActivity<ShoppingCartActivity>()
            }
            R.id.ivShare, R.id.mShare -> {

                if (!LoginUtils.getLoginStatus()) {
                    alert(R.string.no_login_msg) {
                        yesButton { startActivity<LoginActivity>() }
                        noButton { }
                    }.show()
                    return
                }
                if (goodDetail == null) {
                    Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
                    return
                }

                // Distribution goods may be shared only when the user's base info also has
                // distribution rights; otherwise a notice is shown.
                if (goodDetail!!.is_distribution == 1 && GlobalBaseInfo.getBaseInfo()!!.is_distribution != 1) {
                    alert("您还未获得分销权限！", null, DistributionAlert(this)).show()
                } else {

                    // Builds the share card from the detail: first banner image, prices, points or
                    // coins, counts, title, and a QR code of the share page.
                    val shareView = layoutInflater.inflate(R.layout.share_item_goods,null)
                    var imgurl = ""
                    // The first banner image becomes the card image. A path without the http
                    // prefix gets the site base prepended so the share has an absolute address,
                    // and with no banner imgurl stays empty.
                    if(goodDetail!!.banner_image.size>0){
                        shareView.imgShare.loadImage(goodDetail!!.banner_image[0])
                        if (goodDetail!!.banner_image[0].startsWith("http")){
                            imgurl = goodDetail!!.banner_image[0]
                        } else {
                            imgurl = "https://mall.example/" + goodDetail!!.banner_image[0]
                        }
                    }
                    shareView.mTvRealMoney.text =  "¥" + goodDetail!!.sale_price
                    shareView.mTvMoney.text = "原价:" + goodDetail!!.goods_price
                    // Points take precedence on the card: a positive goods_jf shows points with
                    // the points icon, otherwise coins with the coin icon.
                    if (goodDetail!!.goods_jf > 0){
                        shareView.mTvGold.text = goodDetail!!.goods_jf.toString()
                        val drawable = resources.getDrawable(R.mipmap.icon_jf)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        shareView.mTvGold.setCompoundDrawables(drawable, null, null, null)
                    } else {
                        shareView.mTvGold.text = goodDetail!!.goods_xdb.toString()
                        val drawable = resources.getDrawable(R.mipmap.gold)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        shareView.mTvGold.setCompoundDrawables(drawable, null, null, null)
                    }
                    shareView.mTvResidue.text = "剩余"+goodDetail!!.inventory
                    shareView.mTvSale.text = "已售"+goodDetail!!.sale_num+"件"
                    shareView.tvTitleShare.text = goodDetail!!.goods_name
                    shareView.tvDetailShare.text = "长按识别二维码了解更多详情..."

                    // The share page address embeds the current user id and this goods id.
                    val url = "https://mall.example/share/h5/GoodsDetail.html?userid=${GlobalBaseInfo.getBaseInfo()?.user_id ?: ""}&product=${goods_id}&type=1&sorce=2"

                    // Encodes the share address as a black QR code of size 200, passing the
                    // launcher icon bitmap to the encoder.
                    shareView.imgQrcodeShare.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(url, 200, Color.BLACK,
                            BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)))

                    // Passing this as the listener makes a finished share call onResult, which
                    // reports the share task.
                    PopupWindowUtils.getInstance().showPopupWindow(shareView,  this, goodDetail!!.goods_name, "售价:¥"+goodDetail!!.sale_price+" 原价:"+goodDetail!!.goods_price+" 已售件数:"+goodDetail!!.sale_num+"件", imgurl, url, this)
                }
            }
            // Opens a goods consultation in the customer-service SDK with the user's id and
            // nickname and the goods id, name, price and image; nothing happens when base info is
            // null.
            R.id.mService -> {
                if (goodDetail != null) {
                    GlobalBaseInfo.getBaseInfo()?.let {

                        val ecv = KsEcv(it.user_id, it.nickname)

                        val ecg = KsEcg(goodDetail!!.goods_id, goodDetail!!.goods_name, goodDetail!!.sale_price.toFloat(), goodDetail!!.image)

                        KSConfig.goodsConsult(this, ecv, ecg, EmptyVipCallback())
                    }
                } else {
                    Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.mTvAddToCart -> {
                if (goodDetail != null) {
                    // For points goods the button toggles the wish list based on is_wished from
                    // the loaded detail; for other goods it opens the selection sheet.
                    if (goodDetail!!.goods_jf > 0){
                        if (goodDetail!!.is_wished) {
                            mPresenter.deleteWishGood(goods_id)
                        } else {
                            mPresenter.addWishGood(goods_id)
                        }
                    } else {
                        bottomSheetDialog.show()
                    }
                } else {
                    Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
                }
            }
            // Opens the full evaluation list for this goods id.
            R.id.tvCommentMore -> {
                startActivity<ProductCommentActivity>("id" to goods_id)
            }
        }
    }

    /**
     * Add-to-cart result: only the message is shown.
     */
    override fun onAddResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
    }

    fun getDeliveryType(): Int {
        return deliveryType
    }

    /**
     * Setting the type does not refresh the icons or goodDelivery until updateView runs.
     */
    fun setDeliveryType(deliveryType: Int) {
        this.deliveryType = deliveryType
    }

    fun getGoodDelivery(): DeliveryBean? {
        return goodDelivery
    }

    fun setGoodDelivery(goodDelivery: DeliveryBean?) {
        this.goodDelivery = goodDelivery
    }

    fun getGoods_id(): String {
        return goods_id
    }

    /**
     * Changes the id used by later presenter calls, share links and comment navigation.
     */
    fun setGoods_id(goods_id: String) {
        this.goods_id = goods_id
    }
}

/*
 * Shows one vaccine product page. On creation it reads the product id from the intent and asks the
 * presenter for the product detail and the first page of reviews, and the presenter answers
 * through onGetVaccineDetail and onEvaluateListResult. The detail result is cached in
 * vaccineDetail, which every click branch, the subscribe callbacks and the lazily built purchase
 * sheet read. Every click except back goes through onClick, which first requires a logged-in user.
 * The purchase sheet keeps the chosen quantity in count and sends it with the product to the order
 * confirmation screen.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.kuaishang.callback.SdkVipCallback
import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.model.KsEcg
import cn.kuaishang.model.KsEcv

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadData
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.FrescoImageLoader
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.VaccineEvaluate
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.presenter.VaccineListPresenter
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.widgets.AmountView
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_vaccine_detail.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer

/**
 * Acts as the presenter's view, as the click listener for its own widgets and as the share
 * listener passed to the share popup.
 */
@SuppressLint("SetTextI18n")
class VaccineDetailActivity : BaseMvpActivity<VaccineListPresenter>(), View.OnClickListener,VaccineListView,UMShareListener {

    /**
     * The four share callbacks are empty, so share outcomes produce no feedback on this screen.
     */
    override fun onResult(platform: SHARE_MEDIA?) {
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
    }

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine_detail)
        // Alpha 0 leaves the status bar fully transparent over the top image, and the null
        // argument means no view is pushed down.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // A missing extra yields 0, which is still sent to both presenter requests.
        goods_id=intent.getIntExtra("id",0)
        initView()
        // The two requests are independent, and their results can arrive in either order.
        mPresenter.getVaccineDetail(goods_id)
        mPresenter.getVaccineEvaluate(goods_id,page)
        mTvBuy.onClick(this)
        mTvOrder.onClick(this)
        mTvSub.onClick(this)
        mService.onClick(this)
        ivShare.onClick(this)
        mStore.onClick(this)
        tvCommentMore.onClick(this)
        ivBack.onClick { finish() }
        // Pull-to-refresh reloads only the detail; onGetVaccineDetail ends the refresh animation.
        mRefresh.setOnRefreshListener { mPresenter.getVaccineDetail(goods_id) }
    }

    override fun injectComponent() {
        DaggerVaccineComponent.builder().activityComponent(mActivityComponent)
            .vaccineModule(VaccineModule())
            .build().inject(this)
        // Setting mView after injection lets the presenter deliver its results back to this
        // activity.
        mPresenter.mView = this
    }

    private var goods_id = 0

    private fun initView() {
        // The adapter holds this exact list, so updates must change it in place and then notify;
        // assigning a new list would leave the adapter showing stale rows.
        listEvaluate = ArrayList();
        adapterEvaluate = object : BaseQuickAdapter<VaccineEvaluate, BaseViewHolder>(
            R.layout.layout_product_evaluate,
            listEvaluate
        ) {
            override fun convert(helper: BaseViewHolder, item: VaccineEvaluate) {
                helper.setText(R.id.mTvName, item.nickname)
                    .setText(
                        R.id.timeTv,
                        DateUtils.convertTimeToString(
                            item.add_time * 1000,
                            "yyyy-MM-dd"
                        )
                    ).setText(R.id.tvContent, item.content)
                    .getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
            }
        }
        rvComment.adapter = adapterEvaluate
    }

    private var page = 1
    lateinit var adapterEvaluate: BaseQuickAdapter<VaccineEvaluate, BaseViewHolder>
    lateinit var listEvaluate: MutableList<VaccineEvaluate>

    /**
     * The title counts every review received but at most three appear inline. For example, 5
     * results show "(5)", the first three rows and the "more" link, while 2 results show two rows
     * and hide the link.
     */
    override fun onEvaluateListResult(result: MutableList<VaccineEvaluate>) {
        // Clearing first makes each call replace the shown reviews rather than append to them.
        listEvaluate.clear()
        if (result.size > 0) {
            ivEmpty.setVisible(false)
            rvComment.setVisible(true)
            tvCommentTitle.text = "商品评价（" + result.size + "）"
            for (i in 0 until Math.min(result.size, 3)) listEvaluate.add(result[i])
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

    /**
     * Null until the first detail callback; each branch that needs it shows a toast instead of
     * acting.
     */
    private var vaccineDetail: VaccineBean? = null
    override fun onClick(v: View) {
        // While logged out, any click only offers the login dialog, and no branch below runs.
        if (!LoginUtils.getLoginStatus()) {
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) { startLogin() }
                negativeButton(android.R.string.no) {}
            }.show()
            return
        }
        when (v.id) {
            R.id.mService -> {// 客服咨询
                if (vaccineDetail == null) {
                    Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
                    return
                }
                // Without cached user info the consultation returns silently.
                val user_info = GlobalBaseInfo.getBaseInfo() ?: return
                val ecv = KsEcv(user_info.user_id, user_info.nickname)
                // The goods card carries the id as text, the name, the price parsed to a float and
                // the first image, or an empty string when there are no images.
                val ecg = KsEcg(
                    vaccineDetail!!.id.toString(), vaccineDetail!!.name,
                    java.lang.Float.parseFloat(vaccineDetail!!.price),
                    if (vaccineDetail!!.images.isNotEmpty()) vaccineDetail!!.images[0] else ""
                )
                KSConfig.goodsConsult(this, ecv, ecg, object : SdkVipCallback {
                    override fun onResult(jsonObj: String?) {
                    }

                    override fun onFail(errMsg: String?) {}
                })
            }
            R.id.mStore, R.id.mStoreName -> {
                if (vaccineDetail != null) {
                    // Opens the seller's store page using seller_id from the cached detail.
                    startActivity<StoreHomeActivity>("id" to vaccineDetail!!.seller_id)
                } else {
                    Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.mTvOrder -> {
                if (!LoginUtils.getLoginStatus()) {
                    alert(R.string.no_login_msg) {
                        positiveButton(android.R.string.yes) { startLogin() }
                        negativeButton(android.R.string.no) {}
                    }.show()
                    return
                }
                // The sheet is built on its first show, so its header reflects the detail loaded
                // at that moment.
                if (vaccineDetail != null) bottomSheetDialog.show()
                else Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
            }
            R.id.mTvSub -> {
                if (!LoginUtils.getLoginStatus()) {
                    alert(R.string.no_login_msg) {
                        positiveButton(android.R.string.yes) { startLogin() }
                        negativeButton(android.R.string.no) {}
                    }.show()
                    return
                }
                // Chooses remove or add from the cached flag; the flag and label change only in
                // the success callbacks further down.
                if (vaccineDetail != null) if (vaccineDetail!!.is_subscribed) mPresenter.removeVaccineSubscribe(goods_id)
                else mPresenter.addVaccineSubscribe(goods_id)
                else Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
            }
            R.id.ivShare -> {
                if (vaccineDetail == null) {
                    Toast.makeText(this, "商品信息为空", Toast.LENGTH_SHORT).show()
                    return
                }
                // Builds the share card from a layout that is never attached to this screen and
                // fills it from the cached detail.
                val shareView = layoutInflater.inflate(R.layout.share_item_vaccine, null)
                val url :String
                if (vaccineDetail!!.images.size > 0) {
                    val contentView: SimpleDraweeView = shareView.findViewById(R.id.imgIcon)
                    contentView.loadImage(vaccineDetail!!.images[0])
                    // A relative image path gets a fixed site root prepended so the share receives
                    // an absolute address; a path already starting with "http" is used as is.
                    url = if (vaccineDetail!!.images[0].startsWith("http"))
                        vaccineDetail!!.images[0]
                    else
                        "https://app.vaccine-shop.example/" + vaccineDetail!!.images[0]
                } else {
                    url = ""
                }
                shareView.findViewById<TextView>(R.id.tvPrice).text = "¥" + vaccineDetail!!.price
                shareView.findViewById<TextView>(R.id.priceTv).text = "剩余" + vaccineDetail!!.quantity
                shareView.findViewById<TextView>(R.id.tvSale).text = "已售" + vaccineDetail!!.sold + "件"
                shareView.findViewById<TextView>(R.id.tvTitle).text = vaccineDetail!!.name
                shareView.findViewById<TextView>(R.id.tvHint).text = "长按识别二维码了解更多详情..."
                // The QR code encodes a product page address ending in goods_id, drawn 200 pixels
                // square in black with the launcher icon as its logo.
                val shareUrl = "https://app.vaccine-shop.example/h5/dist/vaccine/" + goods_id
                shareView.findViewById<SimpleDraweeView>(R.id.share_bitmap_code).setImageBitmap(
                    QRCodeEncoder.syncEncodeQRCode(
                        shareUrl,
                        200, Color.BLACK, BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                    )
                )
                // Hands over the card, the title, a price and sales summary, the image address,
                // the page address, and this activity as the share listener.
                PopupWindowUtils.getInstance().showPopupWindow(
                    shareView, this, vaccineDetail!!.name, "售价:¥${vaccineDetail!!.price} 已售件数:${vaccineDetail!!.sold}件",
                    url, shareUrl, this
                )
            }
            R.id.tvCommentMore->{
                startActivity<VaccineCommentActivity>("id" to goods_id)
            }
        }
    }

    /**
     * On success the label and cached flag flip, so the next tap takes the opposite branch.
     */
    override fun onRemoveVaccineSubscribeList(t: BaseData, id: Int) {
        super.onRemoveVaccineSubscribeList(t, id)
        mTvSub.text = "订阅"
        vaccineDetail!!.is_subscribed = false
    }

    override fun onAddVaccineSubscribeList(t: BaseData) {
        super.onAddVaccineSubscribeList(t)
        mTvSub.text = "取消订阅"
        vaccineDetail!!.is_subscribed = true
    }


    @SuppressLint("SetTextI18n")
    override fun onGetVaccineDetail(result: VaccineBean) {
        mRefresh.finishRefresh()
        if (vaccineDetail == null) count = result.limit
        vaccineDetail = result
        mBanner.setImageLoader(FrescoImageLoader())
        mBanner.setImages(result.images)
        mBanner.start()
        mTvTitle.text = result.name
        mNormal.setVisible(true)
        mTvRealMoney.text = result.price.toString()
        mTvResidue.text = "剩余" + result.quantity
        mTvSale.text = "已售" + result.sold + "件"
        mTvSub.setVisible(true)
        if (result.is_subscribed) {
            mTvSub.text = "取消订阅"
        } else {
            mTvSub.text = "订阅"
        }
        // 库存状态
        if (result.quantity <= 0) {
            //需要预约
            lytWait.setVisible(true)
            lytSub.setVisible(false)
            tvWaitNum.text = result.waiting_total.toString()
            mTvOrder.text = "立即预约"
        } else {
            lytWait.setVisible(false)
            lytSub.setVisible(true) //已订阅人数
            tvSubNum.text = result.subscribe_count.toString()
            mTvOrder.text = "立即购买"
        }
        // The attention text contains literal backslash-n pairs, which are turned into real line
        // breaks.
        mTvAttentionTip.text = result.attention.replace("\\n", "\n")
        // Description and details are rendered as markup in their web views.
        mWebDesc.loadData(result.desc)
        mWeb.loadData(result.details)
    }

    /**
     * The quantity sent to order confirmation. It starts at 1, is replaced by the product limit on
     * the first detail load and then by every change in the amount widget.
     */
    private var count = 1
    /**
     * Built once on first access and reused afterwards; vaccineDetail is dereferenced below, and
     * the mTvOrder branch checks that it is non-null before the first show.
     */
    private val bottomSheetDialog: AnyLayer by lazy {
        val view: View = layoutInflater.inflate(R.layout.layout_vaccine_buy, null)
        if (vaccineDetail != null) {
            val mImgIcon: SimpleDraweeView = view.findViewById(R.id.mImgIcon)
            if (vaccineDetail!!.images.isNotEmpty()) mImgIcon.loadImage(vaccineDetail!!.images[0])
            val mTvPrice: TextView = view.findViewById(R.id.mTvPrice)
            mTvPrice.text = "¥" + vaccineDetail!!.price
            val mTvName: TextView = view.findViewById(R.id.mTvTitle)
            mTvName.text = vaccineDetail!!.name
            val mTvInventory: TextView = view.findViewById(R.id.mTvInventory)
            mTvInventory.text = "库存 " + vaccineDetail!!.quantity
        }
        val baseView: AmountView = view.findViewById(R.id.mAmount)
        // The amount widget receives the stock figure first and then the current count as its
        // starting value.
        baseView.setGoods_storage(vaccineDetail!!.quantity)
        view.findViewById<AmountView>(R.id.mAmount).setAmount(count)
        view.findViewById<AmountView>(R.id.mAmount)
            .setOnAmountChangeListener(object : AmountView.OnAmountChangeListener {
                override fun onAmountChange(
                    view: View,
                    amount: Int
                ) {
                    // Keeping count in step here lets the confirm button send the latest amount.
                    count = amount
                }
            })
        // A dimmed layer anchored to the bottom that closes on an outside touch or the back key.
        val layer = AnyLayer.with(this)
            .contentView(view)
            .backgroundColorRes(R.color.clarity_30)
            .gravity(Gravity.BOTTOM)
            .cancelableOnTouchOutside(true)
            .cancelableOnClickKeyBack(true)
            .contentAnim(object : AnyLayer.IAnim {
                // Each animation returns its 350 ms length so the layer knows how long the
                // transition runs.
                override fun inAnim(target: View?): Long {
                    AnimHelper.startBottomAlphaInAnim(target, 350L)
                    return 350L
                }

                override fun outAnim(target: View?): Long {
                    AnimHelper.startBottomOutAnim(target, 350L)
                    return 350L
                }
            })
        view.findViewById<View>(R.id.hide).onClick {
            layer.dismiss()
        }
        view.findViewById<TextView>(R.id.mTvSure).onClick {
            // Sends the cached product and the chosen count to order confirmation, then closes the
            // sheet.
            startActivity<VaccineOrderConfirmActivity>(
                "data" to vaccineDetail,
                "count" to count
            )
            layer.dismiss()
        }
        layer
    }

}

/*
 * Shows a sales-centre screen with sales totals and a top-three ranking, and lets a logged-in user
 * share one of two products through a popup that carries a QR code. onCreate asks the presenter
 * for two product details and for the sale data. The answers come back through onDetailResult and
 * onGetSaleData, which store the details in fields and fill the views. The action-bar share action
 * reads the stored details, and tab switches inside the share card swap between them and refresh
 * the open popup. A reported share result sends the presenter's shareTask request, and the three
 * bottom panels open other screens only for users whose is_distribution flag is 1.
 */
package com.jalvafen.activity

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.onTabSelectedListener
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.convertNickName
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BloSaleData
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomSalePresenter
import com.jalvafen.presenter.view.BlossomSaleView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.PopupWindowUtils
import java.net.URLEncoder
import kotlinx.android.synthetic.main.activity_brush_sale_center.*
import kotlinx.android.synthetic.main.layout_distribution_notify.view.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

class BrushSaleCenterActivity : BaseMvpActivity<BlossomSalePresenter>(), BlossomSaleView, UMShareListener {
    /**
     * Product id written into the share link; it starts as the intent's id and then follows the
     * tab selected in the share card.
     */
    var goods_id = ""

    var man_goods_id =""

    /**
     * Fixed id of the second product, requested with the main one in onCreate; onDetailResult
     * recognises that reply by comparing against this value.
     */
    var child_goods_id = "663"

    /**
     * Detail the share card currently shows; it stays null until the main product's reply arrives,
     * so a share tap before then only shows a toast.
     */
    var goodsDetail: GoodDetail? = null

    /**
     * Both details are kept so a tab switch can swap them without a new request.
     */
    var manGoodsDetail: GoodDetail? = null

    var childGoodsDetail: GoodDetail? = null

    /**
     * Built lazily by isDistribution the first time it refuses, then reused for later refusals.
     */
    private lateinit var inflateView: View
    private lateinit var alertDialog: AlertDialog
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        // Gives the presenter this view, so its replies reach onDetailResult and onGetSaleData.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brush_sale_center)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        if (intent != null) {
            // The two detail requests run back to back, and their replies may arrive in any order
            // because onDetailResult sorts them by id; goods_id starts on the main id to match tab
            // 0.
            man_goods_id = intent.getStringExtra("id") ?: ""
            mPresenter.getGoodDetail(man_goods_id, LoginUtils.getAuthId())
            mPresenter.getGoodDetail(child_goods_id,LoginUtils.getAuthId())
            goods_id = man_goods_id
        }
        mPresenter.getSaleData()

        initLintener()
    }

    /**
     * A reply whose id matches neither field is dropped; if both ids were equal, the first branch
     * would always win and the child detail would stay null.
     */
    override fun onDetailResult(result: GoodDetail) {
        super.onDetailResult(result)
        if (result.goods_id == man_goods_id){
            manGoodsDetail = result
            goodsDetail = manGoodsDetail
        } else if (result.goods_id == child_goods_id){
            childGoodsDetail = result
        }
    }

    private fun initLintener() {
        mActionBar.setMoreTextAction(View.OnClickListener {
            // Checks run in this order (login, loaded detail, distribution permission), and each
            // failed check shows a message and returns before any card is built.
            if (!LoginUtils.getLoginStatus()) {
                alert(R.string.no_login_msg) {
                    positiveButton(android.R.string.yes) {
                        startLogin()
                    }
                    negativeButton(android.R.string.no) { }
                }.show()
                return@OnClickListener
            }
            goods_id = man_goods_id
            goodsDetail = manGoodsDetail
            if (goodsDetail == null){
                var toast = Toast.makeText(this,"商品信息为空",Toast.LENGTH_SHORT)
                toast.show()
                return@OnClickListener
            }

            // Only products flagged is_distribution == 1 need the user's permission; other
            // products can be shared by any logged-in user.
            if (goodsDetail!!.is_distribution == 1 && (GlobalBaseInfo.getBaseInfo()!!.is_distribution !=1)) {
                alert("您还未获得分销权限！") {
                    positiveButton(android.R.string.yes) {
                        startActivity<ApplyForDistributionActivity>()
                    }
                    negativeButton(android.R.string.no) { }
                }.show()
                return@OnClickListener
            }

            // A fresh card and tab listener are inflated on every tap, so nothing carries over
            // from an earlier popup.
            val shareView = layoutInflater.inflate(R.layout.share_item_brush, null)
            var tab_shop = shareView.findViewById<TabLayout>(R.id.tab_distribution)



            // These locals are captured by the tab listener below and reassigned on each switch,
            // so the popup always gets the selected product's values.
            var url = ""
            var imageUrl = ""
            var title = goodsDetail!!.goods_name
            // Switching tabs swaps between the main and the child product and refreshes the share card
            tab_shop.onTabSelectedListener {
                // Position 0 maps to the main product and 1 to the child; any other position keeps
                // the previous choice.
                when (it.position) {
                    0 -> {
                        goods_id = man_goods_id
                        goodsDetail = manGoodsDetail
                    }
                    1 -> {
                        if (childGoodsDetail == null) {
                            Toast.makeText(this@BrushSaleCenterActivity, "商品信息为空", Toast.LENGTH_SHORT).show()
                            return@onTabSelectedListener
                        }
                        goods_id = child_goods_id
                        goodsDetail = childGoodsDetail
                    }
                }

                // With no banner, imageUrl keeps its previous value; a relative banner path such
                // as img/a.jpg is prefixed with the site root, while one starting with http is
                // used as is.
                if (goodsDetail!!.banner_image.size > 0) {
                    shareView.findViewById<SimpleDraweeView>(R.id.ivTopView).loadImage( goodsDetail!!.banner_image[0])
                    if (goodsDetail!!.banner_image[0].startsWith("http")){
                        imageUrl = goodsDetail!!.banner_image[0]
                    } else {
                        imageUrl = "https://app.mall.example/"+ goodsDetail!!.banner_image[0]
                    }
                }


                shareView.findViewById<TextView>(R.id.mTvGoodPrice).text =goodsDetail!!.sale_price.toString()
                shareView.findViewById<TextView>(R.id.mTvGoodPriceOff).text = "原价:¥"+goodsDetail!!.goods_price
                shareView.findViewById<TextView>(R.id.mTvSingleXDB).text = goodsDetail!!.goods_xdb.toString()
                shareView.findViewById<TextView>(R.id.mTvInventory).text = "剩余"+goodsDetail!!.inventory
                shareView.findViewById<TextView>(R.id.mTvSaleCount).text = "已售" + goodsDetail!!.sale_num + "件"

                shareView.findViewById<TextView>(R.id.tv_good_name).setText(goodsDetail!!.goods_name)

                shareView.findViewById<TextView>(R.id.tv_qrCode).setText("长按识别二维码了解更多详情...")

                title = goodsDetail!!.goods_name
                // When the base info has a non-blank nickname, the plain product name is replaced
                // by an invitation sentence that contains that nickname.
                if (GlobalBaseInfo.getBaseInfo() != null && !GlobalBaseInfo.getBaseInfo()!!.nickname.isNullOrBlank()) {
                    title = "你的好友${GlobalBaseInfo.getBaseInfo()!!.nickname}正在种草一款高颜值好物，快来看一下吧！"
                }
                if (goodsDetail!!.end_time == 0) {
                    // The link carries the user id, goods_id and the title;
                    // URLEncoder.encode(String) uses the platform default charset and turns spaces
                    // into '+'.
                    url = "https://app.mall.example/h5/dist/?uid=${GlobalBaseInfo.getBaseInfo()?.user_id ?: ""}&product=${goods_id}&type=1&sorce=2&title=${URLEncoder.encode(title)}&showtype=1"
        } else{
                    url = "https://app.mall.example/h5/dist/?uid=${GlobalBaseInfo.getBaseInfo()?.user_id ?: ""}&product=${goods_id}&type=1&sorce=2&title=${URLEncoder.encode(title)}&showtype=1"
        }
                // The QR bitmap is encoded from the same link that is shared, at size 200 in
                // black, so scanning it opens the same page.
                shareView.findViewById<SimpleDraweeView>(R.id.gd_qr_code).setImageBitmap(QRCodeEncoder.syncEncodeQRCode(url, 200,
                        Color.BLACK, BitmapFactory.decodeResource(this@BrushSaleCenterActivity.resources, R.mipmap.ic_launcher)))

                // A tab switch only refreshes the share data of the popup already on screen; the
                // popup is opened once, further down.
                PopupWindowUtils.getInstance().updatePopupWindow(title,"售价:¥${goodsDetail!!.sale_price} 原价:¥${goodsDetail!!.goods_price} 已售件数:${goodsDetail!!.sale_num}件", imageUrl, url)
            }

            // The card is filled here for the starting product because the tab listener runs only
            // when the selection changes.
            if (goodsDetail!!.banner_image.size > 0) {
                shareView.findViewById<SimpleDraweeView>(R.id.ivTopView).loadImage( goodsDetail!!.banner_image[0])
                if (goodsDetail!!.banner_image[0].startsWith("http")){
                    imageUrl = goodsDetail!!.banner_image[0]
                } else {
                    imageUrl = "https://app.mall.example/"+ goodsDetail!!.banner_image[0]
                }
            }


            shareView.findViewById<TextView>(R.id.mTvGoodPrice).text =goodsDetail!!.sale_price.toString()
            shareView.findViewById<TextView>(R.id.mTvGoodPriceOff).text = "原价:¥"+goodsDetail!!.goods_price
            shareView.findViewById<TextView>(R.id.mTvSingleXDB).text = goodsDetail!!.goods_xdb.toString()
            shareView.findViewById<TextView>(R.id.mTvInventory).text = "剩余"+goodsDetail!!.inventory
            shareView.findViewById<TextView>(R.id.mTvSaleCount).text = "已售" + goodsDetail!!.sale_num + "件"

            shareView.findViewById<TextView>(R.id.tv_good_name).setText(goodsDetail!!.goods_name)

            shareView.findViewById<TextView>(R.id.tv_qrCode).setText("长按识别二维码了解更多详情...")

            title = goodsDetail!!.goods_name
            if (GlobalBaseInfo.getBaseInfo() != null && !GlobalBaseInfo.getBaseInfo()!!.nickname.isNullOrBlank()) {
                title = "你的好友${GlobalBaseInfo.getBaseInfo()!!.nickname}正在种草一款高颜值好物，快来看一下吧！"
            }
            if (goodsDetail!!.end_time == 0) {
                url = "https://app.mall.example/h5/dist/?uid=${GlobalBaseInfo.getBaseInfo()?.user_id ?: ""}&product=${goods_id}&type=1&sorce=2&title=${URLEncoder.encode(title)}&showtype=1"
            } else{
                url = "https://app.mall.example/h5/dist/?uid=${GlobalBaseInfo.getBaseInfo()?.user_id ?: ""}&product=${goods_id}&type=1&sorce=2&title=${URLEncoder.encode(title)}&showtype=1"
            }
            shareView.findViewById<SimpleDraweeView>(R.id.gd_qr_code).setImageBitmap(QRCodeEncoder.syncEncodeQRCode(url, 200,
                    Color.BLACK, BitmapFactory.decodeResource(this@BrushSaleCenterActivity.resources, R.mipmap.ic_launcher)))

            // The activity itself is passed as the share listener, so the UMShareListener
            // callbacks at the end of this class receive the share outcome.
            PopupWindowUtils.getInstance().showPopupWindow(shareView,this,title,"售价:¥${goodsDetail!!.sale_price} 原价:¥${goodsDetail!!.goods_price} 已售件数:${goodsDetail!!.sale_num}件", imageUrl, url,this)
        })

        // All three panels are gated by isDistribution; mLytSold and mLytDeposit open the same
        // list screen, with type 0 or type 1.
        mLytTakeAward.setOnClickListener {
            if (isDistribution())startActivity<WithdrawActivity>()
        }

        mLytSold.setOnClickListener {
            if (isDistribution())startActivity<BrushSaleAwardListActivity>("type" to 0)
        }

        mLytDeposit.setOnClickListener {
            if (isDistribution()) startActivity<BrushSaleAwardListActivity>("type" to 1)
        }
    }

    /**
     * Returns true only when base info exists and its is_distribution is 1. Without base info it
     * returns false and shows no dialog; otherwise it shows the notice dialog, building it only on
     * first use.
     */
    private fun isDistribution(): Boolean {
        GlobalBaseInfo.getBaseInfo()?.let {
            if (it.is_distribution == 1) {
                return true
            } else {
                if (!::alertDialog.isInitialized) {
                    inflateView = layoutInflater.inflate(R.layout.layout_distribution_notify, null)
                    alertDialog = AlertDialog.Builder(this@BrushSaleCenterActivity).setView(inflateView).create()
                    inflateView.tv_cancel.onClick {
                        alertDialog.dismiss()
                    }



                    // The apply button opens the application screen and closes the dialog; the
                    // cancel button only closes it.
                    inflateView.tv_apply.onClick {
                        startActivity<ApplyForDistributionActivity>()
                        alertDialog.dismiss()
                    }
                }
                alertDialog.show()
                return false
            }
        }
        return false
    }


    /**
     * The last-sale banner is shown only when last is non-null, and the totals are always written.
     * Up to three rank slots are filled and the missing ones hidden. For example, two entries fill
     * the first and second slots and hide the third, a null or empty list hides all three, and
     * entries past the third are ignored.
     */
    override fun onGetSaleData(result: BloSaleData) {
        super.onGetSaleData(result)
        val last = result.last
        if (last != null) {
            mLytLastSale.visibility = View.VISIBLE
            mIvUserAvatar.loadImage(last.head_pic)
            mTvLastSale.text = "${last.nickname}刚刚到账了${last.commission}元"
        } else {
            mLytLastSale.visibility = View.GONE
        }
        mTvAward.text = result.withdrawable
        mTvSaleCount.text = result.sold.toString()
        mTvToAward.text = result.deposit.toString()
        val rank = result.rank
        if (rank == null || rank.size == 0) {
            mLytRankFirst.visibility = View.GONE
            mLytRankSec.visibility = View.GONE
            mLytRankThird.visibility = View.GONE
            return
        }
        mIvUserAvatarFirst.loadImage(rank[0].head_pic)
        mTvNameFirst.text = convertNickName(rank[0].nickname)
        mTvAwardFirst.text = rank[0].money + "元"
        if (rank.size > 1) {
            mIvUserAvatarSec.loadImage(rank[1].head_pic)
            mTvNameSec.text = convertNickName(rank[1].nickname)
            mTvAwardSec.text = rank[1].money + "元"
        } else {
            mLytRankSec.visibility = View.GONE
            mLytRankThird.visibility = View.GONE
            return
        }
        if (rank.size > 2) {
            mIvUserAvatarThird.loadImage(rank[2].head_pic)
            mTvNameThird.text = rank[2].nickname.convertNickName()
            mTvAwardThird.text = rank[2].money + "元"
        } else {
            mLytRankThird.visibility = View.GONE
        }


    }


    /**
     * Start, cancel and error are required by UMShareListener but do nothing here.
     */
    override fun onStart(p0: SHARE_MEDIA?) {

    }

    /**
     * Only a reported share result sends the share-task request.
     */
    override fun onResult(p0: SHARE_MEDIA?) {
        mPresenter.shareTask()
    }

    override fun onCancel(p0: SHARE_MEDIA?) {

    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

    }
}

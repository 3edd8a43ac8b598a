/*
 * Builds and shows a share popup for the detail activity's goods. Login, a loaded goods detail and
 * distribution permission are checked in that order, and the first one that fails ends the action
 * with an alert or a toast. The code then fills a share card, builds a share URL, draws it as a QR
 * code on the card, and hands everything to the popup utility.
 */
package com.jalvafen.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.util.PopupWindowUtils
import java.net.URLEncoder
import org.jetbrains.anko.alert
import org.jetbrains.anko.find
import org.jetbrains.anko.noButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.yesButton

class ShareAction(private val activity: BlossomBrushDetailActivity) : () -> Unit {

    override fun invoke() {
        // Returns early with a login prompt, so nothing below runs for a logged-out user.
        if (!LoginUtils.loginStatus) {
            activity.alert(R.string.no_login_msg) {
                yesButton { activity.startLogin() }
                noButton { }
            }.show()
            return
        }
        val goodDetail = activity.goodDetail
        // With no loaded detail there is nothing to fill in, so a toast is shown and the action
        // stops.
        if (goodDetail == null) {
            Toast.makeText(activity, "商品信息为空", Toast.LENGTH_SHORT).show()
            return
        }
        // Distribution goods need the user's own distribution flag to be 1; without loaded user
        // info the user has no such flag.
        if (goodDetail.is_distribution == 1 && GlobalBaseInfo.baseInfo?.is_distribution != 1) {
            activity.alert("您还未获得分销权限！") {
                yesButton { activity.startActivity<ApplyForDistributionActivity>() }
                noButton { }
            }.show()
            return
        }
        // A relative first banner path gets the shop host prefixed, so a path like a.jpg becomes
        // the host, a slash, then a.jpg. With no banner, the URL stays empty and the card image is
        // never loaded.
        val imageUrl: String
        // Inflated with no parent because the view goes to the popup utility.
        val shareView = activity.layoutInflater.inflate(R.layout.share_item_goods, null)
        if (goodDetail.banner_image.isNotEmpty()) {
            val img_goods = shareView.find(R.id.img_goods) as SimpleDraweeView
            img_goods.loadImage(goodDetail.banner_image[0])
            imageUrl =if (goodDetail.banner_image[0].startsWith("http")) {
                goodDetail.banner_image[0]
            } else
                "https://app.shop.example/${(goodDetail.banner_image[0])}"

        } else {
            imageUrl=""

        }
        shareView.find<TextView>(R.id.price).text = goodDetail.sale_price.toString()
        (shareView.find(R.id.originalPrice) as TextView).text =
            "原价:¥${goodDetail.goods_price}"
        shareView.find<TextView>(R.id.xdbNum).text = goodDetail.goods_xdb.toString()
        (shareView.find(R.id.stockNum) as TextView).text =
            "剩余${goodDetail.inventory}"
        (shareView.find(R.id.saledNum) as TextView).text =
            "已售${goodDetail.sale_num}件"
        (shareView.find(R.id.goodName) as TextView).text = goodDetail.goods_name
        (shareView.find(R.id.shareTip) as TextView).text = "长按识别二维码了解更多详情..."
        // Defaults to the goods name, and a non-blank nickname from loaded user info replaces it
        // with an invitation sentence naming that friend.
        var title = "${goodDetail.goods_name}"
        if (GlobalBaseInfo.baseInfo != null && !GlobalBaseInfo.baseInfo!!.nickname.isNullOrBlank()) {
            title =
                    "你的好友${GlobalBaseInfo.baseInfo!!.nickname}正在种草一款高颜值好物，快来看一下吧！"
        }
        // The uid is empty when user info is not loaded, and the title is URL-encoded so that
        // spaces and Chinese text survive as a query value.
        val targetUrl: String = if (goodDetail.end_time == 0) {
            "https://app.shop.example/h5/dist/?uid=${GlobalBaseInfo.baseInfo?.user_id ?: ""}&product=${activity.goods_id}&type=1&sorce=2" +
                    "&title=${URLEncoder.encode(title)}" +
                    "&showtype=1"
        } else {
            "https://app.shop.example/h5/dist/?uid=${GlobalBaseInfo.baseInfo?.user_id ?: ""}&product=${activity.goods_id}&type=1&sorce=2" +
                    "&title=${URLEncoder.encode(title)}" +
                    "&showtype=1"
        }
        val bitmap_qrCode_iv = shareView.find(R.id.qrCode) as SimpleDraweeView
        // The launcher icon serves as the QR code's logo, and the code is encoded at size 200 in
        // black.
        val logo = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
        bitmap_qrCode_iv.setImageBitmap(
            QRCodeEncoder.syncEncodeQRCode(
                targetUrl, 200, Color.BLACK, logo
            )
        )
        // The summary text combines the sale price, the original price and the sold count.
        PopupWindowUtils.getInstance().showPopupWindow(
            shareView, activity, title, "售价:¥${goodDetail.sale_price} 原价:¥${goodDetail.goods_price} 已售件数:${goodDetail.sale_num}件",
            imageUrl, targetUrl, activity
        )
    }
}

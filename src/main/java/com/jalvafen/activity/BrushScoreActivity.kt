/*
 * Shows one tooth-brushing score record and lets the user share it through a popup with a
 * generated QR code. On start, or on a new intent, it asks the presenter for a score, either by
 * the record id in the intent or by the current sub-user's id, and separately for share-display
 * data. The two presenter callbacks fill scoreData and showBean, and share() needs both before it
 * will build the popup. A score result fills in the header texts and shows or hides sixteen tooth
 * images by comparing each position value with timeLimit. A successful share is reported back
 * through the presenter.
 */
package com.jalvafen.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.widgets.TemplateTitle
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BrushScoreData
import com.jalvafen.data.entity.ShowBean
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BrushScorePresenter
import com.jalvafen.presenter.view.BrushScoreView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.widgets.CircleImageView
import org.jetbrains.anko.alert
import java.net.URLEncoder

class BrushScoreActivity : BaseMvpActivity<BrushScorePresenter>(), BrushScoreView, UMShareListener {

    /**
     * Set only by onGetBrushScoreResult; share() refuses to run while it is still null.
     */
    var scoreData: BrushScoreData? = null

    /**
     * Set only by onGetShareShowResult; share() uses it for the cover and video keys in the QR
     * link.
     */
    var showBean: ShowBean? = null

    /**
     * Threshold for every tooth image: a position value of 2 or more hides the image, and anything
     * lower shows it.
     */
    var timeLimit = 2

    override fun injectComponent() {
        DaggerBlossomComponent
                .builder()
                .activityComponent(mActivityComponent)
                .blossomModule(BlossomModule())
                .build()
                .inject(this)
        // mPresenter is filled in by inject, so this assignment has to come after it or the
        // presenter's callbacks would have no view to reach.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_brush_score)
        StatusBarUtil.setTranslucentForImageView(this,0,null)

        // Runs on its own, separate from the score request, so showBean and scoreData may arrive
        // in either order.
        mPresenter.getShareShow()

        findViewById<TemplateTitle>(R.id.mActionBar)
                .setMoreTextAction(View.OnClickListener {
                    //分享
                    share()
                })

        // getIntExtra falls back to 0, so a missing, zero or negative id falls through to the
        // sub-user branch. When an id is given, the header is filled only from the result's own
        // non-blank head_pic and nickname.
        if (intent != null) {
            val tid = intent.getIntExtra("id", 0)
            if (tid > 0) {
                mPresenter.getBrushScoreById(tid)
                return
            }
        }
        // If there is no id and no sub-user, nothing is requested, and share() will keep showing
        // its toast.
        if (GlobalBaseInfo.subUser != null) {
            findViewById<CircleImageView>(R.id.mIvUserAvatar)
                    .loadImage(GlobalBaseInfo.subUser!!.head_pic)
            findViewById<TextView>(R.id.mTvName).text = GlobalBaseInfo.subUser!!.nickname
            mPresenter.getBrushScore(GlobalBaseInfo.subUser!!.id)
        }

    }

    override fun onGetShareShowResult(result: ShowBean) {
        super.onGetShareShowResult(result)
        showBean = result
    }

    private fun share() {
        // Both results must have arrived; the check comes before the login prompt, so a user who
        // is not logged in is not asked to log in for an empty share.
        if (scoreData == null || showBean == null) {
            Toast.makeText(
                    this,
                    "刷牙得分不存在",
                    Toast.LENGTH_SHORT
            ).show()
            return
        }
        val showBean = showBean!!
        val data = scoreData!!
        //分享
        if (!LoginUtils.getLoginStatus()) {
            // Declining the dialog just closes it; choosing yes starts login, and share() must be
            // tapped again afterwards.
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) { startLogin() }
                negativeButton(android.R.string.no) { }
            }.show()
            return
        }

        val inflater = layoutInflater
        val contentView = inflater.inflate(R.layout.share_item_act, null)
        val cover_src = showBean.cover_src
        val mSDVCover = contentView.findViewById<SimpleDraweeView>(R.id.mSDVCover)
        mSDVCover.loadImage(cover_src)

        val mTvPoint = contentView
                .findViewById<TextView>(R.id.mTvPoint)
        mTvPoint.text = "我的刷牙得分:${data.points}"

        val mTvTip = contentView
                .findViewById<TextView>(R.id.mTvTip)
        mTvTip.text = "长按识别二维码了解更多详情..."

        // Plain text passed to the popup alongside the link.
        val uri =
                "我在晨光口腔刷牙得分${data.points}，已连续打卡${data.running_days}天"
        // The user id is empty while GlobalBaseInfo.baseInfo is not loaded. The video and cover are
        // sent as keys from getShareUrlKey, the title is URL-encoded, and points, running_days and
        // total_days are copied in unchanged.
        val uri2 = "https://app.ab.example/h5/dist/?uid=${GlobalBaseInfo.baseInfo?.user_id ?: ""}" +
                "&url=${getShareUrlKey(showBean.video_src)}&title=${URLEncoder.encode("晨光口腔")}" +
                "&cover=${getShareUrlKey(showBean.cover_src)}&points=${data.points}&running_days=${data.running_days}" +
                "&total_days=${data.total_days}&showtype=3"
        val mSDVQRCode = contentView
                .findViewById<SimpleDraweeView>(R.id.mSDVQRCode)
        //二维码
        val logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        // Encodes the same link as a 200-pixel black QR code with the launcher icon as its logo,
        // so scanning the image opens the page being shared.
        val qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(uri2, 200, Color.BLACK, logoBitmap)
        mSDVQRCode.setImageBitmap(qrCodeBitmap)
        // This activity is passed as the share listener, so the share result comes back to
        // onResult.
        PopupWindowUtils.getInstance()
                .showPopupWindow(
                        contentView, this@BrushScoreActivity, uri, "我已累计刷牙${data.total_days}天，刷牙领取好礼，快来参与吧！", cover_src, uri2, this
                )
    }

    override fun onStart(p0: SHARE_MEDIA?) {

    }

    /**
     * Only a completed share is reported; start, cancel and error do nothing.
     */
    override fun onResult(p0: SHARE_MEDIA?) {
        mPresenter.shareTask()
    }

    override fun onCancel(p0: SHARE_MEDIA?) {

    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

    }


    // Strips the image server prefix, leaving the resource key
    fun getShareUrlKey(videoSrc: String): String {
        // A blank input is returned as is. Any other input loses as many leading characters as the
        // prefix has, without checking that it actually starts with that prefix.
        return if (videoSrc.isBlank()) {
            videoSrc
        } else {
            val length: Int = "http://img.ab.example/".length
            videoSrc.substring(length)
        }
    }

    /**
     * Repeats the loading logic from onCreate for a reused instance, so the two blocks must be
     * changed together.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val tid = intent.getIntExtra("id", 0)
            if (tid > 0) {
                mPresenter.getBrushScoreById(tid)
                return
            }
        }
        if (GlobalBaseInfo.subUser != null) {
            findViewById<CircleImageView>(R.id.mIvUserAvatar)
                    .loadImage(GlobalBaseInfo.subUser!!.head_pic)
            findViewById<TextView>(R.id.mTvName).text = GlobalBaseInfo.subUser!!.nickname
            mPresenter.getBrushScore(GlobalBaseInfo.subUser!!.id)
        }
    }

    override fun onGetBrushScoreResult(result: BrushScoreData) {
        super.onGetBrushScoreResult(result)
        // Stored before any view updates, so share() can use the data even when the record has no
        // positions.
        scoreData = result
        val head = result.head_pic
        // Blank or null values leave the avatar and name that onCreate may have set from the
        // sub-user.
        if (!head.isNullOrBlank()) {
            findViewById<CircleImageView>(R.id.mIvUserAvatar).loadImage(result.head_pic)
        }
        val name = result.nickname
        if (!name.isNullOrBlank()) {
            findViewById<TextView>(R.id.mTvName).text = result.nickname
        }
        findViewById<TextView>(R.id.mTvScore).text = result.points
        findViewById<TextView>(R.id.mTvTime).text = result.add_time

        // With null positions, every tooth image keeps whatever visibility it last had.
        val pos = result.positions
        if (pos != null) {
            // Images 1–5 follow loc4, loc5, loc6, loc13 and loc15. For example, loc4 = 3 is at
            // least 2, so image 1 is GONE, while loc4 = 1 leaves it VISIBLE.
            if (pos.loc4 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore1).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore1).visibility = View.VISIBLE
            }
            if (pos.loc5 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore2).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore2).visibility = View.VISIBLE
            }
            if (pos.loc6 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore3).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore3).visibility = View.VISIBLE
            }
            if (pos.loc13 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore4).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore4).visibility = View.VISIBLE
            }
            if (pos.loc15 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore5).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore5).visibility = View.VISIBLE
            }

            // Images 6–8 follow loc1 to loc3, and images 9–11 follow loc10 to loc12. The image
            // numbers do not match the loc numbers, so keep this mapping when editing.
            if (pos.loc1 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore6).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore6).visibility = View.VISIBLE
            }
            if (pos.loc2 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore7).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore7).visibility = View.VISIBLE
            }
            if (pos.loc3 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore8).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore8).visibility = View.VISIBLE
            }
            if (pos.loc10 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore9).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore9).visibility = View.VISIBLE
            }
            if (pos.loc11 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore10).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore10).visibility = View.VISIBLE
            }
            if (pos.loc12 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore11).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore11).visibility = View.VISIBLE
            }
            // Image 12 follows loc14, image 13 follows loc16, and images 14–16 follow loc7 to
            // loc9, which covers all sixteen loc values exactly once.
            if (pos.loc14 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore12).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore12).visibility = View.VISIBLE
            }
            if (pos.loc16 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore13).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore13).visibility = View.VISIBLE
            }
            if (pos.loc7 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore14).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore14).visibility = View.VISIBLE
            }
            if (pos.loc8 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore15).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore15).visibility = View.VISIBLE
            }
            if (pos.loc9 >= timeLimit) {
                findViewById<ImageView>(R.id.mIvToothScore16).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.mIvToothScore16).visibility = View.VISIBLE
            }

        }
    }

}

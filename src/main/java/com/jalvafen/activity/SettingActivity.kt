/*
 * Runs the account settings screen: it shows the cached profile, changes the avatar, links social
 * accounts and logs out. Changing the avatar is a chain of callbacks: takeSuccess stores the
 * compressed image path and asks the presenter for an upload token, onTokenResult uploads the file
 * through QiNiuUtils, and onUpdateResult refreshes the image and the IM avatar. Linking an account
 * gets an openid from UMShareAPI and binds it through the presenter; onBindOtherAccount then
 * reloads the user, and onUserInfoResult stores and broadcasts the profile. The tempFilePath and
 * path fields carry state between these steps, so their order matters.
 */
package com.jalvafen.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback

import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.utils.QiNiuUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BusinessSettleEntity
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.event.LogOutRefresh
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.UpdateHeadPicPresenter
import com.jalvafen.presenter.view.UpdateHeadPicView
import com.jalvafen.ui.activity.BaseTakePhotoActivity

import java.io.File

import kotlinx.android.synthetic.main.activity_setting.*

import org.devio.takephoto.model.TResult
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class SettingActivity : BaseTakePhotoActivity<UpdateHeadPicPresenter>(), View.OnClickListener, UpdateHeadPicView {

    /**
     * Assigned in onCreate, so bindOther works only after onCreate has run.
     */
    private lateinit var uMShareAPI: UMShareAPI
    /**
     * Compressed local image path set by takeSuccess; the upload and onUpdateResult read it later.
     */
    private var tempFilePath = ""
    /**
     * Upload host from the token response; once the upload succeeds, the uploaded avatar's URL,
     * which onUpdateResult shows.
     */
    private var path = ""
    /**
     * IM user read once in onCreate; when it is null, the IM avatar is not updated.
     */
    private var mMyInfo: UserInfo?=null


    init {
        // Sets the base class limit before any photo callback; takeSuccess reads only one image
        // from its result.
        limit = 1
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        // The presenter needs this view before any of its calls, so injection must finish first.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        mNick.onClick(this)
        mCertification.onClick(this)
        mTvLoginOut.onClick(this)
        mChoseHeadPic.onClick(this)
        rlWeChat.onClick(this)
        rlQQ.onClick(this)
        rlSina.onClick(this)
        mUser.onClick(this)
        mPrivacy.onClick(this)
        mAbout.onClick(this)


        uMShareAPI = UMShareAPI.get(this)
        mTvVersion.text = "v${getLocalVersion(this)}"

        mMyInfo =JMessageClient.getMyInfo()

    }

    override fun onResume() {
        super.onResume()

        // With no cached profile the labels keep their layout text, and labels are only ever set
        // to the verified or bound state, never reset.
        GlobalBaseInfo.getBaseInfo()?.apply {
            mIvHead.loadImage(head_pic)
            mTvNick.text = nickname
            mTvMobile.text = mobile
            if (sfz_validated == 1) {
                mTvCard.text = "已认证"
                mCertification.isClickable = false
            }

            // openid is the WeChat binding, matching type 1 in bindOther.
            if (openid.isNotEmpty()) mTvWx.text = "已绑定"

            if (sina.isNotEmpty()) tvSina.text = "已绑定"

            if (qq.isNotEmpty()) tvQQ.text = "已绑定"
        }


    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mNick -> {
                startActivity<ChangeNickNameActivity>()
            }
            R.id.mCertification -> {
                startActivity<CertificationActivity>()
            }
            R.id.mTvLoginOut -> {
                alert("你确定要退出登录吗？") {
                    // Logout is requested only after the user confirms; the local cleanup waits
                    // for onLoginOutResult.
                    positiveButton(android.R.string.yes) { mPresenter.loginOut() }
                    negativeButton(android.R.string.no) { }
                }.show()
            }
            R.id.mChoseHeadPic -> {
                checkPermission()
            }
            // These codes must match the mapping in bindOther, and they are also sent to the
            // server as strings.
            R.id.rlSina -> bindOther(2)
            R.id.rlWeChat -> bindOther(1)
            R.id.rlQQ -> bindOther(3)
            R.id.mUser -> startActivity<H5Activity>("title" to "用户协议", "data" to "https://app.example/share/h5//register.html")
            R.id.mPrivacy -> startActivity<H5Activity>("title" to "隐私协议", "data" to "https://app.example/share/h5//privacy.html")
            R.id.mAbout->startActivity<H5Activity>("title" to "关于我们", "data" to "https://app.example/share/h5//aboutUs.html")

        }
    }

    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        result?.apply {
            tempFilePath = image.compressPath
            mPresenter.getQiNiuToken(LoginUtils.getAuthId())
        }
    }

    override fun onTokenResult(result: QiNiuToken) {
        path = result.path
        QiNiuUtils.putImages(result.upToken, listOf(BusinessSettleEntity(tempFilePath)), object : QiNiuUtils.QiNiuCallback {
            override fun onSuccess(picUrls: MutableList<String>) {
                path = "http://${result.path}/${picUrls[0]}"
                mPresenter.updateHeadPic(LoginUtils.getAuthId(), path)
            }

            override fun onError(msg: String?) {
                // The loading indicator is hidden here on failure; on success, later presenter
                // callbacks handle it.
                hideLoading()
                toast("图片上传失败$msg")
            }
        })
    }

    override fun onUpdateResult(result: String) {
        mIvHead.loadImage(path)
        mMyInfo?.apply {
          // The result of the IM avatar update is ignored.
          JMessageClient.updateUserAvatar(File(tempFilePath),object :BasicCallback(){
              override fun gotResult(code: Int, desc: String?) {
              }
          })
        }

    }

    override fun onBindOtherAccount(result: String) {
        // Reloads the profile so the bound labels and the global cache show the new link.
        mPresenter.getUserInfo()
    }

    override fun onUserInfoResult(result: LoginData) {
        // Caches the profile globally and posts it on the bus so other screens refresh; onResume
        // later reads this cache.
        GlobalBaseInfo.setBaseInfo(result)
        Bus.send(LoginSuccessData(result))
        mIvHead.loadImage(result.head_pic)
        mTvNick.text = result.nickname
        mTvMobile.text = result.mobile
        if (result.sfz_validated == 1) {
            mTvCard.text = "已认证"
            mCertification.isClickable = false
        }
        if (result.openid.isNotEmpty()) mTvWx.text = "已绑定"
        if (result.sina.isNotEmpty()) tvSina.text = "已绑定"
        if (result.qq.isNotEmpty()) tvQQ.text = "已绑定"
    }

    // type: 1 = WeChat, 2 = Sina, 3 = QQ
    private fun bindOther(type: Int) {
        // A type outside 1 to 3 leaves media null.
        var media: SHARE_MEDIA? = null
        when (type) {
            3 -> media = SHARE_MEDIA.QQ
            2 -> media = SHARE_MEDIA.SINA
            1 -> media = SHARE_MEDIA.WEIXIN
        }
        uMShareAPI.getPlatformInfo(this@SettingActivity, media, object : UMAuthListener {
            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                // Force-unwraps the map and its openid entry; the presenter receives the type as
                // "1", "2" or "3".
                mPresenter.bindOtherAccount(type.toString(), data!!["openid"]!!)
            }

            // Cancel, error and start are ignored, so a failed authorization shows no message.
            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            }

            override fun onStart(platform: SHARE_MEDIA?) {
            }
        })

    }

    override fun onLoginOutResult(result: String) {
        // Clears the saved login, the cached profile and the IM session, then notifies listeners
        // before closing the screen.
        LoginUtils.saveLoginStatus(false,"")
        GlobalBaseInfo.setBaseInfo(null)
        JMessageClient.logout()
        Bus.send(LogOutRefresh())
        finish()
    }

     fun getLocalVersion(ctx: Context): String {
        // Returns "1.0" when the package lookup throws NameNotFoundException.
        var versionName = "1.0"
        try {
            versionName = ctx.applicationContext.packageManager.getPackageInfo(ctx.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
}

/*
 * Shared helpers for the app's screens: text formatting (escape decoding, masked phone numbers,
 * distances, durations, comma-joined image lists), empty-state views, avatar loading and
 * banner-click navigation. startLoginActivity runs the one-tap phone login, using the page built
 * by getFullScreenPortraitConfig. A token from that login is posted to the server, and the reply
 * fills GlobalBaseInfo and LoginUtils. setOnBannerListener later reads that same login state to
 * pick a screen or to build an H5 link. Several functions come in pairs, a plain form and an
 * extension form, and the extension form only forwards to the plain one.
 */
package com.jalvafen.common

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.VerifyListener

import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.data.IChoseImageEntity
import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.rx.BaseException
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.widgets.ProgressLoading
import com.umeng.message.PushAgent
import com.xiaozhiguang.views.TagTextView
import com.jalvafen.MainActivity
import com.jalvafen.R
import com.jalvafen.activity.ActionDetailActivity
import com.jalvafen.activity.BaoxiListActivity
import com.jalvafen.activity.BlossomBrushActActivity
import com.jalvafen.activity.BlossomBrushActDetailActivity
import com.jalvafen.activity.BusinessApplyStatusActivity
import com.jalvafen.activity.BusinessSettleActivity
import com.jalvafen.activity.CheckActivity
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.activity.ExchangeGiftDetailActivity
import com.jalvafen.activity.FriendFamilyActivity
import com.jalvafen.activity.H5Activity
import com.jalvafen.activity.HotActionActivity
import com.jalvafen.activity.InformationDetailActivity
import com.jalvafen.activity.InformationVideoDetailActivity
import com.jalvafen.activity.LoginActivity
import com.jalvafen.activity.LuckDrawActivity
import com.jalvafen.activity.MotherClassroomActivity
import com.jalvafen.activity.MotherDiaryActivity
import com.jalvafen.activity.MotherDiaryDetailActivity
import com.jalvafen.activity.OneYuanActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.VaccineDetailActivity
import com.jalvafen.activity.VaccineListActivity
import com.jalvafen.activity.XiDeOneAndOneActivity
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.BaseLoginBean
import com.jalvafen.event.IndexJumpFragment
import com.jalvafen.event.LoginDataRefresh
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.im.utils.HttpUtil
import com.jalvafen.im.utils.JsonTools
import com.jalvafen.util.ScreenUtils
import com.jalvafen.widgets.CircleImageView

import java.math.BigDecimal

import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * The style setters run before setSingleTagAndContent, the call that places the tag and content
 * text; the context parameter is not used.
 */
fun TagTextView.setSingleTag(context: Context, tag: String, content: String) {
    setTagsBackgroundStyle(R.drawable.sp_product_detail_tag_bg)
    setTagTextColor("#ffffff")
    setTagTextSize(7)
    setSingleTagAndContent(tag, content)
}

fun uniDecode(unicodeStr: String?): String? {
    if (unicodeStr == null) {
        return ""
    }
    val buffer = StringBuffer()
    val checkStr = unicodeStr
    val len = checkStr.length
    var i = 0
    while (i < len) {
        var c = checkStr[i]
        if (c == '\\') {
            if (i < len - 5 && (checkStr[i + 1] == 'u' || checkStr.get(i + 1) == 'U')) {
                try {
                    // The four characters after the u are parsed as base 16. On
                    // NumberFormatException only the backslash is appended, and the loop goes on
                    // to copy the u and the rest as plain text.
                    c = Integer.parseInt(checkStr.substring(i + 2, i + 6), 16).toChar()
                    buffer.append(c)
                    // Adds 5 here and the loop's i++ adds 1, so the whole six-character escape is
                    // consumed.
                    i += 5
                } catch (nfe: NumberFormatException) {
                    buffer.append(checkStr[i])
                }
            } else {
                buffer.append(checkStr[i])
            }
        } else {
            buffer.append(checkStr[i])
        }
        i++
    }
    return buffer.toString()
}

/** Extension form of convertNickName, as some callers write it. */
@JvmName("convertNickNameExt")
fun String?.convertNickName() = convertNickName(this)

/**
 * Null or blank gives "". Only an 11-character value starting with "1" is masked, keeping its
 * first 3 and last 4 characters: 13812345678 becomes 138****5678. Any other value is returned
 * unchanged.
 */
fun convertNickName(nickName: String?): String? {
    return when {
        nickName == null || nickName.isBlank() -> ""
        nickName.startsWith("1") && nickName.length == 11 -> StringBuilder()
            .append(nickName.substring(0, 3))
            .append("****").append(nickName.substring(7)).toString()
        else -> nickName
    }
}

/**
 * Falls back to the plain LoginActivity when the verify SDK reports it cannot be used. Otherwise
 * it applies the custom auth page and starts loginAuth, whose listener handles both the success
 * and the failure results.
 */
fun startLoginActivity(context: Context) {
    if (!JVerificationInterface.checkVerifyEnable(context)) {
        context.startActivity<LoginActivity>()
    } else {
        // The dialog is created before auth, shown only on the 6000 path, and hidden in both
        // HttpUtil callbacks.
        val mLoadingDialog = ProgressLoading.create(context)
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(context))
        // The listener logs the code and operator, but not the token.
        JVerificationInterface.loginAuth(context, VerifyListener { code, token, operator ->
            Log.e("JVerifyLogin", "onResult: code=$code,operator=$operator")
            // Only code 6000 sends the token to the server. Any other code opens LoginActivity,
            // with a toast only for the six codes listed below.
            if (code == 6000) {
                try {
                    mLoadingDialog.showLoading()
                } catch (e: Exception) {
                    // showing the loading dialog may fail; login continues without it
                }
                // The request body carries the auth token and the push SDK's registration id for
                // this device.
                val map = HashMap<String, String>()
                map["jg_token"] = token
                val agent = PushAgent.getInstance(context)
                val registrationId = agent.registrationId
                map["mobile_code"] = registrationId
                // The endpoint path is joined to the base URL that RetrofitFactory.server()
                // returns.
                HttpUtil(RetrofitFactory.server() + "/index.php/Home/JgLogin/user", map)
                        .post(object : HttpUtil.HttpCallback {
                            override fun fail(errCode: Int, errMsg: String) {
                                Log.e("JVerifyLogin", "errCode = $errCode")
                                // UI work is posted through runOnUiThread, so it runs on the main
                                // thread whatever thread the callback comes in on.
                                context.runOnUiThread {
                                    mLoadingDialog.hideLoading()
                                }
                            }

                            override fun success(res: String) {
                                Log.e("JVerifyLogin", "res length = ${res.length}")
                                context.runOnUiThread {
                                    mLoadingDialog.hideLoading()
                                }
                                // An empty reply only hides the dialog. No screen opens and
                                // nothing is stored.
                                if (TextUtils.isEmpty(res)) return
                                // If the JSON cannot be turned into a BaseLoginBean, the null
                                // result skips all handling below.
                                val baseLoginBean = JsonTools.json2BeanObject<BaseLoginBean>(res, BaseLoginBean::class.java)
                                baseLoginBean?.let {
                                    // A status other than BaseException.SUCCESS shows the server's
                                    // msg, if any, and sends the user to the plain login screen.
                                    if (baseLoginBean.status == BaseException.SUCCESS) {
                                        // The login is stored only when result is present and its
                                        // token is not blank. A success status with no token just
                                        // logs and leaves the user on the current screen.
                                        if (baseLoginBean.result != null && !baseLoginBean?.result?.token.isNullOrBlank()) {
                                            // GlobalBaseInfo and the saved login status are set
                                            // before the bus events go out, so code that reads
                                            // them when it gets LoginSuccessData or
                                            // LoginDataRefresh sees the new user.
                                            GlobalBaseInfo.setBaseInfo(baseLoginBean.result!!)
                                            LoginUtils.saveLoginStatus(true, baseLoginBean.result!!.token)
                                            Bus.send(LoginSuccessData(baseLoginBean.result!!))
                                            Bus.send(LoginDataRefresh())
                                            context.runOnUiThread {
                                                toast("登录成功")
                                                context.startActivity<MainActivity>()
                                            }
                                        } else {
                                            Log.e("JVerifyLogin", "token = null")
                                        }
                                    } else {
                                        context.runOnUiThread {
                                            if (!baseLoginBean.msg.isNullOrBlank())
                                                toast(baseLoginBean.msg!!)
                                            context.startActivity<LoginActivity>()
                                        }
                                    }
                                }
                            }
                        })
            } else {
                // msg stays "" for codes not listed here, and the isNotBlank check below then
                // skips the toast.
                var msg = ""
                if (code == 2003) {
                    msg = "网络连接不通"
                } else if (code == 2005) {
                    msg = "请求超时"
                } else if (code == 2016) {
                    msg = "当前网络环境不支持认证"
                } else if (code == 2010) {
                    msg = "未开启读取手机状态权限"
                } else if (code == 6001) {
                    msg = "获取手机卡信息失败"
                } else if (code == 6006) {
                    msg = "预取号结果超时，需要重新预取号"
                }
                context.runOnUiThread {
                    if (msg.isNotBlank()) {
                        toast(msg)
                    }
                    context.startActivity<LoginActivity>()
                }
            }
        })
    }
}

/**
 * Builds the one-tap login page: logo, number field and login button placed by fixed vertical
 * offsets, and a privacy line linking one app agreement. The privacy state is preset to true and
 * its checkbox is hidden. A custom "other login" text sits below these and opens LoginActivity
 * when tapped.
 */
fun getFullScreenPortraitConfig(context: Context): JVerifyUIConfig? {
    val builder = JVerifyUIConfig.Builder()
    builder
            .setSloganTextColor(0xFFD0D0D9.toInt())
            .setLogoOffsetY(60)
            .setNumFieldOffsetY(190)
            .setPrivacyState(true)
            .setLogoImgPath("ic_launcher")
            .setNavColor(0x86D0)
            .setLogoWidth(100)
            .setLogoHeight(100)
            .setNavReturnImgPath("ic_return_red") //设置导航栏图标
            .setCheckedImgPath(null)
            .setNumberColor(0xFF222328.toInt())
            .setLogBtnImgPath("sp_red_button_bg")
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextSize(16)
            .setLogBtnOffsetY(255)
            .setLogBtnWidth(300)
            .setLogBtnHeight(45)
            .setAppPrivacyColor(0xFF333333.toInt(), 0xFFD71D35.toInt())
            .setPrivacyText("登录即同意《", "》和《", "", "》并授权示例应用获取本机号码")
            .setAppPrivacyOne("示例应用用户使用协议", "https://app.host.example/share/h5//register.html")
            .setPrivacyCheckboxHidden(true)
            .setPrivacyTextCenterGravity(true)
            .setPrivacyTextSize(12)
    // The custom view is pinned to the top of a RelativeLayout and centred horizontally, with a
    // top margin of 360dp that dip2px converts to pixels for the device.
    val bandageLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val pixels = ScreenUtils.dip2px(context, 360f)
    bandageLayoutParams.setMargins(0, pixels, 0, 0)
    bandageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
    bandageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
    val tvOtherLogin = TextView(context)
    tvOtherLogin.text = "其他方式登录"
    tvOtherLogin.layoutParams = bandageLayoutParams
    // The click lambda ignores the view and starts LoginActivity from the context the SDK passes
    // in.
    builder.addCustomView(tvOtherLogin, false) { ctx, v ->
        ctx.startActivity<LoginActivity>()
    }
    return builder.build()
}

/** Extension form of convertDistance, as a caller writes it. */
@JvmName("convertDistanceExt")
fun Int.convertDistance() = convertDistance(this)

/**
 * Distances up to and including 1000 stay in metres ("1000m"). Larger values become kilometres
 * with two decimals, rounded half up: 1234 gives "1.23km" and 1500 gives "1.50km".
 */
fun convertDistance(distance: Int): String {
    var result = "${distance}m"
    if (distance > 1000) {
        // Dividing by 1000 always ends, so divide needs no rounding mode; setScale(2) then fixes
        // the two decimals.
        val num = BigDecimal(distance.toDouble()).divide(BigDecimal(1000.0)).setScale(2, BigDecimal.ROUND_HALF_UP)
        result = "${num}km"
    }
    return result
}

fun getString(path: String, picUrls: List<String>?): String {
    if (picUrls == null || picUrls.isEmpty()) return ""
    var str = ""
    picUrls.forEach {
        str += if (Patterns.WEB_URL.matcher(it).matches()) it + "," else "http://$path/$it,"
    }
    // Removes the trailing comma the loop adds after the last item. The empty-list check above
    // ensures there is one to remove.
    return str.substring(0, str.length - 1)
}

/**
 * Joins each entity's filePath with commas, with no prefix. Null or empty input gives "".
 */
fun <T : IChoseImageEntity> getIChoseImageEntityToString(picUrls: List<T>?): String {
    if (picUrls == null || picUrls.isEmpty()) return ""
    var str = ""
    picUrls.forEach {
        str += it.filePath + ","
    }
    return str.substring(0, str.length - 1)
}

@JvmName("setOnBannerListenerExt") fun Context.setOnBannerListener(bannerEntity: BannerEntity) = setOnBannerListener(this, bannerEntity)

/**
 * Routes a banner tap on ad_type_id first and then on type_id. A pair not listed here does
 * nothing.
 */
fun setOnBannerListener(context: Context, bannerEntity: BannerEntity) {
    when (bannerEntity.ad_type_id) {
        // Type 1 opens fixed screens with no extras. For 2 and 7, MainActivity is started with
        // FLAG_ACTIVITY_NEW_TASK and IndexJumpFragment is then posted with an index, 3 or 1.
        1 -> {
            when (bannerEntity.type_id) {
                1 -> context.startActivity<XiDeOneAndOneActivity>()
                2 -> {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    Bus.send(IndexJumpFragment(3))
                }
                3 -> context.startActivity<XiDeOneAndOneActivity>()
                4 -> context.startActivity<MotherClassroomActivity>()
                5 -> context.startActivity<BaoxiListActivity>()
                6 -> context.startActivity<HotActionActivity>()
                7 -> {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    Bus.send(IndexJumpFragment(1))
                }
                // Needs a logged-in user. With no baseInfo it starts the login flow; otherwise
                // is_apply_seller == 1 opens the status screen and any other value opens the
                // settle screen.
                8 -> {
                    val baseInfo = GlobalBaseInfo.baseInfo
                    if (baseInfo != null) {
                        if (baseInfo.is_apply_seller == 1)
                            context.startActivity<BusinessApplyStatusActivity>()
                        else
                            context.startActivity<BusinessSettleActivity>()
                    } else {
                        startLoginActivity(context)
                    }
                }
                9 -> context.startActivity<BlossomBrushActActivity>()
                100 -> context.startActivity<FriendFamilyActivity>()
                101 -> context.startActivity<MotherDiaryActivity>()
                102 -> context.startActivity<CheckActivity>()
                103 -> context.startActivity<OneYuanActivity>()
            }
        }
        // Type 2 passes ad_link as the "id" extra of the detail screen. Diary types 7 and 8 share
        // one screen and differ only in their "type" extra.
        2 -> {
            when (bannerEntity.type_id) {
                1, 2 -> {
                    context.startActivity<ProductDetailActivity>("id" to bannerEntity.ad_link)
                }
                3 -> {
                    context.startActivity<ExchangeGiftDetailActivity>("id" to bannerEntity.ad_link)
                }
                4 -> {
                    context.startActivity<DoctorDetailActivity>("id" to bannerEntity.ad_link)
                }
                5 -> {
                    context.startActivity<InformationDetailActivity>("id" to bannerEntity.ad_link)
                }
                6 -> {
                    context.startActivity<InformationVideoDetailActivity>("id" to bannerEntity.ad_link)
                }
                7 -> {
                    context.startActivity<MotherDiaryDetailActivity>("id" to bannerEntity.ad_link, "type" to "1")
                }
                8 -> {
                    context.startActivity<MotherDiaryDetailActivity>("id" to bannerEntity.ad_link, "type" to "2")
                }
                9 -> {
                    context.startActivity<ActionDetailActivity>("id" to bannerEntity.ad_link)
                }
                10 -> {
                    context.startActivity<LuckDrawActivity>("id" to bannerEntity.ad_link)
                }
                11 -> {
                    // Here ad_link goes through Integer.parseInt, so the extra is an Int. A value
                    // that is not a decimal integer throws NumberFormatException.
                    context.startActivity<BlossomBrushActDetailActivity>("actId" to Integer.parseInt(bannerEntity.ad_link))
                }
                12 -> {
                    context.startActivity<VaccineDetailActivity>("id" to Integer.parseInt(bannerEntity.ad_link))

                }
                13 -> {
                    context.startActivity<VaccineListActivity>()
                }
            }
        }
        // Type 3 opens ad_link in H5Activity with h5_title as its title. When logged in, the
        // user's mobile and user_id are added as query parameters.
        3 -> {
            if (LoginUtils.loginStatus) {
                // Picks the joiner so the link stays well formed: a.html becomes
                // a.html?p=…&userId=…, and a.html?x=1 becomes a.html?x=1&p=….
                val separator = if (bannerEntity.ad_link?.contains("?") == true) "&" else "?"
                context.startActivity<H5Activity>("data" to "${bannerEntity.ad_link}${separator}p=${GlobalBaseInfo.baseInfo?.mobile}&userId=${GlobalBaseInfo.baseInfo?.user_id}", "title" to bannerEntity.h5_title)
            } else {
                context.startActivity<H5Activity>("data" to bannerEntity.ad_link, "title" to bannerEntity.h5_title)
            }
        }
    }
}

/**
 * Inflates layout_empty with no parent and fills its image and text. The caller must attach the
 * returned view itself.
 */
fun getEmptyView(context: Context, placeHolder: Int, desc: String = ""): View {
    val view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
    view.findViewById<ImageView>(R.id.mIvEmpty).setImageResource(placeHolder)
    view.findViewById<TextView>(R.id.mTvDesc).text = desc
    return view
}

/**
 * Same as the overload above, plus a background color read from the color resource id background.
 */
fun getEmptyView(context: Context, placeHolder: Int, desc: String = "", background: Int): View {
    val view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
    view.setBackgroundColor(context.resources.getColor(background))
    view.findViewById<ImageView>(R.id.mIvEmpty).setImageResource(placeHolder)
    view.findViewById<TextView>(R.id.mTvDesc).text = desc
    return view
}

/** The same empty view in the receiver form that activities and fragments' hosts call. */
@JvmName("emptyView")
fun Context.getEmptyView(placeHolder: Int, desc: String = ""): View = getEmptyView(this, placeHolder, desc)

/**
 * Both receiver forms share the JVM name emptyView, and their differing parameter lists keep their
 * JVM signatures apart.
 */
@JvmName("emptyView")
fun Context.getEmptyView(placeHolder: Int, desc: String = "", background: Int): View = getEmptyView(this, placeHolder, desc, background)

/** A money amount rounded to the cent: 0.1 + 0.2 gives 0.3, shown as "0.3" as the app shows prices. */
fun Double.roundToCent(): Double = Math.round(this * 100) / 100.0

/**
 * Formats seconds as HH:MM:SS: 3725 gives "01:02:05". Zero or negative input gives "00:00:00", and
 * hours past 99 just take more digits (360000 gives "100:00:00").
 */
fun secToTime(time: Int): String {
    if (time <= 0) return "00:00:00"
    var str: String
    var timer = time
    var minute: Int
    var second: Int
    // Hours are taken out first, so the minutes and seconds below come from the remainder under
    // 3600.
    val hour: Int = if (timer >= 3600) {
        val hour = timer / 3600
        timer %= 3600
        hour
    } else 0
    if (timer >= 60) {
        minute = (timer / 60)
        second = (timer % 60)
    } else {
        //秒
        minute = 0
        second = timer
    }
    // padStart only adds zeros and never cuts, so each field has at least two digits.
    str = "${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}:${second.toString().padStart(2, '0')}"
    return str
}

/**
 * A null or blank url, or one equal to the bare host string, shows the circle placeholder
 * drawable. A value that matches the web URL pattern is loaded as it is. Anything else is treated
 * as a path and appended to the host prefix.
 */
fun CircleImageView.loadImage(url: String?) {
    if (url == null || url.isBlank()) {
        GlideApp.with(context).load(R.mipmap.holder_circle)
                .placeholder(R.mipmap.holder_circle).error(R.mipmap.holder_circle).into(this)
        return
    }
    if ("https://app.host.example" == url) {
        GlideApp.with(context).load(R.mipmap.holder_circle)
                .placeholder(R.mipmap.holder_circle).error(R.mipmap.holder_circle).into(this)
        return
    }
    if (Patterns.WEB_URL.matcher(url).matches()) {
        GlideApp.with(context).load(url).placeholder(R.mipmap.holder_circle)
                .error(R.mipmap.holder_circle).into(this)
    } else {
        GlideApp.with(context).load("https://app.host.example" + url)
                .placeholder(R.mipmap.holder_circle).error(R.mipmap.holder_circle).into(this)
    }
}

/**
 * Same rules as the nullable form, but the blank check runs after the URL match. Blank text never
 * matches the pattern, so the outcome is the same.
 */
fun CircleImageView.loadImage(context: Context, url: String) {
    if ("https://app.host.example" == url) {
        GlideApp.with(context).load(R.mipmap.holder_circle).placeholder(R.mipmap.holder_circle)
                .error(R.mipmap.holder_circle).into(this)
        return
    }
    if (Patterns.WEB_URL.matcher(url).matches()) {
        GlideApp.with(context).load(url).placeholder(R.mipmap.holder_circle).error(R.mipmap.holder_circle)
                .into(this)
    } else {
        if (url.isBlank()) {
            GlideApp.with(context).load(R.mipmap.holder_circle).placeholder(R.mipmap.holder_circle)
                    .error(R.mipmap.holder_circle).into(this)
            return
        }
        GlideApp.with(context).load("https://app.host.example" + url).placeholder(R.mipmap.holder_circle)
                .error(R.mipmap.holder_circle).into(this)
    }
}

/**
 * The caller's placeholder is used only for loads from the network. The bare-host and blank cases
 * still show holder_circle.
 */
fun CircleImageView.setImgUrl(context: Context, url: String, placeholder: Int) {
    if ("https://app.host.example" == url) {
        GlideApp.with(context).load(R.mipmap.holder_circle).placeholder(R.mipmap.holder_circle)
                .error(R.mipmap.holder_circle).into(this)
        return
    }
    if (Patterns.WEB_URL.matcher(url).matches()) {
        // The given placeholder is also used as the error image, so a failed load shows it too.
        GlideApp.with(context).load(url).placeholder(placeholder).error(placeholder).into(this)
    } else {
        if (url.isBlank()) {
            GlideApp.with(context).load(R.mipmap.holder_circle).placeholder(R.mipmap.holder_circle)
                    .error(R.mipmap.holder_circle).into(this)
            return
        }
        GlideApp.with(context).load("https://app.host.example" + url).placeholder(placeholder).error(placeholder)
                .into(this)
    }
}

/*
 * Builds full-screen share sheets and a comment-detail sheet, and wires each sheet button to a
 * ShareAction, a clipboard copy, an activity launch or a screenshot save. Each show method wraps a
 * view in a new PopupWindow and stores it in the single popupWindow field. It then registers
 * releaseOnDismiss, sets the click listeners, and calls showAtLocation last. Button handlers close
 * the sheet through dismissPopupWindow, which acts on whatever window the field holds at that
 * moment. A shared instance comes from the companion, so the popup* fields and popupWindow are
 * shared by every caller of that instance.
 */
package com.jalvafen.util

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.common.BaseApplication
import com.prinoza.baselibrary.ext.onClick
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.jalvafen.R
import com.jalvafen.activity.InviteFriendActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.widgets.CircleImageView

import java.io.File

import org.jetbrains.anko.startActivity

import pub.devrel.easypermissions.EasyPermissions

class PopupWindowUtils {
    /**
     * These four values are read by showPopupWindow's handlers when a button is tapped, not when
     * the sheet is built. Calling updatePopupWindow while that sheet is showing therefore changes
     * what its buttons share.
     */
    var popupTitle: String? = null
    var popupDesc: String? = null
    var popupImgurl: String? = null
    var popupUrl: String? = null
    /**
     * Holds whichever sheet was shown last, share or comment, and every show method overwrites it.
     * Being lateinit, it must be assigned by a show method before dismissPopupWindow is called, or
     * the access throws UninitializedPropertyAccessException.
     */
    private lateinit var popupWindow: PopupWindow
    private lateinit var commentPopupWindow: PopupWindow

    /**
     * Replaces the share content without rebuilding the sheet, and showPopupWindow's handlers pick
     * up the new values on the next tap. It has no effect on showPopupWindowGroup or
     * showPopupWindowInvite, whose lambdas capture their own parameters.
     */
    fun updatePopupWindow(title: String, desc: String, imgurl: String, url: String) {
        this.popupTitle = title
        this.popupDesc = desc
        this.popupImgurl = imgurl
        this.popupUrl = url
    }

    /**
     * 显示好友圈的自定义popupWindow
     */
    @SuppressLint("WrongConstant")
    fun showPopupWindow(view: View, activity: Activity, title: String, desc: String, imgurl: String, url: String, umShareListener: UMShareListener, isFromeDiary: Boolean = false ,isDelete:Boolean = false) {
        // The parameters are copied into the shared fields so the click lambdas below read them
        // from there. isFromeDiary only affects the image choice in tvClose, and isDelete turns
        // tvClose into a delete button.
        this.popupTitle = title
        this.popupDesc = desc
        this.popupImgurl = imgurl
        this.popupUrl = url
        // MATCH_PARENT on both axes makes the sheet cover the whole window, and the true flag
        // makes it focusable so it receives key events such as Back.
        popupWindow = PopupWindow(view, MATCH_PARENT, MATCH_PARENT, true)
        // Registered before the sheet is shown, so dismissal by any route (button, backdrop or
        // Back) clears the field.
        releaseOnDismiss(popupWindow)
        // Only taps that land on clContent itself reach this listener, because child buttons with
        // their own listeners consume their taps.
        view.findViewById<ConstraintLayout>(R.id.clContent).setOnClickListener {
            //如果点击到其他控件
            dismissPopupWindow()
        }
        // In delete mode tvClose gets a new label and a top drawable, so the same slot offers
        // deletion instead of the image share.
        if (isDelete){
            view.findViewById<TextView>(R.id.tvClose).text = "删除"
            val  img =  activity.resources.getDrawable(R.mipmap.icon_share_delete)
            view.findViewById<TextView>(R.id.tvClose).setCompoundDrawablesWithIntrinsicBounds(null,img,null,null)
        }
        view.findViewById<TextView>(R.id.tvClose).setOnClickListener {

            // Delete mode sends no share. The caller's listener receives onCancel with
            // SHARE_MEDIA.MORE, which is its only signal for the delete tap, and the sheet then
            // closes.
            if(isDelete){
                umShareListener.onCancel(SHARE_MEDIA.MORE)
            }else {
                val web = UMWeb(popupUrl)
                web.setTitle(popupTitle)
                web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
                web.setDescription(popupDesc)
                val contentView: ConstraintLayout = view!!.findViewById(R.id.layout_content)
                // This overload renders layout_content into a Bitmap synchronously and returns it.
                // The result may be null, which the branch below checks.
                val bitmap = MyUtils.myUtils.viewShot(activity, contentView)
                // With a screenshot and isFromeDiary false, the screenshot is shared. When the
                // screenshot is null or isFromeDiary is true, a non-empty popupImgurl wins, and
                // only an empty popupImgurl falls back to the bitmap. Example: isFromeDiary=true,
                // popupImgurl="a.jpg" and a bitmap present shares the URL image, not the
                // screenshot.
                var image = if (bitmap == null || isFromeDiary) {
                    if (popupImgurl!!.isNotEmpty()) {
                        UMImage(BaseApplication.getContext(), popupImgurl)
                    } else {
                        UMImage(BaseApplication.getContext(), bitmap)
                    }
                } else {
                    UMImage(BaseApplication.getContext(), bitmap)
                }
                web.setThumb(image)
                // Only the image is passed to withMedia, so this slot posts a picture to
                // WEIXIN_CIRCLE and the web object built above is not sent.
                ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share()
            }
            dismissPopupWindow()
        }
        // tvFriend, tvWeChat, tvZone and tvSina build the same web card: popupUrl, title,
        // description and a thumbnail set twice, ending with the popupImgurl image. They differ
        // only in the SHARE_MEDIA target.
        view.findViewById<TextView>(R.id.tvFriend).setOnClickListener {
            val web = UMWeb(popupUrl)
            web.setTitle(popupTitle)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(popupDesc)
            web.setThumb(UMImage(BaseApplication.getContext(), popupImgurl))
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share()
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvWeChat).setOnClickListener {
            val web = UMWeb(popupUrl)
            web.setTitle(popupTitle)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(popupDesc)
            web.setThumb(UMImage(BaseApplication.getContext(), popupImgurl))
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share()
            dismissPopupWindow()

        }
        // QQ sharing requires both storage permissions. Without them, EasyPermissions asks with
        // request code 0 and nothing is shared. The sheet closes either way, so the user must open
        // it again after granting.
        view.findViewById<TextView>(R.id.tvQQ).setOnClickListener {
            val perms = arrayOf<String>(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            if (EasyPermissions.hasPermissions(activity, *perms)) {
                val web = UMWeb(popupUrl)
                web.setTitle(popupTitle)
                web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
                web.setDescription(popupDesc)
                web.setThumb(UMImage(BaseApplication.getContext(), popupImgurl))
                ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share()

            } else {
                // Request the storage permissions
                EasyPermissions.requestPermissions(activity, "你好,QQ分享需要获取读写内存权限。你能允许吗?",
                        0, *perms)
            }
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvZone).setOnClickListener {
            val web = UMWeb(popupUrl)
            web.setTitle(popupTitle)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(popupDesc)
            web.setThumb(UMImage(BaseApplication.getContext(), popupImgurl))
            ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(umShareListener).share()

            dismissPopupWindow()

        }
        view.findViewById<TextView>(R.id.tvSina).setOnClickListener {
            val web = UMWeb(popupUrl)
            web.setTitle(popupTitle)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(popupDesc)
            web.setThumb(UMImage(BaseApplication.getContext(), popupImgurl))
            ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(umShareListener).share()
            dismissPopupWindow()

        }
        // Copies popupUrl, as read at tap time, to the system clipboard as plain text.
        view.findViewById<TextView>(R.id.tvUrl).setOnClickListener {
            val clipboard = BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            clipboard.primaryClip = ClipData.newPlainText("Label", popupUrl)
            Toast.makeText(activity, "已复制到粘贴板", Toast.LENGTH_SHORT).show()
            dismissPopupWindow()

        }

        // Unlike the other buttons, this one closes the sheet only when the permissions are
        // already held. After a permission request the sheet stays open for another tap.
        view.findViewById<TextView>(R.id.tvPic).onClick {
            val perms = arrayOf<String>(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            if (EasyPermissions.hasPermissions(activity, *perms)) {
                // This overload reports a file path through onCallBack. The media-scan broadcast
                // then asks the system to index that file so it appears among the device's media.
                MyUtils.myUtils.viewShot(activity, view.findViewById<ConstraintLayout>(R.id.layout_content), object : MyUtils.ViewFileListener {
                    override fun onCallBack(path: String) {
                        Toast.makeText(activity, "成功保存到相册", Toast.LENGTH_SHORT).show()
                        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
                    }

                })
                dismissPopupWindow()
            } else {
                // Request the storage permissions
                EasyPermissions.requestPermissions(activity, "你好,图文分享需要获取读写内存权限。你能允许吗?",
                        0, *perms)
            }
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 显示朋友圈的自定义popupWindow(邀请朋友)
     */
    @SuppressLint("WrongConstant")
    fun showPopupWindowGroup(view: View, activity: Activity, url: String, title: String, desc: String, groupImg: Bitmap?,mGroupId:Long) {
        // Group variant: the lambdas capture the parameters rather than the popup* fields, and no
        // share callback is attached, so the caller gets no share result. When groupImg is
        // non-null it becomes the link thumbnail; otherwise the launcher icon is used.
        popupWindow = PopupWindow(view, MATCH_PARENT, MATCH_PARENT, true)
        releaseOnDismiss(popupWindow)
        view.findViewById<ConstraintLayout>(R.id.clContent).setOnClickListener {
            //如果点击到其他控件
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            val contentView: ConstraintLayout = view.findViewById(R.id.layout_content)
            // The captured layout_content is wrapped directly and sent as a picture via
            // withMedia(image), so this slot posts an image, not the link card.
            val bitmap = MyUtils.myUtils.viewShot(activity, contentView)
            val image = UMImage(BaseApplication.getContext(), bitmap)
            web.setThumb(image)
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share()

            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvFriend).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            val image = UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher)
            // A non-null groupImg becomes the thumbnail, and a null one falls through to the run
            // block, which uses the launcher icon.
            groupImg?.let {
                web.setThumb(UMImage(BaseApplication.getContext(), it))
            } ?: kotlin.run {
                web.setThumb(image)
            }
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share()
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvWeChat).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            val image = UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher)
            groupImg?.let {
                web.setThumb(UMImage(BaseApplication.getContext(), it))
            } ?: kotlin.run {
                web.setThumb(image)
            }
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share()
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvQQ).setOnClickListener {
            val perms = arrayOf<String>(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            if (EasyPermissions.hasPermissions(activity, *perms)) {
                val web = UMWeb(url)
                web.setTitle(title)
                web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
                web.setDescription(desc)
                val image = UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher)
                groupImg?.let {
                    web.setThumb(UMImage(BaseApplication.getContext(), it))
                } ?: kotlin.run {
                    web.setThumb(image)
                }
                ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share()

            } else {
                // Request the storage permissions
                EasyPermissions.requestPermissions(activity, "你好,QQ分享需要获取读写内存权限。你能允许吗?",
                        0, *perms)
            }
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvZone).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            val image = UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher)
            groupImg?.let {
                web.setThumb(UMImage(BaseApplication.getContext(), it))
            } ?: kotlin.run {
                web.setThumb(image)
            }
            ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share()
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvSina).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            val image = UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher)
            groupImg?.let {
                web.setThumb(UMImage(BaseApplication.getContext(), it))
            } ?: kotlin.run {
                web.setThumb(image)
            }
            ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share()

            dismissPopupWindow()

        }
        // Instead of copying a link, this slot opens InviteFriendActivity with the extras groupId
        // (mGroupId) and msg (desc followed by a fixed download note).
        view.findViewById<TextView>(R.id.tvUrl).setOnClickListener {
            activity.startActivity<InviteFriendActivity>("groupId" to mGroupId, "msg" to desc + "下载地址 http://d.example")

            dismissPopupWindow()

        }
        view.findViewById<TextView>(R.id.tvPic).onClick {
            val perms = arrayOf<String>(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            if (EasyPermissions.hasPermissions(activity, *perms)) {
                MyUtils.myUtils.viewShot(activity, view.findViewById<ConstraintLayout>(R.id.layout_content), object : MyUtils.ViewFileListener {
                    override fun onCallBack(path: String) {
                        Toast.makeText(activity, "成功保存到相册", Toast.LENGTH_SHORT).show()
                        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
                    }

                })
                dismissPopupWindow()
            } else {
                // Request the storage permissions
                EasyPermissions.requestPermissions(activity, "你好,图文分享需要获取读写内存权限。你能允许吗?",
                        0, *perms)
            }
        }

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 显示朋友圈的自定义popupWindow(邀请朋友)
     */
    @SuppressLint("WrongConstant")
    fun showPopupWindowInvite(view: View, view1: View, activity: Activity, product: String) {
        // The share link embeds the current user's id and the product argument. getBaseInfo()!!
        // throws a NullPointerException when no base info is stored, so this may only be called
        // after it is set.
        val url = "https://app.example/share/h5/Share.html?userid=${GlobalBaseInfo.getBaseInfo()!!.user_id}&product=${product}&type=10&sorce=2"
        val title = "示例应用"
        val desc = "邀请好友"
        // view is the sheet content, while view1 serves only as the tvPic capture source.
        popupWindow = PopupWindow(view, MATCH_PARENT, MATCH_PARENT, true)
        releaseOnDismiss(popupWindow)
        // Every share slot in this variant sends the same fixed title, description and
        // launcher-icon thumbnail. tvClose and tvFriend both send the web card to WEIXIN_CIRCLE.
        view.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share()
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvFriend).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share()
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvWeChat).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share()
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvQQ).setOnClickListener {
            val perms = arrayOf<String>(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            if (EasyPermissions.hasPermissions(activity, *perms)) {

                val web = UMWeb(url)
                web.setTitle(title)
                web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
                web.setDescription(desc)
                web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))

                ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share()

            } else {
                // Request the storage permissions
                EasyPermissions.requestPermissions(activity, "你好,QQ分享需要获取读写内存权限。你能允许吗?",
                        0, *perms)
            }
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvZone).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))

            ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share()
            dismissPopupWindow()
        }
        view.findViewById<TextView>(R.id.tvSina).setOnClickListener {
            val web = UMWeb(url)
            web.setTitle(title)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            web.setDescription(desc)
            web.setThumb(UMImage(BaseApplication.getContext(), R.mipmap.ic_launcher))
            ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share()
            dismissPopupWindow()

        }
        view.findViewById<TextView>(R.id.tvUrl).setOnClickListener {
            val clipboard = BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.primaryClip = ClipData.newPlainText("Label", url)
            Toast.makeText(activity, "已复制到粘贴板", Toast.LENGTH_SHORT).show()
            dismissPopupWindow()

        }
        view.findViewById<TextView>(R.id.tvPic).onClick {
            val perms = arrayOf<String>(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            if (EasyPermissions.hasPermissions(activity, *perms)) {
                // Captures view1 rather than a view inside the sheet, so the saved picture is
                // whatever view the caller supplied.
                MyUtils.myUtils.viewShot(activity, view1, object : MyUtils.ViewFileListener {
                    override fun onCallBack(path: String) {
                        Toast.makeText(activity, "成功保存到相册", Toast.LENGTH_SHORT).show()
                        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
                    }

                })
                dismissPopupWindow()
            } else {
                // Request the storage permissions
                EasyPermissions.requestPermissions(activity, "你好,图文分享需要获取读写内存权限。你能允许吗?",
                        0, *perms)
            }

        }

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 隐藏分享ppw
     */
    internal fun dismissPopupWindow() {
        // The isShowing check makes repeated calls harmless. The call acts on the current field
        // value, which may be the comment sheet.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Links each window's dismissal to clearing the shared field. An empty PopupWindow replaces
     * the dismissed one, so isShowing reads false and this long-lived instance no longer
     * references the old content view or its listeners. The identity check covers sheets shown
     * back to back: if A is shown and then B replaces it, a later dismissal of A sees popupWindow
     * === B and leaves B untouched.
     */
    private fun releaseOnDismiss(window: PopupWindow) {
        window.setOnDismissListener {
            if (popupWindow === window) {
                popupWindow = PopupWindow()
            }
        }
    }

    /**
     * The adapter is built over this same list instance, which each showCommentPopupWindow call
     * replaces.
     */
    lateinit private var commentDetails: MutableList<CommentDetail.ReplyListBean>
    lateinit private var adapter: BaseQuickAdapter<CommentDetail.ReplyListBean, BaseViewHolder>
    /**
     * Inflates the comment layout with no parent, fills the header from comment_info and lists
     * reply_list below it. The sheet goes into the same popupWindow field as the share sheets, so
     * it replaces their reference and dismissPopupWindow closes it.
     */
    fun showCommentPopupWindow(context: Context, commentDetail: CommentDetail, onClickListener: View.OnClickListener) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.activity_comment_detail, null)
        val etContent = view.findViewById<EditText>(R.id.etContent)
        val tvCommit = view.findViewById<TextView>(R.id.tvCommit)
        val llOp = view.findViewById<LinearLayout>(R.id.llOp)
        // While the input has focus, the commit button takes the place of the llOp action row, and
        // losing focus swaps them back.
        etContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tvCommit.visibility = View.VISIBLE
                llOp.visibility = View.GONE
            } else {
                tvCommit.visibility = View.GONE
                llOp.visibility = View.VISIBLE
            }
        }
        // One caller-supplied listener serves all these buttons, so it has to tell them apart by
        // view id.
        view.findViewById<ImageView>(R.id.ivAdd).setOnClickListener(onClickListener)
        view.findViewById<ImageView>(R.id.ivRecorder).setOnClickListener(onClickListener)
        view.findViewById<ImageView>(R.id.ivEmotions).setOnClickListener(onClickListener)
        view.findViewById<TextView>(R.id.tvCommit).setOnClickListener(onClickListener)
        view.findViewById<ImageView>(R.id.ivAdd).setOnClickListener(onClickListener)
        view.findViewById<ImageView>(R.id.ivAdd).setOnClickListener(onClickListener)

        view.findViewById<TextView>(R.id.tvName).setText(commentDetail.comment_info.nickname)
        view.findViewById<TextView>(R.id.tvTime).setText(commentDetail.comment_info.add_time.toString())
        view.findViewById<TextView>(R.id.tvContent).setText(commentDetail.comment_info.content)
        view.findViewById<CircleImageView>(R.id.mIvHead).loadImage(commentDetail.comment_info.head_pic)
        // reply_list's elements are copied into a new list, so adding to or removing from
        // commentDetail.reply_list later does not change the rows shown.
        commentDetails = mutableListOf()
        commentDetails.addAll(commentDetail.reply_list)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        adapter = object : BaseQuickAdapter<CommentDetail.ReplyListBean, BaseViewHolder>(R.layout.item_comment_reply, commentDetails) {
            override fun convert(helper: BaseViewHolder?, item: CommentDetail.ReplyListBean?) {
                // The !! assertions throw if the adapter passes a null holder or item. add_time is
                // shown through toString with no formatting.
                val imageView = helper!!.getView<CircleImageView>(R.id.mIvHead)
                imageView.loadImage(item!!.head_pic)
                helper.setText(R.id.tvName, item.nickname)
                        .setText(R.id.tvContent, item.content)
                        .setText(R.id.tvTime, item.add_time.toString())
            }

        }
        recyclerView.setAdapter(adapter)
        // One span in the vertical direction makes this a single-column list.
        recyclerView.setLayoutManager(StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL))
        popupWindow = PopupWindow(view, MATCH_PARENT, MATCH_PARENT, true)
        releaseOnDismiss(popupWindow)
        // Anchors to the Activity's decor view when context is an Activity, and otherwise falls
        // back to the inflated view itself.
        popupWindow.showAtLocation((context as? Activity)?.window?.decorView ?: view, Gravity.BOTTOM, 0, 0)
    }

    private fun dismissCommentPopupWindow() {
        if (commentPopupWindow.isShowing) {
            commentPopupWindow.dismiss()
        }
    }

    companion object {
        /**
         * lazy initializes under synchronization by default, so only one instance is created even
         * on concurrent first access. Kotlin already gives this property a JVM getter named
         * getInstance, so the function below needs a different JVM name to avoid a clash.
         */
        val instance: PopupWindowUtils by lazy { PopupWindowUtils() }

        /** Function form of instance, as most callers write it. */
        @JvmName("obtainInstance")
        fun getInstance() = instance
    }
}

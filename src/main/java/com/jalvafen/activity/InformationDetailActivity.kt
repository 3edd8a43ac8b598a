/*
 * Shows one article's details: its HTML body in a WebView, its like, comment and view counts, and
 * a paged list of comments with nested replies. Loading goes through the presenter's
 * getArticleDetail, which passes the article id and a page number. The presenter calls back into
 * the on* methods, and those update the views and the shared comment list. Liking, collecting and
 * watching are reported to the caller through a single accumulating result intent under code 1111.
 * Sharing builds a poster view with a QR code and hands it to PopupWindowUtils.
 */
package com.jalvafen.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import cn.kuaishang.kssdk.util.KSIntentBuilder

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.GlideApp
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.convertNickName
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.module.InformationModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.presenter.InformationDetailPresenter
import com.jalvafen.presenter.view.InformationDetailView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_information_detail.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * Acts as the MVP view for InformationDetailPresenter and as the UMShareListener for its own share
 * popup, so share success comes back through onResult.
 */
class InformationDetailActivity : BaseMvpActivity<InformationDetailPresenter>(), InformationDetailView, View.OnClickListener, UMShareListener {

    private var id = ""//文章id
    /**
     * A value of 2 sends the commit button to a reply on comment_id, until a sent reply sets it
     * back to -1. Any other value posts a new top-level comment on the article.
     */
    private var type = -1//评论状态
    /**
     * Collect state as first loaded from the server; onCollect compares the current toggle against
     * it to decide which "collect" extra to report.
     */
    private var collectResult = false
    private var pingLunResult = 0
    private var dianZanResult = false
    private var watchResult = false
    private var comment_id = ""

    private lateinit var judgeAdapter: BaseQuickAdapter<ArticleDetail.ArticleCommentListBeanX, BaseViewHolder>
    private lateinit var judgeList: MutableList<ArticleDetail.ArticleCommentListBeanX>
    /**
     * One instance gathers every extra. Each setResult passes this same intent again, so "watch"
     * stays set when "dianzan" or "collect" is added later.
     */
    private var resultIntent: Intent = Intent()


    /**
     * Set only in onArticleDetail; share() reads it and does nothing until the detail has
     * loaded.
     */
    private lateinit var articleInfo: ArticleDetail
    /**
     * Comment page sent with each detail request. It starts at 1, goes up only when a non-empty
     * page arrives, and goes back to 1 on refresh. Example: page 1 returns comments, so index
     * becomes 2 and load-more asks for page 2. An empty page leaves index unchanged, so the next
     * load-more asks for the same page again.
     */
    private var index = 1

    private var gifUrl = "https://app.mall.example/img/zxzx.gif"

    override fun injectComponent() {
        DaggerInformationComponent.builder()
                .activityComponent(mActivityComponent)
                .informationModule(InformationModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    /**
     * Serves both pull-to-refresh and load-more, so both indicators are stopped here whichever one
     * triggered the request.
     */
    override fun onArticleDetail(result: ArticleDetail) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        watchResult = true
        setResult(1111, resultIntent.putExtra("watch", true))
        articleInfo = result
        val articleInfo1 = articleInfo.article_info
        val isVideo = articleInfo1.is_video
        // Video articles are handed off to the video screen with the same id, and this screen
        // closes without filling any views.
        if (isVideo == 1){
            startActivity<InformationVideoDetailActivity>("id" to id)
            finish()
        }else {
            tv_title.text = result.article_info.title
            tv_dianz.text = result.article_info.like_num.toString()
            tv_pinlun.text = result.article_info.comment_num.toString()
            tv_watch.text = result.article_info.read_num.toString()
            ivDianzan.isSelected = result.article_info.is_like == 1
            ivShoucang.isSelected = result.article_info.is_collect == 1
            collectResult = ivShoucang.isSelected
            // The article HTML is converted by MyUtils first, then loaded inline as UTF-8 with no
            // base URL.
            webView.loadDataWithBaseURL(null, MyUtils.getMyUtils().toString(result.article_info.detail), "text/html; charset=utf-8", "utf-8", null)
            // The comment list may be null; new comments are appended to judgeList, which backs
            // judgeAdapter directly.
            result.article_comment_list?.run {
                if (!isEmpty()){
                    index++
                    judgeList.addAll(this)
                }
            }
            judgeAdapter.notifyDataSetChanged()
        }
    }

    override fun onDianzan(result: String) {
        dianZanResult = true
        setResult(1111, resultIntent.putExtra("dianzan", true))
        ivDianzan.isSelected = true
        // Adds one to the count shown on screen rather than reloading it. This relies on the text
        // being the integer set in onArticleDetail; for example, "12" becomes "13".
        tv_dianz.text = (tv_dianz.text.toString().toInt() + 1).toString()
    }

    /**
     * The icon is toggled first, and an extra is written only when the new state differs from the
     * loaded state. Example: loaded as collected, user uncollects, so "collect" is -1. Loaded
     * uncollected, user collects, so it is 1.
     */
    override fun onCollect() {
        ivShoucang.isSelected = !ivShoucang.isSelected
        if (collectResult) {
            if (!ivShoucang.isSelected) {
                setResult(1111, resultIntent.putExtra("collect", -1))
            }
        } else {
            if (ivShoucang.isSelected) {
                setResult(1111, resultIntent.putExtra("collect", 1))
            }
        }
    }

    /**
     * Clears the input and drops focus, which through the focus listener brings back the action
     * bar, then reloads the comments from page 1 so the new one appears.
     */
    override fun onReplyJudge() {
        type = -1
        ed_comment.text.clear()
        ed_comment.clearFocus()
        judgeList.clear()
        judgeAdapter.notifyDataSetChanged()
        index = 1
        initData()
    }
    override fun onSubmitJudge() {
        pingLunResult++
        ed_comment.text.clear()
        ed_comment.clearFocus()
        judgeList.clear()
        judgeAdapter.notifyDataSetChanged()
        index = 1
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // The id must be set before initView and initData, because click handlers and the first
        // request both read it.
        id = intent.getStringExtra("id")
        initView()
        initData()
    }
    private fun initView() {
        webView.settings.apply {
            javaScriptEnabled = true//js交互
            setSupportZoom(false) // 设置是否支持缩放
            builtInZoomControls = false // 设置内置的缩放控件。若为false，则该WebView不可缩放
            displayZoomControls = true
            javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
            domStorageEnabled = true// 设置启用或禁用DOM缓存
            databaseEnabled = true
        }
        // Page scripts can call JalvafenObj.openService() to open the customer-service chat.
        webView.addJavascriptInterface(JsApi(), "JalvafenObj")

        // The bottom service GIF is fetched without disk caching, so it is loaded over the network
        // again each time.
        GlideApp.with(this).load(gifUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(mIvBottomService)

        judgeList = mutableListOf()

        // The adapter holds judgeList itself, so clearing or adding to that list followed by
        // notifyDataSetChanged is all a refresh needs.
        judgeAdapter = object : BaseQuickAdapter<ArticleDetail.ArticleCommentListBeanX, BaseViewHolder>(R.layout.item_comment, judgeList) {
            override fun convert(helper: BaseViewHolder, item: ArticleDetail.ArticleCommentListBeanX) {
                helper.getView<CircleImageView>(R.id.ivPic).loadImage(item.head_pic)
                helper.setText(R.id.tvName, item.nickname.convertNickName())
                        .setText(R.id.tv_time, item.add_time)
                        .setText(R.id.tv_content, item.content)
                // Switches the commit button into reply mode for this comment: it records the
                // target id, forces focus onto the input and opens the soft keyboard.
                helper.getView<TextView>(R.id.tvReply).setOnClickListener {
                    type = 2
                    comment_id = item.comment_id.toString()
                    ed_comment.isFocusable = true
                    ed_comment.isFocusableInTouchMode = true
                    ed_comment.requestFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(ed_comment, 0)
                    tv_commit.text = "回复"
                }
                if (item.article_comment_list.isEmpty()){
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.GONE
                }else{
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.VISIBLE
                    // The "more" link appears only when a comment has more than two replies.
                    if (item.article_comment_list.size > 2)     helper.getView<TextView>(R.id.tvMore).visibility = View.VISIBLE
                    else     helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                }
                // Each bind gives the nested reply list a new adapter over this comment's replies,
                // with each reply's nickname coloured through HTML.
                helper.getView<RecyclerView>(R.id.rvReply).apply {
                    adapter = object : BaseQuickAdapter<ArticleDetail.ArticleCommentListBeanX.ArticleCommentListBean,BaseViewHolder>(
                            R.layout.item_comment_judge,
                            item.article_comment_list
                    ){
                        override fun convert(helper: BaseViewHolder, item: ArticleDetail.ArticleCommentListBeanX.ArticleCommentListBean) {
                            helper.setText(R.id.tvText,Html.fromHtml("<font color='#D71D35'>${item.nickname}</font>"+":"+item.content))
                                    .setText(R.id.tvTime,item.add_time)
                        }
                    }
                    layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    if (item.article_comment_list.size > 1 && itemDecorationCount == 0)  addItemDecoration(DividerItemTen(this@InformationDetailActivity))

                }
            }
        }
        rvView.adapter = judgeAdapter
        rvView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        judgeAdapter.emptyView = getEmptyView(this@InformationDetailActivity,R.mipmap.empty_attention,"亲，暂时没有评论！")
        // Opens the comment detail screen with the current like and collect states. Request code
        // 1001 is used, and the returned states come back through onActivityResult.
        judgeAdapter.setOnItemClickListener { adapter, view, position ->
            startActivityForResult<CommentDetailActivity>(1001,
                    "infoid" to id,
                    "id" to judgeList[position].comment_id.toString(),
                    "type" to 1,
                    "like" to ivDianzan.isSelected,
                    "collect" to ivShoucang.isSelected)
        }

        // While the input has focus, the commit button replaces the like/collect/share bar. Losing
        // focus reverses this and resets the button label.
        ed_comment.setOnFocusChangeListener { view, b ->
            if (b) {
                tv_commit.visibility = View.VISIBLE
                ll_op.visibility = View.GONE
            } else {
                tv_commit.visibility = View.GONE
                ll_op.visibility = View.VISIBLE
                tv_commit.text = "评论"
            }
        }
        tv_commit.onClick {
            if (checkLoginStatue()) {
                if (type == 2) {
                    mPresenter.replyJudge(ed_comment.text.toString(), comment_id)
                } else {
                    mPresenter.pingLun(ed_comment.text.toString(), id)
                }
            }
        }
        ivDianzan.onClick { if (checkLoginStatue())mPresenter.dianZan(id) }
        ivShoucang.onClick { if (checkLoginStatue())mPresenter.collectArticle(id) }
        ivFenxiang.onClick {
            share()
        }
        mIvService.onClick {   startActivity(KSIntentBuilder(this).build()) }
        mIvBottomService.onClick {   startActivity(KSIntentBuilder(this).build()) }

        // Refresh goes back to page 1 and empties the list before reloading. Load-more simply
        // requests the page at the current index.
        mRefresh.refresh({//刷新
            index = 1
            judgeList.clear()
            judgeAdapter.notifyDataSetChanged()
            initData()
        }){//加载更多
            initData()
        }
    }

    private inner class JsApi {
        @JavascriptInterface
        fun openService() {
            startActivity(KSIntentBuilder(this@InformationDetailActivity).build())
        }
    }

    /**
     * 分享
     */
    private fun share() {
        // Sharing needs a logged-in user, because the share link below includes the user id.
        if (!LoginUtils.loginStatus) {
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) { startLogin() }
                negativeButton(android.R.string.no) {}
            }.show()
            return
        }
        if (!::articleInfo.isInitialized) return

        val sView = layoutInflater.inflate(R.layout.share_item_video, null)
        var imageUrl = ""
        if (articleInfo.article_info.image.isNotEmpty()) {
            sView?.run {
                val url = articleInfo.article_info.image[0]
                findViewById<SimpleDraweeView>(R.id.ivPic).loadImage(url)
                // Relative image paths are prefixed with the app host, and that address becomes
                // the share thumbnail. With no images, imageUrl stays empty.
                imageUrl = if (url.startsWith("http")) url else "https://app.mall.example/" + articleInfo.article_info.image[0]
            }

        }

        sView.findViewById<TextView>(R.id.tvTitle).text = articleInfo.article_info.title
        sView.findViewById<WebView>(R.id.tvText).apply {
            loadDataWithBaseURL(null, MyUtils.getMyUtils().toString(articleInfo.article_info.detail), "text/html; charset=utf-8", "utf-8", null)
            // Makes the WebView background transparent so the article preview sits on the poster
            // layout.
            setBackgroundColor(0) // 设置背景色
            background.alpha = 0 // 设置填充透明度 范围：0-255
        }
        sView.findViewById<TextView>(R.id.tv).text = articleInfo.article_info.title
        sView.findViewById<TextView>(R.id.tvScan).text = "长按识别二维码了解更多详情..."
        // The share link carries the user id and article id; the user id is empty while baseInfo
        // is not loaded.
        val url = "https://app.mall.example/share/h5/NewsDetail.html?userid=${GlobalBaseInfo.baseInfo?.user_id ?: ""}&product=$id&type=3&sorce=2"
        val codeUrl = imageUrl
        val bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)
        // Encodes the share link as a 200-pixel black QR code with the launcher icon in the
        // middle.
        sView.findViewById<SimpleDraweeView>(R.id.ivCode).setImageBitmap(QRCodeEncoder.syncEncodeQRCode(url, 200,
                Color.BLACK, bitmap))
        PopupWindowUtils.getInstance().showPopupWindow(sView, this, articleInfo.article_info.title, articleInfo.article_info.description, codeUrl, url, this)
    }

    private fun initData() {
        // Always requests the page at the current index. Callers reset index first when they need
        // page 1.
        mPresenter.getArticleDetail(id, index)
    }

    /**
     * Returns true at once when logged in; otherwise it shows a prompt that can start login and
     * returns false so the action is skipped.
     */
    private fun checkLoginStatue(): Boolean {
        if (LoginUtils.loginStatus) return true
        alert(R.string.no_login_msg) {
            positiveButton(android.R.string.yes) { startLogin() }
            negativeButton(android.R.string.no) {}
        }.show()
        return false
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivDianzan -> {
            }
            R.id.ivFenxiang -> {
            }
            R.id.ivShoucang -> {
            }
            R.id.tv_commit1 -> {
                mPresenter.replyJudge(ed_comment.text.toString(), comment_id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 1111 from the comment detail screen carries its like and collect state; data
        // is assumed present with that code. A like or collect made there counts here as if made
        // here. A "share" flag set there reopens the share popup here.
        if (resultCode == 1111){
           if (data!!.getBooleanExtra("like",false) && !ivDianzan.isSelected) onDianzan("")
           if (data.getBooleanExtra("collect",false) != ivShoucang.isSelected) onCollect()
           if (data.getBooleanExtra("share",false))  {
                share()
           }
        }
    }

    /**
     * Called by the share SDK after a share succeeds, which triggers the presenter's share task.
     */
    override fun onResult(p0: SHARE_MEDIA?) {
        mPresenter.shareTask()
    }
    override fun onCancel(p0: SHARE_MEDIA?) {   }
    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {  }
    override fun onStart(p0: SHARE_MEDIA?) {   }

}

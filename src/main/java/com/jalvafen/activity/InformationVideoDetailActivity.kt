/*
 * Shows one video article and its comments, keyed by the "id" extra. initData asks the presenter
 * for the article detail and a comment page number. onArticleDetail then fills the player, the
 * counters, the HTML body, an accumulating comment list with nested replies and a related-video
 * grid. Comment, reply, like and collect actions first pass checkLoginStatue, then call the
 * presenter, whose callbacks update the views or reload. The fields type and comment_id decide
 * whether the send button posts a top-level comment or a reply. Sharing builds a popup card with a
 * QR code, and a finished share is reported back through the UMShareListener callbacks.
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
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import cn.jzvd.Jzvd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleDetail.ArticleCommentListBeanX
import com.jalvafen.data.entity.ArticleDetail.ArticleCommentListBeanX.ArticleCommentListBean
import com.jalvafen.data.entity.ArticleDetail.VideoListBeanX
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.module.InformationModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.itemDiv.InforVideoDividerItem
import com.jalvafen.presenter.InformationDetailPresenter
import com.jalvafen.presenter.view.InformationDetailView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.widgets.CircleImageView
import com.jalvafen.common.loadImage

import kotlinx.android.synthetic.main.activity_information_video_detail.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.yesButton

class InformationVideoDetailActivity : BaseMvpActivity<InformationDetailPresenter>(), InformationDetailView, UMShareListener {

    private lateinit var judgeAdapter: BaseQuickAdapter<ArticleCommentListBeanX, BaseViewHolder>
    /**
     * Backing list shared with judgeAdapter; any change to it must be followed by
     * notifyDataSetChanged on that adapter.
     */
    private lateinit var judgeList: MutableList<ArticleCommentListBeanX>
    private lateinit var videoAdapter: BaseQuickAdapter<VideoListBeanX, BaseViewHolder>
    private lateinit var videoList: MutableList<VideoListBeanX>
    /**
     * 2 means the next send replies to comment_id; any other value sends a top-level comment. A
     * reply click sets it to 2, and losing input focus sets it back to 1.
     */
    var type = -1
    /**
     * Article id read from the intent; every presenter call and the share link use it.
     */
    private var id_2: String = ""
    var comment_id: String = ""
    /**
     * Next comment page to request. It starts at 1, rises only when a response contains comments
     * and is reset to 1 on pull-to-refresh. Example: the first load asks for page 1 and gets
     * comments, so index becomes 2 and the next load-more asks for page 2.
     */
    private var index = 1
    /**
     * Set only in onArticleDetail; share() reads it, so it must have arrived before sharing.
     */
    private lateinit var articleInfo: ArticleDetail.ArticleInfoBean

    /**
     * The same callback serves the first load, refresh and load-more, so it ends both refresh
     * states. Comments are appended, while related videos are replaced.
     */
    override fun onArticleDetail(result: ArticleDetail) {
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        // Result code 1111 with "watch" tells the calling screen the article was opened.
        setResult(1111, Intent().putExtra("watch", true))
        val firstLoad = !::articleInfo.isInitialized
        articleInfo = result.article_info
        tvTitle.text = result.article_info.title
        tv_dianz.text = result.article_info.like_num.toString()
        tv_pinlun.text = result.article_info.comment_num.toString()
        tv_watch.text = result.article_info.read_num.toString()
        if (firstLoad) {
            videoView.setUp(result.article_info.video_url, "", 0)
            // Clicking the start button right after setUp starts playback without user input, and
            // this runs only on the first response.
            videoView.startButton.performClick()
        }
        // Both flags are only ever set true here; onCollect, onDianzan and onActivityResult change
        // them afterwards.
        if (result.article_info.is_collect == 1) {
            ivShoucang.isSelected = true
        }
        if (result.article_info.is_like == 1) {
            ivDianzan.isSelected = true
        }

        webView.loadDataWithBaseURL(null, MyUtils.myUtils.toString(result.article_info.detail), "text/html; charset=utf-8", "utf-8", null)

        // An empty page leaves index unchanged, so the next load-more requests the same page
        // again.
        if (!result.article_comment_list.isNullOrEmpty()) {
            index++
            judgeList.addAll(result.article_comment_list)
        }
        judgeAdapter.notifyDataSetChanged()
        if (result.video_list != null) {
            videoList.clear()
            videoList.addAll(result.video_list)
            videoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reloads the comments from page 1 and empties the input. Clearing focus fires the focus
     * listener, which restores the action bar and resets type to 1.
     */
    override fun onSubmitJudge() {
        judgeList.clear()
        judgeAdapter.notifyDataSetChanged()
        index = 1
        initData()
        ed_comment.text.clear()
        ed_comment.clearFocus()
    }

    override fun onReplyJudge() {
        judgeList.clear()
        judgeAdapter.notifyDataSetChanged()
        index = 1
        initData()
        ed_comment.text.clear()
        ed_comment.clearFocus()
    }

    /**
     * Adds one to the count by parsing the label, which holds an integer set in onArticleDetail.
     */
    override fun onDianzan(result: String) {
        ivDianzan.isSelected = true
        tv_dianz.text = (tv_dianz.text.toString().toInt() + 1).toString()
    }

    /**
     * Flips the local state instead of reading it from a server result.
     */
    override fun onCollect() {
        ivShoucang.isSelected = !ivShoucang.isSelected
    }

    override fun injectComponent() {
        // Wiring mView after injection lets presenter callbacks reach this activity.
        DaggerInformationComponent.builder().activityComponent(mActivityComponent).informationModule(InformationModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information_video_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // Read before initView and initData because both use id_2; the intent must carry "id".
        id_2 = intent.getStringExtra("id")
        webView.settings.javaScriptEnabled = false
        webView.settings.setSupportZoom(false)
        webView.settings.setBuiltInZoomControls(false)
        webView.settings.setDisplayZoomControls(true)
        // initView must run before initData so the lists and adapters exist when the response
        // arrives.
        initView()
        initData()
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, and then the activity
        // stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    private fun initView() {
        videoList = mutableListOf()
        videoAdapter = object : BaseQuickAdapter<VideoListBeanX, BaseViewHolder>(R.layout.item_infor_video, videoList) {
            override fun convert(helper: BaseViewHolder?, item: VideoListBeanX?) {
                val view = helper!!.getView<SimpleDraweeView>(R.id.ivImg)
                view.loadImage(item!!.image)

                helper.setText(R.id.tvContent, item.title)
            }
        }
        rvVideo.adapter = videoAdapter
        // Related videos are laid out three per row.
        rvVideo.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        rvVideo.addItemDecoration(InforVideoDividerItem(this))
        videoAdapter.emptyView = getEmptyView(this, R.mipmap.empty_attention, "亲，暂无相关视频!")
        // Opening a related video starts a new instance of this same screen with that video's id.
        videoAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            startActivity<InformationVideoDetailActivity>("id" to videoList[position].article_id.toString())
        }

        judgeList = mutableListOf()
        judgeAdapter = object : BaseQuickAdapter<ArticleCommentListBeanX, BaseViewHolder>(R.layout.item_comment, judgeList) {
            override fun convert(helper: BaseViewHolder?, item: ArticleCommentListBeanX?) {
                val view = helper!!.getView<CircleImageView>(R.id.ciHeader)
                view.loadImage(item!!.head_pic)
                helper.setText(R.id.tvName, item.nickname)
                helper.setText(R.id.tvTime, item.add_time)
                helper.setText(R.id.tv_content, item.content)
                // Switches the send button into reply mode for this comment, then focuses the
                // input and shows the keyboard; the focus listener then reveals tv_commit.
                helper.getView<TextView>(R.id.tvReply).setOnClickListener {
                    tv_commit.text = "回复"
                    type = 2
                    comment_id = item.comment_id.toString()
                    ed_comment.isFocusable = true
                    ed_comment.isFocusableInTouchMode = true
                    ed_comment.requestFocus()
                    //弹出软键盘
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(ed_comment, 0)
                }

                // Example: with three replies, llReply and tvMore are both visible; with two, only
                // llReply is; with none, both are hidden.
                if (item.article_comment_list.isEmpty()) {
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.GONE
                } else {
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.VISIBLE
                    if (item.article_comment_list.size > 2) {
                        helper.getView<TextView>(R.id.tvMore).visibility = View.VISIBLE
                    } else {
                        helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                    }
                }

                val replyView = helper.getView<RecyclerView>(R.id.rvReply)
                // The nested adapter uses the comment's own reply list directly.
                replyView.adapter = object : BaseQuickAdapter<ArticleCommentListBean, BaseViewHolder>(R.layout.item_comment_judge, item.article_comment_list) {
                    override fun convert(helper: BaseViewHolder?, item: ArticleCommentListBean?) {
                        // Html.fromHtml turns the font tag into a colored nickname followed by the
                        // reply text.
                        val html = "<font color='#D71D35'>${item!!.nickname}</font>" + ":" + item.content
                        helper!!.setText(R.id.tvContent, Html.fromHtml(html)).setText(R.id.tvDate, item.add_time)
                    }
                }

                replyView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                if (item.article_comment_list.size > 1 && replyView.itemDecorationCount == 0)
                    replyView.addItemDecoration(DividerItemTen(this@InformationVideoDetailActivity))
            }
        }

        rvView.adapter = judgeAdapter
        rvView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        judgeAdapter.emptyView = getEmptyView(this, R.mipmap.empty_attention, "亲，暂时没有评论！")
        // Request 1001 passes the current like and collect state so the detail screen can return
        // it; see onActivityResult.
        judgeAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            startActivityForResult<CommentDetailActivity>(1001, "infoid" to id_2, "id" to judgeList[position].comment_id.toString(), "type" to 1, "like" to ivDianzan.isSelected, "collect" to ivShoucang.isSelected)
        }

        // Focus shows the send button in place of the action row. Losing focus reverts to comment
        // mode, so a pending reply target is dropped.
        ed_comment.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                tv_commit.visibility = View.VISIBLE
                ll_op.visibility = View.GONE
            } else {
                tv_commit.visibility = View.GONE
                ll_op.visibility = View.VISIBLE
                type = 1
                tv_commit.text = "评论"
            }
        }

        // The value of type chooses the endpoint: a reply goes to comment_id, anything else
        // comments on the article.
        tv_commit.onClick {
            if (checkLoginStatue()) {
                if (type == 2) {
                    mPresenter.replyJudge(ed_comment.text.toString(), comment_id)
                } else {
                    mPresenter.pingLun(ed_comment.text.toString(), id_2)
                }
            }
        }
        ivDianzan.onClick {
            if (checkLoginStatue()) {
                mPresenter.dianZan(id_2)
            }
        }
        ivShoucang.onClick {
            if (checkLoginStatue()) {
                mPresenter.collectArticle(id_2)
            }
        }
        ivFenxiang.onClick {
            share()
        }

        // The first lambda is pull-to-refresh, which restarts paging from page 1 on an empty list.
        // The second is load-more, which requests the current index.
        mRefresh.refresh({
            index = 1
            judgeList.clear()
            judgeAdapter.notifyDataSetChanged()
            initData()
        }, {
            initData()
        })
    }

    /**
     * Needs login and a loaded articleInfo. It fills a share card with the first image, the title
     * and the body, then hands the card to PopupWindowUtils with this activity as the share
     * listener.
     */
    private fun share() {
        if (!LoginUtils.getLoginStatus()) {
            alert(R.string.no_login_msg) {
                yesButton {
                    startLogin()
                }
                noButton { }
            }.show()
            return
        }
        if (!::articleInfo.isInitialized) return
        val view = layoutInflater.inflate(R.layout.share_item_video, null)
        var textUrl = ""
        if (!articleInfo.image.isEmpty()) {
            view.findViewById<SimpleDraweeView>(R.id.ciHeader).loadImage(articleInfo.image[0])
            // A relative image path is prefixed with the site host. If there are no images,
            // textUrl keeps its initial value.
            if (articleInfo.image[0].startsWith("http"))
                textUrl = articleInfo.image[0]
            else
                textUrl = "https://app.videoshare.example/" + articleInfo.image[0]
        }
        view.findViewById<TextView>(R.id.tvTitle).text = articleInfo.title

        view.findViewById<WebView>(R.id.tvContent).loadDataWithBaseURL(null, MyUtils.myUtils.toString(articleInfo.detail), "text/html; charset=utf-8", "utf-8", null)
        // Both lines make the card's WebView background transparent.
        view.findViewById<WebView>(R.id.tvContent).setBackgroundColor(0)
        view.findViewById<WebView>(R.id.tvContent).background.setAlpha(0)
        view.findViewById<TextView>(R.id.tvBottomDes).text = articleInfo.title

        val ewmW = "长按识别二维码了解更多详情..."
        view.findViewById<TextView>(R.id.tvEwmDes).text = ewmW

        // The QR link carries the user id and article id; the user id is empty while getBaseInfo()
        // is null.
        val content = "https://app.videoshare.example/share/h5/VideoDetail.html?userid=" + (GlobalBaseInfo.getBaseInfo()?.user_id ?: "") + "&product=" + id_2 + "&type=5&sorce=2"
        // Encodes a 200-pixel black QR code and passes the launcher icon as its logo bitmap.
        val resultBitmap = QRCodeEncoder.syncEncodeQRCode(content, 200, Color.BLACK, BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        view.findViewById<SimpleDraweeView>(R.id.ivEwm).setImageBitmap(resultBitmap)

        PopupWindowUtils.instance.showPopupWindow(view, this, articleInfo.title, articleInfo.description, textUrl, content, this@InformationVideoDetailActivity)
    }

    private fun initData() {
        // Always requests id_2 at the current page index, so the caller decides paging by setting
        // index first.
        mPresenter.getArticleDetail(id_2, index)
    }

    /**
     * Returns true when logged in. Otherwise it shows a dialog offering login and returns false,
     * so the caller's action is dropped.
     */
    private fun checkLoginStatue(): Boolean {
        if (LoginUtils.getLoginStatus()) return true
        alert(R.string.no_login_msg) {
            yesButton {
                startLogin()
            }
            noButton { }
        }.show()
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 1111 is handled, and then data must be present. It restores like and
        // collect state from the detail screen and can trigger sharing from there.
        if (resultCode == 1111) {
            ivDianzan.isSelected = data!!.getBooleanExtra("like", false)
            ivShoucang.isSelected = data.getBooleanExtra("collect", false)
            if (data.getBooleanExtra("share", false)) {
                share()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (webView != null) {
            webView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing every Jzvd player stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
        if (webView != null) {
            webView.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (webView != null) {
            webView.destroy()
        }
    }

    override fun onStart(share_media: SHARE_MEDIA?) {

    }

    /**
     * Only a completed share is reported to the presenter; start, cancel and error do nothing.
     */
    override fun onResult(share_media: SHARE_MEDIA?) {
        mPresenter.shareTask()
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
    }

    override fun onError(share_media: SHARE_MEDIA?, p1: Throwable?) {
    }

}

/*
 * Shows one article, whose id comes from the intent, together with its paged comment thread. The
 * presenter loads the data, and onArticleDetail fills the title, the read and like counts and the
 * HTML body, then appends that page's comments to judgeList. judgeList sits behind the comment
 * adapter, and each comment row nests its replies in a second list. One input box serves two
 * modes, chosen by type and comment_id: tapping Reply on a row sets type to 2 and records that
 * comment's id, so submit calls replyJudge; otherwise submit calls pingLun on the article. Pull to
 * refresh resets the page index and clears the list before reloading, while load more reuses the
 * current index.
 */
package com.jalvafen.activity

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.jaeger.library.StatusBarUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.module.InformationModule
import com.jalvafen.itemDiv.DoctorDividerTagItem
import com.jalvafen.presenter.InformationDetailPresenter
import com.jalvafen.presenter.view.InformationDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.widgets.CircleImageView

class FriendFamilyDetailActivity : BaseMvpActivity<InformationDetailPresenter>(), InformationDetailView {
    override fun onCollect() {
        Toast.makeText(this,"收藏成功!",Toast.LENGTH_SHORT).show()
    }


    /**
     * Starts at -1. The Reply button sets it to 2, which sends the next submit to replyJudge, and a
     * sent reply sets it back to -1; any other value posts a new comment on the article.
     */
    var type = -1
    override fun onSubmitJudge() {
        findViewById<EditText>(R.id.ed_comment).text.clear()
        findViewById<EditText>(R.id.ed_comment).clearFocus()
        judgeList.clear()
        judgeAdapter.notifyDataSetChanged()
        index = 1
        initData()
    }

    override fun onReplyJudge() {
        type = -1
        findViewById<EditText>(R.id.ed_comment).text.clear()
        findViewById<EditText>(R.id.ed_comment).clearFocus()
        judgeList.clear()
        judgeAdapter.notifyDataSetChanged()
        index = 1
        initData()
    }

    private var articleId = ""
    private lateinit var judgeAdapter: BaseQuickAdapter<ArticleDetail.ArticleCommentListBeanX, BaseViewHolder>
    private lateinit var judgeList: MutableList<ArticleDetail.ArticleCommentListBeanX>
     /**
      * Id of the comment being answered, copied as a string from the tapped row; the submit
      * handler reads it only when type is 2.
      */
     var comment_id =""
    override fun onDianzan(result: String) {
        Toast.makeText(this,"点赞成功!",Toast.LENGTH_SHORT).show()
    }

    /**
     * Page number passed to getArticleDetail. It advances only when a response carries comments,
     * so an empty load-more asks for the same page again. Example: page 1 returns comments, index
     * becomes 2, and the next load-more requests page 2.
     */
    private var index = 1
    /**
     * Each response rewrites the title, body and counts, then appends comments. The adapter is
     * notified even when no comments arrived.
     */
    override fun onArticleDetail(result: ArticleDetail) {
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = result.article_info.title
        val webView = findViewById<WebView>(R.id.webView)!!
        webView.loadDataWithBaseURL(null, MyUtils.myUtils.toString(result.article_info.detail), "text/html; charset=utf-8", "utf-8", null)
        val watchext = findViewById<TextView>(R.id.tv_watch)
        watchext.text = result.article_info.read_num.toString()
        val dianzanText = findViewById<TextView>(R.id.tv_dianzan)
        dianzanText.text = result.article_info.like_num.toString()

        // The !! runs only after the null check has passed, so a null comment list skips this
        // block instead of throwing.
        if (result.article_comment_list != null && result?.article_comment_list?.isNotEmpty()!!) {
            index += 1
            // Pages accumulate here rather than replacing earlier ones; the refresh handler and a
            // new comment or reply clear the list first.
            judgeList.addAll(result.article_comment_list)
        }
        judgeAdapter.notifyDataSetChanged()
    }

    override fun onCommentDetailResult(result: CommentDetail) {
        super.onCommentDetailResult(result)
    }

    /**
     * Points the presenter's view at this activity so that results land in the callbacks of this
     * class.
     */
    override fun injectComponent() {
        DaggerInformationComponent.builder().activityComponent(mActivityComponent).informationModule(InformationModule()).build().inject(this)
        mPresenter.mView = this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_family_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // This id is reused by the detail load, like, collect and new-comment calls.
        articleId = intent.getStringExtra("id")
        // initView must come before initData, because the lateinit judgeList and judgeAdapter have
        // to exist before onArticleDetail appends to them.
        initView()
        initData()
    }

    private fun initView() {
        judgeList = mutableListOf()
        // The adapter wraps judgeList itself, so additions and clears on that list appear once
        // notifyDataSetChanged is called.
        judgeAdapter = object : BaseQuickAdapter<ArticleDetail.ArticleCommentListBeanX, BaseViewHolder>(R.layout.item_comment, judgeList) {
            override fun convert(helper: BaseViewHolder?, item: ArticleDetail.ArticleCommentListBeanX?) {
                helper!!.getView<CircleImageView>(R.id.mIvHead).loadImage(item!!.head_pic)
                helper.setText(R.id.tv_name, item.nickname)
                helper.setText(R.id.tv_time, item.add_time)
                helper.setText(R.id.tv_content, item.content)
                val tv_reply = helper.getView<TextView>(R.id.tvReply)
                // Puts the screen into reply mode for this row, then focuses the input and opens
                // the soft keyboard. The focus change also fires the listener below, which swaps
                // in the submit button.
                tv_reply.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        type = 2
                        comment_id = item.comment_id.toString()
                        findViewById<EditText>(R.id.ed_comment).setFocusable(true)
                        findViewById<EditText>(R.id.ed_comment).setFocusableInTouchMode(true)
                        findViewById<EditText>(R.id.ed_comment).requestFocus()
                        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(findViewById<EditText>(R.id.ed_comment), 0)
                    }
                })

                val rvReply = helper.getView<RecyclerView>(R.id.rvReply)
                // A new nested adapter is created on every bind, backed by the row item's own
                // reply list.
                rvReply.adapter = object : BaseQuickAdapter<ArticleDetail.ArticleCommentListBeanX.ArticleCommentListBean, BaseViewHolder>(R.layout.item_comment_judge, item.article_comment_list) {
                    override fun convert(helper: BaseViewHolder?, item: ArticleDetail.ArticleCommentListBeanX.ArticleCommentListBean?) {
                        // The nickname is wrapped in a colored font tag and the text is parsed by
                        // Html.fromHtml, so the name shows in red, followed by a colon and the
                        // reply text.
                        val string = "<font color='#D71D35'>${item!!.nickname}</font>" + ":" + item.content
                        helper!!
                                .setText(R.id.tvReplyContent, Html.fromHtml(string))
                                .setText(R.id.tvReplyTime, item.add_time)
                    }
                }
                rvReply.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                if (rvReply.itemDecorationCount == 0) {
                    rvReply.addItemDecoration(DoctorDividerTagItem(this@FriendFamilyDetailActivity))
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_view).adapter = judgeAdapter
        findViewById<RecyclerView>(R.id.rv_view).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        judgeAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                when (view.id) {
                }
            }
        })
        val webView = findViewById<WebView>(R.id.webView)
        val webViewSetting = webView!!.settings
        //         支持js
        webViewSetting.javaScriptEnabled = false
        //控制webview是否支持抓放大
        webViewSetting.setSupportZoom(false)
        //设置内置的缩放控制
        webViewSetting.builtInZoomControls = false
        //是否显示缩放控件
        webViewSetting.displayZoomControls = true


        // While the input has focus, the submit button replaces the ll_op row; losing focus
        // restores the row.
        findViewById<EditText>(R.id.ed_comment).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    findViewById<TextView>(R.id.tv_commit).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_op).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_commit).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_op).visibility = View.VISIBLE
                }
            }

        })

        // The text is sent as typed; type decides whether it becomes a reply to comment_id or a
        // new comment on articleId.
        findViewById<TextView>(R.id.tv_commit).onClick {
            if (type == 2) {
                mPresenter.replyJudge(findViewById<EditText>(R.id.ed_comment).text.toString(), comment_id)
            } else {
                mPresenter.pingLun(findViewById<EditText>(R.id.ed_comment).text.toString(), articleId)
            }
        }
        findViewById<ImageView>(R.id.ivDianzan).onClick {
            mPresenter.dianZan(articleId)
        }
        findViewById<ImageView>(R.id.ivShoucang).onClick {
            mPresenter.collectArticle(articleId)
        }
        // The first lambda handles refresh: it resets to page 1, empties the list and redraws
        // before reloading. The second handles load more and fetches the page index currently
        // holds.
        findViewById<SmartRefreshLayout>(R.id.mRefresh).refresh({
            index = 1
            judgeList.clear()
            judgeAdapter.notifyDataSetChanged()
            initData()
        }, {
            initData()
        })
    }

    /**
     * Requests the page number currently in index; the result comes back through onArticleDetail.
     */
    private fun initData() {
        mPresenter.getArticleDetail(articleId, index)
    }

}

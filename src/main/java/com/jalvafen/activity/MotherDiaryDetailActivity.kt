/*
 * Shows one diary entry and lets the reader like it, collect it, follow its author, comment, reply
 * to comments, share it, or delete it if they own it. onCreate reads the "type" and "id" extras,
 * initView wires the image pager, the comment list and the click handlers, and initData asks the
 * presenter for one page of detail. The presenter answers through the MotherDiaryDetailView
 * callbacks, which update the widgets and append comments. Every change is written into the one
 * shared resultIntent and re-sent with setResult(1111, ...), so the caller sees every change made
 * before the screen closes.
 */
package com.jalvafen.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.adapter.PagerAdapter
import com.jalvafen.common.convertNickName
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.DiaryInfo
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.DividerItemLineMatch
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.presenter.MotherDiaryDetailPresenter
import com.jalvafen.presenter.view.MotherDiaryDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.ui.activity.ImageShowActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.widgets.CircleImageView
import com.jalvafen.widgets.ViewPagerIndicator

import kotlinx.android.synthetic.main.activity_mother_diary_detail.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 *日记详情
 */
class MotherDiaryDetailActivity : BaseMvpActivity<MotherDiaryDetailPresenter>(), MotherDiaryDetailView, UMShareListener {

    /**
     * Set to true once a like request succeeds.
     */
    private var dianZanResult = false
    /**
     * Counts the comments posted on this screen and is returned as the "pinglun" extra; after two
     * successful comments the caller reads 2.
     */
    private var pingLunResult = 0
    private var watchResult = false
    /**
     * Pager pages. The same instance is handed to PagerAdapter in initView, so it is cleared and
     * refilled in place, never reassigned.
     */
    private lateinit var list: ArrayList<View>
    private lateinit var adapter: PagerAdapter
    /**
     * Top-level comments backing judgeAdapter. onDiaryInfo appends each page to it, and
     * pull-to-refresh clears it.
     */
    private lateinit var judgeList: ArrayList<DiaryInfo.DiaryCommentListBeanX>
    private lateinit var judgeAdapter: BaseQuickAdapter<DiaryInfo.DiaryCommentListBeanX, BaseViewHolder>
    /**
     * Copied from the "type" extra and sent with every detail request; share() also uses it to
     * pick the share link and title.
     */
    private var type = "1"
    /**
     * Starts at -1, which tv_commit treats as a plain comment because only 2 selects the reply
     * path.
     */
    private var replyType = -1//回复类型 1.评论 2.回复
    private var diaryId = ""
    /**
     * Next comment page to request. It starts at 1 and is bumped only when a page returns
     * comments, so after an empty page the next load-more asks for the same page again.
     */
    private var index = 1
    /**
     * Stays null until the first detail response; follow and share depend on it.
     */
    private var diaryInfo: DiaryInfo.DiaryInfoBean? = null
    /**
     * Id of the comment whose reply button was tapped last; it is sent only when replyType is 2.
     */
    private var comment_id = ""
    /**
     * One Intent is reused for every setResult call. putExtra returns the same intent, so earlier
     * extras such as "watch" stay attached when later ones are added.
     */
    private val resultIntent = Intent()
    /**
     * Marks both like views as selected and shows like_num + 1 from the last loaded detail instead
     * of fetching again; before any detail is loaded, the count text is left as it is.
     */
    override fun onDianZan(result: String) {
        dianZanResult = true
        setResult(1111, resultIntent.putExtra("dianzan", true))
        ivDianzan.isSelected = true
        tv_dianzan.isSelected = true
        diaryInfo?.run {
            //更改本地状态
            tv_dianzan.text = (this.like_num + 1).toString()
        }

    }

    /**
     * After a successful comment, bumps the returned count, empties and unfocuses the input, then
     * resets index and the comments and fetches detail page "1", as pull-to-refresh does.
     */
    override fun onPingLun() {
        pingLunResult += 1
        setResult(1111, resultIntent.putExtra("pinglun", pingLunResult))
        ed_comment.text.clear()
        ed_comment.clearFocus()
        index = 1
        judgeList.clear()
        mPresenter.getDiaryDetail(diaryId, type, "1")
    }

    /**
     * Same cleanup and page-"1" fetch as onPingLun, but replies are not added to the "pinglun"
     * count.
     */
    override fun onReplyPinglun() {
        ed_comment.text.clear()
        ed_comment.clearFocus()
        index = 1
        judgeList.clear()
        mPresenter.getDiaryDetail(diaryId, type, "1")
    }

    /**
     * Toggles from the current widget state and ignores result. The label is chosen before the
     * flip: if the button was selected, it shows "关注" and then becomes unselected.
     */
    override fun onGuanZhu(result: String) {
        if (tvGuanzhu.isSelected) {
            tvGuanzhu.text = "关注"
        } else {
            tvGuanzhu.text = "已关注"
        }
        tvGuanzhu.isSelected = !tvGuanzhu.isSelected
        setResult(1111, resultIntent.putExtra("follow", tvGuanzhu.isSelected))
    }

    /**
     * Flips the collect icon and reports the new state as "collect".
     */
    override fun onCollectDiary(string: String) {
        ivShoucang.isSelected = !ivShoucang.isSelected
        setResult(1111, resultIntent.putExtra("collect", ivShoucang.isSelected))
    }

    /**
     * Deletion ends the screen with result code 1003. The accumulated resultIntent is not passed
     * with it.
     */
    override fun ondeleteDiary() {
        setResult(1003)
        finish()
    }


    /**
     * Handles both the first load and later pages. Header fields are rewritten on every call,
     * while comments are only appended.
     */
    override fun onDiaryInfo(result: DiaryInfo) {
        // Both indicators are stopped because this callback serves refresh and load-more alike.
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        watchResult = true
        setResult(1111, resultIntent.putExtra("watch", watchResult))
        if (GlobalBaseInfo.getBaseInfo() != null) {
            // The owner check compares the diary's user_id, as a string, with the logged-in user's
            // id. The owner gets no action bar, and the title's extra image becomes a delete
            // action. Readers who are not logged in always see rlView.
            if (result.diary_info.user_id.toString() == GlobalBaseInfo.getBaseInfo()!!.user_id) {
                rlView.visibility = View.GONE
                tvTitle.setMoreImg(R.mipmap.ic_add_delete)
                tvTitle.setMoreImgAction(View.OnClickListener {
                    mPresenter.deleteDiary(diaryId)
                })
            } else {
                rlView.visibility = View.VISIBLE
            }
        } else {
            rlView.visibility = View.VISIBLE
        }

        // Only diaries of type 2 carry a linked product card, which opens ProductDetailActivity
        // with the goods id.
        if (result.diary_info.type == 2) {
            rlGoods.visibility = View.VISIBLE
            ivImg.loadImage(result.diary_info.goods_image)
            tvGoodsName.text = result.diary_info.goods_name
            rlGoods.onClick {
                startActivity<ProductDetailActivity>("id" to result.diary_info.goods_id.toString())
            }
        }
        diaryInfo = result.diary_info
        mIvHead.loadImage(result.diary_info.head_pic)
        tv_nick.text = result.diary_info.nickname.convertNickName()
        tv_dianzan.text = "${result.diary_info.like_num}"
        // add_time arrives in seconds and is scaled to milliseconds; for example, "60" becomes
        // 60000L before formatting.
        tv_time.text = DateUtils.longToString(result.diary_info.add_time.toLong() * 1000L, DateUtils.FORMAT_SPEFULL_CN)
        tv_watch.text = "${result.diary_info.read_num}"
        tv_dianzan.isSelected = result.diary_info.is_like == 1
        ivDianzan.isSelected = result.diary_info.is_like == 1
        //是否收藏
        ivShoucang.isSelected = result.diary_info.is_collect == 1
        if (result.diary_info.is_follow == 1) {//已关注
            tvGuanzhu.isSelected = true
            tvGuanzhu.text = "已关注"
        } else {
            tvGuanzhu.isSelected = false
            tvGuanzhu.text = "关注"
        }

        // Follow and collect are reported from the freshly loaded server state, so the caller gets
        // them even if the user taps nothing.
        setResult(1111, resultIntent.putExtra("follow", tvGuanzhu.isSelected))
        setResult(1111, resultIntent.putExtra("collect", ivShoucang.isSelected))

        // The diary body is converted by MyUtils and loaded as inline HTML with no base URL.
        webView.loadDataWithBaseURL(null, MyUtils.myUtils.toString(result.diary_info.content), "text/html; charset=utf-8", "utf-8", null)
        val imgs = result.diary_info.image
        // Image pages are rebuilt from scratch on each response, including load-more responses, so
        // they never pile up.
        list.clear()
        if (imgs.size == 0) {
            clView.visibility = View.GONE
        }
        for (i in imgs.indices) {
            val view = layoutInflater.inflate(R.layout.item_img_diary, null)
            val iv = view.findViewById<SimpleDraweeView>(R.id.ivImgDiary)
            iv.loadImage(imgs[i])
            // Tapping a page opens the full-screen viewer with every image URL and the tapped
            // position i.
            view.onClick {
                if (imgs.size > 0) {
                    startActivity<ImageShowActivity>("urls" to imgs, "count" to i)
                }
            }
            list.add(view)
        }
        // Indicator dots are removed and rebuilt to match the new page count.
        llView.removeAllViews()
        vpView.setOnPageChangeListener(ViewPagerIndicator(this, vpView, llView, list.size))
        adapter.notifyDataSetChanged()
        // A null or empty comment list leaves both judgeList and index unchanged.
        if (!result.diary_comment_list.isNullOrEmpty()) {
            //评论列表
            index += 1
            judgeList.addAll(result.diary_comment_list)
        }
        judgeAdapter.notifyDataSetChanged()
    }

    override fun injectComponent() {
        // Builds the injection graph that supplies mPresenter, then points the presenter at this
        // activity so its callbacks arrive here.
        DaggerHappyComponent.builder()
            .activityComponent(mActivityComponent).happyModule(HappyModule())
            .build()
            .inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mother_diary_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // Both extras are required. A missing one yields null, which Kotlin rejects when it is
        // assigned to these non-null String fields. They are read before initData because the
        // first request uses them.
        type = intent.getStringExtra("type")
        diaryId = intent.getStringExtra("id")
        // JavaScript and zoom are turned off for the rendered diary body.
        webView.settings.apply {
            javaScriptEnabled = false
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = true
        }
        initView()
        initData()
    }

    private fun initView() {
        // The list must exist before PagerAdapter is built around it.
        list = arrayListOf()

        adapter = PagerAdapter(list)
        vpView.adapter = adapter
        //评论
        judgeList = arrayListOf()
        // Binds one top-level comment together with a nested list of its replies.
        judgeAdapter = object : BaseQuickAdapter<DiaryInfo.DiaryCommentListBeanX, BaseViewHolder>(R.layout.item_comment, judgeList) {
            override fun convert(helper: BaseViewHolder, item: DiaryInfo.DiaryCommentListBeanX) {
                helper.getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
                helper.setText(R.id.tv_nick, item.nickname.convertNickName()).setText(R.id.tv_time, item.add_time).setText(R.id.tv_content, item.comment)
                // Reply button: stores the comment id, focuses the input, opens the keyboard and
                // switches to reply mode with the label "回复".
                helper.getView<TextView>(R.id.tvReply).setOnClickListener {
                    comment_id = item.diary_comment_id.toString()
                    ed_comment.run {
                        this.isFocusable = true
                        this.isFocusableInTouchMode = true
                        this.requestFocus()
                    }
                    // 需要手动显示输入法
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(ed_comment, 0)
                    replyType = 2
                    tv_commit.text = "回复"
                }
                // The reply block is hidden when there are no replies. tvMore appears only above
                // two replies; for example, 3 replies show it and 2 do not, while the nested list
                // still shows all of them.
                if (item.diary_comment_list.isEmpty()) {
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.GONE
                } else {
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.VISIBLE
                    if (item.diary_comment_list.size > 2) {
                        helper.getView<TextView>(R.id.tvMore).visibility = View.VISIBLE
                    } else {
                        helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                    }
                }
                helper.getView<RecyclerView>(R.id.rvReply).run {
                    // A fresh nested adapter is created on every bind, because recycled rows
                    // belong to different comments.
                    this.adapter = object : BaseQuickAdapter<DiaryInfo.DiaryCommentListBeanX.DiaryCommentListBean, BaseViewHolder>(R.layout.item_comment_judge, item.diary_comment_list) {
                        override fun convert(helper: BaseViewHolder, item: DiaryInfo.DiaryCommentListBeanX.DiaryCommentListBean) {
                            // The replier's nickname is coloured through Html.fromHtml and
                            // followed by the reply text.
                            helper.setText(R.id.tv_nick, Html.fromHtml("<font color='#D71D35'>${item.nickname}</font>:${item.comment}")).setText(R.id.tv_after_time, item.add_time)
                        }
                    }
                    this.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    // A divider is added only when there are at least two replies.
                    if (item.diary_comment_list.size > 1 && this.itemDecorationCount == 0)
                        this.addItemDecoration(DividerItemTen(this@MotherDiaryDetailActivity))
                }
            }
        }
        rv_view.adapter = judgeAdapter
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItemLineMatch(this))
        // Tapping a comment opens its detail with request code 1001, passing the current like and
        // collect states; the outcome comes back through onActivityResult.
        judgeAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                startActivityForResult<CommentDetailActivity>(1001, "type" to 2, "infoid" to diaryId, "id" to judgeList[position].diary_comment_id.toString(), "like" to ivDianzan.isSelected, "collect" to ivShoucang.isSelected)
            }
        }
        //评论
        ed_comment.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (b) {
                tv_commit.visibility = View.VISIBLE
                ll_op.visibility = View.GONE
            } else {
                tv_commit.visibility = View.GONE
                ll_op.visibility = View.VISIBLE
                replyType = 1
                tv_commit.text = "评论"
            }
        }

        // Sending requires login. replyType 2 replies to comment_id; any other value comments on
        // the diary.
        tv_commit.onClick {
            if (checkLoginStatue()) {
                if (replyType == 2) {
                    mPresenter.replyPingLun(comment_id, ed_comment.text.toString())
                } else {
                    mPresenter.pingLun(diaryId, ed_comment.text.toString())
                }
            }
        }
        //点赞
        ivDianzan.onClick {
            if (checkLoginStatue()) {
                mPresenter.dianZan(diaryId)
            }
        }
        rlDianzan.onClick {
            if (checkLoginStatue()) {
                mPresenter.dianZan(diaryId)
            }
        }
        //收藏
        ivShoucang.onClick {
            if (checkLoginStatue()) {
                mPresenter.collectDiary(diaryId)
            }
        }
        //关注
        tvGuanzhu.onClick {
            // Follow does nothing until a detail response has filled diaryInfo.
            if (checkLoginStatue()) {
                if (diaryInfo != null)
                    mPresenter.guanZhu(diaryInfo!!.user_id.toString())
            }
        }
        //分享
        ivFenxiang.onClick {
            share()
        }
        //消费软键盘
        llViewBg.onClick {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            ed_comment.clearFocus()

        }
        // Refresh resets index to 1 and empties the comments before reloading; load-more requests
        // whatever page index currently holds.
        mRefresh.refresh(onRefresh = {
            index = 1
            judgeList.clear()
            judgeAdapter.notifyDataSetChanged()
            initData()
        }, onLoadMore = {
            initData()
        })
    }

    /**
     * The page number is sent as a string, for example "1" on first load.
     */
    private fun initData() {
        mPresenter.getDiaryDetail(diaryId, type, index.toString())
    }

    //检查是否登录
    private fun checkLoginStatue(): Boolean {
        if (LoginUtils.getLoginStatus()) {
            return true
        } else {
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) { startLogin() }
                negativeButton(android.R.string.no) {}
            }.show()
            return false
        }
    }

    //分享
    private fun share() {
        // The share image is the first diary image, made absolute by a fixed prefix unless it
        // already starts with "http". Only types "1" and "2" set a link and title; any other type
        // leaves both empty. Nothing is shared until the detail has loaded; the stored base info is
        // expected to be loaded already.
        if (diaryInfo == null) return
        if (checkLoginStatue()) {
            val view = layoutInflater.inflate(R.layout.share_item_diary, null)
            var path = ""
            if (diaryInfo != null) {
                if (diaryInfo!!.image.size > 0) {
                    val s = diaryInfo!!.image[0]
                    if (s.startsWith("http")) {
                        path = s
                    } else {
                        path = "https://app.example/${diaryInfo!!.image[0]}"
                    }
                    view.findViewById<SimpleDraweeView>(R.id.mIvPic).loadImage(diaryInfo!!.image[0])
                }

            }
            var url = ""
            var title = ""
            if (type == "1") {
                url = "https://app.example/share/h5/ClassroomDetail.html?userid=${GlobalBaseInfo.getBaseInfo()?.user_id ?: ""}&product=$diaryId&type=6&sorce=2"
                title = diaryInfo!!.nickname
            } else if (type == "2") {
                url = "https://app.example/share/h5/ClassroomDetail.html?userid=${GlobalBaseInfo.getBaseInfo()?.user_id ?: ""}&product=$diaryId&type=7&sorce=2"
                title = "${GlobalBaseInfo.getBaseInfo()?.nickname}分享了一篇超赞的日记，快点来看！"
            }
            PopupWindowUtils.instance.showPopupWindow(view, this@MotherDiaryDetailActivity, title, diaryInfo!!.content, path, url, this@MotherDiaryDetailActivity, isFromeDiary = true)
        }
    }

    /**
     * Only result code 1111 is handled. A like or collect made on the comment detail screen counts
     * here as if made here (icons, like count and this screen's result), and its "share" flag
     * starts sharing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1111) {
            if (data!!.getBooleanExtra("like", false) && !ivDianzan.isSelected) onDianZan("")
            if (data.getBooleanExtra("collect", false) != ivShoucang.isSelected) onCollectDiary("")
            if (data.getBooleanExtra("share", false)) {
                share()
            }
        }
    }

    /**
     * A completed share is recorded for this diary, and the share task is reported to the
     * presenter.
     */
    override fun onResult(platform: SHARE_MEDIA?) {
        mPresenter.addBaoxiShare(diaryId, "2")
        mPresenter.shareTask()
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
    }

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onResume() {
        // The WebView is resumed and paused together with the activity.
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }
}

/*
 * Shows the detail page of one brushing activity: banners, title, a join-count progress bar, the
 * start and end time or the winner list, HTML detail and notice, a list of joiners and up to two
 * other activities. onCreate reads actId and an optional serialized BrushActivityData from the
 * intent, builds the adapters in initView, then loadData asks the presenter for the detail and the
 * other-activity list. Presenter callbacks write into the shared fields activityData, topList,
 * actOtherList, pageNum and actJoinStatus, and updateView redraws the header from activityData.
 * The bottom button joins or quits depending on actJoinStatus. The share button builds a poster
 * with a QR code, and successful shares are reported back through the presenter.
 */
package com.jalvafen.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.convertNickName
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BrushActivityData
import com.jalvafen.data.entity.BrushActivityJoinerData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BrushActivityPresenter
import com.jalvafen.presenter.view.BrushActivitykView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.widgets.BGAProgressBar
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_blossom_brush_activity_detail.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

/**
 * 刷牙活动详情页
 */
class BlossomBrushActDetailActivity : BaseMvpActivity<BrushActivityPresenter>(), BrushActivitykView, UMShareListener {
    //banner图片
    private var bannerList: MutableList<String> = ArrayList()
    //报名列表
    private var topList: MutableList<BrushActivityJoinerData> = ArrayList()
    //分页参数
    private var pageNum = 1
    //其他活动列表
    private lateinit var actOtherList: MutableList<BrushActivityData>

    /**
     * Renders topList, which holds joiners while the activity runs and winners once updateView
     * sees status 2.
     */
    private lateinit var topAdapter: BaseQuickAdapter<BrushActivityJoinerData, BaseViewHolder>
    private lateinit var actOtherAdapter: BaseQuickAdapter<BrushActivityData, BaseViewHolder>
    /**
     * Activity id from the intent, 0 when absent; every presenter request and the share URL use
     * it.
     */
    private var actId = 0
    /**
     * Starts as the object passed in the intent, if any, and is replaced by each detail result;
     * null until one of them arrives.
     */
    private var activityData: BrushActivityData? = null
    /**
     * Set by updateView from is_join and by the join and quit callbacks; it alone decides which
     * request the bottom button sends.
     */
    private var actJoinStatus = 0 //0未报名，1已报名
    // True while a joined-list page asked for by scrolling has not returned yet.
    private var joinedLoading = false
    override fun injectComponent() {
        // Must run before mPresenter is used; assigning mView is what routes the presenter's
        // results back to this activity's callbacks.
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.mView = this
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_brush_activity_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        // The intent object, when present, lets initView draw the header at once, before the
        // detail request returns.
        if (intent != null) {
            actId = intent.getIntExtra("actId", 0)
            val act = intent.getSerializableExtra("act")
            if (act != null) {
                activityData = act as BrushActivityData
            }
        }
        // initView must come first: it creates actOtherList and both adapters, which the callbacks
        // started by loadData write into.
        initView()
        loadData()
        initListener()
    }

    private fun initListener() {
        mLytBrushShare.setOnClickListener { share() }

        // Resetting pageNum makes the joined list restart at page 1 once the refreshed detail
        // arrives.
        srActView.setOnRefreshListener {
            pageNum = 1
            loadData()
        }
        // Without a subUser the click does nothing.
        mLytNextStep.setOnClickListener {
            if (GlobalBaseInfo.subUser != null && activityData?.status != 2) {
                if (actJoinStatus == 1) { //退出活动
                    mPresenter.quitBrushAct(actId, GlobalBaseInfo.subUser!!.id)
                } else { //加入该活动
                    mPresenter.joinBrushAct(actId, GlobalBaseInfo.subUser!!.id)
                }
            }
        }
    }

    /**
     * 分享活动
     */
    private fun share() {
        // Sharing needs the activity's name and images, so it stops here when no data has arrived
        // yet.
        if (activityData == null) {
            Toast.makeText(this, "活动信息不存在", Toast.LENGTH_SHORT).show()
            return
        }
        // A logged-out user is offered the login screen instead of the share poster.
        if (!LoginUtils.loginStatus) {
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) { startLogin() }
                negativeButton(android.R.string.no) {}
            }.show()
        } else {
            val activity = activityData
            val shareView = layoutInflater.inflate(R.layout.share_item_act, null)
            val icon: String
            // Icon fallback order is share_image, then banner_image1, then an empty string.
            if (!activity?.share_image.isNullOrBlank()) {
                icon = activity?.share_image!!
            } else if (!activity?.banner_image1.isNullOrBlank()) {
                icon = activity?.banner_image1!!
            } else {
                icon = ""
            }
            val mIvShareIcon = shareView.findViewById<SimpleDraweeView>(R.id.mIvShareIcon)
            mIvShareIcon.loadImage( icon)
            val mTvShareTitle = shareView.findViewById<TextView>(R.id.mTvShareTitle)
            mTvShareTitle.text = activity?.act_name
            val mTvShareDesc = shareView.findViewById<TextView>(R.id.mTvShareDesc)
            mTvShareDesc.text = "长按识别二维码了解更多详情..."
            // The URL embeds actId and is encoded into a 200-pixel black QR code with the launcher
            // icon as its centre logo.
            val url = "https://app.brushpromo.example/h5/dist/promotion/$actId/?from=singlemessage"
            val mIVShareQrImage = shareView.findViewById<SimpleDraweeView>(R.id.mIVShareQrImage)
            val bitmapLogo = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            mIVShareQrImage.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(url, 200, Color.BLACK, bitmapLogo))
            // Passing this as the listener is what makes onResult and the other share callbacks
            // below fire.
            PopupWindowUtils.getInstance().showPopupWindow(shareView, this, activity!!.act_name, "听说刷牙还可以领取奖品哦，快来参与吧", icon, url,this)
        }
    }

    /**
     * shareTask is reported for every successful platform; actShare only for WEIXIN (type 0) and
     * WEIXIN_CIRCLE (type 1), and only when a subUser exists.
     */
    override fun onResult(platform: SHARE_MEDIA?) {
        mPresenter.shareTask()
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
            var type = 0
            if (platform == SHARE_MEDIA.WEIXIN) {
                type = 0
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                type = 1
            }
            if (GlobalBaseInfo.subUser != null) {
                mPresenter.actShare(activityData!!.act_id, GlobalBaseInfo.subUser!!.id, type)
            }
        }
    }

    /**
     * The count is adjusted locally instead of refetching the detail, for example 10 becomes 9,
     * and the joined list is reloaded from page 1.
     */
    override fun onQuitBrushActResult(result: BaseData) {
        super.onQuitBrushActResult(result)
        actJoinStatus = 0
        if (activityData != null) {
            val joinUsers = activityData!!.current_join - 1
            activityData!!.current_join = joinUsers
            mTvJoinNum.text = joinUsers.toString() + "人已报名"
        }
        mTvCommit.text = "立即报名"
        Toast.makeText(this, "您已经退出活动啦", Toast.LENGTH_SHORT).show()
        if (GlobalBaseInfo.subUser != null) {
            pageNum = 1
            mPresenter.getBrushActJoinedList(actId, pageNum)
        }
    }

    /**
     * Mirror of the quit callback: for example 10 joiners becomes 11, the button switches to quit,
     * and the joined list restarts at page 1.
     */
    override fun onJoinBrushActResult(result: BaseData) {
        super.onJoinBrushActResult(result)
        actJoinStatus = 1
        if (activityData != null) {
            val joinUsers = activityData!!.current_join + 1
            activityData!!.current_join = joinUsers
            mTvJoinNum.text = joinUsers.toString() + "人已报名"
        }
        mTvCommit.text = "退出活动"
        Toast.makeText(this, "您已经成功报名啦，请记得按时刷牙哦", Toast.LENGTH_SHORT).show()
        if (GlobalBaseInfo.subUser != null) {
            pageNum = 1
            mPresenter.getBrushActJoinedList(actId, pageNum)
        }
    }

    /**
     * The detail is requested only with a subUser; since the joined list is only requested after a
     * detail result, it stays unloaded without one. The other-activity request always runs.
     */
    private fun loadData() {
        if (GlobalBaseInfo.subUser != null) {
            mPresenter.getBrushActDetail(actId, GlobalBaseInfo.subUser!!.id)
        }
        mPresenter.getBrushActOtherList(actId, 5, 1)
    }

    /**
     * This callback also ends the pull-to-refresh spinner. Only the first two results are kept, so
     * five results show two rows; an empty result leaves the previous rows in place.
     */
    override fun onGetBrushActivityListResult(result: List<BrushActivityData>) {
        super.onGetBrushActivityListResult(result)
        srActView.finishRefresh()
        if (result.isNotEmpty()) {
            actOtherList.clear()
            for (i in result.indices) {
                if (i < 2) {
                    actOtherList.add(result[i])
                }
            }
            actOtherAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Page 1 clears the list first, and pageNum advances only on a non-empty page. For example
     * pageNum 1 with ten results refills the list and moves to 2; an empty page keeps pageNum, so
     * the next request asks for the same page again.
     */
    override fun onGetBrushActJoinedListResult(result: List<BrushActivityJoinerData>) {
        super.onGetBrushActJoinedListResult(result)
        joinedLoading = false
        if (pageNum == 1) {
            topList.clear()
        }
        if (result.isNotEmpty()) {
            pageNum += 1
            topList.addAll(result)
        }
        topAdapter.notifyDataSetChanged()
    }

    /**
     * The detail result chains the first joined-list request, using whatever pageNum currently
     * holds, unless the activity has ended.
     */
    override fun onGetBrushActDetailResult(result: BrushActivityData) {
        super.onGetBrushActDetailResult(result)
        activityData = result
        updateView()
        if (result.status != 2) {
            mPresenter.getBrushActJoinedList(actId, pageNum)
        }
    }

    private fun initView() {
        //活动banner
        vpTopView.setImageLoader(FrescoBannerLoader()).start()
        //报名情况
        topAdapter = object : BaseQuickAdapter<BrushActivityJoinerData, BaseViewHolder>(R
                .layout.layout_act_join_item, topList) {
            // For status 0, and when no data exists yet, the row shows add_time, taken as seconds
            // and multiplied by 1000 into milliseconds for formatting; for any other status it
            // shows points followed by the score suffix.
            override fun convert(helper: BaseViewHolder, item: BrushActivityJoinerData) {
                val mItemIvUser = helper.getView<CircleImageView>(R.id.ivAvatar)
                mItemIvUser.loadImage(item.head_pic)
                helper.setText(R.id.mItemTvUser, convertNickName(item.nickname))
                if (activityData != null) {
                    if (activityData!!.status == 0) {
                        helper.setText(R.id.mTvPushTime, DateUtils.getFormatDate(DateUtils.FORMAT_FULL_SHORT,  item.add_time * 1000))
                    } else {
                        helper.setText(R.id.mTvPushTime, item.points.toString()+ "分")
                    }
                } else {
                    helper.setText(R.id.mTvPushTime, DateUtils.getFormatDate(DateUtils.FORMAT_FULL_SHORT,  item.add_time * 1000))
                }
            }
        }
        // Shown whenever topList is empty, for example before the first page arrives.
        topAdapter.emptyView = getEmptyView(this,R.mipmap.icon_blossom_logo,"暂时还没有人报名，赶紧来报名吧!")

        rvActivity.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvActivity.adapter = topAdapter

        // When scrolling comes to rest at the end of the list, the next joined-list page is
        // requested with the current pageNum.
        rvActivity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && !joinedLoading && activityData?.status != 2) {
                    joinedLoading = true
                    mPresenter.getBrushActJoinedList(actId, pageNum)
                }
            }
        })
        //其他活动
        actOtherList = ArrayList()
        // Status 0, 1 and 2 pick the status text colour; the over flag is shown only for status 2.
        // The progress bar uses min_join as its maximum and current_join as its progress.
        actOtherAdapter = object : BaseQuickAdapter<BrushActivityData, BaseViewHolder>(R.layout.layout_activity_item, actOtherList) {
            override fun convert(helper: BaseViewHolder, item: BrushActivityData) {
                val mIvAct = helper.getView<SimpleDraweeView>(R.id.mIvAct)
                mIvAct.loadImage(item.banner_image1)
                helper.getView<TextView>(R.id.mTvActTitle).text = item.act_name
                helper.getView<TextView>(R.id.mTvPushTime).text = item.start_time
                helper.getView<TextView>(R.id.mTvStatus).text = item.status_desc
                when {
                    item.status == 0 -> {
                        helper.getView<TextView>(R.id.mTvStatus).setTextColor(resources.getColor(R.color.act_status_notstart))
                        helper.getView<RelativeLayout>(R.id.mLytOverFlag).visibility = View.GONE
                    }
                    item.status == 1 -> {
                        helper.getView<TextView>(R.id.mTvStatus).setTextColor(resources.getColor(R.color.act_status_processing))
                        helper.getView<RelativeLayout>(R.id.mLytOverFlag).visibility = View.GONE
                    }
                    item.status == 2 -> {
                        helper.getView<TextView>(R.id.mTvStatus).setTextColor(resources.getColor(R.color.act_status_over))
                        helper.getView<RelativeLayout>(R.id.mLytOverFlag).visibility = View.VISIBLE
                    }
                }
                helper.getView<TextView>(R.id.mTvJoin).text = item.current_join.toString() + "人已报名"
                helper.getView<BGAProgressBar>(R.id.pbProgressBar).max = item.min_join
                helper.getView<BGAProgressBar>(R.id.pbProgressBar).progress = item.current_join
            }
        }
        // Opens another instance of this screen, passing the item's id, status and the whole
        // object, so the new page can draw before its own detail request returns.
        actOtherAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<BlossomBrushActDetailActivity>("actId" to actOtherList[position].act_id,"status" to actOtherList[position].status, "act" to actOtherList[position])
        }

        rvOtherActivity.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvOtherActivity.adapter = actOtherAdapter

        // Draws the header immediately when the intent supplied activity data; otherwise
        // updateView returns at once.
        updateView()
    }

    /**
     * Called once from initView and again for every detail result, so each step here must tolerate
     * running more than once.
     */
    private fun updateView() {
        if (activityData == null) {
            return
        }
        val aData = activityData!!

        // The banner list is rebuilt from scratch each call, taking up to three non-blank images
        // in order.
        bannerList.clear()
        if (!aData.banner_image1.isNullOrBlank()) {
            bannerList.add(aData.banner_image1!!)
        }
        if (!aData.banner_image2.isNullOrBlank()) {
            bannerList.add(aData.banner_image2!!)
        }
        if (!aData.banner_image3.isNullOrBlank()) {
            bannerList.add(aData.banner_image3!!)
        }
        vpTopView.update(bannerList)

        mTvTitle.text = aData.act_name
        mTvJoinNum.text = aData.current_join.toString() + "人已报名"
        pbProgressBar.max = aData.min_join
        pbProgressBar.progress = aData.current_join

        // Status 0 or 1 shows the join layout with start and end times; status 2 shows the ended
        // layout, a disabled button and the winner list. Any other status leaves these views as
        // they were.
        if (aData.status == 0 || aData.status == 1) {
            mTvStatusDesc.text = "已报名用户"
            mTvTopTip.text = "报名记录"
            if (aData.is_join == 1) {
                actJoinStatus = 1
                mTvCommit.text = "退出活动"
            } else {
                actJoinStatus = 0
                mTvCommit.text = "立即报名"
            }
            mTvCommit.setBackgroundResource(R.drawable.sp_brush_commit)
            mLytActTime.visibility = View.VISIBLE
            mLytActStatus.visibility = View.GONE
            mTvStartTime.text = aData.start_time
            mTvEndTime.text = aData.end_time
        } else if (aData.status == 2) {
            mTvStatusDesc.text = "恭喜中奖"
            mTvTopTip.text = "中奖名单"
            mTvCommit.text = "活动结束"
            mTvCommit.setBackgroundResource(R.drawable.sp_brush_commit_unable)
            mLytActTime.visibility = View.GONE
            mLytActStatus.visibility = View.VISIBLE
            // Winners replace topList only when the list is non-empty; otherwise topList keeps its
            // current rows.
            if (aData.win_users != null && aData.win_users!!.isNotEmpty()) {
                topList.clear()
                topList.addAll(aData.win_users!!)
                topAdapter.notifyDataSetChanged()
            }
        }

        if (aData.detail != null && aData.detail!!.isNotBlank()) {
            // The HTML is loaded with a null base URL after passing through MyUtils; a blank
            // detail hides the web view instead.
            mWebDetail.visibility = View.VISIBLE
            mWebDetail.loadDataWithBaseURL(null,  MyUtils.getMyUtils().toString(aData.detail), "text/html; charset=utf-8", "utf-8", null)
        } else {
            mWebDetail.visibility = View.GONE
        }

        if (aData.act_notice != null && aData.act_notice!!.isNotBlank()) {
            // Same handling as the detail: non-blank notice HTML is loaded, a blank one hides
            // mWebNotice.
            mWebNotice.visibility = View.VISIBLE
            mWebNotice.loadDataWithBaseURL(null, MyUtils.getMyUtils().toString(aData.act_notice), "text/html; charset=utf-8", "utf-8", null)
        } else {
            mWebNotice.visibility = View.GONE
        }
    }
    /**
     * Share start, error and cancel are ignored; only onResult reports anything to the presenter.
     */
    override fun onStart(platform: SHARE_MEDIA?) {

    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {

    }

    override fun onCancel(platform: SHARE_MEDIA?) {

    }
}

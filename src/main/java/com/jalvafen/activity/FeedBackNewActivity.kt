/*
 * Shows the user's feedback as a chat-style list and lets them send new feedback. onCreate builds
 * the adapter over the shared list, wires the listeners, reads the avatar URL from GlobalBaseInfo
 * and asks the presenter for page pageIndex. The presenter answers through the FeedbackView
 * callbacks, which merge each page into list and advance pageIndex. Sending also goes through the
 * presenter, and on success onAddResult appends the typed text locally instead of reloading. The
 * adapter reads list and headPic directly while binding rows.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BloFeedBackData
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.FeedbackPresenter
import com.jalvafen.presenter.view.FeedbackView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.activity_feed_back_new.*
import org.jetbrains.anko.toast

class FeedBackNewActivity : BaseMvpActivity<FeedbackPresenter>(), FeedbackView {
    private lateinit var adapter: BaseMultiItemQuickAdapter<BloFeedBackData, BaseViewHolder>
    /**
     * Backing list handed to the adapter in initView; every callback edits this same instance in
     * place and then calls notifyDataSetChanged.
     */
    private lateinit var list: MutableList<BloFeedBackData>

    override fun onCommitResult(result: String) {
        super.onCommitResult(result)
    }

    private var headPic: String?=null;

    /**
     * Next page to request, starting at 1; onGetFeedBackListResult increments it only after a
     * non-empty page.
     */
    private var pageIndex=1;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back_new)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        initView()
        initListener()
        if(GlobalBaseInfo.baseInfo!=null){
            headPic = GlobalBaseInfo.baseInfo!!.head_pic;
        }
        mPresenter.getFeedbackList(pageIndex)
    }

    private fun initListener(){
        mRefresh.setOnRefreshListener {
            mPresenter.getFeedbackList(pageIndex)
        }
        mRefresh.setOnLoadMoreListener {
            pageIndex=1
            mPresenter.getFeedbackList(pageIndex)
        }
        // The send button is shown only while the input has focus.
        ed_comment.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tv_commit.visibility = View.VISIBLE
            } else {
                tv_commit.visibility = View.GONE
                tv_commit.text="评论"
            }
        }
        tv_commit.onClick {
            val msg = ed_comment.text.toString()
            // Text made only of whitespace stops here, before any request is sent.
            if (msg.isNullOrBlank()) {
                toast("请输入反馈内容")
                return@onClick
            }
            mPresenter.addFeedback(msg)
        }
    }

    override fun onAddResult(result: BaseData) {
        super.onAddResult(result)
        var content=ed_comment.text.toString()

        // Timestamp in seconds, like add_time, which convert multiplies by 1000 to get
        // milliseconds back.
        var time=System.currentTimeMillis()/1000;
        list.add(BloFeedBackData(1,1,content,time,0,0))
        adapter.notifyDataSetChanged()
        rv_view.smoothScrollToPosition(list.size-1)
        // The input is cleared only after its text has been copied into the new row.
        ed_comment.text.clear()
    }

    override fun onGetFeedBackListResult(result: List<BloFeedBackData>) {
        super.onGetFeedBackListResult(result)
        // Both indicators are stopped whichever gesture started the load, and before the empty
        // check, so an empty page still ends them; an empty page also leaves pageIndex unchanged.
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        if(result.size==0){
            return;
        }
        var list1= mutableListOf<BloFeedBackData>()
        // On page 1 the rows are replaced by result reversed. Later pages end up above the current
        // rows: with list [c,d] and result [b,a], list1 becomes [d,c,b,a], and its reverse
        // [a,b,c,d] replaces list.
        if(pageIndex==1){
            list.clear()
            list1.addAll(result)
            list.addAll(list1.reversed())
        }else{
            list1.addAll(list.reversed())
            list1.addAll(result)
            list.clear()
            list.addAll(list1.reversed())
        }

        pageIndex++
        adapter.notifyDataSetChanged()
        rv_view.smoothScrollToPosition(result.size-1)
    }

    private fun initView() {
        list = mutableListOf()
        adapter = object : BaseMultiItemQuickAdapter<BloFeedBackData, BaseViewHolder>(list) {
            init {
                addItemType(0, R.layout.item_blossom_feedback_send)
                addItemType(1, R.layout.item_blossom_feedback_receive)
            }

            override fun convert(helper: BaseViewHolder?, item: BloFeedBackData?) {
                // The avatar is loaded only when a picture URL is known and the row has is_reply
                // 0; otherwise the layout's own image stays.
                if(!headPic.isNullOrBlank()){
                    if(item!!.is_reply == 0){
                        val imageView = helper!!.getView<CircleImageView>(R.id.iv_avatar)
                        imageView.loadImage(headPic!!)
                    }                }
                helper!!.setText(R.id.msg_content, item!!.content)
                        .setText(R.id.msg_time, DateUtils.getFormatDate(DateUtils.FORMAT_FULL_SHORT,item.add_time * 1000L))
            }
        }
        adapter.emptyView = getEmptyView(this, R.mipmap.icon_blossom_logo, "欢迎反馈，关于账号、视频、仁爱健康牙刷产品使用问题，反馈后请您耐心等待!")
        rv_view.adapter = adapter
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun injectComponent() {
        // The presenter is injected first, then given this activity as its view so that its
        // results come back to the callbacks above.
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }
}

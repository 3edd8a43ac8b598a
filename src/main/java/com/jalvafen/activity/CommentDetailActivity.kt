/*
 * Shows one comment with its paged replies, lets the user reply to it, and likes or collects the
 * item it belongs to. The extras id, infoid and type drive every request: type 1 sends article
 * calls to the presenter and type 2 sends diary calls. initData asks for page p, and the presenter
 * answers through onCommentDetailResult, which appends the replies and advances p. Refresh and a
 * successful reply clear the list and reset p to 1 before reloading. All like, collect and share
 * state goes back to the caller in one shared resultIntent under result code 1111.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.CommentDetail
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.presenter.CommentDetailPresenter
import com.jalvafen.presenter.view.MotherDiaryView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.activity_comment_detail.*

class CommentDetailActivity :BaseMvpActivity<CommentDetailPresenter>(),MotherDiaryView{
    // Liking only ever sets the icon to selected, and the click handler skips the request once it
    // is selected, so a like can't be undone here.
    override fun onDianZanDia(){
        ivDianzan.isSelected=true
        setResult(1111, resultIntent.putExtra("like",true))
    }

    override fun onDianZanArt(){
        ivDianzan.isSelected=true
        setResult(1111, resultIntent.putExtra("like",true))
    }

    // Collecting toggles the icon, and the new state is what goes back to the caller.
    override fun onCollectDia(){
        ivShoucang.isSelected= !ivShoucang.isSelected
        setResult(1111, resultIntent.putExtra("collect",ivShoucang.isSelected))
    }

    override fun onCollectArt(){
        ivShoucang.isSelected= !ivShoucang.isSelected
        setResult(1111, resultIntent.putExtra("collect",ivShoucang.isSelected))
    }

    override fun injectComponent() {
        DaggerHappyComponent.builder()
                .activityComponent(mActivityComponent)
                .happyModule(HappyModule()).build().inject(this)
        // Links the presenter to this view so its callbacks arrive here.
        mPresenter.mView = this

    }

    // Fills the header from comment_info on every page and stops both refresh and load-more
    // spinners. p advances only when replies came back, so an empty page is asked for again next
    // time: with p=1 and 10 replies, p becomes 2 and the list grows by 10.
    override fun onCommentDetailResult(result: CommentDetail){
        tvNick.text = result.comment_info.nickname
        tvTime.text = result.comment_info.add_date
        if (type == 1){
            tvContent.text = result.comment_info.content
        }else if (type == 2){
            tvContent.text = result.comment_info.comment
        }
        mIvHead.loadImage(result.comment_info.head_pic)
        srView.finishLoadMore()
        srView.finishRefresh()
        if (result.reply_list.size > 0){
            p++
        }
        list.addAll(result.reply_list)
        adapter.notifyDataSetChanged()

    }



    // Clears the input and reloads from page 1 so the new reply appears in the list.
    override fun onReplyArt(){
        edContent.text.clear()
        list.clear()
        adapter.notifyDataSetChanged()
        p = 1
        initData()
    }

    override fun onReplyDia(){
        edContent.text.clear()
        list.clear()
        adapter.notifyDataSetChanged()
        p = 1
        initData()
    }

    // The same list instance backs the adapter, so it is changed in place and then followed by
    // notifyDataSetChanged.
    private lateinit var list: MutableList<CommentDetail.ReplyListBean>

    private var id = ""
    private var infoid  = ""
    // 1: article comment, 2: diary comment
    private var type = -1
    private lateinit var adapter : BaseQuickAdapter<CommentDetail.ReplyListBean, BaseViewHolder>

    // Next page to request, sent as a string.
    private var p =  1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        id = intent.getStringExtra("id")
        infoid = intent.getStringExtra("infoid")
        type= intent.getIntExtra("type",-1)
        ivDianzan.isSelected = intent.getBooleanExtra("like",false)
        ivShoucang.isSelected = intent.getBooleanExtra("collect",false)
        // Records the incoming flags at once, so leaving without acting still returns them
        // unchanged.
        setResult(1111, resultIntent.putExtra("like",ivDianzan.isSelected))
        setResult(1111, resultIntent.putExtra("collect",ivShoucang.isSelected))
        initView()
        initData()
    }

    private fun initView(){
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<CommentDetail.ReplyListBean, BaseViewHolder>(R.layout.item_comment_reply,
                list
                ) {
                override fun convert(helper: BaseViewHolder?,
                                     item: CommentDetail.ReplyListBean?) {
                    helper!!.getView<CircleImageView>(R.id.mIvHead).loadImage(item!!.head_pic)
                    helper.setText(R.id.tvNick,item.nickname).setText(R.id.tvTime,item.add_date)
                    // Rows use the same type rule as the header: content for articles, comment for
                    // diaries.
                    if (type == 1){
                        helper.setText(R.id.tvContent,item.content)
                    }else if (type == 2){
                        helper.setText(R.id.tvContent,item.comment)
                    }
                }
            }
        rvView.adapter = adapter
        // A one-column staggered grid works as a plain vertical list.
        rvView.layoutManager = StaggeredGridLayoutManager(1,1)
        // While the input has focus the submit button replaces the action row, and the row returns
        // when focus leaves.
        edContent.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                tvCommit.visibility = View.VISIBLE
                ll_op.visibility = View.GONE
            }else{
                tvCommit.visibility = View.GONE
                ll_op.visibility = View.VISIBLE
            }
        }
        tvCommit.onClick{
            if (type == 1){
                // The two reply calls take the comment id and the text in opposite orders, and
                // both use id, not infoid.
                mPresenter.replyPingArt(edContent.text.toString() ,id)
            }else if (type == 2){
                mPresenter.replyPingDia(id,edContent.text.toString())
            }

        }
        ivClose.onClick {
            finish()
        }
        ivDianzan.onClick {
            if (!ivDianzan.isSelected){
                if (type == 1){
                    mPresenter.dianZanArt(infoid)
                }else if (type ==2){
                    mPresenter.dianZanDia(infoid)
                }
            }
        }
        ivShoucang.onClick{
            if (type == 1){
                mPresenter.collectArt(infoid)
            }else if (type ==2){
                mPresenter.collectDia(infoid)
            }
        }
        // Sharing is not done here; the flag is returned and the screen closes.
        ivFenxiang.onClick{
            setResult(1111, resultIntent.putExtra("share",true))
            finish()
        }
        srView.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout : RefreshLayout) {
                    list.clear()
                    adapter.notifyDataSetChanged()
                    p = 1
                    initData()
                }
            })
        // Load-more reuses the current p, which onCommentDetailResult has already advanced.
        srView.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout : RefreshLayout) {
                    initData()
                }

            })
    }

    // putExtra returns this same intent, so extras pile up and each setResult carries every flag
    // set so far.
    private var resultIntent = Intent()

    // A type other than 1 or 2 sends no request, so nothing loads.
    private fun initData(){
        if (type == 1){
            mPresenter.getArticleCommentInfo(id ,p.toString())
        }else if (type == 2){
            mPresenter.getDiaryCommentInfo(id ,p.toString())
        }
    }
}

/*
 * Builds the bottom sheet that lists comments on the activity's current video, and wires its list,
 * paging and reply actions into BlossomShowRcActivity state. Each invoke inflates a fresh view,
 * installs a new comment adapter on the activity over the activity's showCommentlist, and returns
 * an AnyLayer for the caller to show. Refresh and load-more hand fetching to the activity's
 * presenter, so new rows arrive through that shared list and adapter. Tapping a comment or the
 * input area calls openCommentWindow with replyShowCommentBean as the reply target.
 */
package com.jalvafen.activity

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.utils.DateUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.convertNickName
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.ShowCommentBean
import com.jalvafen.data.entity.ShowCommentReplyBean
import com.jalvafen.widgets.CircleImageView
import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer

class CommentLayerFactory(private val activity: BlossomShowRcActivity) : () -> AnyLayer {
    /**
     * Requires activity.mCurVideoBean to be set: the !! on it here and in both paging listeners
     * throws if it is null.
     */
    override fun invoke(): AnyLayer {
        val view = activity.layoutInflater.inflate(R.layout.layout_show_comment_list, null)
        val mTvComment: TextView = view.findViewById(R.id.mTvComment)
        mTvComment.setText("${activity.mCurVideoBean!!.comments}条评论")
        // The adapter is stored on the activity and reads the activity's showCommentlist, so each
        // invoke replaces the adapter the activity holds.
        activity.showCommentAdapter = object : BaseQuickAdapter<ShowCommentBean, BaseViewHolder>(R.layout.layout_show_comment_item, activity.showCommentlist) {
            override fun convert(helper: BaseViewHolder?, item: ShowCommentBean?) {
                val ivCommentAvatar: CircleImageView = helper!!.getView<CircleImageView>(R.id.mIvUserAvatar)
                ivCommentAvatar.loadImage(item!!.head_pic)
                helper.setText(R.id.mTvNick, convertNickName(item.username))
                        .setText(R.id.mTvCommentDate, DateUtils.getFormatDate(DateUtils.FORMAT_SPEFULL_CN, item.add_time * 1000))
                        .setText(R.id.mTvCommentContent, item.content)
                // A null or empty replies list hides the reply block, but the reply adapter below
                // is still built for the row.
                if (item.replies == null || item.replies!!.isEmpty()) {
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.GONE
                } else {
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.VISIBLE
                }
                val rvReply: RecyclerView = helper.getView<RecyclerView>(R.id.rvReply)
                // A new nested adapter over this comment's replies is made on every bind; replies
                // use the FORMAT_SPEFULL_COMMENT date format, while top-level comments use
                // FORMAT_SPEFULL_CN.
                rvReply.adapter = object : BaseQuickAdapter<ShowCommentReplyBean, BaseViewHolder>(R.layout.layout_show_comment_relpy_item, item.replies) {
                    override fun convert(helper: BaseViewHolder?, item: ShowCommentReplyBean?) {
                        val ivCommentAvatar: CircleImageView = helper!!.getView<CircleImageView>(R.id.mIvUserAvatar)
                        ivCommentAvatar.loadImage(item!!.head_pic)
                        helper.setText(R.id.mTvNick, convertNickName(item.username))
                                .setText(R.id.mTvCommentDate, DateUtils.getFormatDate(DateUtils.FORMAT_SPEFULL_COMMENT, item.add_time * 1000))
                                .setText(R.id.mTvCommentContent, item.content)
                    }
                }
                // One span in a vertical staggered grid lays items out as a plain vertical list.
                rvReply.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            }
        }

        activity.showCommentAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Null entries in the shared list ignore taps.
                activity.showCommentlist[position] ?: return
                // Tapping one's own comment does nothing; the check needs GlobalBaseInfo.baseInfo
                // to be non-null and its user_id to parse as an Int.
                if (activity.showCommentlist[position]!!.user_id == GlobalBaseInfo.baseInfo!!.user_id.toInt()) {
                    return
                }
                // Kept on the activity so that a later tap on mLytComment replies to the same
                // comment.
                activity.replyShowCommentBean = activity.showCommentlist[position]
                activity.openCommentWindow(activity.replyShowCommentBean)
            }
        })

        val rv_comment: RecyclerView = view.findViewById(R.id.rv_comment)
        rv_comment.adapter = activity.showCommentAdapter
        val comment: RecyclerView = view.findViewById(R.id.rv_comment)
        comment.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        val srView: SmartRefreshLayout = view.findViewById(R.id.srCommentView)
        srView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // The spinner is closed at once, before the presenter returns any data.
                srView.finishRefresh()
                // Pull-to-refresh always restarts from page 1, with 10 items per request.
                activity.commentIndex = 1
                activity.mPresenter.getShowCommentList(activity.mCurVideoBean!!.id, activity.commentIndex, 10, true)
            }

        })
        srView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Requests whatever page commentIndex holds now; this listener does not advance
                // it.
                activity.mPresenter.getShowCommentList(activity.mCurVideoBean!!.id, activity.commentIndex, 10, true)
            }
        })
        val layer = AnyLayer.with(activity)
                .contentView(view)
                .backgroundColorRes(R.color.clarity_30)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(object : AnyLayer.IAnim {
                    // The returned 350 ms matches the animation length, so the layer's timing
                    // agrees with the animation.
                    override fun inAnim(target: View?): Long {
                        AnimHelper.startBottomAlphaInAnim(target, 350L)
                        return 350L
                    }

                    override fun outAnim(target: View?): Long {
                        AnimHelper.startBottomOutAnim(target, 350L)
                        return 350L
                    }

                })
        val mIvClose: ImageView = view.findViewById(R.id.mIvClose)
        mIvClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Dismissing runs outAnim, which slides the sheet down over 350 ms.
                layer.dismiss()
            }
        })
        val mLytComment: View = view.findViewById(R.id.mLytComment)
        mLytComment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {
                // Uses whatever replyShowCommentBean holds, so after a comment has been tapped the
                // input area keeps replying to it.
                activity.openCommentWindow(activity.replyShowCommentBean)
            }
        })
        return layer
    }

}

/*
 * Shows the signed-in user's followed users in a paged list and keeps its root view so the list
 * and loaded rows outlive view recreation. onCreateView inflates only once and flags that first
 * creation. onViewCreated then builds the adapter and sends the first request. Each load reply
 * from the presenter arrives in onDataResult, which appends rows to the shared list, and pageIndex
 * tracks the next page to ask for. A tap on a row's attention button calls followUser with the row
 * index and user id, and onFollowResult removes that row; a tap on the row itself opens
 * AttentionUserDiaryActivity with the user's id and name.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.AttentionUserDiaryActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.FollowUser
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.DoctorDividerItem
import com.jalvafen.presenter.AttentionUserPresenter
import com.jalvafen.presenter.view.AttentionUserView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.fragment_attention_user.*
import org.jetbrains.anko.support.v4.startActivity

class AttentionUserFragment : BaseMvpFragment<AttentionUserPresenter>(), AttentionUserView {


    /**
     * Backing list shared by the adapter and the presenter callbacks; click positions index
     * straight into it, so it must stay in step with what the adapter shows.
     */
    private lateinit var list: MutableList<FollowUser>
    private lateinit var adapter: BaseQuickAdapter<FollowUser, BaseViewHolder>
    /**
     * Next page to request; starts at 1, goes back to 1 on refresh and advances only when a reply
     * has rows.
     */
    private var pageIndex = 1
    private var mRootView: View? = null
    /**
     * True only between inflating a new root view and the first onViewCreated, so initView and the
     * first request run once per fragment instance.
     */
    private var isFirstCreate = false
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        // A cached root is reused on later calls, which keeps the existing adapter and loaded rows
        // instead of inflating an empty layout.
        if (mRootView == null) {
            isFirstCreate = true
            mRootView = inflater.inflate(R.layout.fragment_attention_user, container, false)
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFirstCreate) {
            initView()
            mPresenter.getFollowUser(LoginUtils.authId, "1", pageIndex)
            isFirstCreate = false
        }
    }


    private fun initView() {
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<FollowUser, BaseViewHolder>(R.layout.layout_attention_user_item, list) {
            override fun convert(helper: BaseViewHolder, item: FollowUser) {
                helper.setText(R.id.mTvName, item.nickname)
                    .setText(R.id.mTvArticles,  "${item.publish_diary_num}篇日记")
                helper.getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
                helper.addOnClickListener(R.id.mTvAttention)
            }
        }
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(DoctorDividerItem(activity))
        adapter.emptyView =
            getEmptyView(activity, R.mipmap.empty_attention, "亲，您还没有关注的用户哦，请您先去关注吧！")
        // The index i handed to followUser comes back in onFollowResult, which removes the row at
        // that same index.
        adapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.mTvAttention) {
                mPresenter.followUser(i, list[i].user_id)
            }
        }
        adapter.setOnItemClickListener { adapter, view, i ->
            startActivity<AttentionUserDiaryActivity>("id" to list[i].user_id,
                "name" to list[i].nickname)
        }
        mRefresh.refresh({
            // Refresh starts over with page 1, an emptied list and a redraw before the request, so
            // the reply is appended to an empty list.
            pageIndex = 1
            list.clear()
            adapter.notifyDataSetChanged()
            mPresenter.getFollowUser(LoginUtils.authId, "1", pageIndex)
        }, { mPresenter.getFollowUser(LoginUtils.authId, "1", pageIndex) })
    }

    override fun onDataResult(result: List<FollowUser>) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        // For example, a first reply of 10 rows moves pageIndex from 1 to 2, so the next load-more
        // asks for page 2; an empty reply leaves it unchanged and adds nothing.
        if (result.isNotEmpty()) {
            pageIndex++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onFollowResult(position: Int, result: String) {
        // The row is removed whatever the result string holds.
        list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // the cached root view is detached so it can be attached again on the next onCreateView
        if (mRootView != null) {
            (mRootView!!.parent as ViewGroup).removeView(mRootView)
        }
    }
}

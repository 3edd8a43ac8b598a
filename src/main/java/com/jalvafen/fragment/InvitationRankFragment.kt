/*
 * Shows a paged ranking of users by invite count and lets a logged-in user open an invite-sharing
 * popup. Pages are requested through the injected presenter, which answers in onDataResult, where
 * each non-empty page is appended to the shared list behind the adapter. The page counter p ties
 * the two together: pull-to-refresh sets it to 1, so loadData clears the list first. Load-more
 * asks for the current p, and p advances only after a page with rows arrives.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.RankList
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.InvitationRankPresenter
import com.jalvafen.presenter.view.InvitationRankView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.fragment_invitation_rank.*
import org.jetbrains.anko.support.v4.alert

class InvitationRankFragment : BaseMvpFragment<InvitationRankPresenter>(), InvitationRankView {
    private var view1: View? = null
    /**
     * Next page to request; the value 1 also tells loadData to clear existing rows first.
     */
    private var p = 1
    private lateinit var list: MutableList<RankList>
    private lateinit var adapter: BaseQuickAdapter<RankList, BaseViewHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        view1 = inflater.inflate(R.layout.fragment_invitation_rank, container, false)
        return view1
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // Presenter results reach this fragment through mView, so onDataResult depends on this
        // assignment.
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
    }

    private fun initView() {
        list = ArrayList()
        adapter = object : BaseQuickAdapter<RankList, BaseViewHolder>(R.layout.layout_invitation_rank_item, list) {
            override fun convert(helper: BaseViewHolder, item: RankList) {
                // layoutPosition is zero-based, so positions 0–2 get the gold marker and position
                // 0 is shown as rank "1".
                helper.setVisible(R.id.mIvGold, helper.layoutPosition < 3)
                    .setText(R.id.mTvRank, (helper.layoutPosition + 1).toString())
                    .setText(R.id.mTvName, item.nickname)
                    .setText(R.id.mTvCount, "${item.invite_num}人")
                val mIvImg = helper.getView<CircleImageView>(R.id.mIvImg)
                val headPic = item.head_pic
                // A null or empty avatar URL shows the default image, and the early return skips
                // image loading.
                if (headPic.isNullOrEmpty()) {
                    mIvImg.setImageResource(R.mipmap.ruzhu_tx)
                    return
                }
                mIvImg.loadImage(headPic!!)
            }
        }
        mRecycler.adapter = adapter
        mRefresh.refresh({
            // Resetting to 1 makes loadData clear the list, so a refresh replaces rows instead of
            // appending duplicates.
            p = 1
            loadData()
        }, {
            loadData()
        })
        tvInvite.onClick {
            if (checkLoginStatue()) {
                val contentView = layoutInflater.inflate(R.layout.share_item_invite, null)
                // view1 is the root inflated in onCreateView and serves as the popup's anchor.
                PopupWindowUtils.instance.showPopupWindowInvite(contentView, view1!!, activity!!, GlobalBaseInfo.baseInfo!!.inviter_code)
            }
        }
    }

    private fun checkLoginStatue(): Boolean {
        // When logged out, shows a dialog whose positive button starts login and returns false.
        if (!LoginUtils.loginStatus) {
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) { startLogin() }
                negativeButton(android.R.string.no) { }
            }.show()
            return false
        }
        return true
    }

    override fun onDataResult(result: List<RankList>) {
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        if (result.isNotEmpty()) {
            // After page 2 arrives p becomes 3, so the next load-more asks for page 3. An empty
            // page leaves p unchanged.
            p++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        if (p == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getInviteRankList(LoginUtils.authId, p)
    }
}

/*
 * Shows the logged-in user's invitation records in a paged list backed by one list shared with the
 * adapter. onViewCreated builds the adapter and refresh callbacks, then loads the first page.
 * loadData clears the list whenever page is 1 and asks the presenter for LoginUtils.authId's
 * records at the current page. The presenter answers in onDataResult, which stops both spinners
 * and, only for a non-empty result, appends it and advances page.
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
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.MyInvitation
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.MyInvitationPresenter
import com.jalvafen.presenter.view.MyInvitationView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.fragment_my_invitation.*

class MyInvitationFragment : BaseMvpFragment<MyInvitationPresenter>(), MyInvitationView {
    // Next page to request; pull-to-refresh resets it to 1 and each non-empty result raises it by
    // one.
    private  var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_my_invitation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
    }

    override fun injectComponent() {
        DaggerUserComponent
                .builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        list = ArrayList()
        adapter = object : BaseQuickAdapter<MyInvitation, BaseViewHolder>(R.layout.layout_my_invitation_item, list) {
            // setText returns the holder, so the chain fills name, date and mobile and then loads
            // head_pic into the round image.
            override fun convert(helper: BaseViewHolder, item: MyInvitation) {
                helper.setText(R.id.mTvName, item.nickname)
                        .setText(R.id.mTvTime, item.add_date)
                        .setText(R.id.mTvPhone, item.mobile)
                        .getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
            }
        }
        mRecycler.adapter = adapter
        // The first callback resets page to 1 so loadData clears the list; the second keeps page
        // so the next page is appended.
        mRefresh.refresh({
            page = 1
            loadData()
        }, {
            loadData()
        })
    }

    private lateinit var adapter: BaseQuickAdapter<MyInvitation, BaseViewHolder>
    private lateinit var list: MutableList<MyInvitation>
    override fun onDataResult(result: List<MyInvitation>) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        // An empty result leaves page and list untouched, so the next load-more asks for the same
        // page again.
        if (result.isNotEmpty()) {
            page++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        // Clearing here means both the first load and a refresh start from an empty list before
        // results arrive.
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getMyInvitation(LoginUtils.authId, page)
    }
}

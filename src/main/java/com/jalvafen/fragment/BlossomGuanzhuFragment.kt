/*
 * Lists the users the current account follows, page by page, with a button on each row to follow
 * or unfollow. The presenter is injected in injectComponent; onStart and pull-to-refresh request
 * page 1, load-more requests pageIndex, and onShowFanListResult merges each returned page into
 * listAward, which the adapter renders. Tapping a row's button flips its isFan flag, redraws the
 * list, updates the count in the host activity and sends the new state to the presenter. The host
 * must be a BlossomFanActivity, since uid and the count update are reached through casts.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.rx.BaseData
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalvafen.R
import com.jalvafen.activity.BlossomFanActivity
import com.jalvafen.common.convertNickName
import com.jalvafen.common.loadImage
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.BrushShowFanData
import com.jalvafen.data.entity.ShowData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.presenter.BlossomShowPersonPresenter
import com.jalvafen.presenter.view.BlossomShowPersonView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.fragment_blo_fan.*

class BlossomGuanzhuFragment : BaseMvpFragment<BlossomShowPersonPresenter>(), BlossomShowPersonView {
    // These view callbacks only delegate to the base implementation.
    override fun onGuanzhuResult(result: BaseData) {
        super.onGuanzhuResult(result)
    }

    override fun onShowListResult(result: ShowData) {
        super.onShowListResult(result)
    }

    override fun onSwitchBrushTimeResult(result: BaseData) {
        super.onSwitchBrushTimeResult(result)
    }

    // Next page to request: reset to 1 on start and refresh, advanced only when a page returns
    // rows.
    private var pageIndex=1
    override fun injectComponent() {
        // Builds the component that fills mPresenter and registers this fragment as its view;
        // every request below relies on both.
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.setMView(this)
    }
    // Shared with the adapter: changing this list and then calling notifyDataSetChanged is how
    // rows update.
    private lateinit var listAward: MutableList<BrushShowFanData>
    private lateinit var adapterAward: BaseQuickAdapter<BrushShowFanData, BaseViewHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_blo_fan, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAward = mutableListOf()
        adapterAward = object : BaseQuickAdapter<BrushShowFanData, BaseViewHolder>(R.layout.layout_guanzhu_item, listAward) {
            override fun convert(helper: BaseViewHolder, item: BrushShowFanData) {
                helper.setText(R.id.mTvName, convertNickName(item.nickname))
                loadImage(helper.getView<CircleImageView>(R.id.mIvUserAvatar), item.head_pic)
                // Label follows isFan: true shows the unfollow text, false the follow text.
                if( item.isFan )  helper.setText(R.id.mTvFan,"取消关注") else helper.setText(R.id.mTvFan,"关注")
                // Registering the button lets onItemChildClick receive its taps.
                helper.addOnClickListener(R.id.mTvFan)
            }
        }
        adapterAward.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                if (view.id == R.id.mTvFan) {
                    listAward[i]?.apply {
                        // Flipped before the request, so fan carries the new state: a followed row
                        // (true) becomes false and sends 0.
                        isFan=!isFan
                        adapterAward.notifyDataSetChanged()
                        (activity as BlossomFanActivity).notifyGuanzhuNum(isFan)
                        val fan=if(isFan )1 else 0
                        mPresenter.guanzhuFan(user_id,fan)
                    }
                }
            }
        }
        rv_view.adapter = adapterAward


        //分割线
        rv_view.addItemDecoration(DividerItemLine(activity!!))

        //设置布局显示方式
        rv_view.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Shown by the adapter when listAward is empty, such as after a page-1 result with no
        // rows.
        adapterAward.setEmptyView(getEmptyView(activity!!, R.mipmap.icon_blossom_logo, "您暂时还没有关注的人，快去关注吧"))

        srView.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                pageIndex=1
                mPresenter.getShowGuanzhuList((activity as BlossomFanActivity).uid,pageIndex)
            }
        })
        srView.setOnLoadMoreListener(object: OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // pageIndex already points one past the last page that returned rows, so this
                // fetches the next one.
                mPresenter.getShowGuanzhuList((activity as BlossomFanActivity).uid,pageIndex)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment reloads from page 1 and replaces
        // the list.
        pageIndex=1
        mPresenter.getShowGuanzhuList((activity as BlossomFanActivity).uid,pageIndex)
    }

    override fun onShowFanListResult(result: List<BrushShowFanData>) {
        super.onShowFanListResult(result)
        // Both are finished whichever gesture started the load.
        srView.finishRefresh()
        srView.finishLoadMore()
        // An empty page leaves pageIndex untouched; a page-1 result always clears the list first,
        // so a refresh that returns nothing shows the empty view.
        if( pageIndex==1 )  listAward.clear()
        if( result.size>0 )
        {
            // Every returned row is marked followed, so its button starts with the unfollow label.
            for( item in result )  item.isFan=true
            // Later pages append. Example: pages 1 and 2 of 10 rows give 20 rows and pageIndex 3.
            listAward.addAll(result)
            pageIndex++
        }
        adapterAward.notifyDataSetChanged()
    }
}

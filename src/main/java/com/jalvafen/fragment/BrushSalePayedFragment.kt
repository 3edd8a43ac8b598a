/*
 * Shows a scrolling list of payout records, each with a user's nickname, avatar and a commission
 * line whose text and colour follow the record's payment state. Pages are requested through the
 * injected presenter, and results come back through onGetPayedListResult. The pageIndex field is
 * shared between the requesting paths and that callback: requests send the page it names, and the
 * callback decides from it whether to replace or append rows before advancing it. Injection has to
 * finish before any request is made.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvafen.R
import com.jalvafen.common.convertNickName
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BrushSalePayedData
import com.jalvafen.data.entity.BrushSalePayedListData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomSalePresenter
import com.jalvafen.presenter.view.BlossomSaleView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.fragment_sale_award.*

class BrushSalePayedFragment : BaseMvpFragment<BlossomSalePresenter>(), BlossomSaleView {
    // The presenter only gets this fragment as its view after inject has filled mPresenter, so
    // setMView must stay after the build-and-inject chain.
    override fun injectComponent() {
        DaggerBlossomComponent.builder()
            .activityComponent(mActivityComponent)
            .blossomModule(BlossomModule())
            .build()
            .inject(this)
        mPresenter.setMView(this )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves attaching the inflated view to the fragment framework, which adds
        // it to the container itself.
        return inflater.inflate(R.layout.fragment_sale_award, container, false)
    }

    // This same list instance backs the adapter, so rows change by mutating it and then notifying
    // the adapter; it is created in onViewCreated, which must run before any result is handled.
    private lateinit var listAward: MutableList<BrushSalePayedData>
    private lateinit var adapterAward: BaseQuickAdapter<BrushSalePayedData, BaseViewHolder>

    // Holds the next page to request: it starts at 1 and advances only after a page brings rows.
    private var pageIndex = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAward = mutableListOf()

        adapterAward = object :
            BaseQuickAdapter<BrushSalePayedData, BaseViewHolder>(R.layout.layout_award_item, listAward) {
            override fun convert(helper: BaseViewHolder, item: BrushSalePayedData) {
                helper.setText(R.id.mTvName, item.nickname.convertNickName())
                    .getView<CircleImageView>(R.id.mIvUserAvatar)
                    .loadImage(item.head_pic)

                // Visibility is set on every bind because recycled holders keep whatever state a
                // previous row left on them.
                val tvRemind = helper.getView<TextView>(R.id.mTvRemind)
                tvRemind.visibility = View.GONE
                val earnTv = helper.getView<TextView>(R.id.mTvAward)
                earnTv.visibility = View.VISIBLE
                // For example, commission 12.5 with is_give_money 0 shows "12.5元 待到账" in
                // award_text_color; 1 shows "12.5元 已到账" in txt_666; any other value shows the
                // fixed invalid-order text.
                when {
                    item.is_give_money == 0 -> {
                        helper.setText(
                            R.id.mTvAward,
                            "${item.commission}元 待到账"
                        )
                        helper.getView<TextView>(R.id.mTvAward).setTextColor(
                            resources.getColor(
                                R.color.award_text_color
                            )
                        )
                    }
                    item.is_give_money == 1 -> {
                        helper.setText(R.id.mTvAward, "${item.commission}元 已到账")
                        helper.getView<TextView>(R.id.mTvAward).setTextColor(
                            resources.getColor(
                                R.color.txt_666
                            )
                        )
                    }
                    else -> {
                        helper.setText(R.id.mTvAward, "无效订单")
                        helper.getView<TextView>(R.id.mTvAward)
                            .setTextColor(resources.getColor(R.color.txt_666))
                    }
                }
            }
        }

        rv_view.adapter = adapterAward
        rv_view.layoutManager = LinearLayoutManager(activity, LinearLayout.VERTICAL, false)
        // This view appears instead of rows whenever listAward is empty after a notify.
        adapterAward.emptyView = getEmptyView(activity, R.mipmap.icon_blossom_logo, "您暂时还没有邀请记录")

        srView.setOnRefreshListener {
            // Resetting to 1 makes the result handler clear the old rows instead of appending to
            // them.
            pageIndex = 1
            mPresenter.getSalePayedList(pageIndex)
        }
        srView.setOnLoadMoreListener {
            // No increment happens here, because the result handler has already moved pageIndex
            // past the last page that returned rows.
            mPresenter.getSalePayedList(pageIndex)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start and restarts paging. Coming back to the screen therefore
        // reloads page 1, which replaces the rows, rather than appending the next page.
        pageIndex = 1
        mPresenter.getSalePayedList(pageIndex)
    }

    override fun onGetPayedListResult(result: BrushSalePayedListData) {
        super.onGetPayedListResult(result)
        // Both indicators are stopped on every result, since the result does not say whether a
        // refresh or a load-more requested it.
        srView.finishRefresh()
        srView.finishLoadMore()
        // Only a first-page result replaces the rows, even when it is empty; later pages are
        // appended.
        if (pageIndex == 1)
            listAward.clear()
        // Pages that come back empty or null leave pageIndex untouched, so the next load-more asks
        // for the same page again.
        if (result.list != null && result.list.size > 0) {
            listAward.addAll(result.list)
            pageIndex++
        }
        // A full data-set notification covers both the cleared-and-refilled case and the appended
        // case.
        adapterAward.notifyDataSetChanged()
    }
}

/*
 * Shows paged user evaluations for a vaccine whose id comes from the "id" extra. The presenter
 * fetches one page at a time and answers through `onEvaluateListResult`. That callback either
 * replaces or appends to `listEvaluate`, the same list the adapter renders, and then advances
 * `page`. Pull-to-refresh resets `page` to 1, while load-more requests whatever `page` currently
 * holds.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.DensityUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.VaccineEvaluate
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.presenter.VaccineListPresenter
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.activity_vaccine_comment.*

class VaccineCommentActivity : BaseMvpActivity<VaccineListPresenter>(), VaccineListView {

    override fun injectComponent() {
        DaggerVaccineComponent.builder()
                .activityComponent(mActivityComponent)
                .vaccineModule(VaccineModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine_comment)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        initView()

        // A missing extra yields 0, which skips the first load, although the refresh and load-more
        // listeners still send the id as is.
        val goodId = intent.getIntExtra("id", 0)
        if (goodId > 0) {
            mPresenter.getVaccineEvaluate(goodId, page)
        }

        srView.setOnRefreshListener {
            page = 1
            mPresenter.getVaccineEvaluate(goodId, page)
        }
        srView.setOnLoadMoreListener {
            // No increment here: `onEvaluateListResult` has already advanced `page` to the next
            // unread page.
            mPresenter.getVaccineEvaluate(goodId, page)
        }
    }

    var page = 1
    private lateinit var adapterEvaluate: BaseQuickAdapter<VaccineEvaluate, BaseViewHolder>
    private lateinit var listEvaluate: MutableList<VaccineEvaluate>
    private fun initView() {
        listEvaluate = ArrayList()
        adapterEvaluate = object : BaseQuickAdapter<VaccineEvaluate, BaseViewHolder>(R.layout.layout_product_evaluate_all, listEvaluate) {
            override fun convert(helper: BaseViewHolder, item: VaccineEvaluate) {
                // `add_time` is multiplied by 1000 before formatting, so it is treated as seconds;
                // for example, 1500000000 becomes 1500000000000 ms.
                helper.setText(R.id.mTvName, item.nickname)
                        .setText(R.id.mTvDate, DateUtils.convertTimeToString(item.add_time * 1000, "yyyy-MM-dd"))
                        .setText(R.id.mTvComment, item.content)
                        .getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
            }
        }
        rvComment.adapter = adapterEvaluate

        var view = getEmptyView(this, R.mipmap.empty_comments)
        val window = DensityUtils.getWindowHeight(this)
        // The empty view is sized to the full window height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, window)
        adapterEvaluate.setEmptyView(view)

    }

    override fun onEvaluateListResult(result: MutableList<VaccineEvaluate>) {
        // Both indicators are stopped because the same callback serves refresh and load-more.
        srView.finishLoadMore()
        srView.finishRefresh()
        // Trace: after a refresh `page` is 1, so the list is cleared and refilled and `page`
        // becomes 2; the next load-more then requests page 2, appends it and sets `page` to 3.
        if (page == 1) {
            listEvaluate.clear()
        }
        page++
        if (result.size > 0) {
            listEvaluate.addAll(result)
        }
        // The adapter was built on `listEvaluate` itself, so in-place changes only need this
        // notify.
        adapterEvaluate.notifyDataSetChanged()
    }

}

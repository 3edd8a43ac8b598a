/*
 * Shows a doctor's evaluations as a paged list fetched through the presenter. onViewCreated builds
 * the adapter over a shared mutable list, reads the doctor id from the hosting
 * DoctorDetailActivity, then requests page index. onResult appends each non-empty page and
 * advances index, so the next request asks for the following page.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.utils.LoginUtils
import com.willy.ratingbar.ScaleRatingBar
import com.jalvafen.R
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.DoctorEvaluate
import com.jalvafen.injection.component.DaggerDoctorComponent
import com.jalvafen.presenter.DoctorEvaluatePresenter
import com.jalvafen.presenter.view.DoctorEvaluateView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView

class DoctorEvaluateFragment : BaseMvpFragment<DoctorEvaluatePresenter>(), DoctorEvaluateView {
    private lateinit var list: MutableList<DoctorEvaluate>
    private lateinit var adapter: BaseQuickAdapter<DoctorEvaluate, BaseViewHolder>
    private var doctor_id = ""
    /**
     * Page number for the next request, starting at 1; it advances only when a page comes back
     * non-empty, so an empty page leaves it in place.
     */
    private var index = 1

    override fun injectComponent() {
        DaggerDoctorComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // Sets this fragment as the presenter's view, giving the presenter somewhere to deliver
        // results.
        mPresenter.mView = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_doctor_evaluate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run first, because list and adapter are lateinit and both loadData and
        // onResult use them.
        initView()
        // The cast throws ClassCastException if any other activity hosts this fragment.
        doctor_id = (activity as DoctorDetailActivity).doctor_id
        loadData()
    }

    private fun initView() {
        list = mutableListOf()
        // The adapter is built over this same list instance, so later code changes the list in
        // place and then only notifies the adapter.
        adapter = object :
            BaseQuickAdapter<DoctorEvaluate, BaseViewHolder>(R.layout.layout_doctor_evaluate_item, list) {
            override fun convert(helper: BaseViewHolder, item: DoctorEvaluate) {
                helper.setText(R.id.mTvName, item.nickname)
                    .setText(R.id.mTvDate, item.add_time_text)
                    .setText(R.id.mTvContent, item.content)
                    .getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
                // The rating bar shows item.score directly, with no scaling.
                helper.getView<ScaleRatingBar>(R.id.mRatingBar).setRating(item.score)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.mRecycler).adapter = adapter
    }

    override fun onResult(result: List<DoctorEvaluate>) {
        if (result.isNotEmpty()) {
            index++
            list.addAll(result)
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadData() {
        // On page 1 the old rows are cleared and the view refreshed before the request, so a
        // reload starts from an empty list instead of appending to stale entries.
        if (index == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getDoctorEvaluate(doctor_id, LoginUtils.getAuthId(), index)
    }

}

/*
 * Lists a doctor's schedule slots and starts booking for a chosen slot. onViewCreated sets up the
 * adapter over a shared list, takes the doctor id from the hosting DoctorDetailActivity and asks
 * the presenter for the timetable. onResult appends the returned slots. Tapping a row's
 * appointment button opens OrderDoctorActivity when the user is logged in, and otherwise asks
 * whether to log in.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.activity.OrderDoctorActivity
import com.jalvafen.data.entity.DoctorTimetable
import com.jalvafen.injection.component.DaggerDoctorComponent
import com.jalvafen.injection.module.DoctorModule
import com.jalvafen.presenter.DoctorTimetablePresenter
import com.jalvafen.presenter.view.DoctorTimetableView
import com.jalvafen.ui.fragment.BaseMvpFragment

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.alert

class DoctorTimetableFragment : BaseMvpFragment<DoctorTimetablePresenter>(), DoctorTimetableView {
    private var doctor_id = ""
    private lateinit var adapter: BaseQuickAdapter<DoctorTimetable, BaseViewHolder>
    private lateinit var list: MutableList<DoctorTimetable>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_doctor_timetable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView has to come before the request because onResult and the click handler use the
        // lateinit list and adapter.
        initView()
        // The cast throws ClassCastException under any other host activity; the id is read before
        // the request that depends on it.
        doctor_id = (activity as DoctorDetailActivity).doctor_id
        mPresenter.getDoctorTimetable(doctor_id)
    }

    override fun injectComponent() {
        DaggerDoctorComponent.builder()
            .activityComponent(mActivityComponent)
            .doctorModule(DoctorModule())
            .build()
            .inject(this)
        // Sets this fragment as the presenter's view so that onResult has a caller.
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        adapter = object :
            BaseQuickAdapter<DoctorTimetable, BaseViewHolder>(R.layout.layout_doctor_timetable_item, list) {
            override fun convert(helper: BaseViewHolder, item: DoctorTimetable) {
                // The row shows work_time, weekday and time_type in one line, with time_type in
                // parentheses.
                helper.setText(R.id.mTvDate, item.work_time + " " + item.weekday + " (" + item.time_type + ")")
                    .setText(R.id.mTvAddress, item.area + "  " + item.outpatient)
                    .setText(R.id.mTvPrice, item.price + "/次")
                    .addOnClickListener(R.id.mTvAppointment)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.mRecycler).adapter = adapter
        // i is used to index list directly, which matches because the adapter was built on this
        // same list.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                when (view.id) {
                    R.id.mTvAppointment -> {
                        if (LoginUtils.getLoginStatus()) {
                            // Extras passed to the booking screen: the slot's work_plan_id, the
                            // doctor id, and the score from the host activity.
                            requireActivity().startActivity<OrderDoctorActivity>(
                                "work_plan_id" to list[i].work_plan_id,
                                "doctor_id" to doctor_id,
                                "score" to (requireActivity() as DoctorDetailActivity).score,
                                "see_doctor_time" to list[i].work_time + list[i].time_type,
                                "see_time_stamp" to (DateUtils.stringToLong(
                                    list[i].work_time,
                                    DateUtils.FORMAT_SHORT_CN
                                ) / 1000).toString()
                            )
                        } else {
                            alert(R.string.no_login_msg) {
                                // Confirming calls startLogin; this screen does not retry the
                                // booking afterwards.
                                positiveButton(android.R.string.yes) { startLogin() }
                                // The negative button only dismisses the dialog.
                                negativeButton(android.R.string.no) { _ -> }
                            }.show()
                        }
                    }
                }
            }
        })
    }

    override fun onResult(result: List<DoctorTimetable>) {
        // Appends to the rows already shown; in this class the only request is the one in
        // onViewCreated.
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }
}

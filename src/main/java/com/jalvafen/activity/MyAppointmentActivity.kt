/*
 * Shows the signed-in user's doctor appointments in a list filtered by a radio group, and reloads
 * the list after a refund or evaluation screen returns. The activity owns one mutable list that
 * backs the adapter. Every reload first clears the list and notifies the adapter, then asks
 * MyAppointmentPresenter for data. The presenter's onDataResult callback appends the rows. Rows
 * with status 1 or 2 show an action button, and each action screen is started for a result so that
 * onActivityResult can run the same clear-and-reload path.
 */
package com.jalvafen.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.willy.ratingbar.ScaleRatingBar
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.DoctorAppointed
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.itemDiv.DoctorDividerItem
import com.jalvafen.itemDiv.DoctorDividerTagItem
import com.jalvafen.presenter.MyAppointmentPresenter
import com.jalvafen.presenter.view.MyAppointmentView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlinx.android.synthetic.main.activity_my_appointment.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class MyAppointmentActivity : BaseMvpActivity<MyAppointmentPresenter>(), MyAppointmentView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_appointment)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // initView must run before the listener and the first request, because both touch the
        // lateinit list and adapter, which would throw if still uninitialized.
        initView()
        // The list is emptied before each request because onDataResult only appends; without
        // clearing, rows from the previous filter would stay.
        mRgRecord.setOnCheckedChangeListener { _, _ ->
            list.clear()
            adapter.notifyDataSetChanged()
            mPresenter.getMyAppoint(LoginUtils.getAuthId(), this.getOrderStatus())
        }
        mPresenter.getMyAppoint(LoginUtils.getAuthId(), this.getOrderStatus())
    }

    override fun injectComponent() {
        DaggerOrderComponent.builder()
                .activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build()
                .inject(this)
        // Hands the presenter a reference back to this activity so its callbacks, onDataResult and
        // onRefundResult, reach it.
        mPresenter.mView = this
    }

    private lateinit var adapter: BaseQuickAdapter<DoctorAppointed, BaseViewHolder>
    /**
     * The adapter is built with this same list instance, so the UI updates by mutating the list
     * and then calling notifyDataSetChanged, never by swapping the list.
     */
    private lateinit var list: MutableList<DoctorAppointed>
    private fun initView() {
        DoctorDividerTagItem(this)
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<DoctorAppointed, BaseViewHolder>(R.layout.layout_appointment_item, list) {
            override fun convert(helper: BaseViewHolder, item: DoctorAppointed) {
                helper.setText(R.id.mTvName, item.nickname)
                        .setText(R.id.mTvDoctorPos, item.title)
                        .setText(R.id.mTvPrice, item.level)
                        .setText(R.id.mTvPrice, item.level)
                        .setText(R.id.mTvStatus, getOrderStatusDesc(item.order_status))
                        .setVisible(R.id.mTvOperation, item.order_status == 1 || item.order_status == 2)
                        .addOnClickListener(R.id.mTvOperation)
                helper.getView<CircleImageView>(R.id.mIvHead).loadImage(item.image)
                val rating = helper.getView<ScaleRatingBar>(R.id.mRatingBar)
                rating.rating = item.score
                // Row views are recycled, so the button's text, color and background are set again
                // on every bind for status 1 and 2. For other statuses the button is hidden, so
                // leftover styling is never seen.
                if (item.order_status == 1) {
                    helper.setText(R.id.mTvOperation, "退款")
                            .setTextColor(R.id.mTvOperation, ContextCompat.getColor(this@MyAppointmentActivity, R.color.white))
                            .getView<TextView>(R.id.mTvOperation)
                            .setBackgroundResource(R.drawable.appointment_refund)
                } else if (item.order_status == 2) {
                    helper.setText(R.id.mTvOperation, "评价")
                            .setTextColor(R.id.mTvOperation, Color.parseColor("#FFA200"))
                            .getView<TextView>(R.id.mTvOperation)
                            .setBackgroundResource(R.drawable.appointment_evaluate)
                }
                val tag = helper.getView<TagFlowLayout>(R.id.mTagFlow)
                // A fresh TagAdapter is attached on each bind, and it turns every string in
                // item.label_id into an inflated TextView.
                tag.adapter = object : TagAdapter<String>(item.label_id) {
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        val item = LayoutInflater.from(this@MyAppointmentActivity).inflate(R.layout.layout_doctor_child_item, parent, false) as TextView
                        item.text = t
                        return item
                    }
                }
            }
        }
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(DoctorDividerItem(this))
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<OrderDoctorDetailActivity>(Pair("id", list[position].order_goods_id))
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.mTvOperation) {
                // Status 1 opens the refund screen with type 3 and request code 1007. Any other
                // status with a visible button (only 2) opens evaluation with request code 1006.
                if (list[position].order_status == 1) {
                    startActivityForResult<OrderProductRefundActivity>(1007, Pair("id", list[position].order_goods_id), Pair("type", 3))
                } else {
                    startActivityForResult<OrderDoctorEvaluateActivity>(1006, Pair("id", list[position].order_goods_id))
                }
            }
        }
    }


    /**
     * An empty result leaves the list unchanged, and a non-empty one is appended rather than
     * replacing the list.
     */
    override fun onDataResult(result: List<DoctorAppointed>) {
        if (result.isNotEmpty()) {
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets the row to status 3 locally instead of reloading, which also hides its action button.
     * position must be a valid index into list.
     */
    override fun onRefundResult(result: String, position: Int) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        list[position].order_status = 3
        adapter.notifyDataSetChanged()
    }


    /**
     * Turns the checked radio button into the filter passed to the presenter. "All" gives an empty
     * string and "waiting" gives "1". Any other id, including no selection (-1), gives "2".
     */
    private fun getOrderStatus(): String {
        return when (mRgRecord.checkedRadioButtonId) {
            R.id.mRbAll -> ""
            R.id.mRbWaiting -> "1"
            else -> "2"
        }
    }

    /**
     * The branch keys on resultCode, not requestCode. Only a returned result code of 1006 or 1007
     * clears the list and reloads it with the current filter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            1006, 1007 -> {
                list.clear()
                adapter.notifyDataSetChanged()
                mPresenter.getMyAppoint(LoginUtils.getAuthId(), this.getOrderStatus())
            }
        }
    }

    /**
     * Codes outside 0 to 4 fall back to the same text as status 2.
     */
    fun getOrderStatusDesc(order_status: Int): String {
        return when (order_status) {
            0 -> "待支付"
            1 -> "待就诊"
            2 -> "已就诊"
            3 -> "退款中"
            4 -> "已退款"
            else -> "已就诊"
        }
    }
}

/*
 * Shows one vaccine order, chosen by the "id" intent extra, as a timeline of its doses and lets
 * the user record the next dose by entering a batch number. onCreate asks the presenter for the
 * order, and the presenter answers through onGetVaccineOrderDetail. That callback fills the header
 * views and rebuilds goodsList from the order's injected records plus placeholder rows for the
 * doses still to come. The confirm button opens the lazily built dialog, whose own confirm sends
 * the id and batch number to checkOrder. onCheckResult then shows the reply and closes the page.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.VaccineInjectBean
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.presenter.VaccineListPresenter
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_vaccine_charge_off.*
import org.jetbrains.anko.toast
import per.goweii.anylayer.AnyLayer

/**
 * 疫苗核销页面
 */
class VaccineChargeOffActivity : BaseMvpActivity<VaccineListPresenter>(), VaccineListView {
    /**
     * Builds the Dagger component that injects mPresenter, then sets this activity as the
     * presenter's view so its callbacks reach this class.
     */
    override fun injectComponent() {
        DaggerVaccineComponent.builder().activityComponent(mActivityComponent).vaccineModule(VaccineModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * The order is cached because the confirm dialog later reads injected_count and batch_number
     * from orderDetail; goodsList and goodsAdapter are lateinit and set in initView, so this
     * callback relies on initView having run.
     */
    override fun onGetVaccineOrderDetail(t: VaccineOrderBean) {
        super.onGetVaccineOrderDetail(t)
        orderDetail = t
        mIvProduct.loadImage(orderDetail!!.vaccine_img)
        mTvTitle.text = orderDetail!!.vaccine_name
        mTvNum.text = "×" + orderDetail!!.vaccine_num.toString()
        mTvProductMoney.text = "¥" + orderDetail!!.vaccine_price.toString()
        mTvOrderNo.text = orderDetail!!.no
        // add_time is treated as seconds and scaled to milliseconds for formatting, e.g.
        // 1600000000 becomes 1600000000000.
        mTvTime.text = DateUtils.convertTimeToString(orderDetail!!.add_time * 1000, "yyyy-MM-dd HH:mm")
        mTvPayType.text = t.paid_by

        // The list is cleared and refilled in place because the adapter was built on this exact
        // list object; assigning a new list would not reach the adapter.
        goodsList.clear()
        goodsList.addAll(convertInjectList(orderDetail!!))
        goodsAdapter.notifyDataSetChanged()
    }

    /**
     * Appends one row per remaining dose: the first gets state 1 and appointment_at, later ones
     * state 2, and the final one isLast. Example: vaccine_num 3 and injected_count 1 give
     * remainingDoses 2, so one state-1 row and one state-2 row with isLast. If remainingDoses is
     * zero or less, nothing is added and no row is marked last.
     */
    private fun convertInjectList(t: VaccineOrderBean): List<VaccineInjectBean> {
        // When injected is non-null, the new rows go into that same list object held by the order.
        var orderInjectList = t.injected
        if (orderInjectList == null) {
            orderInjectList = mutableListOf()
        }
        val remainingDoses = t.vaccine_num - t.injected_count
        for (i in 0 until remainingDoses) {
            val inject = VaccineInjectBean()
            if (i == 0) {
                inject.state = 1 //待预约
                inject.appointmentTime = t.appointment_at //待预约时间
            } else {
                inject.state = 2 //待接种
            }
            if (i == remainingDoses - 1) {
                inject.isLast = true
            } else {
                inject.isLast = false
            }
            orderInjectList.add(inject)
        }
        return orderInjectList
    }

    private lateinit var goodsAdapter: BaseQuickAdapter<VaccineInjectBean, BaseViewHolder>
    private lateinit var goodsList: MutableList<VaccineInjectBean>

    /**
     * Order id from the intent; 0 means the extra was absent, so no detail is requested.
     */
    var id = 0
    var orderDetail: VaccineOrderBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine_charge_off)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        id = intent.getIntExtra("id", 0)
        if (id > 0) {
            mPresenter.getVaccineOrderDetail(id, true)
        }
        initView()
        mTvCancel.onClick { finish() }
        // This click handler reads orderDetail with !!, so it does nothing until the order detail
        // has loaded.
        mTvConfirm.onClick {
            if (orderDetail == null) return@onClick
            confirmDialog.show()
            // The prompt numbers the dose as injected_count + 1, e.g. 2 doses injected gives the
            // 3rd.
            confirmDialog.contentView.findViewById<TextView>(R.id.tvTitle).text = "请输入第${orderDetail!!.injected_count + 1}次施种疫苗批次号"
            val edit = confirmDialog.contentView.findViewById<TextView>(R.id.edit).apply {
                text = orderDetail!!.batch_number
            }
            // These listeners are set again each time the dialog opens, replacing the ones from
            // the previous opening.
            confirmDialog.contentView.findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
                val s = edit.text.toString()
                // A blank batch number keeps the dialog open and sends nothing.
                if (s.isNullOrBlank()) {
                    toast("请输入疫苗批次号")
                    return@setOnClickListener
                }
                // The dialog closes as soon as the request is sent; the outcome comes back through
                // onCheckResult.
                mPresenter.checkOrder(id, s)
                confirmDialog.dismiss()
            }
            confirmDialog.contentView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
                confirmDialog.dismiss()
            }
        }
    }

    private fun initView() {
        goodsList = mutableListOf()
        // Each row is styled by state: 1 for the next dose, 0 for a done dose with its date, batch
        // and operator, and 2 for a later dose. For any other state, only the divider visibility
        // is set.
        goodsAdapter = object : BaseQuickAdapter<VaccineInjectBean, BaseViewHolder>(R.layout.layout_vaccine_process_item, goodsList) {
            override fun convert(helper: BaseViewHolder?, item: VaccineInjectBean?) {
                // The last row hides its divider so the timeline line stops at the final dose.
                val isLast = item!!.isLast
                if (isLast) {
                    helper!!.getView<View>(R.id.divider).visibility = View.INVISIBLE
                } else {
                    helper!!.getView<View>(R.id.divider).visibility = View.VISIBLE
                }
                when (item.state) {
                    1 -> {   //待预约
                        helper.getView<TextView>(R.id.tvModify).visibility = View.GONE
                        helper.getView<ImageView>(R.id.ivTip).setImageResource(R.mipmap.icon_inject_to)
                        helper.getView<View>(R.id.divider).setBackgroundColor(resources.getColor(R.color.colorSecondPrimary))
                        var appointmentTime = "待预约"
                        if (!item.appointmentTime.isNullOrBlank()) {
                            appointmentTime = item.appointmentTime
                        }
                        helper.getView<TextView>(R.id.tvTitle).setTextColor(resources.getColor(R.color.base_FE6176))
                        // The dose number comes from the row position plus one, so injected rows
                        // are numbered first and generated rows after them.
                        helper.getView<TextView>(R.id.tvTitle).text = "疫苗接种第 ${helper.layoutPosition.plus(1)} 针: $appointmentTime"
                        helper.getView<TextView>(R.id.tvNum).visibility = View.INVISIBLE
                        helper.getView<TextView>(R.id.tvOpt).visibility = View.INVISIBLE
                    }
                    0 -> {   //已完成
                        helper.getView<TextView>(R.id.tvModify).visibility = View.GONE
                        helper.getView<ImageView>(R.id.ivTip).setImageResource(R.mipmap.icon_inject_yes)
                        helper.getView<View>(R.id.divider).setBackgroundColor(resources.getColor(R.color.base_666666))
                        helper.getView<TextView>(R.id.tvTitle).text = "疫苗接种第 ${helper.layoutPosition.plus(1)} 针: ${DateUtils.convertTimeToString(item.add_time * 1000, "yyyy-MM-dd")}"
                        helper.getView<TextView>(R.id.tvTitle).setTextColor(resources.getColor(R.color.base_666666))
                        helper.getView<TextView>(R.id.tvNum).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tvNum).text = "批    号: ${item.batch_number}"
                        helper.getView<TextView>(R.id.tvNum).setTextColor(resources.getColor(R.color.base_666666))
                        helper.getView<TextView>(R.id.tvOpt).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tvOpt).text = "施种人: ${item.operator_name}"
                        helper.getView<TextView>(R.id.tvOpt).setTextColor(resources.getColor(R.color.base_666666))
                    }
                    2 -> {   //待接种
                        helper.getView<TextView>(R.id.tvModify).visibility = View.GONE
                        helper.getView<ImageView>(R.id.ivTip).setImageResource(R.mipmap.icon_inject_no)
                        helper.getView<View>(R.id.divider).setBackgroundColor(resources.getColor(R.color.base_A7A7A7))
                        helper.getView<TextView>(R.id.tvTitle).setTextColor(resources.getColor(R.color.base_A7A7A7))
                        helper.getView<TextView>(R.id.tvTitle).text = "疫苗接种第 ${helper.layoutPosition.plus(1)} 针: 待接种"
                        helper.getView<TextView>(R.id.tvNum).visibility = View.INVISIBLE
                        helper.getView<TextView>(R.id.tvOpt).visibility = View.INVISIBLE
                    }
                }
            }
        }
        // A one-column vertical staggered grid lays the rows out as a plain vertical list.
        rvList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvList.adapter = goodsAdapter
    }

    /**
     * The server message is shown and the page closes whatever the result says.
     */
    override fun onCheckResult(result: BaseData) {
        toast(result.msg)
        finish()
    }

    /**
     * Built on first use from the confirm click and reused afterwards; a touch outside the dialog
     * closes it.
     */
    val confirmDialog: AnyLayer by lazy {
        AnyLayer.with(this)
                .contentView(R.layout.layout_vaccine_checkoff_confirm)
                .gravity(Gravity.CENTER)
                .backgroundResource(R.color.clarity_40)
                .cancelableOnTouchOutside(true)
    }
}

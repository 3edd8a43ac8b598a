/*
 * Shows one vaccine order: it loads the order by the "id" extra, draws its header, a QR code, a
 * state-dependent action bar and a per-dose progress list, and lets the user book or change a dose
 * date. Data flows from the presenter into onGetVaccineOrderDetail or onAppointVaccineOrder, which
 * store the order in orderDetail and call updateView to redraw everything from it. updateView
 * rebuilds goodsList from the order, padding the recorded doses with pending ones, and the adapter
 * reads orderDetail while binding rows. Pull-to-refresh and VaccineOrderRefresh bus events both go
 * back through the presenter, so every redraw follows that same path.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.VaccineInjectBean
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.event.VaccineOrderRefresh
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.presenter.VaccineListPresenter
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_vaccine_order_detail.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.json.JSONException
import org.json.JSONObject

class VaccineOrderDetailActivity : BaseMvpActivity<VaccineListPresenter>(), VaccineListView {

    /**
     * Stays 0 when the intent has no "id" extra, and the first load runs only for a positive id.
     */
    private var orderId = 0

    /**
     * Null until the first response arrives, so the click handler returns early until then and
     * updateView always sees a loaded order.
     */
    private var orderDetail: VaccineOrderBean? = null

    /**
     * The same list instance is handed to the adapter, so updateView clears and refills it in
     * place rather than replacing it.
     */
    private lateinit var goodsList: MutableList<VaccineInjectBean>

    private lateinit var goodsAdapter: BaseQuickAdapter<VaccineInjectBean, BaseViewHolder>

    override fun injectComponent() {
        DaggerVaccineComponent.builder()
            .activityComponent(mActivityComponent)
            .vaccineModule(VaccineModule())
            .build()
            .inject(this)
        // The presenter reports results through mView, so it must point at this activity before
        // any request is made.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vaccine_order_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorSecondPrimary), 0)
        orderId = intent.getIntExtra("id", 0)

        if (orderId > 0) mPresenter.getVaccineOrderDetail(orderId,true)


        initView()
        initListener()

        // Any VaccineOrderRefresh posted on the bus reloads this order, passing false where the
        // first load and pull-to-refresh pass true.
        Bus.observe<VaccineOrderRefresh>().subscribe {
            mPresenter.getVaccineOrderDetail(orderId,false)
        }.registerInBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

    private fun initListener() {
        lytConfirm.setOnClickListener {
            val bean = orderDetail ?: return@setOnClickListener
            // State 6 opens the evaluation screen and states 2 and 3 open the refund screen; for
            // other states the bar is hidden by updateView, so nothing happens.
            when (bean.state) {
                6 -> startActivity<VaccineOrderEvaluateActivity>("id" to orderId)
                2,3 -> startActivity<VaccineOrderRefundActivity>("id" to orderId)
            }
        }

        smView.setOnRefreshListener {
            mPresenter.getVaccineOrderDetail(orderId,true)
        }
    }

    private fun initView() {
        goodsList = mutableListOf()
        goodsAdapter =
            object : BaseQuickAdapter<VaccineInjectBean, BaseViewHolder>(R.layout.layout_vaccine_process_item, goodsList) {
                @SuppressLint("SetTextI18n")
                override fun convert(helper: BaseViewHolder?, item: VaccineInjectBean?) {
                    //接种进度 0:已接种 1:预约接种 2:待接种，最后一针不显示连接线
                    if (item!!.isLast) {
                        helper!!.getView<View>(R.id.divider).visibility = View.INVISIBLE
                    } else {
                        helper!!.getView<View>(R.id.divider).visibility = View.VISIBLE
                    }

                    when (item.state) {
                        0 -> {
                            helper.getView<TextView>(R.id.tvModify).visibility = View.GONE
                            helper.getView<ImageView>(R.id.ivTip).setImageResource(R.mipmap.icon_inject_yes)
                            helper.getView<View>(R.id.divider).setBackgroundColor(resources.getColor(R.color.base_666666))
                            // add_time is multiplied by 1000 before formatting, so it is treated
                            // as seconds; the dose number is the row position plus one.
                            helper.getView<TextView>(R.id.tvTitle).text = "疫苗接种第 ${helper.layoutPosition + 1} 针: ${DateUtils.convertTimeToString(item.add_time * 1000, "yyyy-MM-dd")}"
                            helper.getView<TextView>(R.id.tvTitle).setTextColor(resources.getColor(R.color.base_666666))
                            helper.getView<TextView>(R.id.tvNum).visibility = View.VISIBLE
                            helper.getView<TextView>(R.id.tvNum).text ="批    号: ${item.batch_number}"
                            helper.getView<TextView>(R.id.tvNum).setTextColor(resources.getColor(R.color.base_666666))
                            helper.getView<TextView>(R.id.tvOpt).visibility = View.VISIBLE
                            helper.getView<TextView>(R.id.tvOpt).text = "施种人: ${item.operator_name}"
                            helper.getView<TextView>(R.id.tvOpt).setTextColor(resources.getColor(R.color.base_666666))
                        }
                        1 -> {
                            // Rows only exist after updateView has set orderDetail, so the
                            // assertion holds; the modify link appears only while the order is in
                            // state 3.
                            if (orderDetail!!.state == 3) {
                                helper.getView<TextView>(R.id.tvModify).visibility = View.VISIBLE
                            } else {
                                helper.getView<TextView>(R.id.tvModify).visibility = View.GONE
                            }
                            helper.getView<ImageView>(R.id.ivTip).setImageResource(R.mipmap.icon_inject_to)
                            helper.getView<View>(R.id.divider).setBackgroundColor(resources.getColor(R.color.colorSecondPrimary))
                            // A null or blank appointment time shows the "not yet booked" text
                            // instead of a date.
                            val time = if (item.appointmentTime == null || item.appointmentTime.isNullOrBlank()) "待预约" else item.appointmentTime
                            helper.getView<TextView>(R.id.tvTitle).setTextColor(resources.getColor(R.color.base_FE6176))
                            helper.getView<TextView>(R.id.tvTitle).text = "疫苗接种第 ${helper.layoutPosition + 1} 针: $time"
                            helper.getView<TextView>(R.id.tvNum).visibility = View.INVISIBLE
                            helper.getView<TextView>(R.id.tvOpt).visibility = View.INVISIBLE
                            // Registers tvModify as a child view so its clicks reach the listener
                            // set on the adapter below.
                            helper.addOnClickListener(R.id.tvModify)
                        }
                        2 -> {
                            helper.getView<TextView>(R.id.tvModify).visibility = View.GONE
                            helper.getView<ImageView>(R.id.ivTip).setImageResource(R.mipmap.icon_inject_no)
                            helper.getView<View>(R.id.divider).setBackgroundColor(resources.getColor(R.color.base_A7A7A7))
                            helper.getView<TextView>(R.id.tvTitle).setTextColor(resources.getColor(R.color.base_A7A7A7))
                            helper.getView<TextView>(R.id.tvTitle).text = "疫苗接种第 ${helper.layoutPosition + 1} 针: 待接种"
                            helper.getView<TextView>(R.id.tvNum).visibility = View.INVISIBLE
                            helper.getView<TextView>(R.id.tvOpt).visibility = View.INVISIBLE
                        }
                    }
                }
            }
        goodsAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.tvModify -> showAppoint()
            }
        }
        // A staggered grid with a single vertical span lays the rows out as a plain vertical list.
        rvList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvList.adapter = goodsAdapter
    }

    fun showAppoint() {
        val pvTime: TimePickerView

        // The picker opens on today's date, and the bookable range runs from today to the same day
        // two years later.
        val selectedDate = Calendar.getInstance()//系统当前时间

        val now = Calendar.getInstance()

        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        selectedDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))//系统当前时间


        val startDate = Calendar.getInstance()
        startDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))

        val endDate = Calendar.getInstance()
        endDate.set(now.get(Calendar.YEAR) + 2, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))

        //时间选择器
        pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, _ -> mPresenter.appointVaccineOrder(orderId, getTime(date)) })
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setContentTextSize(18)//滚轮文字大小
            .setTitleSize(18)//标题文字大小
            .setTitleText("请选择接种日期")//标题文字
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .setTitleColor(ContextCompat.getColor(this, R.color.colorSecondPrimary))//标题文字颜色
            .build()

        pvTime!!.show()
    }

    /**
     * Formats only the date part, so the time-of-day the picker carries is dropped.
     */
    private fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    override fun onAppointVaccineOrder(t: VaccineOrderBean) {
        super.onAppointVaccineOrder(t)
        orderDetail = t
        // The booking reply replaces the cached order, so the header, list and state bar all show
        // the new appointment.
        updateView()
    }

    fun updateView(){
        loadImage(mIvProduct, orderDetail!!.vaccine_img)
        mTvTitle.text = orderDetail!!.vaccine_name

        mTvTime.text =
                "下单时间: ${DateUtils.convertTimeToString(orderDetail!!.add_time * 1000, "yyyy-MM-dd HH:mm")}"
        mTvPayType.text =  "支付方式:${orderDetail!!.paid_by}"
        // Turns each literal backslash-n sequence in the attention text into a real line break.
        mTvAttentionTip.text = orderDetail!!.attention.replace("\\n","\n")
        tvFactory.text = "疫苗厂家:${orderDetail!!.producer}"

        // 订单二维码
        val j = JSONObject()
        try {
            // The QR payload is a JSON object holding the type code and the order id, encoded as a
            // 200-pixel black bitmap.
            j.put("type", 1001)
            j.put("id", orderDetail!!.id)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val bit = QRCodeEncoder.syncEncodeQRCode(j.toString(), 200, Color.BLACK )

        ivORCodeImg.setImageBitmap(bit)


        // The booking prompt shows on every redraw while the order is in state 3 and
        // appointment_at is null or blank, including after a pull-to-refresh.
        if ((orderDetail!!.appointment_at == null || orderDetail!!.appointment_at.isNullOrBlank()) && orderDetail!!.state == 3) {
            alert("您还没有预约接种时间，是否预约？") {
                positiveButton(android.R.string.yes) {
                    showAppoint()
                }
                negativeButton(android.R.string.no) {

                }
            }.show()
        }

        // The list is rebuilt from scratch on every redraw, so repeated loads don't add duplicate
        // rows.
        goodsList.clear()
        goodsList.addAll(convertInjectList(orderDetail!!))
        goodsAdapter.notifyDataSetChanged()

        // Only states 2, 3 and 6 show the action bar, matching the click handler; states without a
        // branch leave the previous texts and visibility unchanged.
        when (orderDetail!!.state) {
            7 -> {
                lytConfirm.setVisible(false)
                tvNum.text = "编号:${orderDetail!!.id}"
                tvState.text = "已完结"
                lytVaccineEmpty.setVisible(false)
                lytProcess.setVisible(true)
            }
            8 -> {
                lytConfirm.setVisible(false)
                tvNum.text = "编号:${orderDetail!!.id}"
                tvState.text = "已拒绝"
                lytVaccineEmpty.setVisible(false)
                lytProcess.setVisible(true)
            }
            3 -> {
                tvCreate.text = "我要退款"
                lytConfirm.setVisible(true)
                tvNum.text = "编号:${orderDetail!!.id}"
                tvState.text = "接种中"
                lytVaccineEmpty.setVisible(false)
                lytProcess.setVisible(true)
            }
            2 -> {
                tvCreate.text = "我要退款"
                lytConfirm.setVisible(true)
                // State 2 shows the queue count instead of the order number, and shows the empty
                // layout in place of the dose progress.
                tvNum.text = "当前排队${orderDetail!!.waiting}人"
                tvState.text = "待激活"
                lytVaccineEmpty.setVisible(true)
                lytProcess.setVisible(false)
            }
            4 -> {
                lytConfirm.setVisible(false)
                tvNum.text = "编号:${orderDetail!!.id}"
                tvState.text = "待退款"
                lytVaccineEmpty.setVisible(false)
                lytProcess.setVisible(true)
            }
            5 -> {
                lytConfirm.setVisible(false)
                tvNum.text = "编号:${orderDetail!!.id}"
                tvState.text = "已退款"
                lytVaccineEmpty.setVisible(false)
                lytProcess.setVisible(true)
            }
            6 -> {
                tvCreate.text = "我要评价"
                lytConfirm.setVisible(true)
                tvNum.text = "编号:${orderDetail!!.id}"
                tvState.text = "待评价"
                lytVaccineEmpty.setVisible(false)
                lytProcess.setVisible(true)
            }
        }


    }

    override fun onGetVaccineOrderDetail(t: VaccineOrderBean) {
        super.onGetVaccineOrderDetail(t)
        // Ends the pull-to-refresh animation on every successful load, whether or not a refresh
        // started it.
        smView.finishRefresh()
        orderDetail = t
        updateView()
    }

    // 已接种的记录后追加剩余针次：第一针为预约接种，其余为待接种
    private fun convertInjectList(t: VaccineOrderBean): List<VaccineInjectBean> {
        // Starts from the server's recorded doses, or from an empty list when the order has none.
        val result = t.injected ?: mutableListOf()

        // Adds one row per remaining dose: with vaccine_num 3 and injected_count 1 it adds two
        // rows, i=0 booked (state 1) and i=1 pending (state 2); when the counts are equal, nothing
        // is added.
        for (i in 0 until (t.vaccine_num - t.injected_count)) {
            result.add(VaccineInjectBean().apply {
                if (i == 0) {
                    state = 1
                    appointmentTime = t.appointment_at
                }else{
                    state = 2
                }

                // Only the final added row is marked last, which hides its connector line; in the
                // example above that is the i=1 row.
                if(i == t.vaccine_num - t.injected_count - 1){
                    isLast = true
                }else{
                    isLast = false
                }
            })
        }

        return result

    }

}

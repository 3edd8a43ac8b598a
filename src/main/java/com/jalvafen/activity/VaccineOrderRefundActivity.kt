/*
 * Lets the user request a refund on a vaccine order. It loads the order detail by the intent's id
 * and shows the product and the refundable amount. It also offers a fixed list of reasons in a
 * recycler, where tapping a row marks it as the single selection. Confirm checks that a reason is
 * chosen, and for the last entry that text was typed, then passes the intent's order id and the
 * reason text to the presenter. On the refund result it shows the message, posts a
 * VaccineOrderRefresh event and finishes.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.event.VaccineOrderRefresh
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.presenter.VaccineListPresenter
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_order_vaccine_refund.*

import java.math.BigDecimal

class VaccineOrderRefundActivity : BaseMvpActivity<VaccineListPresenter>(), VaccineListView {

    private var orderId = 0
    private var orderDetail: VaccineOrderBean? = null

    // position of the selected refund reason, -1 while none is selected
    private var index = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_vaccine_refund)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)

        orderId = intent.getIntExtra("id",0)
        if(orderId > 0){
            mPresenter.getVaccineOrderDetail(orderId,true)
        }

        // Confirm compares the chosen entry with the last item's text to decide whether typed text
        // is required, so that entry's wording and the comparisons below must stay identical.
        val list = mutableListOf("我不想买了", "与商家协商一致退款", "退运费", "商品与描述不符", "服务内容与约定不符", "质量问题", "其他")

        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_refund_reason_item, list) {
            override fun convert(helper: BaseViewHolder, item: String) {
                // The check mark is visible only on the row whose position equals index; every
                // other row has it gone, so one row at most is marked.
                helper.setGone(R.id.mIvGou, index == helper.adapterPosition)
                        .setText(R.id.mTvContent,item)
            }

        }

        mRecycler.adapter = adapter

        // Redrawing the whole list, not just the tapped row, is what clears the mark from the
        // previously selected row.
        adapter.setOnItemClickListener { a, _, i ->
            index = i
            a.notifyDataSetChanged()
        }

        mTvFinish.onClick { finish() }


        mTvConfirm.onClick {

            if(index == -1){
                Toast.makeText(this@VaccineOrderRefundActivity, "请选择退款原因", Toast.LENGTH_SHORT).show()
                return@onClick
            }

            val s = mEtContent.text.toString()
            // The last entry carries no meaning of its own, so a blank or whitespace-only text box
            // blocks submission.
            if(list[index] == "其他" && s.isBlank()){
                Toast.makeText(this@VaccineOrderRefundActivity, "需写明原因", Toast.LENGTH_SHORT).show()
                return@onClick
            }

            // For example, tapping the third row sends its list text, while choosing the last
            // entry sends whatever was typed instead.
            var string = list[index]
            if(string.equals("其他")){
                string = mEtContent.text.toString()
            }

            // Unlike the evaluate screen, this uses the id from the intent, so it works even if
            // the detail request has not returned.
            mPresenter.refundOrder(orderId,string)
        }
    }

    override fun injectComponent() {
        DaggerVaccineComponent.builder().activityComponent(mActivityComponent)
                .vaccineModule(VaccineModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onGetVaccineOrderDetail(result: VaccineOrderBean) {
        this.orderDetail = result
        mIvProduct.loadImage(orderDetail!!.vaccine_img)
        mTvTitle.text = orderDetail!!.vaccine_name
        mTvNum.text = "×${orderDetail!!.vaccine_num}"
        // Shows the unit price here, while the amount below covers only the doses not yet given.
        mTvProductMoney.text = "¥${orderDetail!!.vaccine_price}"
        // Refund equals price times (ordered minus injected). For example, a price of 100 with 3
        // ordered and 1 injected shows ¥200. BigDecimal keeps decimal prices exact in the
        // displayed text.
        val refundAmount = BigDecimal(result.vaccine_price).multiply(BigDecimal(result.vaccine_num - result.injected_count)).toString()
        mTvMoney.text = "¥$refundAmount"
    }

    override fun onRefundResult(result: String) {
        val toast = Toast.makeText(this, result, Toast.LENGTH_SHORT)
        toast.show()
        Bus.send(VaccineOrderRefresh())
        finish()
    }
}

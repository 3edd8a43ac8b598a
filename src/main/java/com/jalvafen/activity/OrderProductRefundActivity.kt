package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.OrderDoctorDetail
import com.jalvafen.data.entity.OrderVirtualDetail
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.OrderProductRefundPresenter
import com.jalvafen.presenter.view.OrderProductRefundView
import com.jalvafen.ui.activity.BaseMvpActivity

class OrderProductRefundActivity : BaseMvpActivity<OrderProductRefundPresenter>(),
    OrderProductRefundView {
    /**
     * Position of the chosen refund reason in refundReasons. A value of -1 means nothing is chosen
     * yet, and the confirm handler checks for it before submitting.
     */
    private var index = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_product_refund)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        val type = intent.getIntExtra("type", 1)//1虚拟 2实物 3问诊
        val id = intent.getStringExtra("id")
        // Picks the presenter request from the "type" extra, which defaults to 1 when it is
        // absent. Any value other than 1, 2 or 3 requests no detail at all. The loaded detail
        // comes back through the view callbacks, such as onDataResult and onDoctorResult.
        when (type) {
            1 -> mPresenter.getOrderVirtualDetail(LoginUtils.authId, id)
            2 -> mPresenter.getOrderRealDetail(LoginUtils.authId, id)
            3 -> mPresenter.getOrderDoctorDetail(LoginUtils.authId, id)
        }
        // Type 3 gets a four-item reason list and every other type gets seven. Both lists end with
        // "其他", and the confirm check matches that entry by its text.
        val refundReasons = if (type == 3) {
            mutableListOf("预约时间有事，来不了", "约了其它医生", "不想买了", "其他")
        } else {
            mutableListOf(
                "我不想买了",
                "与商家协商一致退款",
                "退运费",
                "商品与描述不符",
                "服务内容与约定不符",
                "质量问题",
                "其他"
            )
        }
        val refundAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_refund_reason_item, refundReasons) {
            // setGone shows the check view only on the row whose adapter position equals index and
            // hides it on all other rows. For example, after row 2 is tapped, only row 2 shows the
            // mark.
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.setGone(R.id.mIvGou, index == helper.adapterPosition)?.setText(R.id.mTvTitle, item)
            }
        }
        val recycler = findViewById<RecyclerView>(R.id.mRecycler)
        recycler.adapter = refundAdapter
        // Saves the tapped position, then rebinds every row through convert. Rebinding all rows is
        // what removes the mark from the row that was checked before.
        refundAdapter.setOnItemClickListener { adapter, view, i ->
            index = i
            adapter.notifyDataSetChanged()
        }
        val finishView = findViewById<TextView>(R.id.mTvFinish)
        finishView.onClick {
            finish()
        }
        val confirmView = findViewById<TextView>(R.id.mTvConfirm)
        confirmView.onClick {
            // Checks run in a fixed order: a reason must be chosen first, then "其他" also needs
            // non-empty text. If either check fails, a toast is shown and the presenter is never
            // called.
            if (index == -1) {
                Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            val mEtContent = findViewById<EditText>(R.id.mEtContent)
            // "其他" requires a written reason
            if (refundReasons[index] == "其他" && mEtContent.text.toString().isEmpty()) {
                Toast.makeText(this, "需写明原因", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // The third argument sends "1" for types 1 and 2 and "2" for any other type. The text
            // field is sent for every reason, even when it is empty.
            mPresenter.refundOrder(
                LoginUtils.authId,
                id,
                if (type == 1 || type == 2) "1" else "2",
                refundReasons[index],
                findViewById<EditText>(R.id.mEtContent).text.toString()
            )
        }
    }

    /**
     * Builds the Dagger component that fills mPresenter, then sets this activity as the
     * presenter's view. Without that step, presenter results would not reach the callbacks below.
     */
    override fun injectComponent() {
        DaggerOrderComponent
            .builder()
            .activityComponent(mActivityComponent)
            .orderModule(OrderModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Fills the item header from goods_info. The price views depend on goods_xdb for the coin part
     * and sale_price for the cash part. The three blocks below run in order, so the last one that
     * matches decides the text of mTvMoney.
     */
    override fun onDataResult(result: OrderVirtualDetail) {
        val goodsInfo = result.goods_info
        val imageView = findViewById<SimpleDraweeView>(R.id.mIvProduct)
        imageView.loadImage(goodsInfo.goods_image)
        val titleView = findViewById<TextView>(R.id.mTvTitle)
        titleView.text = goodsInfo.goods_name
        val specView = findViewById<TextView>(R.id.mTvSpec)
        specView.text = goodsInfo.spec_name ?: ""
        val numView = findViewById<TextView>(R.id.mTvNum)
        numView.text = "X${goodsInfo.goods_num}"
        // With no coin part, the coin views are hidden and mTvMoney shows the cash total.
        if (goodsInfo.goods_xdb == 0) {
            val productGoldView = findViewById<TextView>(R.id.mTvProductGold)
            productGoldView.setVisible(false)
            val productGoldDescView = findViewById<TextView>(R.id.mTvProductGoldDesc)
            productGoldDescView.setVisible(false)
            val moneyView = findViewById<TextView>(R.id.mTvMoney)
            moneyView.text = "¥${goodsInfo.total_price}"
        } else {
            val productGoldView = findViewById<TextView>(R.id.mTvProductGold)
            productGoldView.text = "${goodsInfo.total_xdb}"
        }
        // With a sale_price of 0, the cash view is hidden and mTvMoney is overwritten with the
        // coin total. If goods_xdb is also 0, this text replaces the cash text set above.
        if (goodsInfo.sale_price == 0f) {
            val productMoneyView = findViewById<TextView>(R.id.mTvProductMoney)
            productMoneyView.setVisible(false)
            val moneyView = findViewById<TextView>(R.id.mTvMoney)
            moneyView.text = "${goodsInfo.total_xdb}喜得币"
        } else {
            val productMoneyView = findViewById<TextView>(R.id.mTvProductMoney)
            productMoneyView.text = "¥${goodsInfo.total_price}"
        }
        // When both parts are positive, mTvMoney shows both. For example, total_price 20 and
        // total_xdb 5 give "¥20 5喜得币".
        if (goodsInfo.goods_xdb > 0 && goodsInfo.sale_price > 0) {
            val moneyView = findViewById<TextView>(R.id.mTvMoney)
            moneyView.text = "¥${goodsInfo.total_price} ${goodsInfo.total_xdb}喜得币"
        }
    }

    /**
     * Consultation orders hide the spec, quantity and coin views. total_price is shown both as the
     * item price and as the amount in mTvMoney.
     */
    override fun onDoctorResult(result: OrderDoctorDetail) {
        val imageView = findViewById<SimpleDraweeView>(R.id.mIvProduct)
        imageView.loadImage(result.image)
        val titleView = findViewById<TextView>(R.id.mTvTitle)
        titleView.text = result.nickname
        val specView = findViewById<TextView>(R.id.mTvSpec)
        specView.setVisible(false)
        val numView = findViewById<TextView>(R.id.mTvNum)
        numView.setVisible(false)
        val productMoneyView = findViewById<TextView>(R.id.mTvProductMoney)
        productMoneyView.text = "¥${result.total_price}"
        val productGoldView = findViewById<TextView>(R.id.mTvProductGold)
        productGoldView.setVisible(false)
        val productGoldDescView = findViewById<TextView>(R.id.mTvProductGoldDesc)
        productGoldDescView.setVisible(false)
        val moneyView = findViewById<TextView>(R.id.mTvMoney)
        moneyView.text = "¥${result.total_price}"
    }

    /**
     * Shows the message returned by the server, hands result code 1007 to the calling screen, and
     * closes.
     */
    override fun onRefundResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        setResult(1007)
        finish()
    }
}

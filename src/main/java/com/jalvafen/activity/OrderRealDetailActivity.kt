/*
 * Shows the details of one physical-goods order, named by the "id" intent extra, and lets the user
 * act on it. onCreate asks the presenter for the detail and wires the action buttons. The
 * presenter answers through onDataResult, which fills the goods, address and order sections and
 * chooses which bottom actions appear from order_status and is_send. Confirm-receipt and refund
 * replies arrive in onConfirmResult and onRefundResult. Both post MallOrderRefresh on the bus so
 * listeners can reload. The delivery_info field is filled only while rendering a paid, shipped
 * order, and the long-press copy handler reads it later.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Toast
import cn.kuaishang.callback.SdkVipCallback
import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.model.KsEcg
import cn.kuaishang.model.KsEcv
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.OrderVirtualDetail
import com.jalvafen.data.entity.delivery_info
import com.jalvafen.event.MallOrderRefresh
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.OrderRealDetailPresenter
import com.jalvafen.presenter.view.OrderRealDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_order_real_detail.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.yesButton

class OrderRealDetailActivity : BaseMvpActivity<OrderRealDetailPresenter>(),
    OrderRealDetailView {
    /**
     * Assigned only in onDataResult for order_status 1 with is_send not 0. The long-press handler
     * reads it with !!.
     */
    private var delivery_info: delivery_info? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_real_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary),0)
        // The same id is captured by all three click handlers below and passed on to the evaluate
        // and refund screens.
        val orderGoodsId = intent.getStringExtra("id")
        // The reply comes back asynchronously through onDataResult, which fills the screen.
        mPresenter.getOrderRealDetail(LoginUtils.getAuthId(), orderGoodsId)
        //评价
        onClick(mTvEvaluate){
            // Opens with request code 1004 and type 2. onActivityResult compares the returned
            // result code with the same number to hide this button.
            startActivityForResult<OrderEvaluateActivity>(1004,
                "id" to orderGoodsId,
                "type" to 2
                )
        }
        //退款
        onClick(mTvRefund){
            // Follows the same pattern with 1007, which hides the refund button when it comes back
            // as the result code.
            startActivityForResult<OrderProductRefundActivity>(1007,
                "id" to orderGoodsId,
                "type" to 2
            )
        }
        //确认收货
        onClick(mTvConfirm) {
            alert ("是否要确认收货") {
                // Only the positive button sends the request. Its reply lands in onConfirmResult.
                yesButton { mPresenter.confirmReceived(LoginUtils.getAuthId(), orderGoodsId) }
                noButton {  }
            }.show()
        }
        mTvDeliveryNumber.setOnLongClickListener(object : View.OnLongClickListener {


            override fun onLongClick(p0: View?): Boolean {

                when(delivery_info){

                    else ->{

                        val clipboardManager =  getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the raw delivery_number, without the press-to-copy hint that
                        // onDataResult appends to the displayed text.
                        clipboardManager.setText(delivery_info!!.delivery_number)
                        clipboardManager.text
                        Toast.makeText(this@OrderRealDetailActivity, "物流单号已复制", Toast.LENGTH_SHORT).show()
                    }

                }



                // Returning false reports the long press as not consumed.
                return false
            }
        } )

    }

    override fun injectComponent() {
        // Builds the Dagger graph from the activity component and an OrderModule to inject
        // mPresenter. Assigning mView afterwards gives the presenter this activity as its callback
        // target.
        DaggerOrderComponent.builder().activityComponent(mActivityComponent).orderModule(OrderModule()).build().inject(this)
        mPresenter.mView = this
    }

    @SuppressLint("SetTextI18n")
    override fun onDataResult(result: OrderVirtualDetail) {
        //商品
        result.goods_info.let {
            mIvProduct.loadImage(it.goods_image)
            mTvTitle.text = it.goods_name
            mTvSpec.text = it.spec_name ?: ""
            mTvNum.text = "x${it.goods_num}"
            // The coin row is hidden when the per-item goods_xdb is 0. Otherwise it shows
            // total_xdb, the total rather than the unit value.
            if (it.goods_xdb == 0) {
                mTvProductGold.setVisible(false)
                mTvProductGoldDesc.setVisible(false)
            } else {
                mTvProductGold.text = "${it.total_xdb}"
            }
            // Visibility is decided by the unit sale_price, but the text shows total_price.
            if (it.sale_price == 0f) {
                mTvProductMoney.setVisible(false)
            } else {
                mTvProductMoney.text = "¥${it.total_price}"
            }
        }
        //地址
        result.address_info.let {
            mTvName.text = "${it.name}   ${it.mobile}"
            mTvAddress.text = it.address
        }
        //订单
        result.order_info.let {
            mTvOrderNo.text = it.order_sn
            mTvTime.text = it.pay_date
            mTvPayType.text = it.pay_name

            // Status 1 and 2 pick specific buttons. Any other status hides the whole bottom bar.
            when (it.order_status) {
                1 -> { //已付款
                  // For unshipped paid orders, the bottom bar is hidden and the refund entry is
                  // made visible. The delivery fields stay unfilled.
                  if(result.goods_info.is_send==0){


                      mBottom.setVisible(false)
                      mTvRefund.setVisible(true)




                        }else{
                      mBottom.setVisible(true)
                      mTvConfirm.setVisible(true)
                      mTvEvaluate.setVisible(false)

                      view6.setVisible(true)

                      // Keeps the delivery info for the long-press handler. The reads below
                      // dereference it with !!.
                      delivery_info = result.delivery_info

                      mTvDeliveryName.text = delivery_info!!.delivery_name
                      mTvDeliveryTime.text = delivery_info!!.delivery_time
                      // The displayed number carries a press-to-copy hint. The clipboard copy uses
                      // the bare number.
                      mTvDeliveryNumber.text = delivery_info!!.delivery_number+"(长按复制)"

                      // Types 0 and 1 hide the delivery-method row. Types 2 and 3 show it with a
                      // courier label and delivery_cost prefixed by ¥. Any other value leaves the
                      // row's visibility unchanged.
                      when(delivery_info!!.delivery_type){
                          0->{//未发货

                              mLytDelivery.visibility=View.GONE

                      }
                      1->{//自取

                          mLytDelivery.visibility=View.GONE
                      }
                      2->{//普通快递

                          mLytDelivery.visibility=View.VISIBLE
                          mTvDeliveryType.text="普通快递"
                          mTvDeliveryCost.text="¥"+delivery_info!!.delivery_cost}
                      3->{//顺丰速递

                          mLytDelivery.visibility=View.VISIBLE
                          mTvDeliveryType.text="顺丰快递"
                          mTvDeliveryCost.text="¥"+delivery_info!!.delivery_cost}
                      else->{}

                      }






                      }}
                // Received orders show evaluate in place of confirm. The refund button is not
                // touched here.
                2 -> { //已收货
                    mBottom.setVisible(true)
                    mTvEvaluate.setVisible(true)
                    mTvConfirm.setVisible(false)

                }
                else -> {
                    mBottom.setVisible(false)
                }
            }
        }
        //前往客服
        onClick(mTvService) {
            // Returns without opening the consult when GlobalBaseInfo holds no baseInfo.
            val baseInfo = GlobalBaseInfo.baseInfo ?: return@onClick
            val ecv = KsEcv(baseInfo.user_id, baseInfo.nickname)
            // Sends the goods id, name, unit sale_price and image from this result. The handler is
            // reattached on every onDataResult, so it always uses the latest data.
            val ecg = KsEcg(result.goods_info.goods_id, result.goods_info.goods_name,
                result.goods_info.sale_price, result.goods_info.goods_image)

            // Both callbacks are empty, so neither success nor failure changes the screen.
            KSConfig.goodsConsult(this@OrderRealDetailActivity,ecv,ecg,object :SdkVipCallback {
                override fun onFail(paramString: String?) {
                }

                override fun onResult(paramJSONObject: String?) {
                }


            })

        }

    }

    override fun onRefundResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        // After a refund this screen closes, whereas confirming receipt keeps it open and only
        // hides the confirm button.
        Bus.send(MallOrderRefresh())
        finish()
    }

    override fun onConfirmResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        Bus.send(MallOrderRefresh())
        mTvConfirm.setVisible(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode, not requestCode, so the buttons hide only when the child screens
        // return 1004 or 1007 as their result code.
        when (resultCode) {
            1004 -> {
                mTvEvaluate.setVisible(false)
            }
            1007 -> {
                mTvRefund.setVisible(false)
            }
            else -> {}
        }
    }

}

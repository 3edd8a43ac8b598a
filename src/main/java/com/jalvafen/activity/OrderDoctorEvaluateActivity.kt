/*
 * Loads the details of one doctor order for display and submits a star rating with a text review
 * for it. Dagger injection supplies the presenter, and the presenter is given this activity as its
 * view. onCreate then requests the detail, and the reply fills the header in onDetailResult. The
 * commit button checks the input before it calls the presenter. A successful submission returns
 * through onCommitResult, which closes the screen.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.OrderDoctorDetail
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.OrderDoctorEvaluatePresenter
import com.jalvafen.presenter.view.OrderDoctorEvaluateView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_order_doctor_evaluate.*

class OrderDoctorEvaluateActivity: BaseMvpActivity<OrderDoctorEvaluatePresenter>(), OrderDoctorEvaluateView {

    override fun injectComponent() {
        DaggerOrderComponent.builder().activityComponent(mActivityComponent)
                .orderModule(OrderModule()).build().inject(this)
        // Links the presenter back to this activity so that its replies arrive in onDetailResult
        // and onCommitResult.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_doctor_evaluate)
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.colorPrimary),0)


        // The same id is used both to fetch the detail and to submit the review.
        val orderGoodId = intent.getStringExtra("id")
        mPresenter.getOrderDoctorDetail(LoginUtils.getAuthId(),orderGoodId)

        mTvCommit.onClick {
            // An untouched rating bar reads 0f, so nothing is sent until the user picks a rating.
            if(mRbProduct.rating == 0f){
                Toast.makeText(this,"请对服务就行评分",Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // Only a completely empty field is rejected; text made only of whitespace passes.
            if(mEtContent.text.isEmpty()){
                Toast.makeText(this,"请输入评价内容",Toast.LENGTH_SHORT).show()
                return@onClick
            }

            // The rating is sent as its float text, so three stars goes out as "3.0".
            mPresenter.orderDoctorEvaluate(LoginUtils.getAuthId(),orderGoodId,mRbProduct.rating.toString(),mEtContent.text.toString())
        }
    }

    override fun onDetailResult(result: OrderDoctorDetail) {
        mIvHead.loadImage(result.image)
        mTvDoctorName.text = result.nickname
        mTvTitle.text = result.title
        mTvLevel.text = result.level
        mTvMoney.text = "¥"+result.total_price
    }

    override fun onCommitResult() {
        Toast.makeText(this,"评价成功",Toast.LENGTH_SHORT).show()
        // Reports result code 1006 to the starting activity before the screen closes.
        setResult(1006)
        finish()
    }

}

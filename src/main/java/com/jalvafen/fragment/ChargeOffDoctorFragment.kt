/*
 * Shows the doctor and visit details of an order being checked off. Once the view exists, it asks
 * the presenter for the detail using the logged-in user's auth id and the id held by the hosting
 * ChargeOffActivity. The presenter's onDoctorResult callback then writes each field into its view.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.willy.ratingbar.ScaleRatingBar
import com.jalvafen.R
import com.jalvafen.activity.ChargeOffActivity
import com.jalvafen.data.entity.ChargeOffDoctorDetail
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.ChargeOffDoctorPresenter
import com.jalvafen.presenter.view.ChargeOffDoctorView
import com.jalvafen.ui.fragment.BaseMvpFragment

class ChargeOffDoctorFragment : BaseMvpFragment<ChargeOffDoctorPresenter>(), ChargeOffDoctorView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_charge_off_doctor, container, false)
    }

    override fun injectComponent() {
        DaggerOrderComponent
            .builder()
            .activityComponent(mActivityComponent)
            .orderModule(OrderModule())
            .build()
            .inject(this)
        // Set after inject so that mPresenter exists; it lets the presenter call onDoctorResult on
        // this fragment.
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if any other activity hosts this fragment. The
        // request is sent again each time the view is recreated.
        mPresenter.getOrderDoctorDetail(LoginUtils.getAuthId(), (requireActivity() as ChargeOffActivity).id)
    }
    override fun onDoctorResult(result: ChargeOffDoctorDetail) {
        // requireView throws IllegalStateException if the result arrives after the view is
        // destroyed. Each view is looked up by id on every call, and the texts are set exactly as
        // the result carries them, with no formatting, so total_price appears unchanged.
        requireView().findViewById<SimpleDraweeView>(R.id.mIvHead).loadImage(result.image)
        requireView().findViewById<TextView>(R.id.mTvDoctorName).text = result.nickname
        requireView().findViewById<TextView>(R.id.mTvTitle).text = result.title
        requireView().findViewById<TextView>(R.id.mTvLevel).text = result.level
        requireView().findViewById<ScaleRatingBar>(R.id.mRatingBar).rating = result.score
        requireView().findViewById<TextView>(R.id.mTvName).text = result.name
        requireView().findViewById<TextView>(R.id.mTvMobile).text = result.mobile
        requireView().findViewById<TextView>(R.id.mTvTime).text = result.see_time
        requireView().findViewById<TextView>(R.id.mTvAddress).text = result.see_address
        requireView().findViewById<TextView>(R.id.mTvDepartment).text = result.department
        requireView().findViewById<TextView>(R.id.mTvMoney).text = result.total_price
    }
}

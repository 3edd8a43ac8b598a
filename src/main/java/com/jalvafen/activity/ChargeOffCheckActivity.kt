/*
 * Shows the detail of one item named by the intent's "id" and, on confirm, asks the presenter to
 * charge it off for the intent's "user_id". onCreate requests the detail at once, and the
 * presenter answers with onDetailResult, which fills the title, web content, banner and tags.
 * Confirm calls chargeOffCheck, and the presenter answers through onChargeResult, which shows the
 * message and closes the screen.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.prinoza.baselibrary.ext.loadData
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.FrescoImageLoader
import com.jalvafen.data.entity.GeneralCheck
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.ChargeOffCheckPresenter
import com.jalvafen.presenter.view.ChargeOffCheckView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_charge_off_check.*

class ChargeOffCheckActivity : BaseMvpActivity<ChargeOffCheckPresenter>(), ChargeOffCheckView {
    override fun injectComponent() {
        DaggerOrderComponent.builder()
                .activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build()
                .inject(this)
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        // Set only after both components have injected, so the link lands on the presenter
        // instance left in mPresenter.
        mPresenter.mView = this
    }

    override fun onChargeResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onDetailResult(result: GeneralCheck) {
        mTvTitle.text = result.gs_name
        mWeb.loadData(result.gs_content)
        // The loader and images must be set before start(), which builds the banner pages from
        // them.
        mBanner.setImageLoader(FrescoImageLoader())
        mBanner.setImages(result.gs_image)
        mBanner.start()
        // Each string in gs_desc becomes its own TextView, inflated from layout_doctor_child_item
        // without attaching it to the parent.
        mTagFlow.adapter = object : TagAdapter<String>(result.gs_desc) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tvTagChild = LayoutInflater.from(this@ChargeOffCheckActivity)
                        .inflate(R.layout.layout_doctor_child_item, parent, false) as TextView
                tvTagChild.text = t
                return tvTagChild
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge_off_check)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // Not used when loading the detail, only when confirming.
        val userId = intent.getStringExtra("user_id")
        val id = intent.getStringExtra("id")
        // The screen stays empty until onDetailResult arrives for this request.
        mPresenter.getGeneralCheckDetail(LoginUtils.getAuthId(), id)
        mTvCancel.onClick {
            finish()
        }
        mTvConfirm.onClick {
            // Sends the same id used for the detail request, together with the user id from the
            // intent.
            mPresenter.chargeOffCheck(LoginUtils.getAuthId(), id, userId)
        }

    }
}

/*
 * Loads one bill entry by the id passed in the launching intent and sends it with the current auth
 * id from LoginUtils. When the presenter calls onDataResult, five text views are filled with the
 * entry's description, amount, style, type and date. injectComponent links the presenter back to
 * this view so that the callback can arrive.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.BillDetail
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.BillDetailPresenter
import com.jalvafen.presenter.view.BillDetailView
import com.jalvafen.ui.activity.BaseMvpActivity

class BillDetailActivity : BaseMvpActivity<BillDetailPresenter>(), BillDetailView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        val id = intent.getStringExtra("id")
        mPresenter.getBillLogDetail(LoginUtils.getAuthId(), id)
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onDataResult(result: BillDetail) {
        findViewById<TextView>(R.id.mTvIntro).text = result.description
        findViewById<TextView>(R.id.mTvMoney).text = result.money
        // style fills mTvType and type fills mTvWay, so the entity's field names do not match the
        // view ids.
        findViewById<TextView>(R.id.mTvType).text = result.style
        findViewById<TextView>(R.id.mTvWay).text = result.type
        findViewById<TextView>(R.id.mTvTime).text = result.add_date
    }

}

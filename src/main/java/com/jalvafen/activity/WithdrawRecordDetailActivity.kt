/*
 * Shows one withdrawal log entry. onCreate reads the type and id extras and asks the presenter for
 * the detail, which arrives through onResult and fills the text views. Which rows are visible, and
 * which date and label show as the finish time, depend on the entry's type and deposit_check.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.view.View
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.WithdrawLogDetail
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.WithdrawDetailPresenter
import com.jalvafen.presenter.view.WithdrawDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_withdraw_record_detail.*

class WithdrawRecordDetailActivity : BaseMvpActivity<WithdrawDetailPresenter>(), WithdrawDetailView {
    override fun onResult(result: WithdrawLogDetail) {
        mTvMoney.text = result.deposit_money
        mTvTime.text = result.add_date
        mTvStatus.text = result.status

        // Only type 1 reveals the row group holding the name, bank and card number. Other types
        // leave those views as the layout defines them.
        if (result.type == 1) {
            view13.visibility = View.VISIBLE
            mTvName.text = result.username
            mTvBank.text = result.bank_name
            mTvBankNumber.text = result.bank_numb
        }

        // Each deposit_check value picks the date shown as the finish time: add_date for 1,
        // send_date for 2 (with the serial number rows made visible), and check_date for 3. Any
        // other value leaves the finish time and its label untouched.
        when (result.deposit_check) {
            1 -> {
                mTvFinishTime.text = result.add_date
            }
            2 -> {
                view11.setVisible(true)
                mTvWaterNumber.setVisible(true)
                view12.setVisible(true)
                view10.visibility = View.VISIBLE
                view15.visibility = View.GONE
                mTvWaterNumber.text = result.serial_number
                view9.text = "打款时间"
                mTvFinishTime.text = result.send_date
            }
            3 -> {
                view9.text = "审核时间"
                mTvFinishTime.text = result.check_date
            }
        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_record_detail)
        StatusBarUtil.setTranslucentForImageView(this, 0, mActionBar)

        // A missing "type" extra falls back to 1. When this screen is started from the record
        // list, the id is that entry's de_id.
        val type = intent.getIntExtra("type", 1)
        val id = intent.getStringExtra("id")
        mPresenter.getWithdrawLogDetail(LoginUtils.getAuthId(), type, id)
    }
}

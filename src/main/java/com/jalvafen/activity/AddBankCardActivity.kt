/*
 * Lets the user enter or edit a bank card and submits it through the injected presenter. A
 * BankCard passed in the intent prefills the form, and the presenter answers through
 * onCommitResult, which shows the message and closes the screen.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast
import com.prinoza.baselibrary.ext.checkIsEmpty
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.BankCard
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.AddBankCardPresenter
import com.jalvafen.presenter.view.AddBankCardView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_add_bank_card.*

class AddBankCardActivity:BaseMvpActivity<AddBankCardPresenter>(),AddBankCardView{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bank_card)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // The safe cast leaves bankCard null when the "data" extra is missing or not a BankCard,
        // which means add mode and an empty car_id below.
        val bankCard = intent.getSerializableExtra("data") as? BankCard
        bankCard?.let {
            mEtName.setText(it.truename)
            mEtBank.setText(it.bnak_name)
            mEtAccount.setText(it.bank_numb)
            mEtAddress.setText(it.bank_address)
        }

        mTvCommit.onClick {
            // The && chain stops at the first field that fails checkIsEmpty, using that field's
            // hint as its message, so only a fully filled form is submitted.
            if(mEtName.checkIsEmpty(this, mEtName.hint.toString())
                    && mEtBank.checkIsEmpty(this, mEtBank.hint.toString())
                    && mEtAccount.checkIsEmpty(this, mEtAccount.hint.toString())
                    && mEtAddress.checkIsEmpty(this, mEtAddress.hint.toString())){
                // "1" adds a new card, "2" updates the card passed in
                mPresenter.addBankCard(LoginUtils.getAuthId(), mEtName.text.toString(), mEtBank.text.toString(), mEtAccount.text.toString()
                        ,mEtAddress.text.toString(),if(bankCard==null) "1" else "2" ,bankCard?.car_id?:"")
            }
        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        // Makes this activity the presenter's view so the commit result can reach onCommitResult.
        mPresenter.mView = this
    }

    override fun onCommitResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        // The caller gets result code 1112 whenever any commit result arrives.
        setResult(1112)
        finish()
    }
}

/*
 * Runs the charge-off of one order. The intent's "type" chooses which fragment fills mContainer
 * and which type code is sent, and "id" names the order. Confirm sends the auth id, the order id
 * and the code to the presenter, which answers through onCheckResult. That method shows the
 * message and closes the screen.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.widget.Toast

import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.fragment.ChargeOffDoctorFragment
import com.jalvafen.fragment.ChargeOffIntegralFragment
import com.jalvafen.fragment.ChargeOffMallFragment
import com.jalvafen.fragment.ChargeOffXiDeFragment
import com.jalvafen.injection.component.DaggerOrderComponent
import com.jalvafen.injection.module.OrderModule
import com.jalvafen.presenter.ChargeOffPresenter
import com.jalvafen.presenter.view.ChargeOffView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_charge_off.*

class ChargeOffActivity : BaseMvpActivity<ChargeOffPresenter>(), ChargeOffView {
    override fun injectComponent() {
        val orderComponent = DaggerOrderComponent.builder()
                .activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build()
        orderComponent.inject(this)
        // Set after injection so the presenter can call onCheckResult on this activity.
        mPresenter.mView = this
    }

    override fun onCheckResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge_off)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // Defaults to 3 when the extra is missing, which selects ChargeOffXiDeFragment and code
        // "3".
        val type = intent.getIntExtra("type", 3)
        id = intent.getStringExtra("id")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.mContainer, getFragment(type))
                    .commit()
        }
        mTvCancel.onClick {
            finish()
        }
        mTvConfirm.onClick {
            mPresenter.checkOrder(
                    LoginUtils.getAuthId(),
                    id,
                    getType(type)

            )

        }
    }

    // Order id taken from the intent and passed unchanged to checkOrder.
    var id: String = ""

    // Types 1, 2, 3 and 8 each pick a fragment, and any other value falls back to the mall
    // fragment.
    private fun getFragment(type: Int): Fragment = when (type) {
        1 -> ChargeOffMallFragment()
        2 -> ChargeOffDoctorFragment()
        3 -> ChargeOffXiDeFragment()
        8 -> ChargeOffIntegralFragment()
        else -> ChargeOffMallFragment()
    }

    // The codes follow the type except that 8 becomes "4": type 8 shows ChargeOffIntegralFragment
    // and sends "4". An unknown type sends "", while getFragment still shows the mall fragment.
    private fun getType(type: Int) = when (type) {
        1 -> "1"
        2 -> "2"
        3 -> "3"
        8 -> "4"
        else -> ""
    }
}

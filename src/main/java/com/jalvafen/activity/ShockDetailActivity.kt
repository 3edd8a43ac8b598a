/*
 * Shows a sign-up form for the item identified by the intent's "id" and sends it through
 * ShockIndexPresenter. The user enters a nickname and phone number and picks a date from a
 * CustomDatePicker. The commit button hands those values and the id to the presenter. When the
 * presenter reports success through onApplyResult, the screen opens ShockSuccessActivity and
 * closes itself.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.Shock
import com.jalvafen.data.entity.ShockInfo
import com.jalvafen.data.entity.SignRecord
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.presenter.ShockIndexPresenter
import com.jalvafen.presenter.view.LuckDrawIndexView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CustomDatePicker
import kotlinx.android.synthetic.main.activity_shock.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ShockDetailActivity : BaseMvpActivity<ShockIndexPresenter>(), LuckDrawIndexView {
    /**
     * Holds the intent's "id" extra; it is sent with the application and passed on to the success
     * screen.
     */
    private var id = ""

    /**
     * These callbacks only forward to the LuckDrawIndexView defaults, so this screen does not
     * react to them.
     */
    override fun onHospitalResult(result: List<HospitalArea>) {
        super.onHospitalResult(result)
    }

    override fun onInfoResult(result: ShockInfo) {
        super.onInfoResult(result)
    }

    override fun onIsApplyResult(result: String) {
        super.onIsApplyResult(result)
    }

    override fun onIsBeginResult() {
        super.onIsBeginResult()
    }

    override fun onJoinResult() {
        super.onJoinResult()
    }

    override fun onRecordResult(result: List<SignRecord>) {
        super.onRecordResult(result)
    }

    override fun onResult(result: List<Shock>) {
        super.onResult(result)
    }

    override fun onWaveTimeSubmitResult(i: Int) {
        super.onWaveTimeSubmitResult(i)
    }

    /**
     * Builds the Dagger graph that supplies mPresenter, then registers this activity as the view
     * that receives the presenter's callbacks.
     */
    override fun injectComponent() {
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent)
                .luckDrawModule(LuckDrawModule())
                .build().inject(this)
        mPresenter.setMView(this)
    }

    /**
     * The result string is ignored. Finishing the activity means Back from the success screen
     * skips the filled-in form.
     */
    override fun onApplyResult(result: String) {
        startActivity<ShockSuccessActivity>("id" to id)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shock)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        id = intent.getStringExtra("id")
        initView()
        initData()
    }

    private fun initView() {
        btCommit.onClick {
            // All three fields must be non-empty; otherwise only a toast is shown.
            if (edNick.text.isNotEmpty() && edPhone.text.isNotEmpty() && tvTime.text.isNotEmpty()) {
                // The picked date is parsed to milliseconds and sent as seconds, so
                // 1,700,000,000,000 ms becomes "1700000000".
                mPresenter.applyGiftAction(id, edNick.text.toString(), edPhone.text.toString(), (DateUtils.stringToLong(tvTime.text.toString(), DateUtils.FORMAT_SHORT_CN) / 1000).toString())
            } else {
                toast("请填写完整信息")
            }
        }
        customDatePicker = CustomDatePicker(this, CustomDatePicker.ResultHandler {
            tvTime.text = it
        })
        customDatePicker.setIsLoop(false)
        customDatePicker.showSpecificTime(false)
        tvTime.onClick {
            customDatePicker.show()
        }
        tvTitle.setMoreImgAction(View.OnClickListener {
            startActivity<SignRecordActivity>()
        })
    }

    private fun initData() {

    }

    /**
     * This is assigned in initView, which runs before the date field can be tapped.
     */
    private lateinit var customDatePicker: CustomDatePicker
}

/*
 * Edits a due date. The screen shows the date it was given, lets the user pick a new one, sends it
 * to the presenter and returns it to the caller. The date picker writes only into tvTime, and
 * btCommit reads that text back. The presenter's success callback, onResult, hands the same text
 * back with result code 1002.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.presenter.HappySetPresenter
import com.jalvafen.presenter.view.HappySetView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CustomDatePicker
import kotlinx.android.synthetic.main.activity_happy_set.*

class HappySetActivity : BaseMvpActivity<HappySetPresenter>(), HappySetView {
    override fun onResult(result: String) {
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show()
        val intent = Intent()
        // The caller gets the text shown in tvTime under "due_date", not a timestamp.
        setResult(1002, intent.putExtra("due_date", tvTime.text.toString()))
        finish()
    }

    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent(mActivityComponent)
            .happyModule(HappyModule())
            .build()
            .inject(this)
        mPresenter.setMView(this)
    }

    private lateinit var customDatePicker: CustomDatePicker
    private var due_date = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_happy_set)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        due_date = intent.getStringExtra("due_date")
        tvTime.text = due_date
        initView()
    }

    private fun initView() {
        rlTime.onClick {
            // A new picker is built on every click, and its handler only updates tvTime. Nothing
            // is submitted until btCommit is pressed.
            customDatePicker = CustomDatePicker(this, object : CustomDatePicker.ResultHandler {
                override fun handle(result: String) {
                    tvTime.text = result
                }
            })
            customDatePicker.setIsLoop(false)
            customDatePicker.showSpecificTime(false)
            customDatePicker.show()
        }
        btCommit.onClick {
            // An empty date skips the request entirely.
            if (tvTime.text.toString().isNotEmpty()) {
                // DateUtils.stringToLong returns milliseconds, which are divided by 1000 to give
                // whole seconds. For example, 1,700,000,000,000 ms becomes "1700000000".
                mPresenter.getHappyData((DateUtils.stringToLong(
                    tvTime.text.toString(),
                    DateUtils.FORMAT_SHORT_CN
                ) / 1000).toString())
            }
        }
    }
}

/*
 * Shows the outcome of a payment, chosen by the "type" Int extra: 0 shows the failure text, icon
 * and title, and any other value shows the success layout. On success, two buttons leave the
 * screen: one opens OrderActivity and passes this intent's isXiDe and isJfOrder flags through, and
 * the other opens MainActivity.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.widgets.TemplateTitle
import com.jaeger.library.StatusBarUtil
import com.jalvafen.MainActivity
import com.jalvafen.R

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.startActivity

class PayResultActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_result)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // A missing extra defaults to 0, so a caller that omits "type" gets the failure view.
        if (intent.getIntExtra("type", 0) == 0) {
            findViewById<TextView>(R.id.mTvDesc).text = "抱歉，订单支付失败"
            findViewById<TextView>(R.id.mTvFailDesc).setVisible(true)
            findViewById<ImageView>(R.id.mIv).setImageResource(R.mipmap.pay_fail)
            findViewById<TemplateTitle>(R.id.mActionBar).setTitleText("支付失败")
        } else {
            findViewById<LinearLayout>(R.id.mSuccess).setVisible(true)
            findViewById<ImageView>(R.id.mIv).setImageResource(R.mipmap.pay_success)
            findViewById<TemplateTitle>(R.id.mActionBar).setTitleText("支付成功")
            findViewById<TextView>(R.id.jump_to_order).onClick {
                // Both flags default to false when the caller did not send them.
                val isXiDe = intent.getBooleanExtra("isXiDe", false)
                val isJfOrder = intent.getBooleanExtra("isJfOrder", false)
                startActivity<OrderActivity>("isXiDe" to isXiDe, "isJfOrder" to isJfOrder)
                finish()
            }
            findViewById<TextView>(R.id.jump_to_home).onClick {
                // newTask adds the new-task flag to the MainActivity intent, and finish drops this
                // screen so Back does not return to the result.
                startActivity(intentFor<MainActivity>().newTask())
                finish()
            }
        }
    }
}

/*
 * Message hub screen with three entries: system notices, a customer-service chat, and brush-result
 * notices.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import cn.kuaishang.kssdk.util.KSIntentBuilder
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import kotlinx.android.synthetic.main.activity_message.*
import org.jetbrains.anko.startActivity

class MessageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        mSystem.onClick { startActivity<SystemNoticeActivity>() }

        mTvService.onClick {
            // The chat screen intent is built by the KSIntentBuilder SDK class from this
            // activity's context, not by naming an activity class.
            startActivity(KSIntentBuilder(this).build())
        }

        mTvReport.onClick { startActivity<BrushResultNoticeActivity>() }
    }

}

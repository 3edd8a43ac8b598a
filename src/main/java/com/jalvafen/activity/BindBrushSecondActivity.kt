/*
 * Second step of the binding flow. The last-step button finishes this screen, which returns to the
 * screen beneath it in the back stack, and the next-step button opens BindBrushFinalActivity.
 */
package com.jalvafen.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import org.jetbrains.anko.startActivity

class BindBrushSecondActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bind_brush_second)

        // Makes the status bar translucent with alpha 0 and no view to offset, the same call the
        // first step makes.
        StatusBarUtil.setTranslucentForImageView(this, 0, null)

        findViewById<RelativeLayout>(R.id.mLytLastStep)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        finish()
                    }
                })

        findViewById<RelativeLayout>(R.id.mLytNextStep)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startActivity<BindBrushFinalActivity>()
                    }
                })
    }
}

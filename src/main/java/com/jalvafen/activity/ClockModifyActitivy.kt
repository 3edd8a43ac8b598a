/*
 * Shows the clock modification screen: it sets its layout and tints the status bar with
 * colorSecondPrimary, and does nothing else.
 */
package com.jalvafen.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R

class ClockModifyActitivy : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock_modify_actitivy)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)

    }
}

/*
 * Opens the date-setting screen by inflating its layout, and adds no further behavior.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.jalvafen.R

class BaoxiSetDateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baoxi_set_date)
    }
}

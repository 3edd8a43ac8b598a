/*
 * Shows the activity_shock_luck_draw layout and nothing else: it holds no state and makes no
 * requests.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.jalvafen.R

class ShockLuckDrawActivity:AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shock_luck_draw)
    }


}

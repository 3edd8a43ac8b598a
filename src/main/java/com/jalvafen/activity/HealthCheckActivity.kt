/*
 * Shows the health check layout; each tap on the rl_use view builds and shows an Anko alert dialog
 * whose message is the literal text "text".
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.RelativeLayout

import com.jalvafen.R

import org.jetbrains.anko.alert

class HealthCheckActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_check)

        findViewById<RelativeLayout>(R.id.rl_use).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                alert("text").show()
            }
        })

    }

}

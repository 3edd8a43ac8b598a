/*
 * The hospital that serves the user's orders: the hospital area chosen on the home screen, where
 * goods delivered "医院自取" are picked up. Without a chosen area it asks the user to pick one.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import kotlinx.android.synthetic.main.activity_hospital.*

class HospitalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hospital)
        mTvHospitalBack.setOnClickListener { finish() }
        val name = LoginUtils.getHospitalName()
        if (name.isBlank()) {
            mTvHospitalProvince.text = ""
            mTvHospitalName.text = "请先在首页选择院区"
        } else {
            mTvHospitalProvince.text = LoginUtils.getProvince()
            mTvHospitalName.text = name
        }
    }
}

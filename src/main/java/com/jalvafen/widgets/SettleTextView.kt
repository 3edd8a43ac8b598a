/*
 * A TextView that, once started, disables itself and counts its label down from 60 s, one tick per
 * second on a Handler. It then re-enables itself, restores the label and notifies a listener.
 */
package com.jalvafen.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.TextView

/**
 * description 带倒计时的“下一步”按钮
 */
class SettleTextView(mContext: Context, attrs: AttributeSet) : TextView(mContext, attrs) {
    /**
     * Seconds shown on the next tick; set back to 60 by resetCounter.
     */
    private var mCount = 60
    private var mOnVerifyBtnClick: OnVerifyBtnClick? = null

    init {
       text = "下一步"
    }

    //把可执行的代码定义好，当需要调用的时候，直接post或者postDelay就ok了
    private val mHandler = Handler()
    private val countDown = object : Runnable {               //runable实现了run方法的
        @SuppressLint("SetTextI18n")
        override fun run() {
            text = "下一步（${mCount}s）"                                   //每隔一秒之后，提示发送剩余时间
            isEnabled = false                                        //不让用户进行操作的
            // Ticks show 60 down to 0, 61 in all; the tick that shows 0 calls resetCounter at
            // once, so that label is replaced immediately.
            if (mCount > 0) {
                mHandler.postDelayed(this, 1000)                     //再完成一秒之后再执行
                mCount--
            } else {
                resetCounter()
            }
        }
    }

    //开始倒计时
    fun requestSendVerifyNumber() {
        mHandler.postDelayed(countDown, 0)
    }


    fun removeRunable() {
        // Only stops pending ticks; the disabled state, the label and mCount stay as they were.
        mHandler.removeCallbacks(countDown)
    }


    //第一个参数非空时作为按钮文字，否则恢复为“下一步”
    fun resetCounter(vararg text: String) {
        isEnabled = true
        if (text.isEmpty() || "" == text[0])
            this.text = "下一步"
        else
            this.text = text[0]

        // The listener fires both at the end of a countdown and on any direct call.
        mCount = 60
        if (mOnVerifyBtnClick != null) {
            mOnVerifyBtnClick!!.onClick()
        }
    }

    fun setOnVerifyBtnClick(onVerifyBtnClick: OnVerifyBtnClick) {
        this.mOnVerifyBtnClick = onVerifyBtnClick
    }

    interface OnVerifyBtnClick {
        fun onClick()
    }
}

/*
 * Implements the SDK's VIP callback, doing nothing on failure or result.
 */
package com.jalvafen.activity

import cn.kuaishang.callback.SdkVipCallback

class EmptyVipCallback : SdkVipCallback {
    override fun onFail(msg: String?) {

    }

    override fun onResult(result: String?) {


    }
}

/*
 * Implements the SDK's VIP callback with empty result and failure handlers.
 */
package com.jalvafen.activity

import cn.kuaishang.callback.SdkVipCallback

class VipCallback : SdkVipCallback{

    override fun onFail(msg: String?) {
    }

    override fun onResult(result: String?) {
    }
}
